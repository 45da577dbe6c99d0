/*
 * Wraps one inflated base_card_item_view hierarchy and exposes its nine required child views as
 * final fields alongside the CardView root. Both inflate overloads end in bind, and bind can also
 * wrap a root that already exists. bind looks up every child by ID in a fixed order and builds the
 * object only when all of them are present, so a returned instance never holds a missing view.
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
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class BaseCardItemViewBinding implements ViewBinding {
    /**
     * The root of the hierarchy, which is the View passed to bind cast to CardView; getRoot
     * returns it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnCardAction;

    @NonNull
    public final TextView cardEstimationTime;

    @NonNull
    public final ImageView imgCardBanner;

    @NonNull
    public final ImageView imgMoreOptions;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final ImageView plusImage;

    @NonNull
    public final LinearLayout pscoreLine;

    @NonNull
    public final TextView pscoreText;

    @NonNull
    public static BaseCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so attaching is decided only by attachToParent below,
        // while passing parent still lets the inflater build layout params for the root. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.base_card_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private BaseCardItemViewBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnCardAction, @NonNull TextView cardEstimationTime,
            @NonNull ImageView imgCardBanner, @NonNull ImageView imgMoreOptions,
            @NonNull TextView itemDesc, @NonNull TextView itemTitle, @NonNull ImageView plusImage,
            @NonNull LinearLayout pscoreLine, @NonNull TextView pscoreText) {
        this.rootView = rootView;
        this.btnCardAction = btnCardAction;
        this.cardEstimationTime = cardEstimationTime;
        this.imgCardBanner = imgCardBanner;
        this.imgMoreOptions = imgMoreOptions;
        this.itemDesc = itemDesc;
        this.itemTitle = itemTitle;
        this.plusImage = plusImage;
        this.pscoreLine = pscoreLine;
        this.pscoreText = pscoreText;
    }

    @NonNull
    public static BaseCardItemViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labelled block it still holds
        // the ID that failed and the error can name it.
        int id;
        missingId: {
            id = R.id.btn_card_action;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when nothing matches.
            MaterialButton btnCardAction = ViewBindings.findChildViewById(rootView, id);
            if (btnCardAction == null) {
                break missingId;
            }

            id = R.id.card_estimation_time;
            TextView cardEstimationTime = ViewBindings.findChildViewById(rootView, id);
            if (cardEstimationTime == null) {
                break missingId;
            }

            id = R.id.img_card_banner;
            ImageView imgCardBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgCardBanner == null) {
                break missingId;
            }

            id = R.id.img_more_options;
            ImageView imgMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (imgMoreOptions == null) {
                break missingId;
            }

            id = R.id.itemDesc;
            TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.plus_image;
            ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            id = R.id.pscore_line;
            LinearLayout pscoreLine = ViewBindings.findChildViewById(rootView, id);
            if (pscoreLine == null) {
                break missingId;
            }

            id = R.id.pscore_text;
            TextView pscoreText = ViewBindings.findChildViewById(rootView, id);
            if (pscoreText == null) {
                break missingId;
            }

            // The cast comes after all nine lookups, so a root of the wrong type throws
            // ClassCastException only when every child was found.
            return new BaseCardItemViewBinding((CardView) rootView, btnCardAction,
                    cardEstimationTime, imgCardBanner, imgMoreOptions, itemDesc, itemTitle,
                    plusImage, pscoreLine, pscoreText);
        }
        // Reached only through a break. Example: if btn_card_action and card_estimation_time are
        // found but img_card_banner is not, id still equals R.id.img_card_banner and the message
        // ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
