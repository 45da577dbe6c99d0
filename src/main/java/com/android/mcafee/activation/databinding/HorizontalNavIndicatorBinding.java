/*
 * Binds the horizontal_nav_indicator layout, a LinearLayout root holding two indicator views.
 * Inflating with either inflate overload funnels into bind, which finds benefits_scroll and then
 * email_scroll and throws if either is absent; otherwise it returns an instance whose fields are
 * fixed for its lifetime.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.View;

public final class HorizontalNavIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This View is the widget-package type imported above, not android.view.View, which is why the
     * platform View is written out in full in inflate and bind.
     */
    @NonNull
    public final View benefitsScroll;

    @NonNull
    public final View emailScroll;

    @NonNull
    public static HorizontalNavIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalNavIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater return the layout root itself. The manual addView then
        // attaches it, so a true attachToParent with a null parent fails on that call.
        android.view.View root = inflater.inflate(R.layout.horizontal_nav_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    private HorizontalNavIndicatorBinding(@NonNull LinearLayout rootLayout,
            @NonNull View benefitsScroll, @NonNull View emailScroll) {
        this.rootLayout = rootLayout;
        this.benefitsScroll = benefitsScroll;
        this.emailScroll = emailScroll;
    }
    /**
     * If benefits_scroll is missing, the method throws before email_scroll is checked, so only the
     * first missing ID appears in the message.
     */
    @NonNull
    public static HorizontalNavIndicatorBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.benefits_scroll;
            View benefitsScroll = ViewBindings.findChildViewById(rootView, id);
            if (benefitsScroll == null) {
                break missingId;
            }

            id = R.id.email_scroll;
            View emailScroll = ViewBindings.findChildViewById(rootView, id);
            if (emailScroll == null) {
                break missingId;
            }

            return new HorizontalNavIndicatorBinding((LinearLayout) rootView, benefitsScroll,
                    emailScroll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
