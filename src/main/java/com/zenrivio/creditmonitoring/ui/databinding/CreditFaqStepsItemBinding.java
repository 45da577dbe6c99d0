/*
 * Binds the two text views of a numbered FAQ step row, whose root is a LinearLayout, to typed
 * fields. Both inflate methods inflate credit_faq_steps_item and finish in bind. bind resolves the
 * step name and then the step number by ID and throws NullPointerException naming the first one
 * absent, so a returned binding always has both fields set.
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
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditFaqStepsItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView creditViewStepName;

    @NonNull
    public final TextView creditViewStepNumber;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private CreditFaqStepsItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView creditViewStepName, @NonNull TextView creditViewStepNumber) {
        this.rootLayout = rootView;
        this.creditViewStepName = creditViewStepName;
        this.creditViewStepNumber = creditViewStepNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CreditFaqStepsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditFaqStepsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the new root rather than parent; parent must
        // be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.credit_faq_steps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditFaqStepsItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // If the name view is missing, the number view is never looked up, and id still holds the
        // name's ID for the message.
        missingId: {
            id = R.id.creditViewStepName;
            TextView creditViewStepName = ViewBindings.findChildViewById(rootView, id);
            if (creditViewStepName == null) {
                break missingId;
            }

            id = R.id.creditViewStepNumber;
            TextView creditViewStepNumber = ViewBindings.findChildViewById(rootView, id);
            if (creditViewStepNumber == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout of the imported widget
            // type; any other root class throws ClassCastException.
            return new CreditFaqStepsItemBinding((LinearLayout) rootView, creditViewStepName,
                    creditViewStepNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
