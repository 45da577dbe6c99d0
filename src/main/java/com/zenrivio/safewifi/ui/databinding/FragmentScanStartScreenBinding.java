/*
 * Binds the scan start screen layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up thirteen child views by id, wraps the included toolbar in its own
 * binding, and passes them all with the root to the private constructor. bind throws at the first
 * child it cannot find, so a binding object exists only when every view was found, and callers
 * then read the final public fields and getRoot without further lookups.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentScanStartScreenBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind sets it by casting the view it
     * receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout containerlayout;

    @NonNull
    public final TextView howDoesWorksText;

    /**
     * Holds the binding of the included toolbar layout, not a bare view, so the toolbar's own
     * children are reached through this object.
     */
    @NonNull
    public final PpsToolbarBinding inputInclude;

    @NonNull
    public final TextView lastScanTxtView;

    @NonNull
    public final TextView scanDesc;

    @NonNull
    public final ImageView scanImage;

    @NonNull
    public final ImageView scanImageInner;

    @NonNull
    public final ImageView scanImageInnerIcon;

    @NonNull
    public final RelativeLayout scanResultRl;

    @NonNull
    public final TextView scanResultTxt;

    @NonNull
    public final NestedScrollView scanScrollView;

    @NonNull
    public final TextView scanTitle;

    @NonNull
    public final TextView wifissid;

    @NonNull
    public static FragmentScanStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanStartScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself, which bind needs. The
        // parent still lets the root's layout params be generated for that container, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_scan_start_screen, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Private, so an instance is only created by bind after every lookup has succeeded.
     */
    private FragmentScanStartScreenBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout containerlayout, @NonNull TextView howDoesWorksText,
            @NonNull PpsToolbarBinding inputInclude, @NonNull TextView lastScanTxtView,
            @NonNull TextView scanDesc, @NonNull ImageView scanImage,
            @NonNull ImageView scanImageInner, @NonNull ImageView scanImageInnerIcon,
            @NonNull RelativeLayout scanResultRl, @NonNull TextView scanResultTxt,
            @NonNull NestedScrollView scanScrollView, @NonNull TextView scanTitle,
            @NonNull TextView wifissid) {
        this.rootLayout = rootLayout;
        this.containerlayout = containerlayout;
        this.howDoesWorksText = howDoesWorksText;
        this.inputInclude = inputInclude;
        this.lastScanTxtView = lastScanTxtView;
        this.scanDesc = scanDesc;
        this.scanImage = scanImage;
        this.scanImageInner = scanImageInner;
        this.scanImageInnerIcon = scanImageInnerIcon;
        this.scanResultRl = scanResultRl;
        this.scanResultTxt = scanResultTxt;
        this.scanScrollView = scanScrollView;
        this.scanTitle = scanTitle;
        this.wifissid = wifissid;
    }

    @NonNull
    public static FragmentScanStartScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Any break skips the return at the end of the block and falls through to the throw below.
        missingId: {
            // Each step assigns id before its lookup, so after a break id holds the view that was
            // absent. If several are absent, the one checked first in this order is reported.
            id = R.id.containerlayout;
            RelativeLayout containerlayout = ViewBindings.findChildViewById(rootView, id);
            if (containerlayout == null) {
                break missingId;
            }

            id = R.id.how_does_works_text;
            TextView howDoesWorksText = ViewBindings.findChildViewById(rootView, id);
            if (howDoesWorksText == null) {
                break missingId;
            }

            id = R.id.input_include;
            // Looked up as a plain View because the include is wrapped by its own binding class on
            // the next step.
            View inputInclude = ViewBindings.findChildViewById(rootView, id);
            if (inputInclude == null) {
                break missingId;
            }
            // The toolbar binding checks its own children and can throw for them in the same way.
            PpsToolbarBinding binding_inputInclude = PpsToolbarBinding.bind(inputInclude);

            id = R.id.lastScanTxtView;
            TextView lastScanTxtView = ViewBindings.findChildViewById(rootView, id);
            if (lastScanTxtView == null) {
                break missingId;
            }

            id = R.id.scan_desc;
            TextView scanDesc = ViewBindings.findChildViewById(rootView, id);
            if (scanDesc == null) {
                break missingId;
            }

            id = R.id.scan_image;
            ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
            if (scanImage == null) {
                break missingId;
            }

            id = R.id.scan_image_inner;
            ImageView scanImageInner = ViewBindings.findChildViewById(rootView, id);
            if (scanImageInner == null) {
                break missingId;
            }

            id = R.id.scan_image_inner_icon;
            ImageView scanImageInnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanImageInnerIcon == null) {
                break missingId;
            }

            id = R.id.scan_result_rl;
            RelativeLayout scanResultRl = ViewBindings.findChildViewById(rootView, id);
            if (scanResultRl == null) {
                break missingId;
            }

            id = R.id.scan_result_txt;
            TextView scanResultTxt = ViewBindings.findChildViewById(rootView, id);
            if (scanResultTxt == null) {
                break missingId;
            }

            id = R.id.scanScrollView;
            NestedScrollView scanScrollView = ViewBindings.findChildViewById(rootView, id);
            if (scanScrollView == null) {
                break missingId;
            }

            id = R.id.scan_title;
            TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanTitle == null) {
                break missingId;
            }

            id = R.id.wifissid;
            TextView wifissid = ViewBindings.findChildViewById(rootView, id);
            if (wifissid == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a root of any other type
            // throws ClassCastException here.
            return new FragmentScanStartScreenBinding((RelativeLayout) rootView, containerlayout,
                    howDoesWorksText, binding_inputInclude, lastScanTxtView, scanDesc, scanImage,
                    scanImageInner, scanImageInnerIcon, scanResultRl, scanResultTxt, scanScrollView,
                    scanTitle, wifissid);
        }
        // Example: if scan_desc alone is absent, id holds R.id.scan_desc and getResourceName
        // returns a name of the form package:id/scan_desc, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means inflate and bind either return a complete binding or fail; neither
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
