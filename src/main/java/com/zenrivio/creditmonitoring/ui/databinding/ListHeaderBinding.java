/*
 * Wraps the list_header layout, a RelativeLayout root with a divider, an arrow image and a title.
 * The inflate overloads create the view detached, add it to the parent only when asked, and pass
 * it to bind. bind requires all three children and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View, so a view of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView idpsArrow;

    @NonNull
    public final TextView title;

    private ListHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View divider,
            @NonNull ImageView idpsArrow,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.idpsArrow = idpsArrow;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in the order divider, idpsArrow, title; id holds the one being
        // tried.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.idpsArrow;
            ImageView idpsArrow = ViewBindings.findChildViewById(rootView, id);
            if (idpsArrow == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast assumes the list_header root is a platform RelativeLayout.
            return new ListHeaderBinding((RelativeLayout) rootView, divider, idpsArrow, title);
        }
        // The resource name of the failed id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
