/*
 * Wraps the list_item layout: a platform LinearLayout root with a card container, a RelativeLayout
 * container, a logo image, and title and subtitle text. As in the other view holders, inflate
 * never lets the inflater attach, adds the root to the parent itself on request, and relies on
 * bind to resolve all five children by id. A missing child aborts with a NullPointerException
 * naming its resource.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class ListItemBinding implements ViewBinding {
    /**
     * The root is android.widget.LinearLayout, while the children use the widget classes imported
     * above. Both must match the views in the layout for the casts to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView freezeChildItemContainer;

    @NonNull
    public final ImageView imgSiteLogo;

    @NonNull
    public final RelativeLayout securityFreezeChildContainer;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private ListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView freezeChildItemContainer,
            @NonNull ImageView imgSiteLogo,
            @NonNull RelativeLayout securityFreezeChildContainer,
            @NonNull TextView subTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.freezeChildItemContainer = freezeChildItemContainer;
        this.imgSiteLogo = imgSiteLogo;
        this.securityFreezeChildContainer = securityFreezeChildContainer;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; with attachToParent true, the parent must be non-null for addView
        // below.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id set to
        // the failing id.
        missingId: {
            id = R.id.freezeChildItemContainer;
            CardView freezeChildItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (freezeChildItemContainer == null) {
                break missingId;
            }

            id = R.id.img_site_logo;
            ImageView imgSiteLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgSiteLogo == null) {
                break missingId;
            }

            id = R.id.securityFreezeChildContainer;
            // This RelativeLayout is the imported widget class, not the platform RelativeLayout.
            RelativeLayout securityFreezeChildContainer = ViewBindings.findChildViewById(rootView, id);
            if (securityFreezeChildContainer == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            // R.id.title is also used by list_header, but the search is limited to this root, so
            // the two never clash.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all five children exist; the cast requires a LinearLayout root.
            return new ListItemBinding((LinearLayout) rootView, freezeChildItemContainer,
                    imgSiteLogo, securityFreezeChildContainer, subTitle, title);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
