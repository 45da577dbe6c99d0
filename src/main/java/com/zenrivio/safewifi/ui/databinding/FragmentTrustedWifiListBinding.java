/*
 * Binds the trusted Wi-Fi list screen. inflate builds the layout and calls bind, which finds six
 * children by id and wraps the two included layouts, the error banner and the toolbar, in their
 * own binding classes before building the object through the private constructor. If any child is
 * absent, bind stops there and throws with its resource name, so callers only ever receive a
 * binding whose fields are all set.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentTrustedWifiListBinding implements ViewBinding {
    /**
     * Root returned by getRoot, taken from the view given to bind and cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Binding of the included error banner layout, named as it stands after its id; its inner
     * views are reached through it.
     */
    @NonNull
    public final ErrorBannerLayoutBinding NoWifiErrorContainer;

    @NonNull
    public final MaterialButton addWifiBtn;

    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView trustNwkDesc;

    @NonNull
    public final TextView trustNwkTitle;

    /**
     * The list view is only stored here; nothing in this class gives it items.
     */
    @NonNull
    public final RecyclerView trustedWifiList;

    @NonNull
    public static FragmentTrustedWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is not attached and gets no container-specific params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedWifiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root itself, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_trusted_wifi_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    private FragmentTrustedWifiListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ErrorBannerLayoutBinding NoWifiErrorContainer,
            @NonNull MaterialButton addWifiBtn, @NonNull PpsToolbarBinding toolbar,
            @NonNull TextView trustNwkDesc, @NonNull TextView trustNwkTitle,
            @NonNull RecyclerView trustedWifiList) {
        this.rootLayout = rootLayout;
        this.NoWifiErrorContainer = NoWifiErrorContainer;
        this.addWifiBtn = addWifiBtn;
        this.toolbar = toolbar;
        this.trustNwkDesc = trustNwkDesc;
        this.trustNwkTitle = trustNwkTitle;
        this.trustedWifiList = trustedWifiList;
    }

    @NonNull
    public static FragmentTrustedWifiListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Leaving this block by break skips the constructor call and goes straight to the error
        // report.
        missingId: {
            // Each assignment of id precedes its lookup, so the id left after a break is the first
            // missing child in this order.
            id = R.id.NoWifiErrorContainer;
            View NoWifiErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (NoWifiErrorContainer == null) {
                break missingId;
            }
            // The banner binding checks its own children and may throw before the toolbar or the
            // list is looked up.
            ErrorBannerLayoutBinding binding_NoWifiErrorContainer = ErrorBannerLayoutBinding.bind(NoWifiErrorContainer);

            id = R.id.add_wifi_btn;
            MaterialButton addWifiBtn = ViewBindings.findChildViewById(rootView, id);
            if (addWifiBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The second included layout goes through the toolbar binding in the same way as the
            // banner above.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.trustNwkDesc;
            TextView trustNwkDesc = ViewBindings.findChildViewById(rootView, id);
            if (trustNwkDesc == null) {
                break missingId;
            }

            id = R.id.trustNwkTitle;
            TextView trustNwkTitle = ViewBindings.findChildViewById(rootView, id);
            if (trustNwkTitle == null) {
                break missingId;
            }

            id = R.id.trusted_wifi_list;
            RecyclerView trustedWifiList = ViewBindings.findChildViewById(rootView, id);
            if (trustedWifiList == null) {
                break missingId;
            }

            // Reached only when all six lookups and both nested binds succeeded; the root must be
            // a RelativeLayout or the cast throws.
            return new FragmentTrustedWifiListBinding((RelativeLayout) rootView,
                    binding_NoWifiErrorContainer, addWifiBtn, binding_toolbar, trustNwkDesc,
                    trustNwkTitle, trustedWifiList);
        }
        // For example, a missing trusted_wifi_list leaves id at R.id.trusted_wifi_list, and the
        // message ends with a name of the form package:id/trusted_wifi_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
