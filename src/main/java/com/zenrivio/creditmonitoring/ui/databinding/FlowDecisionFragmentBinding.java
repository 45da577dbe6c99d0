/*
 * Wraps the flow decision layout. inflate builds the view tree unattached and hands it to bind,
 * which looks up the required children by id and wraps the two included layouts in their own
 * binding objects. If a required id is absent, bind throws a NullPointerException naming the first
 * one it failed to find. The root must be a ConstraintLayout, and it is exposed both by getRoot
 * and as parentView.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.LinearLayout;
import com.zenrivio.creditmonitoring.ui.R;

public final class FlowDecisionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnimationLayoutBinding imgLoadPage;

    @NonNull
    public final LinearLayout loadingBg;

    @NonNull
    public final ConstraintLayout parentView;

    @NonNull
    public final PpsToolbarBinding toolbar;

    private FlowDecisionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout loadingBg,
            @NonNull ConstraintLayout parentView, @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.imgLoadPage = imgLoadPage;
        this.loadingBg = loadingBg;
        this.parentView = parentView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowDecisionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowDecisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand, so the parent
        // only supplies layout params. When attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.flow_decision_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowDecisionFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first. Breaking out of this block, or falling out of it
        // when imgLoadPage or toolbar is null, therefore leaves the missing view's id for the
        // error message below.
        missingId: {
            id = R.id.imgLoadPage;
            View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadPage != null) {
                // The included animation layout is bound as soon as its root is found, before
                // loadingBg is checked.
                AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);
                id = R.id.loadingBg;
                LinearLayout loadingBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (loadingBg == null) {
                    break missingId;
                }

                // parentView is the root itself cast to ConstraintLayout, not a looked-up child,
                // so it needs no null check. A root of any other type fails this cast with a
                // ClassCastException.
                ConstraintLayout parentView = (ConstraintLayout) rootView;

                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);
                    return new FlowDecisionFragmentBinding((ConstraintLayout) rootView,
                            binding_imgLoadPage, loadingBg, parentView, binding_toolbar);
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing loadingBg gives a
        // message ending in ":id/loadingBg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
