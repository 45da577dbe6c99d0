/*
 * Provides a typed holder for the onboarding landing screen layout. inflate always ends in bind,
 * which resolves the text views, the title block and the idle-scan include by id in a fixed order.
 * bind throws naming the first id it cannot find. The root view is exposed twice: through getRoot
 * and through the vsmScanRootContainer field.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class VsmOnboardingLandingFragmentBinding implements ViewBinding {

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView infoText;

    /**
     * This is the nested binding for the idle-state include, so its ring image and start-scan text
     * are reached through it.
     */
    @NonNull
    public final VsmScanIdleStateUiBinding scanIdleStateContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleDesc;

    @NonNull
    public final TextView tvScanLater;

    /**
     * This field holds the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final RelativeLayout vsmScanRootContainer;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static VsmOnboardingLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VsmOnboardingLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the parent only supplies layout params. Attaching
        // happens explicitly afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.vsm_onboarding_landing_fragment, parent, false);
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

    private VsmOnboardingLandingFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
            @NonNull TextView infoText, @NonNull VsmScanIdleStateUiBinding scanIdleStateContainer,
            @NonNull TextView title, @NonNull RelativeLayout titleDesc, @NonNull TextView tvScanLater,
            @NonNull RelativeLayout vsmScanRootContainer) {
        this.rootView = rootView;
        this.desc = desc;
        this.infoText = infoText;
        this.scanIdleStateContainer = scanIdleStateContainer;
        this.title = title;
        this.titleDesc = titleDesc;
        this.tvScanLater = tvScanLater;
        this.vsmScanRootContainer = vsmScanRootContainer;
    }

    @NonNull
    public static VsmOnboardingLandingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks to the throw, leaving id set to the failed resource
        // id.
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.scanIdleStateContainer;
            View scanIdleStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanIdleStateContainer == null) {
                break missingId;
            }
            // VsmScanIdleStateUiBinding.bind checks the include's own three children and throws
            // for the first one missing. This happens before title, titleDesc and tvScanLater are
            // looked up.
            VsmScanIdleStateUiBinding binding_scanIdleStateContainer = VsmScanIdleStateUiBinding.bind(scanIdleStateContainer);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleDesc;
            RelativeLayout titleDesc = ViewBindings.findChildViewById(rootView, id);
            if (titleDesc == null) {
                break missingId;
            }

            id = R.id.tvScanLater;
            TextView tvScanLater = ViewBindings.findChildViewById(rootView, id);
            if (tvScanLater == null) {
                break missingId;
            }

            // No id lookup is done for the root container. It is the supplied root view itself, so
            // it can never be missing here, only of the wrong type.
            RelativeLayout vsmScanRootContainer = (RelativeLayout) rootView;

            return new VsmOnboardingLandingFragmentBinding((RelativeLayout) rootView, desc, infoText,
                    binding_scanIdleStateContainer, title, titleDesc, tvScanLater,
                    vsmScanRootContainer);
        }
        // For example, if tvScanLater is missing, every earlier lookup has succeeded. id then
        // still holds the tvScanLater id, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
