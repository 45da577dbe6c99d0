/*
 * Wraps the inflated credit bureau detail layout and exposes each of its required child views as a
 * typed public field, so callers use fields instead of repeated findViewById calls. Both inflate
 * methods end in bind, and bind alone calls the constructor. bind looks up the children by
 * resource ID in a fixed order and stops at the first one absent, throwing with that view's
 * resource name. Because construction happens only after all lookups succeed, every field of a
 * returned binding is non-null. The binding holds no other state, and getRoot returns the same
 * root view that was passed to bind.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Final, with a private constructor, so the static factories are the only way to obtain one. The
 * widget types come from the imported widget package rather than android.widget, which is why the
 * framework View is written fully qualified in the methods below.
 */
public final class CreditBureauDetailItemBinding implements ViewBinding {

    /**
     * The inflated root itself, kept private and reached through getRoot, which narrows the
     * ViewBinding return type to this ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton backToDashboardBtn;

    @NonNull
    public final TextView basedOnVantageScore;

    @NonNull
    public final ConstraintLayout creditBureauDetailParent;

    @NonNull
    public final SwitchCompat creditLock;

    @NonNull
    public final CardView creditReport;

    @NonNull
    public final TextView creditScoreTitle;

    /**
     * Typed as the imported widget View, not android.view.View; the lookup result is cast to this
     * type on assignment in bind, so a view of another class under this ID fails there with
     * ClassCastException.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout factorsLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView lastUpdateDays;

    @NonNull
    public final MaterialButton learnMoreBtn;

    @NonNull
    public final RelativeLayout lockPanel;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView mcafeeTips;

    @NonNull
    public final RelativeLayout mcafeeTipsPanel;

    @NonNull
    public final RecyclerView negativeFactorsView;

    @NonNull
    public final TextView newScoreUpdateFrequency;

    @NonNull
    public final LottieAnimationView scoreAnimation;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final LinearLayout scoreTextPanel;

    @NonNull
    public final TextView scoreValue;

    @NonNull
    public final MaterialButton viewReportBtn;

    @NonNull
    public final CardView whatsDrivingMyScoreCard;

    @NonNull
    public final TextView whatsDrivingMyScoreCardTitle;

    /**
     * Only stores the views already found by bind and does no lookups or checks of its own; the
     * non-null guarantee on every field comes from bind returning only after each lookup
     * succeeded.
     */
    private CreditBureauDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backToDashboardBtn, @NonNull TextView basedOnVantageScore,
            @NonNull ConstraintLayout creditBureauDetailParent, @NonNull SwitchCompat creditLock,
            @NonNull CardView creditReport, @NonNull TextView creditScoreTitle,
            @NonNull View divider, @NonNull RelativeLayout factorsLayout, @NonNull ImageView icon,
            @NonNull ImageView infoIcon, @NonNull TextView lastUpdateDays,
            @NonNull MaterialButton learnMoreBtn, @NonNull RelativeLayout lockPanel,
            @NonNull ImageView logo, @NonNull TextView mcafeeTips,
            @NonNull RelativeLayout mcafeeTipsPanel, @NonNull RecyclerView negativeFactorsView,
            @NonNull TextView newScoreUpdateFrequency, @NonNull LottieAnimationView scoreAnimation,
            @NonNull TextView scoreText, @NonNull LinearLayout scoreTextPanel,
            @NonNull TextView scoreValue, @NonNull MaterialButton viewReportBtn,
            @NonNull CardView whatsDrivingMyScoreCard,
            @NonNull TextView whatsDrivingMyScoreCardTitle) {
        this.rootLayout = rootView;
        this.backToDashboardBtn = backToDashboardBtn;
        this.basedOnVantageScore = basedOnVantageScore;
        this.creditBureauDetailParent = creditBureauDetailParent;
        this.creditLock = creditLock;
        this.creditReport = creditReport;
        this.creditScoreTitle = creditScoreTitle;
        this.divider = divider;
        this.factorsLayout = factorsLayout;
        this.icon = icon;
        this.infoIcon = infoIcon;
        this.lastUpdateDays = lastUpdateDays;
        this.learnMoreBtn = learnMoreBtn;
        this.lockPanel = lockPanel;
        this.logo = logo;
        this.mcafeeTips = mcafeeTips;
        this.mcafeeTipsPanel = mcafeeTipsPanel;
        this.negativeFactorsView = negativeFactorsView;
        this.newScoreUpdateFrequency = newScoreUpdateFrequency;
        this.scoreAnimation = scoreAnimation;
        this.scoreText = scoreText;
        this.scoreTextPanel = scoreTextPanel;
        this.scoreValue = scoreValue;
        this.viewReportBtn = viewReportBtn;
        this.whatsDrivingMyScoreCard = whatsDrivingMyScoreCard;
        this.whatsDrivingMyScoreCardTitle = whatsDrivingMyScoreCardTitle;
    }

    /**
     * Returns the view bind was given, cast to ConstraintLayout, so a caller that inflated without
     * attaching can place it in a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent and the caller must attach getRoot() itself.
     */
    @NonNull
    public static CreditBureauDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws
     * NullPointerException. Passing a parent with false is still useful, because the inflater then
     * builds the root's layout parameters from that parent.
     */
    @NonNull
    public static CreditBureauDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false: with true, LayoutInflater returns the parent
        // rather than the new root, and bind would then search under the wrong view. Attachment is
        // instead done by hand just below.
        android.view.View root = inflater.inflate(R.layout.credit_bureau_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditBureauDetailItemBinding bind(@NonNull android.view.View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path. id is assigned before each lookup, so after a break it still holds the ID that was
        // not found.
        missingId: {
            id = R.id.backToDashboardBtn;
            // findChildViewById searches beneath rootView and returns null instead of throwing
            // when nothing matches, which is what each null check relies on.
            MaterialButton backToDashboardBtn = ViewBindings.findChildViewById(rootView, id);
            if (backToDashboardBtn == null) {
                break missingId;
            }

            id = R.id.based_on_vantage_score;
            TextView basedOnVantageScore = ViewBindings.findChildViewById(rootView, id);
            if (basedOnVantageScore == null) {
                break missingId;
            }

            id = R.id.credit_bureau_detail_parent;
            ConstraintLayout creditBureauDetailParent = ViewBindings.findChildViewById(rootView, id);
            if (creditBureauDetailParent == null) {
                break missingId;
            }

            // Order matters for the message: if both creditLock and divider are missing, this
            // check fails first and the exception names creditLock, because the block exits at the
            // first null.
            id = R.id.creditLock;
            SwitchCompat creditLock = ViewBindings.findChildViewById(rootView, id);
            if (creditLock == null) {
                break missingId;
            }

            id = R.id.creditReport;
            CardView creditReport = ViewBindings.findChildViewById(rootView, id);
            if (creditReport == null) {
                break missingId;
            }

            id = R.id.creditScoreTitle;
            TextView creditScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.factorsLayout;
            RelativeLayout factorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (factorsLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.last_update_days;
            TextView lastUpdateDays = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateDays == null) {
                break missingId;
            }

            id = R.id.learnMoreBtn;
            MaterialButton learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreBtn == null) {
                break missingId;
            }

            id = R.id.lockPanel;
            RelativeLayout lockPanel = ViewBindings.findChildViewById(rootView, id);
            if (lockPanel == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.mcafeeTips;
            TextView mcafeeTips = ViewBindings.findChildViewById(rootView, id);
            if (mcafeeTips == null) {
                break missingId;
            }

            id = R.id.mcafeeTipsPanel;
            RelativeLayout mcafeeTipsPanel = ViewBindings.findChildViewById(rootView, id);
            if (mcafeeTipsPanel == null) {
                break missingId;
            }

            id = R.id.negativeFactorsView;
            RecyclerView negativeFactorsView = ViewBindings.findChildViewById(rootView, id);
            if (negativeFactorsView == null) {
                break missingId;
            }

            id = R.id.new_score_update_frequency;
            TextView newScoreUpdateFrequency = ViewBindings.findChildViewById(rootView, id);
            if (newScoreUpdateFrequency == null) {
                break missingId;
            }

            id = R.id.scoreAnimation;
            LottieAnimationView scoreAnimation = ViewBindings.findChildViewById(rootView, id);
            if (scoreAnimation == null) {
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

            id = R.id.viewReportBtn;
            MaterialButton viewReportBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewReportBtn == null) {
                break missingId;
            }

            id = R.id.whatsDrivingMyScoreCard;
            CardView whatsDrivingMyScoreCard = ViewBindings.findChildViewById(rootView, id);
            if (whatsDrivingMyScoreCard == null) {
                break missingId;
            }

            id = R.id.whatsDrivingMyScoreCardTitle;
            TextView whatsDrivingMyScoreCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (whatsDrivingMyScoreCardTitle == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned a view. The argument order must match the
            // constructor's parameter list exactly, since neighbouring parameters often share a
            // type, such as the TextViews, and a swap would still compile.
            return new CreditBureauDetailItemBinding((ConstraintLayout) rootView, backToDashboardBtn,
                    basedOnVantageScore, creditBureauDetailParent, creditLock, creditReport,
                    creditScoreTitle, divider, factorsLayout, icon, infoIcon, lastUpdateDays,
                    learnMoreBtn, lockPanel, logo, mcafeeTips, mcafeeTipsPanel, negativeFactorsView,
                    newScoreUpdateFrequency, scoreAnimation, scoreText, scoreTextPanel, scoreValue,
                    viewReportBtn, whatsDrivingMyScoreCard, whatsDrivingMyScoreCardTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view, for example an entry ending in id/creditLock, instead of an opaque
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing required view ends here, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
