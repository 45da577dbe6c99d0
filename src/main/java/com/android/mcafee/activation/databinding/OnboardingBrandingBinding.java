/*
 * Binds a layout whose root is a LinearLayout with no children referenced; bind only checks and
 * wraps the root, so getRoot is the only access this holder gives.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.LinearLayout;

public final class OnboardingBrandingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private OnboardingBrandingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBrandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBrandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_branding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBrandingBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of child lookups, and the exception message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not this LinearLayout type fails the cast with ClassCastException.
        return new OnboardingBrandingBinding((LinearLayout) rootView);
    }
}
