/*
 * Binds the views of the fragment_idps_plus layout to typed final fields, so callers reach the
 * next button, cancel image, dots indicator and ViewPager2 without repeated lookups. Either
 * inflate overload inflates the layout and hands its root to bind, or a caller can call bind
 * directly on a root it already has. bind looks up each required child in a fixed order and builds
 * the holder only when all of them are found. Otherwise it throws, naming the first missing ID.
 * The root RelativeLayout is returned by getRoot and is also exposed as parentView.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.indicator.DotsIndicator;

/**
 * Used for IDPS+ Carousel
 */
public final class FragmentIdpsPlusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final MaterialButton buttonNext;

    /**
     * The content view.
     */
    @NonNull
    public final RelativeLayout contentView;

    /**
     * Closed button for dismiss.
     */
    @NonNull
    public final ImageView dwsCancelImage;

    /**
     * The dots for carousel.
     */
    @NonNull
    public final DotsIndicator dwsDotsIndicator;

    /**
     * The Parent view.
     */
    @NonNull
    public final RelativeLayout parentView;

    /**
     * The ViewPager view.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind after every view has been found; each argument
     * becomes a final field.
     */
    private FragmentIdpsPlusBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton buttonNext, @NonNull RelativeLayout contentView,
            @NonNull ImageView dwsCancelImage, @NonNull DotsIndicator dwsDotsIndicator,
            @NonNull RelativeLayout parentView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.contentView = contentView;
        this.dwsCancelImage = dwsCancelImage;
        this.dwsDotsIndicator = dwsDotsIndicator;
        this.parentView = parentView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIdpsPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdpsPlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters and
        // attaching is left to the explicit addView below. When attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_idps_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdpsPlusBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the ID being looked up. For example, if buttonNext is found but contentView is
        // not, id is R.id.contentView and the message names that resource.
        missingId: {
            id = R.id.buttonNext;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.contentView;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.dws_cancel_image;
            ImageView dwsCancelImage = ViewBindings.findChildViewById(rootView, id);
            if (dwsCancelImage == null) {
                break missingId;
            }

            id = R.id.dws_dots_indicator;
            DotsIndicator dwsDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dwsDotsIndicator == null) {
                break missingId;
            }

            // parentView is the root itself, taken by a cast rather than a lookup because
            // findChildViewById searches only the descendants of rootView. The root must therefore
            // be a RelativeLayout, or the cast throws ClassCastException.
            RelativeLayout parentView = (RelativeLayout) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentIdpsPlusBinding((RelativeLayout) rootView, buttonNext, contentView,
                    dwsCancelImage, dwsDotsIndicator, parentView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
