/*
 * Binds the trusted Wi-Fi information screen. inflate creates the layout and passes its root to
 * bind, which resolves seven children by id, wraps the included toolbar in its own binding, and
 * builds the object through the private constructor. Lookups stop at the first missing child, and
 * bind throws with that child's resource name, so no partly filled binding is returned.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.safewifi.ui.R;

public final class FragmentTrustedWifiInfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot; comes from the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton addAWifiBtn;

    /**
     * Included toolbar held as its own binding rather than as a single view.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    /**
     * Platform ScrollView, so the layout must hold a view compatible with that type under this id.
     */
    @NonNull
    public final ScrollView trustedWifiScroll;

    @NonNull
    public final TextView twDescText;

    @NonNull
    public final TextView twDescText2;

    @NonNull
    public final ImageView twInfoIcon;

    @NonNull
    public final TextView twTitleText;

    @NonNull
    public static FragmentTrustedWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root is neither attached nor given params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root; attaching is left to the explicit
        // call below.
        View root = inflater.inflate(R.layout.fragment_trusted_wifi_info, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    private FragmentTrustedWifiInfoBinding(@NonNull RelativeLayout rootLayout,
            @NonNull MaterialButton addAWifiBtn, @NonNull PpsToolbarBinding toolbar,
            @NonNull ScrollView trustedWifiScroll, @NonNull TextView twDescText,
            @NonNull TextView twDescText2, @NonNull ImageView twInfoIcon,
            @NonNull TextView twTitleText) {
        this.rootLayout = rootLayout;
        this.addAWifiBtn = addAWifiBtn;
        this.toolbar = toolbar;
        this.trustedWifiScroll = trustedWifiScroll;
        this.twDescText = twDescText;
        this.twDescText2 = twDescText2;
        this.twInfoIcon = twInfoIcon;
        this.twTitleText = twTitleText;
    }

    @NonNull
    public static FragmentTrustedWifiInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break lands after this block, where id is turned into the error message.
        missingId: {
            // Assigning id before every lookup makes the final value of id identify the first
            // absent child when the block is left early.
            id = R.id.add_a_wifi_btn;
            MaterialButton addAWifiBtn = ViewBindings.findChildViewById(rootView, id);
            if (addAWifiBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding runs its own lookups over the toolbar's children and can throw
            // for one of them.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.trusted_wifi_scroll;
            ScrollView trustedWifiScroll = ViewBindings.findChildViewById(rootView, id);
            if (trustedWifiScroll == null) {
                break missingId;
            }

            id = R.id.tw_desc_text;
            TextView twDescText = ViewBindings.findChildViewById(rootView, id);
            if (twDescText == null) {
                break missingId;
            }

            id = R.id.tw_desc_text2;
            TextView twDescText2 = ViewBindings.findChildViewById(rootView, id);
            if (twDescText2 == null) {
                break missingId;
            }

            id = R.id.tw_info_icon;
            ImageView twInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (twInfoIcon == null) {
                break missingId;
            }

            id = R.id.tw_title_text;
            TextView twTitleText = ViewBindings.findChildViewById(rootView, id);
            if (twTitleText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root must be a RelativeLayout or
            // the cast throws ClassCastException.
            return new FragmentTrustedWifiInfoBinding((RelativeLayout) rootView, addAWifiBtn,
                    binding_toolbar, trustedWifiScroll, twDescText, twDescText2, twInfoIcon,
                    twTitleText);
        }
        // Example: if tw_info_icon alone is absent, id is R.id.tw_info_icon and the message
        // carries a name of the form package:id/tw_info_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
