/*
 * Holds typed references to every view in the report-summary accounts layout, so a screen can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind. bind looks up each required child
 * in turn, fails fast on the first one that is absent, and passes everything to the private
 * constructor in one call. The toolbar is wrapped in its own binding object rather than kept as a
 * plain view. Once built, the object never changes; each field points at the same view for the
 * life of that view tree.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Instances come only from bind, either directly or through inflate, so a caller holding one can
 * rely on every field being non-null and attached under the same root.
 */
public final class FragmentReportSummaryAccountsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view passed to bind, cast to the
     * layout class, not a copy or a child of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and set once in the constructor, so swapping a view at
     * runtime means building a new binding from a fresh view tree.
     */
    @NonNull
    public final RelativeLayout accountsHeader;

    @NonNull
    public final TextView accountsHeading;

    @NonNull
    public final ImageView accountsImg;

    @NonNull
    public final TextView collectionsErrorMessage;

    @NonNull
    public final TextView collectionsHeader;

    @NonNull
    public final RelativeLayout collectionsInfoInfoLayout;

    @NonNull
    public final RelativeLayout collectionsLayout;

    /**
     * The five RecyclerView fields start with no adapter or layout manager set here; the owning
     * screen has to supply both before any rows appear.
     */
    @NonNull
    public final RecyclerView collectionsListView;

    @NonNull
    public final TextView collectionsTotal;

    /**
     * The divider fields carry numbers with no divider4 among them; the same set of names appears
     * in the constructor parameters, the assignments and the lookups in bind, so adding or
     * removing one means touching all four places.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider10;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final RelativeLayout installmentInfoLayout;

    @NonNull
    public final TextView installmentLoansHeader;

    @NonNull
    public final RelativeLayout installmentLoansLayout;

    @NonNull
    public final RecyclerView installmentLoansListView;

    @NonNull
    public final TextView installmentsErrorMessage;

    @NonNull
    public final TextView installmentsTotal;

    @NonNull
    public final RelativeLayout learnMore;

    @NonNull
    public final TextView learnMoreText;

    @NonNull
    public final TextView lineOfCreditErrorMessage;

    @NonNull
    public final TextView lineOfCreditHeader;

    @NonNull
    public final RelativeLayout lineOfCreditInfoLayout;

    @NonNull
    public final RelativeLayout lineOfCreditLayout;

    @NonNull
    public final RecyclerView lineOfCreditListView;

    @NonNull
    public final TextView lineOfCreditTotal;

    @NonNull
    public final TextView mortgagesErrorMessage;

    @NonNull
    public final TextView mortgagesHeader;

    @NonNull
    public final RelativeLayout mortgagesInfoLayout;

    @NonNull
    public final RelativeLayout mortgagesLayout;

    @NonNull
    public final RecyclerView mortgagesListView;

    @NonNull
    public final TextView mortgagesTotal;

    @NonNull
    public final TextView revolvingCredit;

    @NonNull
    public final TextView revolvingCreditEmptyMessage;

    @NonNull
    public final RelativeLayout revolvingCreditLayout;

    @NonNull
    public final RecyclerView revolvingCreditListView;

    @NonNull
    public final TextView revolvingCreditTotal;

    /**
     * Referenced for direct scroll control; bind requires it like any other child, so a layout
     * without this id fails at bind time.
     */
    @NonNull
    public final NestedScrollView scrollableView;

    /**
     * A nested binding rather than a view; its own bind call runs inside this class's bind, so the
     * toolbar's children are checked then too.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    /**
     * Private, so the only path in is bind, which has already checked every argument for null. The
     * parameter order must match the argument order of the single call in bind exactly; many
     * parameters share a type, so a swap would compile and silently wire the wrong view.
     */
    private FragmentReportSummaryAccountsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout accountsHeader, @NonNull TextView accountsHeading,
            @NonNull ImageView accountsImg, @NonNull TextView collectionsErrorMessage,
            @NonNull TextView collectionsHeader, @NonNull RelativeLayout collectionsInfoInfoLayout,
            @NonNull RelativeLayout collectionsLayout, @NonNull RecyclerView collectionsListView,
            @NonNull TextView collectionsTotal, @NonNull View divider, @NonNull View divider1,
            @NonNull View divider10, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
            @NonNull View divider8, @NonNull View divider9, @NonNull ImageView infoIcon,
            @NonNull RelativeLayout installmentInfoLayout, @NonNull TextView installmentLoansHeader,
            @NonNull RelativeLayout installmentLoansLayout,
            @NonNull RecyclerView installmentLoansListView,
            @NonNull TextView installmentsErrorMessage, @NonNull TextView installmentsTotal,
            @NonNull RelativeLayout learnMore, @NonNull TextView learnMoreText,
            @NonNull TextView lineOfCreditErrorMessage, @NonNull TextView lineOfCreditHeader,
            @NonNull RelativeLayout lineOfCreditInfoLayout,
            @NonNull RelativeLayout lineOfCreditLayout,
            @NonNull RecyclerView lineOfCreditListView, @NonNull TextView lineOfCreditTotal,
            @NonNull TextView mortgagesErrorMessage, @NonNull TextView mortgagesHeader,
            @NonNull RelativeLayout mortgagesInfoLayout, @NonNull RelativeLayout mortgagesLayout,
            @NonNull RecyclerView mortgagesListView, @NonNull TextView mortgagesTotal,
            @NonNull TextView revolvingCredit, @NonNull TextView revolvingCreditEmptyMessage,
            @NonNull RelativeLayout revolvingCreditLayout,
            @NonNull RecyclerView revolvingCreditListView, @NonNull TextView revolvingCreditTotal,
            @NonNull NestedScrollView scrollableView, @NonNull PpsToolbarBinding toolbar) {
        // Plain field assignments with no checks, since bind has already done the null checking
        // before this constructor runs.
        this.rootView = rootView;
        this.accountsHeader = accountsHeader;
        this.accountsHeading = accountsHeading;
        this.accountsImg = accountsImg;
        this.collectionsErrorMessage = collectionsErrorMessage;
        this.collectionsHeader = collectionsHeader;
        this.collectionsInfoInfoLayout = collectionsInfoInfoLayout;
        this.collectionsLayout = collectionsLayout;
        this.collectionsListView = collectionsListView;
        this.collectionsTotal = collectionsTotal;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider10 = divider10;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.infoIcon = infoIcon;
        this.installmentInfoLayout = installmentInfoLayout;
        this.installmentLoansHeader = installmentLoansHeader;
        this.installmentLoansLayout = installmentLoansLayout;
        this.installmentLoansListView = installmentLoansListView;
        this.installmentsErrorMessage = installmentsErrorMessage;
        this.installmentsTotal = installmentsTotal;
        this.learnMore = learnMore;
        this.learnMoreText = learnMoreText;
        this.lineOfCreditErrorMessage = lineOfCreditErrorMessage;
        this.lineOfCreditHeader = lineOfCreditHeader;
        this.lineOfCreditInfoLayout = lineOfCreditInfoLayout;
        this.lineOfCreditLayout = lineOfCreditLayout;
        this.lineOfCreditListView = lineOfCreditListView;
        this.lineOfCreditTotal = lineOfCreditTotal;
        this.mortgagesErrorMessage = mortgagesErrorMessage;
        this.mortgagesHeader = mortgagesHeader;
        this.mortgagesInfoLayout = mortgagesInfoLayout;
        this.mortgagesLayout = mortgagesLayout;
        this.mortgagesListView = mortgagesListView;
        this.mortgagesTotal = mortgagesTotal;
        this.revolvingCredit = revolvingCredit;
        this.revolvingCreditEmptyMessage = revolvingCreditEmptyMessage;
        this.revolvingCreditLayout = revolvingCreditLayout;
        this.revolvingCreditListView = revolvingCreditListView;
        this.revolvingCreditTotal = revolvingCreditTotal;
        this.scrollableView = scrollableView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root handed to bind. After inflate(inflater) this is a detached view that the
     * caller must add to a hierarchy or return from a fragment's view creation.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached inflate: no parent, so the root gets no layout params from a
     * container and is not attached anywhere.
     */
    @NonNull
    public static FragmentReportSummaryAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only to build the root's layout params; whether the root is
     * actually added to it depends solely on attachToParent.
     */
    @NonNull
    public static FragmentReportSummaryAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so the view
        // is created and measured against the parent first and then added by hand below. This
        // keeps the returned root equal to the layout's own top view rather than the parent, which
        // the inflater would otherwise return when attaching.
        android.view.View root = inflater.inflate(R.layout.fragment_report_summary_accounts, parent, false);
        // Passing attachToParent true with a null parent reaches parent.addView on null and throws
        // a NullPointerException; callers who attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the lookups run against the same tree whether or
        // not it sits inside the parent.
        return bind(root);
    }

    /**
     * Accepts any view, but the layout must have a root of the RelativeLayout class used here and
     * contain a child for every id looked up below; the first id found missing ends the method
     * with an exception.
     */
    @NonNull
    public static FragmentReportSummaryAccountsBinding bind(@NonNull android.view.View rootView) {
        // Updated before each lookup so that, when a lookup fails, it still holds the id that was
        // just tried; the error path after the block reads it to name the missing view.
        int id;
        // A labeled block used as an early exit: every failed lookup breaks out of it, skipping
        // the constructor call, and only a full run of successful lookups reaches the return
        // inside.
        missingId: {
            id = R.id.accountsHeader;
            // The generic lookup infers its return type from this local's declared class, so a
            // view that exists under this id but has a different class causes a ClassCastException
            // here instead of going down the missing-id path.
            RelativeLayout accountsHeader = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id was found under rootView; breaking here
            // leaves id set to this lookup's id for the error message.
            if (accountsHeader == null) {
                break missingId;
            }

            id = R.id.accountsHeading;
            TextView accountsHeading = ViewBindings.findChildViewById(rootView, id);
            if (accountsHeading == null) {
                break missingId;
            }

            id = R.id.accountsImg;
            ImageView accountsImg = ViewBindings.findChildViewById(rootView, id);
            if (accountsImg == null) {
                break missingId;
            }

            id = R.id.collectionsErrorMessage;
            TextView collectionsErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (collectionsErrorMessage == null) {
                break missingId;
            }

            id = R.id.collectionsHeader;
            TextView collectionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (collectionsHeader == null) {
                break missingId;
            }

            id = R.id.collectionsInfoInfoLayout;
            RelativeLayout collectionsInfoInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectionsInfoInfoLayout == null) {
                break missingId;
            }

            id = R.id.collectionsLayout;
            RelativeLayout collectionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectionsLayout == null) {
                break missingId;
            }

            id = R.id.collectionsListView;
            RecyclerView collectionsListView = ViewBindings.findChildViewById(rootView, id);
            if (collectionsListView == null) {
                break missingId;
            }

            id = R.id.collectionsTotal;
            TextView collectionsTotal = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTotal == null) {
                break missingId;
            }

            // The plain View type on the divider lookups means these children only need to exist
            // and match that view class; no content is read from them.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider10;
            View divider10 = ViewBindings.findChildViewById(rootView, id);
            if (divider10 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.divider8;
            View divider8 = ViewBindings.findChildViewById(rootView, id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.divider9;
            View divider9 = ViewBindings.findChildViewById(rootView, id);
            if (divider9 == null) {
                break missingId;
            }

            // The resource id is info_icon while the field is infoIcon; a rename in the layout has
            // to keep this lookup in step, or bind fails at this step.
            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.installmentInfoLayout;
            RelativeLayout installmentInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (installmentInfoLayout == null) {
                break missingId;
            }

            id = R.id.installmentLoansHeader;
            TextView installmentLoansHeader = ViewBindings.findChildViewById(rootView, id);
            if (installmentLoansHeader == null) {
                break missingId;
            }

            id = R.id.installmentLoansLayout;
            RelativeLayout installmentLoansLayout = ViewBindings.findChildViewById(rootView, id);
            if (installmentLoansLayout == null) {
                break missingId;
            }

            id = R.id.installmentLoansListView;
            RecyclerView installmentLoansListView = ViewBindings.findChildViewById(rootView, id);
            if (installmentLoansListView == null) {
                break missingId;
            }

            id = R.id.installmentsErrorMessage;
            TextView installmentsErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (installmentsErrorMessage == null) {
                break missingId;
            }

            id = R.id.installmentsTotal;
            TextView installmentsTotal = ViewBindings.findChildViewById(rootView, id);
            if (installmentsTotal == null) {
                break missingId;
            }

            // The learnMore container and the learnMoreText label are looked up separately, so
            // both must exist even though one is likely nested inside the other.
            id = R.id.learnMore;
            RelativeLayout learnMore = ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }

            id = R.id.learnMoreText;
            TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreText == null) {
                break missingId;
            }

            id = R.id.lineOfCreditErrorMessage;
            TextView lineOfCreditErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (lineOfCreditErrorMessage == null) {
                break missingId;
            }

            id = R.id.lineOfCreditHeader;
            TextView lineOfCreditHeader = ViewBindings.findChildViewById(rootView, id);
            if (lineOfCreditHeader == null) {
                break missingId;
            }

            id = R.id.lineOfCreditInfoLayout;
            RelativeLayout lineOfCreditInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineOfCreditInfoLayout == null) {
                break missingId;
            }

            id = R.id.lineOfCreditLayout;
            RelativeLayout lineOfCreditLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineOfCreditLayout == null) {
                break missingId;
            }

            id = R.id.lineOfCreditListView;
            RecyclerView lineOfCreditListView = ViewBindings.findChildViewById(rootView, id);
            if (lineOfCreditListView == null) {
                break missingId;
            }

            id = R.id.lineOfCreditTotal;
            TextView lineOfCreditTotal = ViewBindings.findChildViewById(rootView, id);
            if (lineOfCreditTotal == null) {
                break missingId;
            }

            id = R.id.mortgagesErrorMessage;
            TextView mortgagesErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (mortgagesErrorMessage == null) {
                break missingId;
            }

            id = R.id.mortgagesHeader;
            TextView mortgagesHeader = ViewBindings.findChildViewById(rootView, id);
            if (mortgagesHeader == null) {
                break missingId;
            }

            id = R.id.mortgagesInfoLayout;
            RelativeLayout mortgagesInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (mortgagesInfoLayout == null) {
                break missingId;
            }

            id = R.id.mortgagesLayout;
            RelativeLayout mortgagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (mortgagesLayout == null) {
                break missingId;
            }

            id = R.id.mortgagesListView;
            RecyclerView mortgagesListView = ViewBindings.findChildViewById(rootView, id);
            if (mortgagesListView == null) {
                break missingId;
            }

            id = R.id.mortgagesTotal;
            TextView mortgagesTotal = ViewBindings.findChildViewById(rootView, id);
            if (mortgagesTotal == null) {
                break missingId;
            }

            id = R.id.revolvingCredit;
            TextView revolvingCredit = ViewBindings.findChildViewById(rootView, id);
            if (revolvingCredit == null) {
                break missingId;
            }

            id = R.id.revolvingCreditEmptyMessage;
            TextView revolvingCreditEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (revolvingCreditEmptyMessage == null) {
                break missingId;
            }

            id = R.id.revolvingCreditLayout;
            RelativeLayout revolvingCreditLayout = ViewBindings.findChildViewById(rootView, id);
            if (revolvingCreditLayout == null) {
                break missingId;
            }

            id = R.id.revolvingCreditListView;
            RecyclerView revolvingCreditListView = ViewBindings.findChildViewById(rootView, id);
            if (revolvingCreditListView == null) {
                break missingId;
            }

            id = R.id.revolvingCreditTotal;
            TextView revolvingCreditTotal = ViewBindings.findChildViewById(rootView, id);
            if (revolvingCreditTotal == null) {
                break missingId;
            }

            id = R.id.scrollableView;
            NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
            if (scrollableView == null) {
                break missingId;
            }

            // Fetched as a bare platform view because what is needed is its root, which is then
            // handed to the toolbar binding below rather than cast to one widget class.
            id = R.id.toolbar;
            android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This nested bind performs the toolbar's own required-view lookups and may throw its
            // own missing-view exception, which propagates out of this method unchanged.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // The root is cast here, so a root that is not this RelativeLayout class throws
            // ClassCastException only after all the child lookups have succeeded. The arguments
            // follow the constructor's parameter order one for one, with the nested toolbar
            // binding last.
            return new FragmentReportSummaryAccountsBinding((RelativeLayout) rootView, accountsHeader,
                    accountsHeading, accountsImg, collectionsErrorMessage, collectionsHeader,
                    collectionsInfoInfoLayout, collectionsLayout, collectionsListView,
                    collectionsTotal, divider, divider1, divider10, divider2, divider3, divider5,
                    divider6, divider7, divider8, divider9, infoIcon, installmentInfoLayout,
                    installmentLoansHeader, installmentLoansLayout, installmentLoansListView,
                    installmentsErrorMessage, installmentsTotal, learnMore, learnMoreText,
                    lineOfCreditErrorMessage, lineOfCreditHeader, lineOfCreditInfoLayout,
                    lineOfCreditLayout, lineOfCreditListView, lineOfCreditTotal,
                    mortgagesErrorMessage, mortgagesHeader, mortgagesInfoLayout, mortgagesLayout,
                    mortgagesListView, mortgagesTotal, revolvingCredit, revolvingCreditEmptyMessage,
                    revolvingCreditLayout, revolvingCreditListView, revolvingCreditTotal,
                    scrollableView, binding_toolbar);
        }
        // Reached only by a break from the labeled block, and every break comes after id is
        // assigned, so id always names the lookup that failed. getResourceName turns that number
        // into the package, type and entry name, which makes the message readable; if the id were
        // unknown to these resources, that call would throw its own not-found exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so a mismatch between this
        // class and the layout surfaces at the first bind rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
