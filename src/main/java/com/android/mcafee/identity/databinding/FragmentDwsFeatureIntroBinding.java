/*
 * Gives typed access to the fragment_dws_feature_intro layout: three text views, an image, a
 * button, a scroll view and an included toolbar. The ids use underscores, such as
 * breach_detail_textview, while the matching fields use camelCase, such as breachDetailTextview.
 * Every path through inflate creates the tree and ends in bind, and bind can also take a root
 * inflated elsewhere. bind resolves the seven required children in a fixed order and wraps only
 * the toolbar in a nested binding. When all seven are present, it builds the instance with every
 * field non-null. When one is missing, it throws with that view's resource name.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * The private constructor makes bind the only factory; fields are final and assigned once.
 */
public final class FragmentDwsFeatureIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView breachDetailTextview;

    @NonNull
    public final ImageView breachImage;

    @NonNull
    public final TextView breachTitle;

    @NonNull
    public final MaterialButton checkDarkWebBtn;

    /**
     * This field's type is the platform ScrollView, while the other views use the widget package's
     * own classes; the layout has to declare a matching type for this id.
     */
    @NonNull
    public final ScrollView idbScrollView;

    @NonNull
    public final TextView infoText;

    /**
     * The toolbar is an included layout and is exposed through its binding rather than as a view.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    private FragmentDwsFeatureIntroBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView breachDetailTextview, @NonNull ImageView breachImage,
            @NonNull TextView breachTitle, @NonNull MaterialButton checkDarkWebBtn,
            @NonNull ScrollView idbScrollView, @NonNull TextView infoText,
            @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.breachDetailTextview = breachDetailTextview;
        this.breachImage = breachImage;
        this.breachTitle = breachTitle;
        this.checkDarkWebBtn = checkDarkWebBtn;
        this.idbScrollView = idbScrollView;
        this.infoText = infoText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDwsFeatureIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and no attaching, so the caller must place the returned
        // root in a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDwsFeatureIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root instead of the parent;
        // the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_dws_feature_intro, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDwsFeatureIntroBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Checks start here and follow the field order, so with breach_image and info_text
            // both missing, the error names breach_image.
            id = R.id.breach_detail_textview;
            TextView breachDetailTextview = ViewBindings.findChildViewById(rootView, id);
            if (breachDetailTextview == null) {
                break missingId;
            }

            id = R.id.breach_image;
            ImageView breachImage = ViewBindings.findChildViewById(rootView, id);
            if (breachImage == null) {
                break missingId;
            }

            id = R.id.breach_title;
            TextView breachTitle = ViewBindings.findChildViewById(rootView, id);
            if (breachTitle == null) {
                break missingId;
            }

            id = R.id.check_dark_web_btn;
            MaterialButton checkDarkWebBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkDarkWebBtn == null) {
                break missingId;
            }

            id = R.id.idb_scrollView;
            ScrollView idbScrollView = ViewBindings.findChildViewById(rootView, id);
            if (idbScrollView == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound only after the null check above, so its binding never receives
            // null.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The cast throws ClassCastException unless the root passed to bind is this widget
            // package's RelativeLayout.
            return new FragmentDwsFeatureIntroBinding((RelativeLayout) rootView,
                    breachDetailTextview, breachImage, breachTitle, checkDarkWebBtn, idbScrollView,
                    infoText, binding_toolbar);
        }
        // Control arrives only by break, with id still set to the absent view; getResourceName
        // gives package:type/name text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
