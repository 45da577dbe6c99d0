/*
 * Binds dashboard_credit_monitoring_score_card, a CardView root with eight required child views:
 * five TextViews, an ImageView, a LinearLayout and a MaterialButton. Either inflate overload ends
 * in bind, and bind can also wrap an existing root. The root is exposed both through getRoot and
 * through the creditReport field. bind fills creditReport by casting the root rather than by an ID
 * lookup, so both always refer to the same CardView.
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

public final class DashboardCreditMonitoringScoreCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView. bind never searches for it by ID, so it cannot be the cause of
     * a missing-view error.
     */
    @NonNull
    public final CardView creditReport;

    @NonNull
    public final TextView creditScoreCardDesc;

    @NonNull
    public final TextView creditScoreTitle;

    @NonNull
    public final ImageView scoreImage;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final LinearLayout scoreTextPanel;

    @NonNull
    public final TextView scoreValue;

    @NonNull
    public final MaterialButton seeCreditScoreBtn;

    @NonNull
    public final TextView tagText;

    @NonNull
    public static DashboardCreditMonitoringScoreCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardCreditMonitoringScoreCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the card rather than parent. bind needs
        // that, because it casts its argument to CardView.
        View root = inflater.inflate(R.layout.dashboard_credit_monitoring_score_card, parent,
                false);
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

    private DashboardCreditMonitoringScoreCardBinding(@NonNull CardView rootView,
            @NonNull CardView creditReport, @NonNull TextView creditScoreCardDesc,
            @NonNull TextView creditScoreTitle, @NonNull ImageView scoreImage,
            @NonNull TextView scoreText, @NonNull LinearLayout scoreTextPanel,
            @NonNull TextView scoreValue, @NonNull MaterialButton seeCreditScoreBtn,
            @NonNull TextView tagText) {
        this.rootView = rootView;
        this.creditReport = creditReport;
        this.creditScoreCardDesc = creditScoreCardDesc;
        this.creditScoreTitle = creditScoreTitle;
        this.scoreImage = scoreImage;
        this.scoreText = scoreText;
        this.scoreTextPanel = scoreTextPanel;
        this.scoreValue = scoreValue;
        this.seeCreditScoreBtn = seeCreditScoreBtn;
        this.tagText = tagText;
    }

    @NonNull
    public static DashboardCreditMonitoringScoreCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException at once, even when children are also missing.
            final CardView creditReport = (CardView) rootView;

            id = R.id.creditScoreCardDesc;
            // Each lookup sets id first. The first null result breaks out with that id still set,
            // and later IDs are never checked.
            TextView creditScoreCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreCardDesc == null) {
                break missingId;
            }

            id = R.id.creditScoreTitle;
            TextView creditScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreTitle == null) {
                break missingId;
            }

            id = R.id.scoreImage;
            ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
            if (scoreImage == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.scoreTextPanel;
            LinearLayout scoreTextPanel = ViewBindings.findChildViewById(rootView, id);
            if (scoreTextPanel == null) {
                break missingId;
            }

            id = R.id.scoreValue;
            TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
            if (scoreValue == null) {
                break missingId;
            }

            // Order matters for error reporting: if both seeCreditScoreBtn and tagText are
            // missing, only seeCreditScoreBtn is named, because the break happens at its check.
            id = R.id.seeCreditScoreBtn;
            MaterialButton seeCreditScoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (seeCreditScoreBtn == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as creditReport, and both point at the
            // same CardView.
            return new DashboardCreditMonitoringScoreCardBinding((CardView) rootView, creditReport,
                    creditScoreCardDesc, creditScoreTitle, scoreImage, scoreText, scoreTextPanel,
                    scoreValue, seeCreditScoreBtn, tagText);
        }
        // Resolves the failing numeric id into its resource name. For example, a missing
        // scoreValue yields a message ending in a name of the form package:id/scoreValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
