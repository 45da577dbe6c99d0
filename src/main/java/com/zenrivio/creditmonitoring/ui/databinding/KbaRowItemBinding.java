/*
 * Wraps the kba_row_item layout: a CardView root holding a question label, a question number and a
 * RadioGroup for answers. inflate creates the view without attaching, attaches it by hand on
 * request, and passes it to bind. bind finds each child by id and fails fast with a
 * NullPointerException that names the first id not found.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class KbaRowItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView question;

    @NonNull
    public final RadioGroup questionAnswerGroup;

    @NonNull
    public final TextView questionNumber;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private KbaRowItemBinding(
            @NonNull CardView rootView,
            @NonNull TextView question,
            @NonNull RadioGroup questionAnswerGroup,
            @NonNull TextView questionNumber) {
        this.rootView = rootView;
        this.question = question;
        this.questionAnswerGroup = questionAnswerGroup;
        this.questionNumber = questionNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static KbaRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KbaRowItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true and a null parent, addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.kba_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KbaRowItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported when several are absent: question, then
        // question_answer_group, then questionNumber.
        missingId: {
            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.question_answer_group;
            // RadioGroup is the platform class here, unlike the other widget types in this holder.
            RadioGroup questionAnswerGroup = ViewBindings.findChildViewById(rootView, id);
            if (questionAnswerGroup == null) {
                break missingId;
            }

            id = R.id.questionNumber;
            TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
            if (questionNumber == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if rootView is not this CardView type.
            return new KbaRowItemBinding((CardView) rootView, question, questionAnswerGroup,
                    questionNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
