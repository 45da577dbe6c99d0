/*
 * Wraps the subscription intro benefit item layout, a RelativeLayout holding an image and a
 * benefit text, in a binding with typed fields. inflate creates the view tree and delegates to
 * bind, which resolves both children and builds no binding unless both exist.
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

public final class SubscriptionIntroBenefitsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView subscriptionBenefit;

    private SubscriptionIntroBenefitsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView3, @NonNull TextView subscriptionBenefit) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.subscriptionBenefit = subscriptionBenefit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionIntroBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionIntroBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.subscription_intro_benefits_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionIntroBenefitsItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        // The image is checked first, so when both children are missing the message names
        // imageView3, not subscription_benefit.
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.subscription_benefit;
            TextView subscriptionBenefit = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionBenefit == null) {
                break missingId;
            }

            // Unlike the other item bindings, this root must be a RelativeLayout; any other root
            // type throws a ClassCastException.
            return new SubscriptionIntroBenefitsItemBinding((RelativeLayout) rootView, imageView3,
                    subscriptionBenefit);
        }
        // id holds whichever lookup last failed, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
