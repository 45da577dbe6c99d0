/*
 * Provides a typed holder for the idle scan state layout: an outer ring image, the idle-state
 * container and the start-scan text. bind looks up all three by id in a fixed order and throws
 * naming the first one it cannot find. This binding is also used as a nested binding by the
 * onboarding landing screen, which calls bind on the included root.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class VsmScanIdleStateUiBinding implements ViewBinding {

    @NonNull
    public final ImageView outerRing;

    @NonNull
    public final RelativeLayout scanIdleState;

    @NonNull
    public final TextView startScanView;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static VsmScanIdleStateUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VsmScanIdleStateUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the root is known to be the layout itself when bind
        // runs. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.vsm_scan_idle_state_ui, parent, false);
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

    private VsmScanIdleStateUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView outerRing,
            @NonNull RelativeLayout scanIdleState, @NonNull TextView startScanView) {
        this.rootView = rootView;
        this.outerRing = outerRing;
        this.scanIdleState = scanIdleState;
        this.startScanView = startScanView;
    }

    @NonNull
    public static VsmScanIdleStateUiBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in the order outer_ring, scanIdleState, startScanView. The first
        // one to return null decides the id named in the error.
        missingId: {
            id = R.id.outer_ring;
            ImageView outerRing = ViewBindings.findChildViewById(rootView, id);
            if (outerRing == null) {
                break missingId;
            }

            id = R.id.scanIdleState;
            RelativeLayout scanIdleState = ViewBindings.findChildViewById(rootView, id);
            if (scanIdleState == null) {
                break missingId;
            }

            id = R.id.startScanView;
            TextView startScanView = ViewBindings.findChildViewById(rootView, id);
            if (startScanView == null) {
                break missingId;
            }

            // The root view is cast, so a root of another type throws ClassCastException rather
            // than the missing-view exception.
            return new VsmScanIdleStateUiBinding((RelativeLayout) rootView, outerRing, scanIdleState,
                    startScanView);
        }
        // The thrown type is NullPointerException even though it signals a layout mismatch.
        // Callers catching a broader exception type will see it as such.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
