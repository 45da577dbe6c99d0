/*
 * Binds the negative-feedback confirmation layout. It exposes typed fields for an action
 * container, two buttons, a title, a description and an icon, plus two included sections held as
 * nested bindings: a toast container and a toolbar. inflate creates the tree from the layout
 * resource, optionally attaches it, and calls bind. bind looks up each child by id in a fixed
 * order. Each included section is wrapped in its own binding right after it is found, and the
 * first missing id ends the process with a NullPointerException naming it.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FeedbackNegativeConfirmationFagmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final MaterialButton btnContactSupport;

    @NonNull
    public final MaterialButton btnNotNow;

    @NonNull
    public final TextView negativeFeedbackConfirmDesc;

    @NonNull
    public final ImageView negativeFeedbackConfirmIcon;

    @NonNull
    public final TextView negativeFeedbackConfirmTitle;

    /**
     * A nested binding wrapping the child found under R.id.toastContainer, not the raw view.
     */
    @NonNull
    public final ToastLayoutBinding toastContainer;

    /**
     * A nested binding wrapping the child found under R.id.toolbar.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    private FeedbackNegativeConfirmationFagmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionContainer, @NonNull MaterialButton btnContactSupport,
            @NonNull MaterialButton btnNotNow, @NonNull TextView negativeFeedbackConfirmDesc,
            @NonNull ImageView negativeFeedbackConfirmIcon,
            @NonNull TextView negativeFeedbackConfirmTitle,
            @NonNull ToastLayoutBinding toastContainer, @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.btnContactSupport = btnContactSupport;
        this.btnNotNow = btnNotNow;
        this.negativeFeedbackConfirmDesc = negativeFeedbackConfirmDesc;
        this.negativeFeedbackConfirmIcon = negativeFeedbackConfirmIcon;
        this.negativeFeedbackConfirmTitle = negativeFeedbackConfirmTitle;
        this.toastContainer = toastContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackNegativeConfirmationFagmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackNegativeConfirmationFagmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; attachment is done by addView, so
        // attachToParent true needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.feedback_negative_confirmation_fagment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackNegativeConfirmationFagmentBinding bind(
            @NonNull android.view.View rootView) {
        // Records the id being searched for so the error path can name the missing child.
        int id;
        // Lookups run in a fixed order: action_container, the two buttons, the description, icon
        // and title, then toastContainer and toolbar. The first failure breaks here and skips
        // every later step.
        missingId: {
            id = R.id.action_container;
            RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.btnContactSupport;
            MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnContactSupport == null) {
                break missingId;
            }

            id = R.id.btnNotNow;
            MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.negative_feedback_confirm_desc;
            TextView negativeFeedbackConfirmDesc = ViewBindings.findChildViewById(rootView, id);
            if (negativeFeedbackConfirmDesc == null) {
                break missingId;
            }

            id = R.id.negative_feedback_confirm_icon;
            ImageView negativeFeedbackConfirmIcon = ViewBindings.findChildViewById(rootView, id);
            if (negativeFeedbackConfirmIcon == null) {
                break missingId;
            }

            id = R.id.negative_feedback_confirm_title;
            TextView negativeFeedbackConfirmTitle = ViewBindings.findChildViewById(rootView, id);
            if (negativeFeedbackConfirmTitle == null) {
                break missingId;
            }

            id = R.id.toastContainer;
            // View here is android.view.View, since this file imports the platform class. The
            // included section is found untyped and then given its own binding.
            View toastContainer = ViewBindings.findChildViewById(rootView, id);
            if (toastContainer == null) {
                break missingId;
            }
            // This nested bind runs before the toolbar is looked up. An exception it raises
            // therefore reaches the caller before the toolbar's presence is ever checked.
            ToastLayoutBinding binding_toastContainer = ToastLayoutBinding.bind(toastContainer);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The cast requires the root to be this RelativeLayout type. The two nested bindings
            // are stored, not the raw views found for them.
            return new FeedbackNegativeConfirmationFagmentBinding((RelativeLayout) rootView,
                    actionContainer, btnContactSupport, btnNotNow, negativeFeedbackConfirmDesc,
                    negativeFeedbackConfirmIcon, negativeFeedbackConfirmTitle,
                    binding_toastContainer, binding_toolbar);
        }
        // Reached only through a break. The failing id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
