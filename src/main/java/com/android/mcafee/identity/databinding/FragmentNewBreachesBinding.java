/*
 * Binds the fragment_new_breaches layout's empty-state layout, RecyclerView and NestedScrollView
 * to final fields on one holder object. An inflate overload inflates the layout and passes its
 * root to bind, which finds each child in order and throws naming the first absent ID. getRoot
 * returns the RelativeLayout root.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;

public final class FragmentNewBreachesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Empty view layout.
     */
    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollContainer;

    private FragmentNewBreachesBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llEmptyView, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollContainer) {
        this.rootView = rootView;
        this.llEmptyView = llEmptyView;
        this.recyclerView = recyclerView;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBreachesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewBreachesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; parent, if given, only supplies layout parameters.
        // addView attaches the root when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_breaches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewBreachesBinding bind(@NonNull View rootView) {
        int id;
        // A failing lookup breaks out with id still set to that view's ID, so the checks run in
        // field order. A layout missing both recyclerView and scroll_container therefore reports
        // recyclerView.
        missingId: {
            id = R.id.ll_empty_view;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The root is cast to the widget RelativeLayout, so a root of any other type throws
            // ClassCastException even when all three children are present.
            return new FragmentNewBreachesBinding((RelativeLayout) rootView, llEmptyView,
                    recyclerView, scrollContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
