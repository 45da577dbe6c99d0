/*
 * Binds the trial banner layout and exposes as typed fields its two text views, its progress bar,
 * a progress frame, an upgrade button and the root container. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, then passes it to bind. bind looks up each
 * required child by id and builds the binding only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first id it could not find, so callers receive either a
 * complete binding or an exception.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class DashboardTrialBannerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subscriptionTrailPeriod;

    @NonNull
    public final ProgressBar subscriptionTrailProgressBar;

    @NonNull
    public final TextView subscriptionTrailText;

    @NonNull
    public final FrameLayout topProgress;

    @NonNull
    public final MaterialButton trialBannerUpgrade;

    /**
     * Holds the same object as rootView, because bind takes it from the root itself rather than
     * from a child lookup.
     */
    @NonNull
    public final LinearLayout trialContainer;

    private DashboardTrialBannerViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView subscriptionTrailPeriod,
            @NonNull ProgressBar subscriptionTrailProgressBar,
            @NonNull TextView subscriptionTrailText, @NonNull FrameLayout topProgress,
            @NonNull MaterialButton trialBannerUpgrade, @NonNull LinearLayout trialContainer) {
        this.rootView = rootView;
        this.subscriptionTrailPeriod = subscriptionTrailPeriod;
        this.subscriptionTrailProgressBar = subscriptionTrailProgressBar;
        this.subscriptionTrailText = subscriptionTrailText;
        this.topProgress = topProgress;
        this.trialBannerUpgrade = trialBannerUpgrade;
        this.trialContainer = trialContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardTrialBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardTrialBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attachment happens through addView,
        // which needs a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.dashboard_trial_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardTrialBannerViewBinding bind(@NonNull android.view.View rootView) {
        // Always holds the id being searched for, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup leaves this labelled block and jumps to the error path. Only the
        // first missing id in this order is reported, even if later ones are also absent. For
        // example, if both top_progress and trialBannerUpgrade are missing, the message names only
        // top_progress.
        missingId: {
            id = R.id.subscriptionTrailPeriod;
            TextView subscriptionTrailPeriod = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTrailPeriod == null) {
                break missingId;
            }

            id = R.id.subscriptionTrailProgressBar;
            ProgressBar subscriptionTrailProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTrailProgressBar == null) {
                break missingId;
            }

            id = R.id.subscriptionTrailText;
            TextView subscriptionTrailText = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTrailText == null) {
                break missingId;
            }

            id = R.id.top_progress;
            FrameLayout topProgress = ViewBindings.findChildViewById(rootView, id);
            if (topProgress == null) {
                break missingId;
            }

            id = R.id.trialBannerUpgrade;
            MaterialButton trialBannerUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (trialBannerUpgrade == null) {
                break missingId;
            }

            // This cast runs only after all five children are found; a root that is not this
            // LinearLayout type throws ClassCastException here.
            LinearLayout trialContainer = (LinearLayout) rootView;

            return new DashboardTrialBannerViewBinding((LinearLayout) rootView,
                    subscriptionTrailPeriod, subscriptionTrailProgressBar, subscriptionTrailText,
                    topProgress, trialBannerUpgrade, trialContainer);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the layout's id name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
