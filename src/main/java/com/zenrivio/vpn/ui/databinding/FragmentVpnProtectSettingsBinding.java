/*
 * Binds the protect-settings screen layout. `inflate` builds the view tree from the layout
 * resource and passes its root to `bind`. `bind` looks up each required child by id and, once all
 * are found, wraps them in an immutable holder. If any required id is missing from the layout,
 * `bind` throws rather than return a partly filled binding.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Use the {@link #inflate} method to inflate and bind the
 * inflated view to this binding.
 */
public final class FragmentVpnProtectSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView screenTitle;

    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView tvVpnNotificationDesc;

    @NonNull
    public final RecyclerView vpnProtectsSettingList;

    /**
     * Private, so instances come only from `bind`, after every argument has been found non-null.
     */
    private FragmentVpnProtectSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView screenTitle, @NonNull PpsToolbarBinding toolbar,
            @NonNull TextView tvVpnNotificationDesc,
            @NonNull RecyclerView vpnProtectsSettingList) {
        this.rootView = rootView;
        this.screenTitle = screenTitle;
        this.toolbar = toolbar;
        this.tvVpnNotificationDesc = tvVpnNotificationDesc;
        this.vpnProtectsSettingList = vpnProtectsSettingList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root with no parent, so the caller must add `getRoot()` to a container,
     * or hand it to a fragment, itself.
     */
    @NonNull
    public static FragmentVpnProtectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when `attachToParent` is true, `parent` must be non-null, because it is used
     * in `addView` below.
     */
    @NonNull
    public static FragmentVpnProtectSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use `parent` only to build layout params for the root;
        // attaching, when asked for, happens in the explicit `addView` that follows.
        View root = inflater.inflate(R.layout.fragment_vpn_protect_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views only among the root's children, checking them in a fixed order.
     */
    @NonNull
    public static FragmentVpnProtectSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.screenTitle;
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is wrapped by its own binding class, so callers reach its children
            // through the `toolbar` field.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.tv_vpn_notification_desc;
            TextView tvVpnNotificationDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnNotificationDesc == null) {
                break missingId;
            }

            id = R.id.vpn_protects_settingList;
            RecyclerView vpnProtectsSettingList = ViewBindings.findChildViewById(rootView, id);
            if (vpnProtectsSettingList == null) {
                break missingId;
            }

            // The cast requires the root to be this widget `LinearLayout`; any other root type
            // throws `ClassCastException` even after every lookup succeeded.
            return new FragmentVpnProtectSettingsBinding((LinearLayout) rootView, screenTitle,
                    binding_toolbar, tvVpnNotificationDesc, vpnProtectsSettingList);
        }
        // `getResourceName` turns the recorded int id into its readable resource name. For
        // example, if `screenTitle` and the list are both missing, only `screenTitle` is named,
        // because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
