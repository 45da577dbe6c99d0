/*
 * Binds the north_star_fragment_create_account layout: a RelativeLayout root with a header, back
 * image and text, a page container, a registration WebView and an included animation layout. bind
 * uses the root itself as createAccountLayout and finds the other views by ID, wrapping the
 * included one in AnimationLayoutBinding. A missing view stops the bind with a
 * NullPointerException naming its ID. The inflate overloads inflate the layout, attach it when
 * asked and delegate to bind.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class NorthStarFragmentCreateAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Same object as rootLayout, because bind casts the root for both.
     */
    @NonNull
    public final RelativeLayout createAccountLayout;

    @NonNull
    public final LinearLayout createAccountPage;

    @NonNull
    public final RelativeLayout createPageHeader;

    @NonNull
    public final ImageView imgBack;

    /**
     * Holds the nested binding for the included layout rather than the included view itself.
     */
    @NonNull
    public final AnimationLayoutBinding imgLoadPage;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final WebView wvRegistration;

    @NonNull
    public static NorthStarFragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NorthStarFragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by the addView below. A
        // true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.north_star_fragment_create_account, parent, false);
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

    private NorthStarFragmentCreateAccountBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout createAccountLayout, @NonNull LinearLayout createAccountPage,
            @NonNull RelativeLayout createPageHeader, @NonNull ImageView imgBack,
            @NonNull AnimationLayoutBinding imgLoadPage, @NonNull TextView tvBack,
            @NonNull WebView wvRegistration) {
        this.rootLayout = rootLayout;
        this.createAccountLayout = createAccountLayout;
        this.createAccountPage = createAccountPage;
        this.createPageHeader = createPageHeader;
        this.imgBack = imgBack;
        this.imgLoadPage = imgLoadPage;
        this.tvBack = tvBack;
        this.wvRegistration = wvRegistration;
    }
    /**
     * The root cast comes first and sits outside any null check, so a root of the wrong type fails
     * with ClassCastException before any ID is looked up.
     */
    @NonNull
    public static NorthStarFragmentCreateAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root layout itself is the create-account layout
            RelativeLayout createAccountLayout = (RelativeLayout) rootView;

            id = R.id.create_account_page;
            LinearLayout createAccountPage = ViewBindings.findChildViewById(rootView, id);
            if (createAccountPage == null) {
                break missingId;
            }

            id = R.id.create_page_header;
            RelativeLayout createPageHeader = ViewBindings.findChildViewById(rootView, id);
            if (createPageHeader == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgLoadPage;
            // The included layout is found as a plain View, and its own children are bound from it
            // on the next line. This happens before tvBack and wv_registration are checked, so it
            // runs even if a later lookup then fails.
            View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadPage == null) {
                break missingId;
            }
            AnimationLayoutBinding binding = AnimationLayoutBinding.bind(imgLoadPage);

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.wv_registration;
            WebView wvRegistration = ViewBindings.findChildViewById(rootView, id);
            if (wvRegistration == null) {
                break missingId;
            }

            // rootView is cast again here for rootLayout. Together with createAccountLayout, both
            // fields refer to the same root view.
            return new NorthStarFragmentCreateAccountBinding((RelativeLayout) rootView,
                    createAccountLayout, createAccountPage, createPageHeader, imgBack, binding,
                    tvBack, wvRegistration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
