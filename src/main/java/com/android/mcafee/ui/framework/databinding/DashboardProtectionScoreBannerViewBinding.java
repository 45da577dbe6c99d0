/*
 * Binds dashboard_protection_score_banner_view, whose ConstraintLayout root holds a Lottie
 * animation view, an ImageView and two TextViews. Either inflate overload builds the hierarchy and
 * passes it to bind. bind checks the four children by ID in turn and throws a NullPointerException
 * naming the first one that is absent. The pScoreContainer field is the root itself, taken by a
 * cast rather than a lookup.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;

public final class DashboardProtectionScoreBannerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Identical to rootView and assigned by cast in bind. It has no lookup of its own, so it can
     * never be reported as missing.
     */
    @NonNull
    public final ConstraintLayout pScoreContainer;

    @NonNull
    public final LottieAnimationView pscoreLoader;

    @NonNull
    public final ImageView pscoreNext;

    @NonNull
    public final TextView pscoreStatus;

    @NonNull
    public final TextView pscoreTitle;

    @NonNull
    public static DashboardProtectionScoreBannerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardProtectionScoreBannerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_protection_score_banner_view, parent,
                false);
        // If attachToParent is true and parent is null, the code reaches addView and throws
        // NullPointerException. The one-argument inflate avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DashboardProtectionScoreBannerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout pScoreContainer, @NonNull LottieAnimationView pscoreLoader,
            @NonNull ImageView pscoreNext, @NonNull TextView pscoreStatus,
            @NonNull TextView pscoreTitle) {
        this.rootView = rootView;
        this.pScoreContainer = pScoreContainer;
        this.pscoreLoader = pscoreLoader;
        this.pscoreNext = pscoreNext;
        this.pscoreStatus = pscoreStatus;
        this.pscoreTitle = pscoreTitle;
    }

    @NonNull
    public static DashboardProtectionScoreBannerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before the lookups, so a root of another type fails with ClassCastException
            // before any ID is checked.
            final ConstraintLayout pScoreContainer = (ConstraintLayout) rootView;

            id = R.id.pscore_loader;
            // The Lottie view is found the same way as the plain widgets. A view of another type
            // at this ID would throw ClassCastException on assignment.
            LottieAnimationView pscoreLoader = ViewBindings.findChildViewById(rootView, id);
            if (pscoreLoader == null) {
                break missingId;
            }

            id = R.id.pscore_next;
            ImageView pscoreNext = ViewBindings.findChildViewById(rootView, id);
            if (pscoreNext == null) {
                break missingId;
            }

            id = R.id.pscore_status;
            TextView pscoreStatus = ViewBindings.findChildViewById(rootView, id);
            if (pscoreStatus == null) {
                break missingId;
            }

            // The last check: reaching the constructor means all four children were found.
            id = R.id.pscore_title;
            TextView pscoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (pscoreTitle == null) {
                break missingId;
            }

            return new DashboardProtectionScoreBannerViewBinding((ConstraintLayout) rootView,
                    pScoreContainer, pscoreLoader, pscoreNext, pscoreStatus, pscoreTitle);
        }
        // Example: if pscore_loader is present but pscore_next is absent, id holds
        // R.id.pscore_next here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
