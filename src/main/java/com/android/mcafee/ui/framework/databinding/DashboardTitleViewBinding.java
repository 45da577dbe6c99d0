/*
 * Gives typed access to a layout whose only view is its root, a widget TextView, either by
 * inflating the layout or by wrapping a view that already exists. Both inflate overloads end in
 * bind, which rejects null and casts the view, so getRoot and titleText return the same object.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.TextView;

public final class DashboardTitleViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleText;

    private DashboardTitleViewBinding(@NonNull TextView rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardTitleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout parameters suited to it, while false
        // keeps the root detached until the explicit addView below. When attachToParent is true,
        // parent must be non-null.
        android.view.View root = inflater.inflate(R.layout.dashboard_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardTitleViewBinding bind(@NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the title text.
        TextView titleText = (TextView) rootView;

        // The cast throws ClassCastException if the root is not this widget TextView type. The
        // same reference fills both the rootView and titleText slots.
        return new DashboardTitleViewBinding((TextView) rootView, titleText);
    }
}
