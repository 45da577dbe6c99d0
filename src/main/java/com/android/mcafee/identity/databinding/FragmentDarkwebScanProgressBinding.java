/*
 * Keeps typed references to the child views of the fragment_darkweb_scan_progress layout, so
 * callers don't have to look each one up again. An instance can be built in two ways. One is to
 * call one of the two inflate methods, which both end in bind. The other is to inflate the layout
 * elsewhere and pass its root to bind. bind checks every required child by id in a fixed order and
 * wraps the two included layouts in their own binding objects before it calls the constructor. So
 * every public field of a returned object is non-null, and a layout that lacks any required view
 * makes bind throw instead of returning a partial binding.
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
 * The constructor is private, so bind is the only way to get an instance; all fields are final and
 * set once.
 */
public final class FragmentDarkwebScanProgressBinding implements ViewBinding {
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
     * This is a binding object for an included layout, not a raw view; the included layout's own
     * views are reached through it.
     */
    @NonNull
    public final AnimationLayoutBinding imgDarkWebScan;

    @NonNull
    public final RelativeLayout scanErrorLayout;

    /**
     * Like imgDarkWebScan, this wraps an included layout in its own binding, which bind builds
     * after the view is found.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    private FragmentDarkwebScanProgressBinding(@NonNull RelativeLayout rootView,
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
        // This returns the view that was handed to bind, which bind has already cast to
        // RelativeLayout.
        return rootView;
    }

    @NonNull
    public static FragmentDarkwebScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params from a container and the root stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDarkwebScanProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, the inflater would return the parent rather than the new view,
        // so attaching is done separately below and bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.fragment_darkweb_scan_progress, parent, false);
        // A true attachToParent needs a non-null parent; with null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDarkwebScanProgressBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are missing, the error names
            // the first one checked, starting with btnTryAgain.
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
            // The wrap happens only after the null check above, so the included binding's bind
            // never receives null.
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

            // The cast throws ClassCastException if the given root is not this widget package's
            // RelativeLayout, so the view passed in must be this layout's root.
            return new FragmentDarkwebScanProgressBinding((RelativeLayout) rootView, btnTryAgain,
                    darkWebScanErrorDesc, darkWebScanErrorTitle, darkWebScanText,
                    binding_imgDarkWebScan, scanErrorLayout, binding_toolbar);
        }
        // This line is reached only through a break, so id still holds the view that was not
        // found; getResourceName turns it into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
