/*
 * Holds typed references to the views of the fragment_north_star_dws_breach_count_progress layout.
 * These cover a scan progress container with its text and animation, and a scan error layout with
 * a title, a description and a try-again button. Callers get an instance from inflate, which
 * inflates the layout and delegates to bind, or from bind on an existing root. bind resolves each
 * child in a fixed order and wraps the included animation layout in its own binding. If any lookup
 * fails, it throws with the first missing resource name.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Used for North star dws
 */
public final class FragmentNorthStarDwsBreachCountProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final MaterialButton btnTryAgain;

    /**
     * The scan failure error message.
     */
    @NonNull
    public final TextView darkWebScanErrorDesc;

    /**
     * The scan failure error title
     */
    @NonNull
    public final TextView darkWebScanErrorTitle;

    @NonNull
    public final TextView darkWebScanText;

    /**
     * The scanning animation.
     */
    @NonNull
    public final AnimationLayoutBinding imgDarkWebScan;

    @NonNull
    public final LinearLayout llDarkWebScanContainer;

    /**
     * The scan error layout
     */
    @NonNull
    public final RelativeLayout scanErrorLayout;

    /**
     * Only bind calls this, once all seven children are resolved; the animation arrives as its
     * binding object, not as a raw view.
     */
    private FragmentNorthStarDwsBreachCountProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnTryAgain, @NonNull TextView darkWebScanErrorDesc,
            @NonNull TextView darkWebScanErrorTitle, @NonNull TextView darkWebScanText,
            @NonNull AnimationLayoutBinding imgDarkWebScan,
            @NonNull LinearLayout llDarkWebScanContainer,
            @NonNull RelativeLayout scanErrorLayout) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.darkWebScanErrorDesc = darkWebScanErrorDesc;
        this.darkWebScanErrorTitle = darkWebScanErrorTitle;
        this.darkWebScanText = darkWebScanText;
        this.imgDarkWebScan = imgDarkWebScan;
        this.llDarkWebScanContainer = llDarkWebScanContainer;
        this.scanErrorLayout = scanErrorLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNorthStarDwsBreachCountProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNorthStarDwsBreachCountProgressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so attaching happens only through addView below. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_north_star_dws_breach_count_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNorthStarDwsBreachCountProgressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on a break the shared error path reports
        // exactly the view that failed. For example, a layout lacking darkWebScanText but
        // containing the three views checked before it reports R.id.darkWebScanText.
        missingId: {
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
            // The animation is an included layout, so its root is found as a plain View and then
            // wrapped by AnimationLayoutBinding.bind. The field therefore holds that binding
            // rather than the view.
            View imgDarkWebScan = ViewBindings.findChildViewById(rootView, id);
            if (imgDarkWebScan == null) {
                break missingId;
            }
            AnimationLayoutBinding binding_imgDarkWebScan = AnimationLayoutBinding.bind(imgDarkWebScan);

            id = R.id.llDarkWebScanContainer;
            // llDarkWebScanContainer uses the platform LinearLayout, unlike the widget types used
            // for the other views, so the generic lookup infers android.widget.LinearLayout here.
            LinearLayout llDarkWebScanContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDarkWebScanContainer == null) {
                break missingId;
            }

            id = R.id.scanErrorLayout;
            RelativeLayout scanErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanErrorLayout == null) {
                break missingId;
            }

            return new FragmentNorthStarDwsBreachCountProgressBinding((RelativeLayout) rootView,
                    btnTryAgain, darkWebScanErrorDesc, darkWebScanErrorTitle, darkWebScanText,
                    binding_imgDarkWebScan, llDarkWebScanContainer, scanErrorLayout);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
