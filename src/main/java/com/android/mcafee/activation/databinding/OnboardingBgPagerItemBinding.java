/*
 * Binds a single-image pager item layout. inflate builds R.layout.onboarding_bg_pager_item, and
 * bind finds its one required ImageView, img_quick_tour, under the root. bind then returns a
 * holder with that image and the RelativeLayout root, or throws NullPointerException naming the id
 * if it is absent.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;

public final class OnboardingBgPagerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgQuickTour;

    private OnboardingBgPagerItemBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView imgQuickTour) {
        this.rootView = rootView;
        this.imgQuickTour = imgQuickTour;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBgPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBgPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_bg_pager_item, parent, false);
        // With attachToParent true, a null parent causes NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBgPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so the error path below can only ever name img_quick_tour.
        missingId: {
            id = R.id.img_quick_tour;
            ImageView imgQuickTour = ViewBindings.findChildViewById(rootView, id);
            if (imgQuickTour == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the item's root is not this RelativeLayout
            // type.
            return new OnboardingBgPagerItemBinding((RelativeLayout) rootView, imgQuickTour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
