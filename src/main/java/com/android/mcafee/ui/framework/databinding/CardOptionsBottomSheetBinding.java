/*
 * Holds the card_options_bottom_sheet layout's LinearLayout root together with its single
 * RecyclerView child. The instance comes either from an inflate overload or from binding an
 * existing root through bind. Both paths end in bind, which builds the object only when the
 * RecyclerView is present.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;

public final class CardOptionsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dashboardCardOptionsList;

    @NonNull
    public static CardOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated layout itself rather than parent.
        // That keeps the binding's root the same whatever attachToParent is.
        View root = inflater.inflate(R.layout.card_options_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CardOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView dashboardCardOptionsList) {
        this.rootView = rootView;
        this.dashboardCardOptionsList = dashboardCardOptionsList;
    }

    @NonNull
    public static CardOptionsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dashboard_card_options_list;
            RecyclerView dashboardCardOptionsList = ViewBindings.findChildViewById(rootView, id);
            if (dashboardCardOptionsList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here instead of the
            // missing-view error.
            return new CardOptionsBottomSheetBinding((LinearLayout) rootView,
                    dashboardCardOptionsList);
        }
        // Example: when no dashboard_card_options_list sits below the root, id still holds that ID
        // and the NullPointerException message names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
