/*
 * Gives typed access to the views of a verification failure screen: title, description, error code
 * text, image and a dashboard button, plus an inner ConstraintLayout. The inflate overloads create
 * the layout and delegate to bind, which resolves six required children by id and throws if any is
 * absent. The private constructor then only stores what bind found.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class VerificationFailureFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A different class from the root's ConstraintLayout type: this one is the androidx layout
     * found as a child with id constraint_layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView descErrorCode;

    @NonNull
    public final ImageView failureImage;

    @NonNull
    public final MaterialButton goToDashboardButton;

    @NonNull
    public final TextView title;

    @NonNull
    public static VerificationFailureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerificationFailureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; addView attaches the root
        // afterwards when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.verification_failure_fragment, parent, false);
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

    private VerificationFailureFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            @NonNull TextView desc, @NonNull TextView descErrorCode,
            @NonNull ImageView failureImage, @NonNull MaterialButton goToDashboardButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.desc = desc;
        this.descErrorCode = descErrorCode;
        this.failureImage = failureImage;
        this.goToDashboardButton = goToDashboardButton;
        this.title = title;
    }

    @NonNull
    public static VerificationFailureFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: constraint_layout, desc, descErrorCode, failure_image,
        // goToDashboardButton, title; the first null exits the block with id still naming that
        // view.
        missingId: {
            id = R.id.constraint_layout;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.descErrorCode;
            TextView descErrorCode = ViewBindings.findChildViewById(rootView, id);
            if (descErrorCode == null) {
                break missingId;
            }

            id = R.id.failure_image;
            ImageView failureImage = ViewBindings.findChildViewById(rootView, id);
            if (failureImage == null) {
                break missingId;
            }

            id = R.id.goToDashboardButton;
            MaterialButton goToDashboardButton = ViewBindings.findChildViewById(rootView, id);
            if (goToDashboardButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root of another type
            // fails here with a ClassCastException rather than with the missing-view message.
            return new VerificationFailureFragmentBinding((ConstraintLayout) rootView,
                constraintLayout, desc, descErrorCode, failureImage, goToDashboardButton, title);
        }
        // Reached only through a break; for example, a layout lacking both goToDashboardButton and
        // title reports goToDashboardButton, since it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
