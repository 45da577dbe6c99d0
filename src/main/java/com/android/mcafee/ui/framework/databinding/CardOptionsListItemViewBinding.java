/*
 * Binds the card_options_list_item_view layout: a LinearLayout root holding one TextView and one
 * ImageView, both required. The inflate overloads create the hierarchy and pass it to bind. bind
 * looks up the TextView first and then the ImageView, and builds the binding only when both exist.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class CardOptionsListItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardActionName;

    @NonNull
    public final ImageView imgCardOption;

    @NonNull
    public static CardOptionsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater cannot create layout params from the root's own
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardOptionsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_options_list_item_view, parent, false);
        // addView runs before bind, so a missing child is reported only after the root has already
        // been added to parent.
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

    private CardOptionsListItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardActionName, @NonNull ImageView imgCardOption) {
        this.rootView = rootView;
        this.cardActionName = cardActionName;
        this.imgCardOption = imgCardOption;
    }

    @NonNull
    public static CardOptionsListItemViewBinding bind(@NonNull View rootView) {
        // Lookup order decides which ID is reported when several are absent. If both are missing,
        // the message names card_action_name.
        int id;
        missingId: {
            id = R.id.card_action_name;
            TextView cardActionName = ViewBindings.findChildViewById(rootView, id);
            if (cardActionName == null) {
                break missingId;
            }

            id = R.id.img_card_option;
            ImageView imgCardOption = ViewBindings.findChildViewById(rootView, id);
            if (imgCardOption == null) {
                break missingId;
            }

            // Both views are non-null by the time the private constructor runs, because every null
            // lookup breaks out first.
            return new CardOptionsListItemViewBinding((LinearLayout) rootView, cardActionName,
                    imgCardOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
