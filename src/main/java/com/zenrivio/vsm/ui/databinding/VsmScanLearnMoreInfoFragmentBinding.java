/*
 * Provides a typed holder for the scan learn-more info screen: titles, a description, a
 * RecyclerView list, two action buttons, a status image, the actions container and a nested
 * toolbar binding. inflate always ends in bind, which resolves each child by id in declaration
 * order and binds the toolbar include through PpsToolbarBinding. bind throws naming the first id
 * that is missing. Adapter setup for the list and button handling are left to the caller.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class VsmScanLearnMoreInfoFragmentBinding implements ViewBinding {

    @NonNull
    public final TextView aboutLearnMoreTitle;

    /**
     * The list is exposed as a raw RecyclerView. No adapter or layout manager is set by this
     * class.
     */
    @NonNull
    public final RecyclerView avLearnMoreList;

    @NonNull
    public final MaterialButton btnAvScanLater;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ImageView imgDwsVerifyEmailStatus;

    @NonNull
    public final LinearLayout scanActionsContainer;

    /**
     * Field names such as scanLearMoreDesc mirror the layout ids exactly, so renaming an id in the
     * layout changes these field names too.
     */
    @NonNull
    public final TextView scanLearMoreDesc;

    @NonNull
    public final TextView scanLearMoreTitle;

    /**
     * The toolbar is a nested binding from the framework module, so its child views are resolved
     * by that class's own bind.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static VsmScanLearnMoreInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VsmScanLearnMoreInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the root by hand keeps the returned view equal to the
        // inflated layout root whether or not it is attached.
        View root = inflater.inflate(R.layout.vsm_scan_learn_more_info_fragment, parent, false);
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

    private VsmScanLearnMoreInfoFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView aboutLearnMoreTitle, @NonNull RecyclerView avLearnMoreList,
            @NonNull MaterialButton btnAvScanLater, @NonNull MaterialButton btnContinue,
            @NonNull ImageView imgDwsVerifyEmailStatus, @NonNull LinearLayout scanActionsContainer,
            @NonNull TextView scanLearMoreDesc, @NonNull TextView scanLearMoreTitle,
            @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.aboutLearnMoreTitle = aboutLearnMoreTitle;
        this.avLearnMoreList = avLearnMoreList;
        this.btnAvScanLater = btnAvScanLater;
        this.btnContinue = btnContinue;
        this.imgDwsVerifyEmailStatus = imgDwsVerifyEmailStatus;
        this.scanActionsContainer = scanActionsContainer;
        this.scanLearMoreDesc = scanLearMoreDesc;
        this.scanLearMoreTitle = scanLearMoreTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static VsmScanLearnMoreInfoFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it always names the view most recently searched
        // for.
        int id;
        // A null from any of the nine lookups jumps past the constructor call to the throw, so a
        // partly built binding is never returned.
        missingId: {
            id = R.id.aboutLearnMoreTitle;
            TextView aboutLearnMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutLearnMoreTitle == null) {
                break missingId;
            }

            id = R.id.avLearnMoreList;
            // The lookup is typed by assignment. A view with this id that is not a RecyclerView
            // causes a ClassCastException rather than a null.
            RecyclerView avLearnMoreList = ViewBindings.findChildViewById(rootView, id);
            if (avLearnMoreList == null) {
                break missingId;
            }

            id = R.id.btnAvScanLater;
            MaterialButton btnAvScanLater = ViewBindings.findChildViewById(rootView, id);
            if (btnAvScanLater == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.imgDwsVerifyEmailStatus;
            ImageView imgDwsVerifyEmailStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgDwsVerifyEmailStatus == null) {
                break missingId;
            }

            id = R.id.scanActionsContainer;
            LinearLayout scanActionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanActionsContainer == null) {
                break missingId;
            }

            id = R.id.scanLearMoreDesc;
            TextView scanLearMoreDesc = ViewBindings.findChildViewById(rootView, id);
            if (scanLearMoreDesc == null) {
                break missingId;
            }

            id = R.id.scanLearMoreTitle;
            TextView scanLearMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanLearMoreTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar include is looked up as a plain View first, so a missing include is
            // reported under the toolbar id. A missing child inside it is reported by
            // PpsToolbarBinding instead.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The root is cast to RelativeLayout, matching the type returned by getRoot.
            return new VsmScanLearnMoreInfoFragmentBinding((RelativeLayout) rootView,
                    aboutLearnMoreTitle, avLearnMoreList, btnAvScanLater, btnContinue,
                    imgDwsVerifyEmailStatus, scanActionsContainer, scanLearMoreDesc,
                    scanLearMoreTitle, binding_toolbar);
        }
        // For example, when only imgDwsVerifyEmailStatus is absent, the first four lookups pass.
        // The fifth breaks with id set to that view's id, and the message carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
