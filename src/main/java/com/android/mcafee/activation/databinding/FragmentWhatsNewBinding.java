/*
 * Holds typed references to the views of the fragment_whats_new layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and pass the result to bind, which
 * looks up six child views by ID and throws, naming the first one it cannot find. Only a complete
 * lookup reaches the private constructor, so every public field of an instance is non-null and all
 * of them come from the same inflated tree.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class FragmentWhatsNewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootScrollView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final MaterialButton whatsNewBtn;
    @NonNull
    public final TextView whatsNewDesc;
    @NonNull
    public final ConstraintLayout whatsNewParent;
    @NonNull
    public final ProgressBar whatsNewProgress;
    @NonNull
    public final TextView whatsNewTitle;
    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Inflates with attachToRoot false so that the inflater returns the layout's own root rather
     * than the parent, then adds it by hand. A non-null parent still supplies layout params. When
     * attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    private FragmentWhatsNewBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull ImageView imageView2, @NonNull MaterialButton whatsNewBtn,
            @NonNull TextView whatsNewDesc, @NonNull ConstraintLayout whatsNewParent,
            @NonNull ProgressBar whatsNewProgress, @NonNull TextView whatsNewTitle) {
        this.rootScrollView = rootScrollView;
        this.imageView2 = imageView2;
        this.whatsNewBtn = whatsNewBtn;
        this.whatsNewDesc = whatsNewDesc;
        this.whatsNewParent = whatsNewParent;
        this.whatsNewProgress = whatsNewProgress;
        this.whatsNewTitle = whatsNewTitle;
    }
    /**
     * Each step stores its ID in id before the lookup, so breaking out of the missingId block
     * leaves id holding the ID that failed. The checks run in field order, so if both imageView2
     * and whats_new_title are absent, only imageView2 is reported.
     */
    @NonNull
    public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.whats_new_btn;
            MaterialButton whatsNewBtn = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewBtn == null) {
                break missingId;
            }

            id = R.id.whats_new_desc;
            TextView whatsNewDesc = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewDesc == null) {
                break missingId;
            }

            id = R.id.whats_new_parent;
            ConstraintLayout whatsNewParent = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewParent == null) {
                break missingId;
            }

            id = R.id.whats_new_progress;
            ProgressBar whatsNewProgress = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewProgress == null) {
                break missingId;
            }

            id = R.id.whats_new_title;
            TextView whatsNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a NestedScrollView. Any other root type
            // throws ClassCastException here instead of the missing-view exception.
            return new FragmentWhatsNewBinding((NestedScrollView) rootView, imageView2,
                    whatsNewBtn, whatsNewDesc, whatsNewParent, whatsNewProgress, whatsNewTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
