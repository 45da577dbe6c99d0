/*
 * Binds the feedback screen layout. It exposes a scroll view, two text entry fields, three image
 * views, a send button inside a bottom container, data and status containers, a progress bar, a
 * title and description, a divider, and an included toolbar wrapped in its own binding. inflate
 * builds the tree, optionally attaches it, and calls bind. bind resolves fifteen children by id in
 * a fixed order and stops at the first missing one, throwing with that id's resource name. The
 * toolbar is looked up as a plain view and then handed to PpsToolbarBinding.bind, so the nested
 * binding is created only after every other child has been found.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomButtonContainer;

    @NonNull
    public final MaterialButton btnSendFeedback;

    /**
     * This View is the imported widget type, not android.view.View. That is why bind refers to the
     * platform class by its full name.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final EditText etOpenAppFeedbackText;

    @NonNull
    public final EditText etShouldChangeFeedbackText;

    @NonNull
    public final LinearLayout feedackDataContainer;

    @NonNull
    public final RelativeLayout feedackStatusContainer;

    @NonNull
    public final TextView feedbackDesc;

    @NonNull
    public final ImageView imgFeedbackNegative;

    @NonNull
    public final ImageView imgFeedbackNeutral;

    @NonNull
    public final ImageView imgFeedbackPositive;

    @NonNull
    public final ScrollView pageScroolview;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView screenTitle;

    /**
     * A nested binding rather than a view; it is built from the child found under R.id.toolbar.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    private FeedbackFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomButtonContainer, @NonNull MaterialButton btnSendFeedback,
            @NonNull View divider, @NonNull EditText etOpenAppFeedbackText,
            @NonNull EditText etShouldChangeFeedbackText, @NonNull LinearLayout feedackDataContainer,
            @NonNull RelativeLayout feedackStatusContainer, @NonNull TextView feedbackDesc,
            @NonNull ImageView imgFeedbackNegative, @NonNull ImageView imgFeedbackNeutral,
            @NonNull ImageView imgFeedbackPositive, @NonNull ScrollView pageScroolview,
            @NonNull ProgressBar progress, @NonNull TextView screenTitle,
            @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bottomButtonContainer = bottomButtonContainer;
        this.btnSendFeedback = btnSendFeedback;
        this.divider = divider;
        this.etOpenAppFeedbackText = etOpenAppFeedbackText;
        this.etShouldChangeFeedbackText = etShouldChangeFeedbackText;
        this.feedackDataContainer = feedackDataContainer;
        this.feedackStatusContainer = feedackStatusContainer;
        this.feedbackDesc = feedbackDesc;
        this.imgFeedbackNegative = imgFeedbackNegative;
        this.imgFeedbackNeutral = imgFeedbackNeutral;
        this.imgFeedbackPositive = imgFeedbackPositive;
        this.pageScroolview = pageScroolview;
        this.progress = progress;
        this.screenTitle = screenTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to the addView call below. That call needs a non-null parent
        // whenever attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFragmentBinding bind(@NonNull android.view.View rootView) {
        // Set before each lookup so that after a break it identifies the child that was not found.
        int id;
        // Any failed lookup breaks to the error path after this block. Later children are then
        // never searched for, and no binding is created.
        missingId: {
            id = R.id.bottomButtonContainer;
            RelativeLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonContainer == null) {
                break missingId;
            }

            id = R.id.btnSendFeedback;
            MaterialButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnSendFeedback == null) {
                break missingId;
            }

            // findChildViewById returns the found view typed as the local variable's declared
            // type. Here that is the widget View, so a different view class under this id fails
            // when assigned.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etOpenAppFeedbackText;
            EditText etOpenAppFeedbackText = ViewBindings.findChildViewById(rootView, id);
            if (etOpenAppFeedbackText == null) {
                break missingId;
            }

            id = R.id.etShouldChangeFeedbackText;
            EditText etShouldChangeFeedbackText = ViewBindings.findChildViewById(rootView, id);
            if (etShouldChangeFeedbackText == null) {
                break missingId;
            }

            id = R.id.feedack_data_container;
            LinearLayout feedackDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedackDataContainer == null) {
                break missingId;
            }

            id = R.id.feedack_status_container;
            RelativeLayout feedackStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedackStatusContainer == null) {
                break missingId;
            }

            id = R.id.feedback_desc;
            TextView feedbackDesc = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDesc == null) {
                break missingId;
            }

            id = R.id.imgFeedbackNegative;
            ImageView imgFeedbackNegative = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedbackNegative == null) {
                break missingId;
            }

            id = R.id.imgFeedbackNeutral;
            ImageView imgFeedbackNeutral = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedbackNeutral == null) {
                break missingId;
            }

            id = R.id.imgFeedbackPositive;
            ImageView imgFeedbackPositive = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedbackPositive == null) {
                break missingId;
            }

            id = R.id.page_scroolview;
            ScrollView pageScroolview = ViewBindings.findChildViewById(rootView, id);
            if (pageScroolview == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.screenTitle;
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            // The toolbar is checked last among the lookups. If it is missing while an earlier id
            // is also missing, only the earlier id is reported.
            id = R.id.toolbar;
            // The full name is needed because the simple name View refers to the imported widget
            // class in this file. The toolbar is taken as a general view and typed later by its
            // own binding.
            android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception thrown while building the nested binding is not caught here and passes
            // straight to the caller.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The cast requires the root to be this RelativeLayout type; otherwise it throws
            // ClassCastException after all lookups have succeeded.
            return new FeedbackFragmentBinding((RelativeLayout) rootView, bottomButtonContainer,
                    btnSendFeedback, divider, etOpenAppFeedbackText, etShouldChangeFeedbackText,
                    feedackDataContainer, feedackStatusContainer, feedbackDesc, imgFeedbackNegative,
                    imgFeedbackNeutral, imgFeedbackPositive, pageScroolview, progress, screenTitle,
                    binding_toolbar);
        }
        // Reached only by a break. It converts the failing id to its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
