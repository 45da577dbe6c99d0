/*
 * Binds the fragment_dws_breach_count_progress layout to typed fields: a retry button, three text
 * views, an included animation layout and an error container. It has no toolbar field. inflate
 * creates the view tree and hands its root to bind. bind can also be called directly with a root
 * inflated elsewhere. bind resolves the six required children in a set order and builds the
 * instance only when all of them exist. So a returned binding never has a null field, and a
 * missing child ends in an exception that names its resource.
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
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * The private constructor leaves bind as the single factory, and it fills every final field
 * exactly once.
 */
public final class FragmentDwsBreachCountProgressBinding implements ViewBinding {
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
     * This holds the binding of the included layout rather than the included view itself.
     */
    @NonNull
    public final AnimationLayoutBinding imgDarkWebScan;

    @NonNull
    public final RelativeLayout scanErrorLayout;

    private FragmentDwsBreachCountProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnTryAgain, @NonNull TextView darkWebScanErrorDesc,
            @NonNull TextView darkWebScanErrorTitle, @NonNull TextView darkWebScanText,
            @NonNull AnimationLayoutBinding imgDarkWebScan,
            @NonNull RelativeLayout scanErrorLayout) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.darkWebScanErrorDesc = darkWebScanErrorDesc;
        this.darkWebScanErrorTitle = darkWebScanErrorTitle;
        this.darkWebScanText = darkWebScanText;
        this.imgDarkWebScan = imgDarkWebScan;
        this.scanErrorLayout = scanErrorLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the root given to bind, already narrowed to RelativeLayout there.
        return rootView;
    }

    @NonNull
    public static FragmentDwsBreachCountProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This delegates with a null parent and no attaching, leaving the root detached and
        // without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDwsBreachCountProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can size the root's layout params for it, but
        // attaching stays off so the returned view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.fragment_dws_breach_count_progress, parent, false);
        // A caller who asks to attach must supply a parent, because a null one makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDwsBreachCountProgressBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Checks go in this sequence, so if btnTryAgain and a later view are both absent, the
            // message names btnTryAgain.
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
            // The included view is bound only after its null check, so no null ever reaches the
            // included binding's bind.
            AnimationLayoutBinding binding_imgDarkWebScan = AnimationLayoutBinding.bind(imgDarkWebScan);

            id = R.id.scanErrorLayout;
            RelativeLayout scanErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanErrorLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the view passed to bind is this
            // widget package's RelativeLayout.
            return new FragmentDwsBreachCountProgressBinding((RelativeLayout) rootView, btnTryAgain,
                    darkWebScanErrorDesc, darkWebScanErrorTitle, darkWebScanText,
                    binding_imgDarkWebScan, scanErrorLayout);
        }
        // Control gets here only via break, with id left at the first missing view; the resource
        // name gives the error a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
