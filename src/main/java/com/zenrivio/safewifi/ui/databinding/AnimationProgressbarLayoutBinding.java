/*
 * Binds the animation progress layout, whose root view is itself a LottieAnimationView, so
 * imgAnimationView and the root are the same object. inflate builds the view unattached and adds
 * it to the parent only when asked, and bind casts the given view.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrivio.safewifi.ui.R;

public final class AnimationProgressbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LottieAnimationView rootView;

    @NonNull
    public final LottieAnimationView imgAnimationView;

    @NonNull
    public static AnimationProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.animation_progressbar_layout, parent, false);
        if (attachToParent) {
            // Inflation always passes false and attaches here instead, so bind receives the layout
            // root itself; a true flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LottieAnimationView getRoot() {
        return rootView;
    }

    private AnimationProgressbarLayoutBinding(@NonNull LottieAnimationView rootView,
            @NonNull LottieAnimationView imgAnimationView) {
        this.rootView = rootView;
        this.imgAnimationView = imgAnimationView;
    }

    @NonNull
    public static AnimationProgressbarLayoutBinding bind(@NonNull View rootView) {
        // The cast below requires a LottieAnimationView, and any other view throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LottieAnimationView imgAnimationView = (LottieAnimationView) rootView;
        return new AnimationProgressbarLayoutBinding((LottieAnimationView) rootView, imgAnimationView);
    }
}
