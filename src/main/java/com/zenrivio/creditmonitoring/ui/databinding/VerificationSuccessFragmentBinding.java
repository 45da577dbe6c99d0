/*
 * Holds typed references to a verification success screen with a scrollable content container,
 * title, description, image, two buttons and a loading overlay made of a background, a text and an
 * included animation layout. inflate creates the layout and hands its root to bind, which resolves
 * ten required children by id in a fixed order. bind returns a binding only if all are present,
 * otherwise throwing with the first missing id's name. The included animation layout is exposed as
 * its own binding object rather than as a raw view.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * The VerificationSuccessFragment layout file
 */
public final class VerificationSuccessFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The androidx ConstraintLayout child with id constraint_layout, separate from the root, whose
     * type is a different ConstraintLayout class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final NestedScrollView creditVerifySuccessContainer;

    @NonNull
    public final TextView desc;

    /**
     * A nested binding for the included animation layout; callers reach its views through this
     * object, not through a view field.
     */
    @NonNull
    public final AnimationLayoutBinding imgLoadPage;

    @NonNull
    public final LinearLayout loadingBg;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final MaterialButton notNowBtn;

    @NonNull
    public final MaterialButton seeCreditScoreButton;

    @NonNull
    public final ImageView successImage;

    @NonNull
    public final TextView title;

    @NonNull
    public static VerificationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerificationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root proper layout params;
        // attaching then happens explicitly, and needs a non-null parent.
        View root = inflater.inflate(R.layout.verification_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private VerificationSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            @NonNull NestedScrollView creditVerifySuccessContainer, @NonNull TextView desc,
            @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout loadingBg,
            @NonNull TextView loadingText, @NonNull MaterialButton notNowBtn,
            @NonNull MaterialButton seeCreditScoreButton, @NonNull ImageView successImage,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.creditVerifySuccessContainer = creditVerifySuccessContainer;
        this.desc = desc;
        this.imgLoadPage = imgLoadPage;
        this.loadingBg = loadingBg;
        this.loadingText = loadingText;
        this.notNowBtn = notNowBtn;
        this.seeCreditScoreButton = seeCreditScoreButton;
        this.successImage = successImage;
        this.title = title;
    }

    @NonNull
    public static VerificationSuccessFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below assigns id first, so whichever lookup breaks out leaves id naming the
        // view the exception reports.
        missingId: {
            id = R.id.constraint_layout;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.credit_verify_success_container;
            NestedScrollView creditVerifySuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditVerifySuccessContainer == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.imgLoadPage;
            // Fetched as a plain View and null-checked before wrapping, so an absent include is
            // reported through the same missing-id path as the other views.
            View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadPage == null) {
                break missingId;
            }
            // bind on the nested binding resolves the included layout's own children; it runs
            // before the remaining lookups, so its outcome comes before any check on loadingBg and
            // later views.
            AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

            id = R.id.loadingBg;
            LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
            if (loadingBg == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.notNowBtn;
            MaterialButton notNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (notNowBtn == null) {
                break missingId;
            }

            id = R.id.seeCreditScoreButton;
            MaterialButton seeCreditScoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeCreditScoreButton == null) {
                break missingId;
            }

            id = R.id.success_image;
            ImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to the ConstraintLayout type only here, after all ten lookups have
            // succeeded.
            return new VerificationSuccessFragmentBinding((ConstraintLayout) rootView,
                constraintLayout, creditVerifySuccessContainer, desc, binding_imgLoadPage,
                loadingBg, loadingText, notNowBtn, seeCreditScoreButton, successImage, title);
        }
        // For example, if loadingText and title are both absent, the name of loadingText is
        // reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
