/*
 * Wraps the enhanced credit alert detail layout, whose root is a RelativeLayout. inflate creates
 * the view tree unattached and passes it to bind, which resolves nineteen required children by id
 * in a fixed order. Only when all are found does it call the private constructor, which stores
 * them as public fields for callers to fill. The toolbar is kept as the binding of its included
 * layout, and the first id that cannot be found ends the lookup with a NullPointerException naming
 * it.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentCreditAlertDetailEnhancedBinding implements ViewBinding {
    /**
     * Returned by getRoot. This is the view passed to bind, cast to RelativeLayout, so a root of
     * another type makes bind throw a ClassCastException after all its children were found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alertWhatCanDoStepOne;

    @NonNull
    public final TextView alertWhatCanDoStepTwo;

    /**
     * This is the androidx NestedScrollView type, matched by the cast in bind, so a view of
     * another scroll type under this id fails there.
     */
    @NonNull
    public final NestedScrollView alertsDetailsContainer;

    @NonNull
    public final CardView cardDetail;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout detailLayout;

    /**
     * Kept as a plain View with no cast, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View dividerWithMargin;

    @NonNull
    public final RelativeLayout identityInsurancesContainer;

    @NonNull
    public final ImageView imgBureau;

    @NonNull
    public final LinearLayout insuranceImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView restorationBadge;

    @NonNull
    public final TextView restorationText;

    @NonNull
    public final TextView restorationTitle;

    /**
     * This holds the binding of the included toolbar layout rather than its root view.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView txtAlertTitle;

    @NonNull
    public final TextView txtBureauTitle;

    @NonNull
    public final TextView txtReported;

    /**
     * Only bind calls this constructor, after every argument has been checked as non-null, so none
     * of the public fields can be null.
     */
    private FragmentCreditAlertDetailEnhancedBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alertWhatCanDoStepOne, @NonNull TextView alertWhatCanDoStepTwo,
            @NonNull NestedScrollView alertsDetailsContainer, @NonNull CardView cardDetail,
            @NonNull LinearLayout container, @NonNull RelativeLayout detailLayout,
            @NonNull View dividerWithMargin, @NonNull RelativeLayout identityInsurancesContainer,
            @NonNull ImageView imgBureau, @NonNull LinearLayout insuranceImage,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull ImageView restorationBadge, @NonNull TextView restorationText,
            @NonNull TextView restorationTitle, @NonNull PpsToolbarBinding toolbar,
            @NonNull TextView txtAlertTitle, @NonNull TextView txtBureauTitle,
            @NonNull TextView txtReported) {
        this.rootView = rootView;
        this.alertWhatCanDoStepOne = alertWhatCanDoStepOne;
        this.alertWhatCanDoStepTwo = alertWhatCanDoStepTwo;
        this.alertsDetailsContainer = alertsDetailsContainer;
        this.cardDetail = cardDetail;
        this.container = container;
        this.detailLayout = detailLayout;
        this.dividerWithMargin = dividerWithMargin;
        this.identityInsurancesContainer = identityInsurancesContainer;
        this.imgBureau = imgBureau;
        this.insuranceImage = insuranceImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.restorationBadge = restorationBadge;
        this.restorationText = restorationText;
        this.restorationTitle = restorationTitle;
        this.toolbar = toolbar;
        this.txtAlertTitle = txtAlertTitle;
        this.txtBureauTitle = txtBureauTitle;
        this.txtReported = txtReported;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditAlertDetailEnhancedBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached, and the caller must place its root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditAlertDetailEnhancedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so a given parent only supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_credit_alert_detail_enhanced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditAlertDetailEnhancedBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before looking it up, so breaking out of this block leaves the
        // id of the first missing view. For example, if both divider_with_margin and
        // restorationText are absent, only divider_with_margin is reported, because it is checked
        // seven steps earlier.
        missingId: {
            id = R.id.alertWhatCanDoStepOne;
            // Each cast runs before its null check. A null result passes the cast, but a view of
            // the wrong type under an expected id throws a ClassCastException rather than the
            // missing-view error.
            TextView alertWhatCanDoStepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertWhatCanDoStepOne == null) {
                break missingId;
            }

            id = R.id.alertWhatCanDoStepTwo;
            TextView alertWhatCanDoStepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertWhatCanDoStepTwo == null) {
                break missingId;
            }

            id = R.id.alertsDetailsContainer;
            NestedScrollView alertsDetailsContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (alertsDetailsContainer == null) {
                break missingId;
            }

            id = R.id.cardDetail;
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
            RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.divider_with_margin;
            // With no cast here, only absence of this id can fail this step.
            View dividerWithMargin = ViewBindings.findChildViewById(rootView, id);
            if (dividerWithMargin == null) {
                break missingId;
            }

            id = R.id.identityInsurancesContainer;
            RelativeLayout identityInsurancesContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (identityInsurancesContainer == null) {
                break missingId;
            }

            id = R.id.img_bureau;
            ImageView imgBureau = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBureau == null) {
                break missingId;
            }

            id = R.id.insuranceImage;
            LinearLayout insuranceImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceImage == null) {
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

            id = R.id.restorationBadge;
            ImageView restorationBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (restorationBadge == null) {
                break missingId;
            }

            id = R.id.restorationText;
            TextView restorationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restorationText == null) {
                break missingId;
            }

            id = R.id.restorationTitle;
            TextView restorationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restorationTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built as soon as its view is found, before the three text
            // views after it are looked up.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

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

            id = R.id.txtReported;
            TextView txtReported = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReported == null) {
                break missingId;
            }

            // This line is reached only when all nineteen lookups returned views. Their order here
            // follows the constructor's parameters, not the lookup order: binding_toolbar comes
            // between restorationTitle and txtAlertTitle.
            return new FragmentCreditAlertDetailEnhancedBinding((RelativeLayout) rootView,
                    alertWhatCanDoStepOne, alertWhatCanDoStepTwo, alertsDetailsContainer, cardDetail,
                    container, detailLayout, dividerWithMargin, identityInsurancesContainer,
                    imgBureau, insuranceImage, progressBar, recyclerView, restorationBadge,
                    restorationText, restorationTitle, binding_toolbar, txtAlertTitle,
                    txtBureauTitle, txtReported);
        }
        // The id left by the failed lookup is turned into its package:type/entry resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
