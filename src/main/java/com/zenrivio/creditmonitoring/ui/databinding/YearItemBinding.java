/*
 * Binds a single-view year item layout in which the root is itself the year TextView, so bind
 * performs no child lookups and both fields refer to one object.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class YearItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView yearTitle;

    @NonNull
    public static YearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.year_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private YearItemBinding(@NonNull TextView rootView, @NonNull TextView yearTitle) {
        this.rootView = rootView;
        this.yearTitle = yearTitle;
    }

    @NonNull
    public static YearItemBinding bind(@NonNull View rootView) {
        // An explicit null check, since without child lookups nothing else here would reject a
        // null root with a clear message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root view is not this TextView type.
        TextView yearTitle = (TextView) rootView;

        return new YearItemBinding((TextView) rootView, yearTitle);
    }
}
