/*
 * Connects the fragment_dws_breachs_progress layout to typed, non-null fields for its retry
 * button, text views, error container and two included layouts. The included layouts are the
 * animation and the toolbar. Either inflate method creates the tree and passes its root to bind.
 * bind may also be given a root that was inflated elsewhere. bind fetches the seven required
 * children by id one after another, turns the two included views into their own bindings, and
 * constructs the instance only after every lookup has succeeded. A layout that lacks any of these
 * ids produces an exception carrying that view's resource name, so no half-filled binding is ever
 * returned.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * Nothing outside bind can construct this, because the constructor is private; the final fields
 * never change after it runs.
 */
public final class FragmentDwsBreachsProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnTryAgain;

    @NonNull
    public final TextView darkWebScanErrorDesc;

    @NonNull
    public final TextView darkWebScanErrorTitle;

    @NonNull
    public final TextView darkWebScanText;

    /**
     * The included animation layout is exposed through its own binding, not as a plain view.
     */
    @NonNull
    public final AnimationLayoutBinding imgDarkWebScan;

    @NonNull
    public final RelativeLayout scanErrorLayout;

    /**
     * The included toolbar is likewise reached through its own binding, which bind creates.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    private FragmentDwsBreachsProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnTryAgain, @NonNull TextView darkWebScanErrorDesc,
            @NonNull TextView darkWebScanErrorTitle, @NonNull TextView darkWebScanText,
            @NonNull AnimationLayoutBinding imgDarkWebScan,
            @NonNull RelativeLayout scanErrorLayout, @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.darkWebScanErrorDesc = darkWebScanErrorDesc;
        this.darkWebScanErrorTitle = darkWebScanErrorTitle;
        this.darkWebScanText = darkWebScanText;
        this.imgDarkWebScan = imgDarkWebScan;
        this.scanErrorLayout = scanErrorLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The returned view is the one bind received, already cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static FragmentDwsBreachsProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false produces a root with no parent, no parent-derived layout params
        // and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDwsBreachsProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept off here because the inflater would otherwise return the parent; the
        // parent is passed only for layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_dws_breachs_progress, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDwsBreachsProgressBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups follow this order, and the first absent id, starting here, is the one
            // reported.
            id = R.id.btnTryAgain;
            MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.darkWebScanErrorDesc;
            TextView darkWebScanErrorDesc = ViewBindings.findChildViewById(rootView, id);
            if (darkWebScanErrorDesc == null) {
                break missingId;
            }

            id = R.id.darkWebScanErrorTitle;
            TextView darkWebScanErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (darkWebScanErrorTitle == null) {
                break missingId;
            }

            id = R.id.darkWebScanText;
            TextView darkWebScanText = ViewBindings.findChildViewById(rootView, id);
            if (darkWebScanText == null) {
                break missingId;
            }

            id = R.id.imgDarkWebScan;
            View imgDarkWebScan = ViewBindings.findChildViewById(rootView, id);
            if (imgDarkWebScan == null) {
                break missingId;
            }
            // The wrap comes after the null check, so AnimationLayoutBinding.bind gets a real
            // view.
            AnimationLayoutBinding binding_imgDarkWebScan = AnimationLayoutBinding.bind(imgDarkWebScan);

            id = R.id.scanErrorLayout;
            RelativeLayout scanErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanErrorLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // bind expects this layout's root: any other root type fails this cast with
            // ClassCastException.
            return new FragmentDwsBreachsProgressBinding((RelativeLayout) rootView, btnTryAgain,
                    darkWebScanErrorDesc, darkWebScanErrorTitle, darkWebScanText,
                    binding_imgDarkWebScan, scanErrorLayout, binding_toolbar);
        }
        // Only a break leads here, so id is the view that could not be found, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
