/*
 * Bundles the views of the inflated dashboard list layout into one object whose final fields
 * reference each required child, so callers reach them without repeated id lookups. The two
 * inflate methods inflate the layout, optionally attach it to a parent, and pass the root to bind.
 * bind is the only code that calls the private constructor. It looks up every view by resource id
 * in a fixed order, wraps three included sub-layouts in their own binding objects, and builds the
 * instance only when every lookup succeeded. The first missing id stops it with a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.pdc.ui.R;

public final class PdcDashboardListFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. The same object is also stored in
     * pdcTopContainer, because bind passes the cast root into both constructor slots.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First view bind looks up. If the layout lacks it, bind fails before checking anything else,
     * so the error names this id even when later views are also missing.
     */
    @NonNull
    public final CircularProgressIndicator autoRemediationProgressBar;

    @NonNull
    public final CardView cardViewGraph;

    /**
     * Typed with the ImageView class imported from the widget package, not
     * android.widget.ImageView. The layout must declare a view of that class or a subclass, or the
     * assignment in bind fails with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ImageView ellipseBlue;

    @NonNull
    public final ImageView ellipseGray;

    /**
     * A binding object rather than a view. bind finds the included layout's root under
     * R.id.loadingDataAnim and wraps it, so the included children are reached through this
     * object's own fields.
     */
    @NonNull
    public final AnimationLayoutBinding loadingDataAnim;

    /**
     * TextView here, and in every TextView field below, is the class imported from the widget
     * package. The binding only stores the reference and sets no text itself.
     */
    @NonNull
    public final TextView pdcAllRiskSits;

    /**
     * LinearLayout and RelativeLayout in these fields are also the imported widget classes, so the
     * layout XML must use those classes for the casts in bind to succeed.
     */
    @NonNull
    public final LinearLayout pdcAutoCardParent;

    @NonNull
    public final CardView pdcAutoCardView;

    @NonNull
    public final LinearLayout pdcAutoContainer;

    @NonNull
    public final TextView pdcAutoDashboardDesc;

    @NonNull
    public final TextView pdcAutoDashboardTitle;

    /**
     * Typed with the imported widget View, not android.view.View. That name clash is why the file
     * writes android.view.View in full wherever a plain platform view is meant.
     */
    @NonNull
    public final View pdcAutoSeperator1;

    @NonNull
    public final LinearLayout pdcAutoStatusParent;

    /**
     * Binding for the included chart layout. It is built from the view found under
     * R.id.pdcBrokersChart in the same way as loadingDataAnim.
     */
    @NonNull
    public final PdcBrokersChartContainerBinding pdcBrokersChart;

    @NonNull
    public final TextView pdcDashboardDesc;

    @NonNull
    public final RelativeLayout pdcDashboardLoading;

    @NonNull
    public final TextView pdcDashboardScanTime;

    @NonNull
    public final TextView pdcDashboardTitle;

    @NonNull
    public final LinearLayout pdcManualContainer;

    @NonNull
    public final LinearLayout pdcProgress;

    @NonNull
    public final TextView pdcProgressBrokersCount;

    @NonNull
    public final LinearLayout pdcRemoved;

    @NonNull
    public final TextView pdcRemovedBrokersCount;

    @NonNull
    public final TextView pdcStatus;

    /**
     * Not looked up by id. bind stores the root itself here, because
     * ViewBindings.findChildViewById searches only the children of the given view and would never
     * return the root.
     */
    @NonNull
    public final RelativeLayout pdcTopContainer;

    @NonNull
    public final RelativeLayout progressBarLayout;

    /**
     * Only the reference is held. Nothing in this class sets an adapter or layout manager, so the
     * list shows nothing until the caller configures it.
     */
    @NonNull
    public final RecyclerView rvpdcBrokersList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textViewProgress;

    /**
     * Binding for the included toolbar layout. Its views are reached through the fields of
     * PpsToolbarBinding, not directly on this class.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final TextView tvAddressRisksCount;

    @NonNull
    public final TextView tvAgeDoBRisksCount;

    @NonNull
    public final TextView tvEmailAddressRisksCount;

    @NonNull
    public final TextView tvFamilyInfoRisksCount;

    @NonNull
    public final TextView tvFirstLastNameRisksCount;

    @NonNull
    public final TextView tvLastScan;

    @NonNull
    public final TextView tvNextScan;

    @NonNull
    public final TextView tvPdcLastScanTime;

    @NonNull
    public final TextView tvPdcNextScanTime;

    @NonNull
    public final TextView tvPhoneNumbersRisksCount;

    @NonNull
    public final TextView tvSeeAllRiskSites;

    /**
     * Last view bind looks up. When this reference is non-null, every earlier lookup has already
     * passed.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this constructor. Many parameters share the type TextView, so swapping two
     * arguments still compiles but silently binds the wrong views. The argument order in bind must
     * match this parameter list exactly.
     */
    private PdcDashboardListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CircularProgressIndicator autoRemediationProgressBar, @NonNull CardView cardViewGraph, @NonNull ImageView ellipseBlue, @NonNull ImageView ellipseGray, @NonNull AnimationLayoutBinding loadingDataAnim, @NonNull TextView pdcAllRiskSits, @NonNull LinearLayout pdcAutoCardParent, @NonNull CardView pdcAutoCardView, @NonNull LinearLayout pdcAutoContainer, @NonNull TextView pdcAutoDashboardDesc, @NonNull TextView pdcAutoDashboardTitle, @NonNull View pdcAutoSeperator1, @NonNull LinearLayout pdcAutoStatusParent, @NonNull PdcBrokersChartContainerBinding pdcBrokersChart, @NonNull TextView pdcDashboardDesc, @NonNull RelativeLayout pdcDashboardLoading, @NonNull TextView pdcDashboardScanTime, @NonNull TextView pdcDashboardTitle, @NonNull LinearLayout pdcManualContainer, @NonNull LinearLayout pdcProgress, @NonNull TextView pdcProgressBrokersCount, @NonNull LinearLayout pdcRemoved, @NonNull TextView pdcRemovedBrokersCount, @NonNull TextView pdcStatus, @NonNull RelativeLayout pdcTopContainer, @NonNull RelativeLayout progressBarLayout, @NonNull RecyclerView rvpdcBrokersList, @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout, @NonNull TextView textViewProgress, @NonNull PpsToolbarBinding toolbar, @NonNull RelativeLayout topContainer, @NonNull TextView tvAddressRisksCount, @NonNull TextView tvAgeDoBRisksCount, @NonNull TextView tvEmailAddressRisksCount, @NonNull TextView tvFamilyInfoRisksCount, @NonNull TextView tvFirstLastNameRisksCount, @NonNull TextView tvLastScan, @NonNull TextView tvNextScan, @NonNull TextView tvPdcLastScanTime, @NonNull TextView tvPdcNextScanTime, @NonNull TextView tvPhoneNumbersRisksCount, @NonNull TextView tvSeeAllRiskSites, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.autoRemediationProgressBar = autoRemediationProgressBar;
        this.cardViewGraph = cardViewGraph;
        this.ellipseBlue = ellipseBlue;
        this.ellipseGray = ellipseGray;
        this.loadingDataAnim = loadingDataAnim;
        this.pdcAllRiskSits = pdcAllRiskSits;
        this.pdcAutoCardParent = pdcAutoCardParent;
        this.pdcAutoCardView = pdcAutoCardView;
        this.pdcAutoContainer = pdcAutoContainer;
        this.pdcAutoDashboardDesc = pdcAutoDashboardDesc;
        this.pdcAutoDashboardTitle = pdcAutoDashboardTitle;
        this.pdcAutoSeperator1 = pdcAutoSeperator1;
        this.pdcAutoStatusParent = pdcAutoStatusParent;
        this.pdcBrokersChart = pdcBrokersChart;
        this.pdcDashboardDesc = pdcDashboardDesc;
        this.pdcDashboardLoading = pdcDashboardLoading;
        this.pdcDashboardScanTime = pdcDashboardScanTime;
        this.pdcDashboardTitle = pdcDashboardTitle;
        this.pdcManualContainer = pdcManualContainer;
        this.pdcProgress = pdcProgress;
        this.pdcProgressBrokersCount = pdcProgressBrokersCount;
        this.pdcRemoved = pdcRemoved;
        this.pdcRemovedBrokersCount = pdcRemovedBrokersCount;
        this.pdcStatus = pdcStatus;
        this.pdcTopContainer = pdcTopContainer;
        this.progressBarLayout = progressBarLayout;
        this.rvpdcBrokersList = rvpdcBrokersList;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.textViewProgress = textViewProgress;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.tvAddressRisksCount = tvAddressRisksCount;
        this.tvAgeDoBRisksCount = tvAgeDoBRisksCount;
        this.tvEmailAddressRisksCount = tvEmailAddressRisksCount;
        this.tvFamilyInfoRisksCount = tvFamilyInfoRisksCount;
        this.tvFirstLastNameRisksCount = tvFirstLastNameRisksCount;
        this.tvLastScan = tvLastScan;
        this.tvNextScan = tvNextScan;
        this.tvPdcLastScanTime = tvPdcLastScanTime;
        this.tvPdcNextScanTime = tvPdcNextScanTime;
        this.tvPhoneNumbersRisksCount = tvPhoneNumbersRisksCount;
        this.tvSeeAllRiskSites = tvSeeAllRiskSites;
        this.viewPager = viewPager;
    }

    /**
     * The covariant return type lets callers use the root as a RelativeLayout without a cast,
     * while the method still satisfies ViewBinding.getRoot.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach. With a null parent, LayoutInflater ignores the
     * layout_* attributes on the XML root, so the caller must set layout params if it needs them.
     */
    @NonNull
    public static PdcDashboardListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The boolean says whether to attach the new root to viewGroup. When it is true, viewGroup
     * must be non-null, because addView is called on it directly. When it is false, a non-null
     * viewGroup is still used to build layout params for the root.
     */
    @NonNull
    public static PdcDashboardListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. bind needs that root: given the parent, it would search the wrong tree and
        // cast the parent to RelativeLayout.
        android.view.View root = layoutInflater.inflate(R.layout.pdc_dashboard_list_fragment, viewGroup, false);
        // Attaching happens only after inflation, so the layout params built from viewGroup are
        // already on the root when it is added.
        if (z) {
            viewGroup.addView(root);
        }
        // May throw NullPointerException if the inflated layout lacks a required id. A root that
        // is not the expected RelativeLayout ends bind with a ClassCastException instead.
        return bind(root);
    }

    /**
     * view must be the root of this layout, not a parent or a child. The lookups run one at a
     * time, each nested inside the success of the one before, so control reaches the constructor
     * only when all succeed. Any null drops out through the closing braces to the single throw,
     * and id still holds the id that failed.
     */
    @NonNull
    public static PdcDashboardListFragmentBinding bind(@NonNull android.view.View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.auto_remediation_progress_bar;
        // findChildViewById returns null when no child has this id. A view with the id but of an
        // incompatible type raises a ClassCastException at this cast rather than returning null.
        CircularProgressIndicator autoRemediationProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
        // Worked case: if R.id.ellipseGray is absent, id becomes that value before the lookup and
        // the null check fails. No later assignment runs, so the throw reports ellipseGray even
        // though the views before it were found.
        if (autoRemediationProgressBar != null) {
            id = R.id.cardViewGraph;
            CardView cardViewGraph = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardViewGraph != null) {
                id = R.id.ellipseBlue;
                ImageView ellipseBlue = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ellipseBlue != null) {
                    id = R.id.ellipseGray;
                    ImageView ellipseGray = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ellipseGray != null) {
                        id = R.id.loadingDataAnim;
                        // For an included layout, the root is first fetched as a plain
                        // android.view.View and only then wrapped. Its children are checked inside
                        // the nested binding, not by this chain.
                        android.view.View loadingDataAnimView = ViewBindings.findChildViewById(view, id);
                        if (loadingDataAnimView != null) {
                            // The nested binding is created before the next lookup. If a later
                            // view is missing, this object is discarded along with the others when
                            // bind throws.
                            AnimationLayoutBinding loadingDataAnim = AnimationLayoutBinding.bind(loadingDataAnimView);
                            id = R.id.pdcAllRiskSits;
                            // From here on no explicit cast is written. The generic return type of
                            // findChildViewById is inferred from the variable, so a type mismatch
                            // still fails at this assignment.
                            TextView pdcAllRiskSits = ViewBindings.findChildViewById(view, id);
                            if (pdcAllRiskSits != null) {
                                id = R.id.pdc_auto_card_parent;
                                LinearLayout pdcAutoCardParent = ViewBindings.findChildViewById(view, id);
                                if (pdcAutoCardParent != null) {
                                    id = R.id.pdcAutoCardView;
                                    CardView pdcAutoCardView = ViewBindings.findChildViewById(view, id);
                                    if (pdcAutoCardView != null) {
                                        id = R.id.pdcAutoContainer;
                                        LinearLayout pdcAutoContainer = ViewBindings.findChildViewById(view, id);
                                        if (pdcAutoContainer != null) {
                                            id = R.id.pdcAutoDashboardDesc;
                                            TextView pdcAutoDashboardDesc = ViewBindings.findChildViewById(view, id);
                                            if (pdcAutoDashboardDesc != null) {
                                                id = R.id.pdcAutoDashboardTitle;
                                                TextView pdcAutoDashboardTitle = ViewBindings.findChildViewById(view, id);
                                                if (pdcAutoDashboardTitle != null) {
                                                    id = R.id.pdc_auto_seperator_1;
                                                    // Declared with the imported widget View, so a
                                                    // platform-only android.view.View under this id
                                                    // fails the cast.
                                                    View pdcAutoSeperator1 = ViewBindings.findChildViewById(view, id);
                                                    if (pdcAutoSeperator1 != null) {
                                                        id = R.id.pdc_auto_status_parent;
                                                        LinearLayout pdcAutoStatusParent = ViewBindings.findChildViewById(view, id);
                                                        if (pdcAutoStatusParent != null) {
                                                            id = R.id.pdcBrokersChart;
                                                            // The same two-step pattern as loadingDataAnim. The
                                                            // included chart root is found as a plain view, then
                                                            // wrapped below.
                                                            android.view.View pdcBrokersChartView = ViewBindings.findChildViewById(view, id);
                                                            if (pdcBrokersChartView != null) {
                                                                PdcBrokersChartContainerBinding pdcBrokersChart = PdcBrokersChartContainerBinding.bind(pdcBrokersChartView);
                                                                id = R.id.pdcDashboardDesc;
                                                                TextView pdcDashboardDesc = ViewBindings.findChildViewById(view, id);
                                                                if (pdcDashboardDesc != null) {
                                                                    id = R.id.pdcDashboardLoading;
                                                                    RelativeLayout pdcDashboardLoading = ViewBindings.findChildViewById(view, id);
                                                                    if (pdcDashboardLoading != null) {
                                                                        id = R.id.pdcDashboardScanTime;
                                                                        TextView pdcDashboardScanTime = ViewBindings.findChildViewById(view, id);
                                                                        if (pdcDashboardScanTime != null) {
                                                                            id = R.id.pdcDashboardTitle;
                                                                            TextView pdcDashboardTitle = ViewBindings.findChildViewById(view, id);
                                                                            if (pdcDashboardTitle != null) {
                                                                                id = R.id.pdcManualContainer;
                                                                                LinearLayout pdcManualContainer = ViewBindings.findChildViewById(view, id);
                                                                                if (pdcManualContainer != null) {
                                                                                    id = R.id.pdcProgress;
                                                                                    LinearLayout pdcProgress = ViewBindings.findChildViewById(view, id);
                                                                                    if (pdcProgress != null) {
                                                                                        id = R.id.pdcProgressBrokersCount;
                                                                                        TextView pdcProgressBrokersCount = ViewBindings.findChildViewById(view, id);
                                                                                        if (pdcProgressBrokersCount != null) {
                                                                                            id = R.id.pdcRemoved;
                                                                                            LinearLayout pdcRemoved = ViewBindings.findChildViewById(view, id);
                                                                                            if (pdcRemoved != null) {
                                                                                                id = R.id.pdcRemovedBrokersCount;
                                                                                                TextView pdcRemovedBrokersCount = ViewBindings.findChildViewById(view, id);
                                                                                                if (pdcRemovedBrokersCount != null) {
                                                                                                    id = R.id.pdc_status;
                                                                                                    TextView pdcStatus = ViewBindings.findChildViewById(view, id);
                                                                                                    if (pdcStatus != null) {
                                                                                                        // The root is cast only after all the lookups above
                                                                                                        // have passed, so a layout that also lacks an
                                                                                                        // earlier view reports the missing id first. A root
                                                                                                        // that is not the imported RelativeLayout class
                                                                                                        // throws ClassCastException here, not the
                                                                                                        // missing-view error.
                                                                                                        RelativeLayout rootView = (RelativeLayout) view;
                                                                                                        id = R.id.progressBarLayout;
                                                                                                        RelativeLayout progressBarLayout = ViewBindings.findChildViewById(view, id);
                                                                                                        if (progressBarLayout != null) {
                                                                                                            id = R.id.rvpdcBrokersList;
                                                                                                            RecyclerView rvpdcBrokersList = ViewBindings.findChildViewById(view, id);
                                                                                                            if (rvpdcBrokersList != null) {
                                                                                                                id = R.id.scrollView;
                                                                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                                                                if (scrollView != null) {
                                                                                                                    id = R.id.tabLayout;
                                                                                                                    TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tabLayout != null) {
                                                                                                                        id = R.id.text_view_progress;
                                                                                                                        TextView textViewProgress = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textViewProgress != null) {
                                                                                                                            id = R.id.toolbar;
                                                                                                                            // The toolbar is an included layout, so it is found
                                                                                                                            // as a plain view and wrapped on the next line
                                                                                                                            // rather than cast to a widget type.
                                                                                                                            android.view.View toolbarView = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (toolbarView != null) {
                                                                                                                                PpsToolbarBinding toolbar = PpsToolbarBinding.bind(toolbarView);
                                                                                                                                id = R.id.topContainer;
                                                                                                                                RelativeLayout topContainer = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (topContainer != null) {
                                                                                                                                    id = R.id.tvAddressRisksCount;
                                                                                                                                    TextView tvAddressRisksCount = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvAddressRisksCount != null) {
                                                                                                                                        id = R.id.tvAgeDoBRisksCount;
                                                                                                                                        TextView tvAgeDoBRisksCount = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (tvAgeDoBRisksCount != null) {
                                                                                                                                            id = R.id.tvEmailAddressRisksCount;
                                                                                                                                            TextView tvEmailAddressRisksCount = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (tvEmailAddressRisksCount != null) {
                                                                                                                                                id = R.id.tvFamilyInfoRisksCount;
                                                                                                                                                TextView tvFamilyInfoRisksCount = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (tvFamilyInfoRisksCount != null) {
                                                                                                                                                    id = R.id.tvFirstLastNameRisksCount;
                                                                                                                                                    TextView tvFirstLastNameRisksCount = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (tvFirstLastNameRisksCount != null) {
                                                                                                                                                        id = R.id.tvLastScan;
                                                                                                                                                        TextView tvLastScan = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (tvLastScan != null) {
                                                                                                                                                            id = R.id.tvNextScan;
                                                                                                                                                            TextView tvNextScan = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (tvNextScan != null) {
                                                                                                                                                                id = R.id.tvPdcLastScanTime;
                                                                                                                                                                TextView tvPdcLastScanTime = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (tvPdcLastScanTime != null) {
                                                                                                                                                                    id = R.id.tvPdcNextScanTime;
                                                                                                                                                                    TextView tvPdcNextScanTime = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tvPdcNextScanTime != null) {
                                                                                                                                                                        id = R.id.tvPhoneNumbersRisksCount;
                                                                                                                                                                        TextView tvPhoneNumbersRisksCount = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (tvPhoneNumbersRisksCount != null) {
                                                                                                                                                                            id = R.id.tvSeeAllRiskSites;
                                                                                                                                                                            TextView tvSeeAllRiskSites = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (tvSeeAllRiskSites != null) {
                                                                                                                                                                                id = R.id.viewPager;
                                                                                                                                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                // Only when this last check passes is every local
                                                                                                                                                                                // non-null, which is what lets the constructor take
                                                                                                                                                                                // all of them as @NonNull.
                                                                                                                                                                                if (viewPager != null) {
                                                                                                                                                                                    // rootView is passed twice: first as the binding's
                                                                                                                                                                                    // root, then in the pdcTopContainer slot, so both
                                                                                                                                                                                    // fields refer to the same view. The order of the
                                                                                                                                                                                    // other arguments follows the constructor's
                                                                                                                                                                                    // parameter list one to one.
                                                                                                                                                                                    return new PdcDashboardListFragmentBinding(rootView, autoRemediationProgressBar, cardViewGraph, ellipseBlue, ellipseGray, loadingDataAnim, pdcAllRiskSits, pdcAutoCardParent, pdcAutoCardView, pdcAutoContainer, pdcAutoDashboardDesc, pdcAutoDashboardTitle, pdcAutoSeperator1, pdcAutoStatusParent, pdcBrokersChart, pdcDashboardDesc, pdcDashboardLoading, pdcDashboardScanTime, pdcDashboardTitle, pdcManualContainer, pdcProgress, pdcProgressBrokersCount, pdcRemoved, pdcRemovedBrokersCount, pdcStatus, rootView, progressBarLayout, rvpdcBrokersList, scrollView, tabLayout, textViewProgress, toolbar, topContainer, tvAddressRisksCount, tvAgeDoBRisksCount, tvEmailAddressRisksCount, tvFamilyInfoRisksCount, tvFirstLastNameRisksCount, tvLastScan, tvNextScan, tvPdcLastScanTime, tvPdcNextScanTime, tvPhoneNumbersRisksCount, tvSeeAllRiskSites, viewPager);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check, with id holding the last value assigned, which is
        // the one that failed. getResourceName turns the numeric id into its package:type/entry
        // name so the message identifies the view, for example one ending in id/viewPager when
        // only the pager is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


}
