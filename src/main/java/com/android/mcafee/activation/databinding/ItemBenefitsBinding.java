/*
 * Binds the item_benefits layout, a RelativeLayout root holding an icon and a text view. The
 * inflate overloads inflate the layout and delegate to bind, which requires both children and
 * otherwise throws a NullPointerException carrying the missing view's resource name.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ItemBenefitsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView sortDesc;

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because the layout is added by hand and
        // only when attachToParent is true. In that case parent must not be null.
        View root = inflater.inflate(R.layout.item_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    private ItemBenefitsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView icon,
            @NonNull TextView sortDesc) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.sortDesc = sortDesc;
    }
    /**
     * The icon is looked up before sortDesc, so when both are absent the exception names icon. A
     * root that is not a RelativeLayout passes these lookups and then fails on the cast below.
     */
    @NonNull
    public static ItemBenefitsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sortDesc;
            TextView sortDesc = ViewBindings.findChildViewById(rootView, id);
            if (sortDesc == null) {
                break missingId;
            }

            return new ItemBenefitsBinding((RelativeLayout) rootView, icon, sortDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
