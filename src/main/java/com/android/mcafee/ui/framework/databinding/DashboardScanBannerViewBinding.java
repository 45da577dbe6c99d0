/*
 * Binds dashboard_scan_banner_view, a LinearLayout root holding a ProgressBar, an ImageView, a
 * TextView and a RelativeLayout, all of them required. The inflate overloads create the hierarchy
 * and pass it to bind, which also accepts an existing root. scanBannerContainer is the root
 * itself, taken by a cast placed between the first and second lookups, while the other four fields
 * come from ID lookups.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class DashboardScanBannerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A platform android.widget.ProgressBar, unlike the widget-package types of the other fields.
     */
    @NonNull
    public final ProgressBar ScanProgressBar;

    @NonNull
    public final LinearLayout scanBannerContainer;

    @NonNull
    public final ImageView scanBannerImg;

    @NonNull
    public final TextView scanBannerText;

    @NonNull
    public final RelativeLayout scanContainer;

    @NonNull
    public static DashboardScanBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardScanBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the LinearLayout root, which bind
        // then casts. Passing true would return parent instead.
        View root = inflater.inflate(R.layout.dashboard_scan_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DashboardScanBannerViewBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar ScanProgressBar, @NonNull LinearLayout scanBannerContainer,
            @NonNull ImageView scanBannerImg, @NonNull TextView scanBannerText,
            @NonNull RelativeLayout scanContainer) {
        this.rootView = rootView;
        this.ScanProgressBar = ScanProgressBar;
        this.scanBannerContainer = scanBannerContainer;
        this.scanBannerImg = scanBannerImg;
        this.scanBannerText = scanBannerText;
        this.scanContainer = scanContainer;
    }

    @NonNull
    public static DashboardScanBannerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up before the cast below. When the progress bar is missing, the
            // NullPointerException comes first, ahead of any ClassCastException from a root of the
            // wrong type.
            id = R.id.ScanProgressBar;
            ProgressBar ScanProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ScanProgressBar == null) {
                break missingId;
            }

            // Because the cast sits here rather than at the start, a root of the wrong type is
            // detected only once ScanProgressBar has been found.
            final LinearLayout scanBannerContainer = (LinearLayout) rootView;

            id = R.id.scanBannerImg;
            ImageView scanBannerImg = ViewBindings.findChildViewById(rootView, id);
            if (scanBannerImg == null) {
                break missingId;
            }

            id = R.id.scanBannerText;
            TextView scanBannerText = ViewBindings.findChildViewById(rootView, id);
            if (scanBannerText == null) {
                break missingId;
            }

            id = R.id.scanContainer;
            RelativeLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanContainer == null) {
                break missingId;
            }

            // rootView and scanBannerContainer receive the same LinearLayout.
            return new DashboardScanBannerViewBinding((LinearLayout) rootView, ScanProgressBar,
                    scanBannerContainer, scanBannerImg, scanBannerText, scanContainer);
        }
        // Example: if scanBannerImg is found but scanBannerText is absent, id was last set to
        // R.id.scanBannerText, so that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
