/*
 * Binds the secure-dialog layout, whose root is a `CardView` holding three buttons, a close image,
 * another image and two text views. `inflate` creates the tree from the layout resource and passes
 * the root to `bind`. `bind` resolves the seven children in a fixed order and builds the holder
 * only when every one is present. A missing view stops `bind` with an exception that names the
 * first absent id. All public fields are therefore non-null for the life of the binding.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Use the {@link #inflate} method to inflate and bind the
 * inflated view to this binding.
 */
public final class FragmentVpnSecureDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton exploreDontAutoConnect;

    @NonNull
    public final MaterialButton exploreVpn;

    @NonNull
    public final ImageView exploreVpnCloseDialog;

    @NonNull
    public final MaterialButton exploreVpnEnableAutoConnect;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView14;

    /**
     * Private, so the only path to an instance is `bind`, which has already resolved all seven
     * views.
     */
    private FragmentVpnSecureDialogBinding(@NonNull CardView rootView,
            @NonNull MaterialButton exploreDontAutoConnect, @NonNull MaterialButton exploreVpn,
            @NonNull ImageView exploreVpnCloseDialog,
            @NonNull MaterialButton exploreVpnEnableAutoConnect, @NonNull ImageView imageView7,
            @NonNull TextView textView10, @NonNull TextView textView14) {
        this.rootView = rootView;
        this.exploreDontAutoConnect = exploreDontAutoConnect;
        this.exploreVpn = exploreVpn;
        this.exploreVpnCloseDialog = exploreVpnCloseDialog;
        this.exploreVpnEnableAutoConnect = exploreVpnEnableAutoConnect;
        this.imageView7 = imageView7;
        this.textView10 = textView10;
        this.textView14 = textView14;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent; the returned root is not attached anywhere.
     */
    @NonNull
    public static FragmentVpnSecureDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when `attachToParent` is true, `parent` must be non-null, because `addView` is
     * called on it.
     */
    @NonNull
    public static FragmentVpnSecureDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means `parent` only supplies layout params to the root. The single attach,
        // if requested, is the `addView` call that follows.
        View root = inflater.inflate(R.layout.fragment_vpn_secure_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the root's children for each id. A found view of the wrong class fails with
     * `ClassCastException` at its typed assignment.
     */
    @NonNull
    public static FragmentVpnSecureDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this order, so the first missing id in this sequence is the one
            // reported, even if later ones are also absent.
            id = R.id.explore_dont_auto_connect;
            MaterialButton exploreDontAutoConnect = ViewBindings.findChildViewById(rootView, id);
            if (exploreDontAutoConnect == null) {
                break missingId;
            }

            id = R.id.explore_vpn;
            MaterialButton exploreVpn = ViewBindings.findChildViewById(rootView, id);
            if (exploreVpn == null) {
                break missingId;
            }

            id = R.id.explore_vpn_close_dialog;
            ImageView exploreVpnCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (exploreVpnCloseDialog == null) {
                break missingId;
            }

            id = R.id.explore_vpn_enable_auto_connect;
            MaterialButton exploreVpnEnableAutoConnect = ViewBindings.findChildViewById(rootView, id);
            if (exploreVpnEnableAutoConnect == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            // The cast requires the root itself to be this widget `CardView`; a different root
            // type throws `ClassCastException` at this point.
            return new FragmentVpnSecureDialogBinding((CardView) rootView, exploreDontAutoConnect,
                    exploreVpn, exploreVpnCloseDialog, exploreVpnEnableAutoConnect, imageView7,
                    textView10, textView14);
        }
        // Converts the int id left by the labelled block into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A `NullPointerException` is thrown rather than returning null, so callers never receive
        // a binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
