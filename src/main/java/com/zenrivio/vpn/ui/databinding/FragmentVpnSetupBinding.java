/*
 * Binds the VPN setup layout, which exposes only its root view and no children. `inflate` creates
 * the tree from the layout resource and passes the root to `bind`. `bind` checks for null and
 * wraps the root, which `getRoot` returns.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.vpn.ui.R;

/**
 * Use the {@link #inflate} method to inflate and bind the
 * inflated view to this binding.
 */
public final class FragmentVpnSetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentVpnSetupBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpnSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVpnSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses `parent` only for layout params. The attach, when requested, is the
        // `addView` call below, which then requires a non-null `parent`.
        View root = inflater.inflate(R.layout.fragment_vpn_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVpnSetupBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation `bind` performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be this widget `RelativeLayout`; any other type throws
        // `ClassCastException`.
        return new FragmentVpnSetupBinding((RelativeLayout) rootView);
    }
}
