/*
 * Binds the bandwidth banner layout to typed fields for two image views, a text view and an
 * upgrade button. The root LinearLayout also serves as the banner container. inflate creates the
 * tree from the layout resource, optionally attaches it to a parent, and calls bind. bind finds
 * each child by id in a fixed order and throws with the resource name of the first one it cannot
 * find.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class DashboardVpnBandwidthBannerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same reference as rootView; bind performs no separate lookup for it.
     */
    @NonNull
    public final LinearLayout vpnBannerContainer;

    @NonNull
    public final ImageView vpnBannerImg;

    @NonNull
    public final ImageView vpnBannerInfoImg;

    @NonNull
    public final TextView vpnBannerText;

    @NonNull
    public final MaterialButton vpnBannerUpgrade;

    private DashboardVpnBandwidthBannerViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vpnBannerContainer, @NonNull ImageView vpnBannerImg,
            @NonNull ImageView vpnBannerInfoImg, @NonNull TextView vpnBannerText,
            @NonNull MaterialButton vpnBannerUpgrade) {
        this.rootView = rootView;
        this.vpnBannerContainer = vpnBannerContainer;
        this.vpnBannerImg = vpnBannerImg;
        this.vpnBannerInfoImg = vpnBannerInfoImg;
        this.vpnBannerText = vpnBannerText;
        this.vpnBannerUpgrade = vpnBannerUpgrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardVpnBandwidthBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardVpnBandwidthBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives layout parameters without attaching; if attachToParent is true,
        // a null parent makes addView throw.
        android.view.View root = inflater.inflate(R.layout.dashboard_vpn_bandwidth_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardVpnBandwidthBannerViewBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root of the wrong type therefore fails with
            // ClassCastException before any missing-id check runs.
            LinearLayout rootView1 = (LinearLayout) rootView;
            // The lookup order is vpnBannerImg, vpnBannerInfoImg, vpnBannerText, then
            // vpnBannerUpgrade. id is set before each search so the error path can name whichever
            // one failed.
            id = R.id.vpnBannerImg;
            ImageView vpnBannerImg = ViewBindings.findChildViewById(rootView, id);
            if (vpnBannerImg == null) {
                break missingId;
            }

            id = R.id.vpnBannerInfoImg;
            ImageView vpnBannerInfoImg = ViewBindings.findChildViewById(rootView, id);
            if (vpnBannerInfoImg == null) {
                break missingId;
            }

            id = R.id.vpnBannerText;
            TextView vpnBannerText = ViewBindings.findChildViewById(rootView, id);
            if (vpnBannerText == null) {
                break missingId;
            }

            id = R.id.vpnBannerUpgrade;
            MaterialButton vpnBannerUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (vpnBannerUpgrade == null) {
                break missingId;
            }

            // rootView1 is passed twice, filling both the rootView and the vpnBannerContainer
            // slots.
            return new DashboardVpnBandwidthBannerViewBinding(rootView1, rootView1, vpnBannerImg,
                    vpnBannerInfoImg, vpnBannerText, vpnBannerUpgrade);
        }
        // This line is reached only by a break. id still holds the id that failed, and its
        // resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
