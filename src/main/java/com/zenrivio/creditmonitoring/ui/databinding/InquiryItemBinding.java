/*
 * Looks up the three required children of the inquiry_item layout, whose root is a
 * MaterialCardView, and wraps them in an immutable holder. Both inflate overloads inflate without
 * attaching, add the root to the parent themselves when asked, and then hand the root to bind.
 * bind either returns the holder or throws, naming the first missing id.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

public final class InquiryItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout hardInquiryContainer;

    @NonNull
    public final TextView inquiryDate;

    @NonNull
    public final TextView subscriberName;

    private InquiryItemBinding(
            @NonNull MaterialCardView rootView,
            @NonNull LinearLayout hardInquiryContainer,
            @NonNull TextView inquiryDate,
            @NonNull TextView subscriberName) {
        this.rootView = rootView;
        this.hardInquiryContainer = hardInquiryContainer;
        this.inquiryDate = inquiryDate;
        this.subscriberName = subscriberName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static InquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InquiryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching is done by addView below, which throws a NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.inquiry_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InquiryItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the id that failed. Lookups
        // search only below rootView, never the root itself.
        missingId: {
            id = R.id.hardInquiryContainer;
            LinearLayout hardInquiryContainer = ViewBindings.findChildViewById(rootView, id);
            if (hardInquiryContainer == null) {
                break missingId;
            }

            id = R.id.inquiryDate;
            TextView inquiryDate = ViewBindings.findChildViewById(rootView, id);
            if (inquiryDate == null) {
                break missingId;
            }

            id = R.id.subscriberName;
            TextView subscriberName = ViewBindings.findChildViewById(rootView, id);
            if (subscriberName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast assumes the view passed in is
            // the card root.
            return new InquiryItemBinding((MaterialCardView) rootView, hardInquiryContainer,
                    inquiryDate, subscriberName);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
