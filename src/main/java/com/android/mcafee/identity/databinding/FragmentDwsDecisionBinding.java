/*
 * Binds the small fragment_dws_decision layout: a container plus two included layouts, a loading
 * animation and a toolbar. inflate builds the view tree and passes its root to bind. bind looks up
 * the three required children in order, wraps the two included views in their own binding objects,
 * and only then creates the instance. If any of the three is absent, bind throws with that view's
 * resource name, so a returned binding always has all its fields set.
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
import com.android.mcafee.widget.RelativeLayout;

/**
 * Instances are produced only by bind, because the constructor is private.
 */
public final class FragmentDwsDecisionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    /**
     * Unlike container, this field is a binding for an included layout, not a view.
     */
    @NonNull
    public final AnimationLayoutBinding loadingDataAnim;

    @NonNull
    public final PpsToolbarBinding toolbar;

    private FragmentDwsDecisionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull AnimationLayoutBinding loadingDataAnim,
            @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.loadingDataAnim = loadingDataAnim;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDwsDecisionBinding inflate(@NonNull LayoutInflater inflater) {
        // This creates a detached root with no parent, so the caller has to add it to the view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDwsDecisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than the
        // parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_dws_decision, parent, false);
        // Attaching requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDwsDecisionBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The order here is container, then loadingDataAnim, then toolbar, and the error names
            // the first of them that is missing.
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loadingDataAnim;
            View loadingDataAnim = ViewBindings.findChildViewById(rootView, id);
            if (loadingDataAnim == null) {
                break missingId;
            }
            // Binding the included view comes after its null check, so it never binds null.
            AnimationLayoutBinding binding_loadingDataAnim = AnimationLayoutBinding.bind(loadingDataAnim);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The cast fails with ClassCastException if the supplied root is not this widget
            // package's RelativeLayout.
            return new FragmentDwsDecisionBinding((RelativeLayout) rootView, container,
                    binding_loadingDataAnim, binding_toolbar);
        }
        // Only a break reaches this line, leaving id at the missing view, which is turned into a
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
