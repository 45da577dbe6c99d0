/*
 * Builds a typed view holder for the main scan screen layout, with one final field per required
 * child view. Nested include sections are exposed as their own bindings rather than as raw views.
 * inflate always routes through bind, which looks each child up by id in a fixed order and wraps
 * the progress, subscription, threats-list and toolbar includes in their own bindings. bind throws
 * as soon as one id cannot be found. The root is held privately and returned by getRoot.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class VsmMainScanFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout bottomLayoutParent;

    @NonNull
    public final LinearLayout btnScanProgressActions;

    @NonNull
    public final FrameLayout btnScanProgressActionsParent;

    @NonNull
    public final MaterialButton btnSeeResults;

    @NonNull
    public final MaterialButton btnStopScan;

    @NonNull
    public final View divider;

    /**
     * This and the other binding-typed fields wrap included layouts, so their children are reached
     * through the nested binding rather than through this class.
     */
    @NonNull
    public final VsmScanProgressStateUiBinding scanProgressContainer;

    @NonNull
    public final TextView scanStopThreatsText;

    @NonNull
    public final FrameLayout subscriptionLayoutParent;

    @NonNull
    public final SubscriptionStatusCardBinding subscriptionStatusCardInclude;

    @NonNull
    public final ThreatsListStatusCardBinding threatsListCardInclude;

    @NonNull
    public final PpsToolbarBinding toolbar;

    /**
     * The root must be the RelativeLayout widget type, because bind casts the supplied view to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static VsmMainScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VsmMainScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root returned is the inflated layout
        // itself. It is added by hand below when requested. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.vsm_main_scan_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private VsmMainScanFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bottomLayoutParent, @NonNull LinearLayout btnScanProgressActions,
            @NonNull FrameLayout btnScanProgressActionsParent, @NonNull MaterialButton btnSeeResults,
            @NonNull MaterialButton btnStopScan, @NonNull View divider,
            @NonNull VsmScanProgressStateUiBinding scanProgressContainer,
            @NonNull TextView scanStopThreatsText, @NonNull FrameLayout subscriptionLayoutParent,
            @NonNull SubscriptionStatusCardBinding subscriptionStatusCardInclude,
            @NonNull ThreatsListStatusCardBinding threatsListCardInclude,
            @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bottomLayoutParent = bottomLayoutParent;
        this.btnScanProgressActions = btnScanProgressActions;
        this.btnScanProgressActionsParent = btnScanProgressActionsParent;
        this.btnSeeResults = btnSeeResults;
        this.btnStopScan = btnStopScan;
        this.divider = divider;
        this.scanProgressContainer = scanProgressContainer;
        this.scanStopThreatsText = scanStopThreatsText;
        this.subscriptionLayoutParent = subscriptionLayoutParent;
        this.subscriptionStatusCardInclude = subscriptionStatusCardInclude;
        this.threatsListCardInclude = threatsListCardInclude;
        this.toolbar = toolbar;
    }

    @NonNull
    public static VsmMainScanFragmentBinding bind(@NonNull View rootView) {
        // id always holds the most recent id attempted, so after a break it names exactly the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. Only a complete
        // set of views reaches the constructor, so every @NonNull field is really non-null.
        missingId: {
            id = R.id.bottom_layout_parent;
            FrameLayout bottomLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayoutParent == null) {
                break missingId;
            }

            id = R.id.btnScanProgressActions;
            LinearLayout btnScanProgressActions = ViewBindings.findChildViewById(rootView, id);
            if (btnScanProgressActions == null) {
                break missingId;
            }

            id = R.id.btnScanProgressActions_parent;
            FrameLayout btnScanProgressActionsParent = ViewBindings.findChildViewById(rootView, id);
            if (btnScanProgressActionsParent == null) {
                break missingId;
            }

            id = R.id.btnSeeResults;
            MaterialButton btnSeeResults = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeResults == null) {
                break missingId;
            }

            id = R.id.btnStopScan;
            MaterialButton btnStopScan = ViewBindings.findChildViewById(rootView, id);
            if (btnStopScan == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.scanProgressContainer;
            View scanProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanProgressContainer == null) {
                break missingId;
            }
            // Binding the include here can throw that binding's own missing-view exception before
            // the later ids are checked.
            VsmScanProgressStateUiBinding binding_scanProgressContainer = VsmScanProgressStateUiBinding.bind(scanProgressContainer);

            id = R.id.scanStopThreatsText;
            TextView scanStopThreatsText = ViewBindings.findChildViewById(rootView, id);
            if (scanStopThreatsText == null) {
                break missingId;
            }

            id = R.id.subscription_layout_parent;
            FrameLayout subscriptionLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionLayoutParent == null) {
                break missingId;
            }

            id = R.id.subscriptionStatusCardInclude;
            View subscriptionStatusCardInclude = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusCardInclude == null) {
                break missingId;
            }
            // The subscription card include is bound only after its root view has been confirmed
            // present. A failure inside it comes from the nested binding, not from this class.
            SubscriptionStatusCardBinding binding_subscriptionStatusCardInclude = SubscriptionStatusCardBinding.bind(subscriptionStatusCardInclude);

            id = R.id.threatsListCardInclude;
            View threatsListCardInclude = ViewBindings.findChildViewById(rootView, id);
            if (threatsListCardInclude == null) {
                break missingId;
            }
            ThreatsListStatusCardBinding binding_threatsListCardInclude = ThreatsListStatusCardBinding.bind(threatsListCardInclude);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding comes from the shared framework module, but it is resolved in
            // the same way as the local includes.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The unchecked cast throws ClassCastException if bind is handed a root of another
            // view type.
            return new VsmMainScanFragmentBinding((RelativeLayout) rootView, bottomLayoutParent,
                    btnScanProgressActions, btnScanProgressActionsParent, btnSeeResults, btnStopScan,
                    divider, binding_scanProgressContainer, scanStopThreatsText,
                    subscriptionLayoutParent, binding_subscriptionStatusCardInclude,
                    binding_threatsListCardInclude, binding_toolbar);
        }
        // getResourceName returns the full package:type/entry form. For example, if btnStopScan is
        // absent, the message ends with that full name for the btnStopScan id. The lookup order
        // decides which id is reported when several views are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
