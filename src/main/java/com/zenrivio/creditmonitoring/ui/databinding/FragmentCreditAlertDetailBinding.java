/*
 * Wraps the credit alert detail layout, whose root is a ConstraintLayout. inflate creates the view
 * tree without attaching it and passes it to bind. bind resolves thirteen required children by id
 * in a fixed order and, only when every one is found, calls the private constructor, which stores
 * them as public fields. The toolbar is kept as the binding of its included layout rather than as
 * a raw view. The first id that cannot be found ends the lookup with a NullPointerException that
 * names it.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentCreditAlertDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot. This is the same view passed to bind, cast to the androidx
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardDetail;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ImageView imgBureau;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This holds the binding object of the included toolbar layout; its root view is reached
     * through that binding.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView txtAlertDesc;

    @NonNull
    public final TextView txtAlertTitle;

    @NonNull
    public final TextView txtBureauTitle;

    @NonNull
    public final TextView txtIncorrectInfo;

    @NonNull
    public final TextView txtReportProblem;

    @NonNull
    public final TextView txtReported;

    /**
     * Only bind calls this constructor, and only after every argument has been checked as
     * non-null, so each public field refers to a view in the tree.
     */
    private FragmentCreditAlertDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardDetail, @NonNull LinearLayout container,
            @NonNull ConstraintLayout detailLayout, @NonNull ImageView imgBureau,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull PpsToolbarBinding toolbar, @NonNull TextView txtAlertDesc,
            @NonNull TextView txtAlertTitle, @NonNull TextView txtBureauTitle,
            @NonNull TextView txtIncorrectInfo, @NonNull TextView txtReportProblem,
            @NonNull TextView txtReported) {
        this.rootView = rootView;
        this.cardDetail = cardDetail;
        this.container = container;
        this.detailLayout = detailLayout;
        this.imgBureau = imgBureau;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtAlertDesc = txtAlertDesc;
        this.txtAlertTitle = txtAlertTitle;
        this.txtBureauTitle = txtBureauTitle;
        this.txtIncorrectInfo = txtIncorrectInfo;
        this.txtReportProblem = txtReportProblem;
        this.txtReported = txtReported;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the returned root has no parent and the caller must add it
        // to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a given parent only supplies layout params; the view is added
        // only when attachToParent is true, and a null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.fragment_credit_alert_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditAlertDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order written, and the first null leaves this block with id still
        // naming that view. For example, if both txt_alert_desc and txtReported are absent, the
        // error names txt_alert_desc, because it is checked first.
        missingId: {
            id = R.id.cardDetail;
            // The cast happens before the null check. A null result passes the cast, but a view of
            // another type under this id throws a ClassCastException instead of the missing-view
            // error.
            CardView cardDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardDetail == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.detailLayout;
            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.img_bureau;
            ImageView imgBureau = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBureau == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built as soon as its view is found, before the text views
            // that follow are looked up.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.txt_alert_desc;
            TextView txtAlertDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAlertDesc == null) {
                break missingId;
            }

            id = R.id.txt_alert_title;
            TextView txtAlertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAlertTitle == null) {
                break missingId;
            }

            id = R.id.txt_bureau_title;
            TextView txtBureauTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBureauTitle == null) {
                break missingId;
            }

            id = R.id.txtIncorrectInfo;
            TextView txtIncorrectInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtIncorrectInfo == null) {
                break missingId;
            }

            id = R.id.txtReportProblem;
            TextView txtReportProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReportProblem == null) {
                break missingId;
            }

            id = R.id.txtReported;
            TextView txtReported = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReported == null) {
                break missingId;
            }

            // This line is reached only when all thirteen lookups succeeded. The root is cast to
            // ConstraintLayout here, so a root of another type throws a ClassCastException even
            // though its children were found.
            return new FragmentCreditAlertDetailBinding((ConstraintLayout) rootView, cardDetail,
                    container, detailLayout, imgBureau, progressBar, recyclerView, binding_toolbar,
                    txtAlertDesc, txtAlertTitle, txtBureauTitle, txtIncorrectInfo,
                    txtReportProblem, txtReported);
        }
        // The id left by the failed lookup is turned into its package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
