/*
 * Binds the views of the fragment_new_plan_details layout to typed fields, so calling code can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id, wraps the two included layouts in their own bindings, and only
 * then calls the private constructor. Construction happens only after every lookup succeeds, so a
 * binding object never holds a null field. A layout that lacks a listed id fails at bind time with
 * a NullPointerException naming that id, rather than later when the view is used.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.sdk.billingui.R;

/**
 * View binding for the fragment_new_plan_details layout.
 */
public final class FragmentNewPlanDetailsBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. It is kept private and exposed only through getRoot,
     * which returns it with its FrameLayout type rather than as a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout advDetailContainer;

    @NonNull
    public final FrameLayout advanceContainer;

    @NonNull
    public final RelativeLayout basicContainer;

    @NonNull
    public final TextView bestSeller;

    @NonNull
    public final MaterialButton btnUpgrade;

    /**
     * Holds a binding for an included layout, not a view. bind finds the include's root by id and
     * passes it to AnimationLayoutBinding.bind, so the include's children are reached through this
     * object.
     */
    @NonNull
    public final AnimationLayoutBinding imgLoadPage;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final FrameLayout monthContainer;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final LinearLayout payContainer;

    @NonNull
    public final TextView privacyNotice;

    @NonNull
    public final RecyclerView rvEveryDayBenefits;

    @NonNull
    public final RecyclerView rvIncludedFeature;

    /**
     * Declared as a plain View, so only the generic View API is available on it without a cast;
     * the same holds for subDetailYearIntroOffset.
     */
    @NonNull
    public final View subDetailMonthIntroOffset;

    @NonNull
    public final RelativeLayout subDetailPriceDetailsContainer;

    @NonNull
    public final View subDetailYearIntroOffset;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textBestOffer;

    @NonNull
    public final TextView textSubDetailMonthlyPriceDetails;

    @NonNull
    public final TextView textSubDetailYearlyPriceDetails;

    @NonNull
    public final TextView textSubscribeMonth;

    @NonNull
    public final TextView textSubscribeYear;

    /**
     * Like imgLoadPage, this is a nested binding, built by PpsToolbarBinding.bind from the view
     * found under R.id.toolbar.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView tvDiscountProtection;

    @NonNull
    public final TextView tvSubscribeMonthIntroductory;

    @NonNull
    public final TextView tvSubscribeYearIntroductory;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Declared as a MaterialButton even though its name starts like the text fields, so code using
     * it gets the button type.
     */
    @NonNull
    public final MaterialButton txtRestorePurchase;

    @NonNull
    public final TextView txtSpecialDiscount;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so that instances come only from bind, which passes every argument after checking
     * it for null. The argument order must match the call in bind exactly, because many parameters
     * share a type and a swapped pair would still compile.
     */
    private FragmentNewPlanDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout advDetailContainer, @NonNull FrameLayout advanceContainer,
            @NonNull RelativeLayout basicContainer, @NonNull TextView bestSeller,
            @NonNull MaterialButton btnUpgrade, @NonNull AnimationLayoutBinding imgLoadPage,
            @NonNull LinearLayout llButton, @NonNull FrameLayout monthContainer,
            @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout payContainer,
            @NonNull TextView privacyNotice, @NonNull RecyclerView rvEveryDayBenefits,
            @NonNull RecyclerView rvIncludedFeature, @NonNull View subDetailMonthIntroOffset,
            @NonNull RelativeLayout subDetailPriceDetailsContainer,
            @NonNull View subDetailYearIntroOffset, @NonNull TabLayout tabLayout,
            @NonNull TextView textBestOffer, @NonNull TextView textSubDetailMonthlyPriceDetails,
            @NonNull TextView textSubDetailYearlyPriceDetails, @NonNull TextView textSubscribeMonth,
            @NonNull TextView textSubscribeYear, @NonNull PpsToolbarBinding toolbar,
            @NonNull TextView tvDiscountProtection, @NonNull TextView tvSubscribeMonthIntroductory,
            @NonNull TextView tvSubscribeYearIntroductory, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2, @NonNull MaterialButton txtRestorePurchase,
            @NonNull TextView txtSpecialDiscount, @NonNull ViewPager2 viewPager) {
        // Plain assignments with no null checks; the non-null guarantee on each field rests on
        // bind having checked the argument first.
        this.rootView = rootView;
        this.advDetailContainer = advDetailContainer;
        this.advanceContainer = advanceContainer;
        this.basicContainer = basicContainer;
        this.bestSeller = bestSeller;
        this.btnUpgrade = btnUpgrade;
        this.imgLoadPage = imgLoadPage;
        this.llButton = llButton;
        this.monthContainer = monthContainer;
        this.nestedScroll = nestedScroll;
        this.payContainer = payContainer;
        this.privacyNotice = privacyNotice;
        this.rvEveryDayBenefits = rvEveryDayBenefits;
        this.rvIncludedFeature = rvIncludedFeature;
        this.subDetailMonthIntroOffset = subDetailMonthIntroOffset;
        this.subDetailPriceDetailsContainer = subDetailPriceDetailsContainer;
        this.subDetailYearIntroOffset = subDetailYearIntroOffset;
        this.tabLayout = tabLayout;
        this.textBestOffer = textBestOffer;
        this.textSubDetailMonthlyPriceDetails = textSubDetailMonthlyPriceDetails;
        this.textSubDetailYearlyPriceDetails = textSubDetailYearlyPriceDetails;
        this.textSubscribeMonth = textSubscribeMonth;
        this.textSubscribeYear = textSubscribeYear;
        this.toolbar = toolbar;
        this.tvDiscountProtection = tvDiscountProtection;
        this.tvSubscribeMonthIntroductory = tvSubscribeMonthIntroductory;
        this.tvSubscribeYearIntroductory = tvSubscribeYearIntroductory;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.txtRestorePurchase = txtRestorePurchase;
        this.txtSpecialDiscount = txtSpecialDiscount;
        this.viewPager = viewPager;
    }

    /**
     * Satisfies ViewBinding and narrows the return type to FrameLayout, matching the cast bind
     * applies to the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. LayoutInflater therefore applies no
     * parent-dependent layout params to the root, and the caller must add getRoot to a hierarchy
     * itself.
     */
    @NonNull
    public static FragmentNewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static FragmentNewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, even when attaching. Passing parent still lets the
        // inflater build layout params for the root, and the returned view is the inflated root
        // itself rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_new_plan_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment. If bind throws, root has already been added to parent
        // whenever attachToParent was true.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, for example by a fragment's own inflater. The root must
     * contain every listed id, and it must be a FrameLayout of the imported widget type, or the
     * cast at construction throws ClassCastException.
     */
    @NonNull
    public static FragmentNewPlanDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Labeled block: every failed lookup breaks out of it to the error path below, while full
        // success returns from inside. Code after the block therefore runs only on failure, and id
        // still holds the id that was not found.
        missingId: {
            // id is set before each lookup so that, on failure, it already holds the id just
            // searched. Swapping this line with the lookup would report the previous view's id
            // instead.
            id = R.id.adv_detail_container;
            // findChildViewById searches the views beneath rootView and returns null, rather than
            // throwing, when the id is absent.
            RelativeLayout advDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (advDetailContainer == null) {
                break missingId;
            }

            id = R.id.advance_container;
            FrameLayout advanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (advanceContainer == null) {
                break missingId;
            }

            id = R.id.basic_container;
            RelativeLayout basicContainer = ViewBindings.findChildViewById(rootView, id);
            if (basicContainer == null) {
                break missingId;
            }

            // Worked case: if the layout lacks best_seller, the first three lookups succeed and
            // this one returns null. The break leaves id at R.id.best_seller, and the thrown
            // message ends with that resource name, in the form package:id/best_seller.
            id = R.id.best_seller;
            TextView bestSeller = ViewBindings.findChildViewById(rootView, id);
            if (bestSeller == null) {
                break missingId;
            }

            id = R.id.btn_upgrade;
            MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            // Looked up as a plain View, since only the nested binding below needs its concrete
            // type.
            id = R.id.imgLoadPage;
            View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadPage == null) {
                break missingId;
            }
            // Wraps the include's root in its own binding. The missingId path covers only the null
            // check above; anything further comes from AnimationLayoutBinding.bind.
            AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.month_container;
            FrameLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
            if (monthContainer == null) {
                break missingId;
            }

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.pay_container;
            LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
            if (payContainer == null) {
                break missingId;
            }

            id = R.id.privacy_notice;
            TextView privacyNotice = ViewBindings.findChildViewById(rootView, id);
            if (privacyNotice == null) {
                break missingId;
            }

            id = R.id.rv_every_day_benefits;
            RecyclerView rvEveryDayBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rvEveryDayBenefits == null) {
                break missingId;
            }

            id = R.id.rv_included_feature;
            RecyclerView rvIncludedFeature = ViewBindings.findChildViewById(rootView, id);
            if (rvIncludedFeature == null) {
                break missingId;
            }

            id = R.id.sub_detail_month_intro_offset;
            View subDetailMonthIntroOffset = ViewBindings.findChildViewById(rootView, id);
            if (subDetailMonthIntroOffset == null) {
                break missingId;
            }

            id = R.id.sub_detail_price_details_container;
            RelativeLayout subDetailPriceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (subDetailPriceDetailsContainer == null) {
                break missingId;
            }

            id = R.id.sub_detail_year_intro_offset;
            View subDetailYearIntroOffset = ViewBindings.findChildViewById(rootView, id);
            if (subDetailYearIntroOffset == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_best_offer;
            TextView textBestOffer = ViewBindings.findChildViewById(rootView, id);
            if (textBestOffer == null) {
                break missingId;
            }

            id = R.id.text_sub_detail_monthly_price_details;
            TextView textSubDetailMonthlyPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (textSubDetailMonthlyPriceDetails == null) {
                break missingId;
            }

            id = R.id.text_sub_detail_yearly_price_details;
            TextView textSubDetailYearlyPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (textSubDetailYearlyPriceDetails == null) {
                break missingId;
            }

            id = R.id.text_subscribe_month;
            TextView textSubscribeMonth = ViewBindings.findChildViewById(rootView, id);
            if (textSubscribeMonth == null) {
                break missingId;
            }

            id = R.id.text_subscribe_year;
            TextView textSubscribeYear = ViewBindings.findChildViewById(rootView, id);
            if (textSubscribeYear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Same pattern as imgLoadPage: the null check covers only the include's root, and
            // PpsToolbarBinding.bind handles what lies inside it.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.tv_discount_protection;
            TextView tvDiscountProtection = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountProtection == null) {
                break missingId;
            }

            id = R.id.tv_subscribe_month_introductory;
            TextView tvSubscribeMonthIntroductory = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeMonthIntroductory == null) {
                break missingId;
            }

            id = R.id.tv_subscribe_year_introductory;
            TextView tvSubscribeYearIntroductory = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeYearIntroductory == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.txt_restore_purchase;
            MaterialButton txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (txtRestorePurchase == null) {
                break missingId;
            }

            id = R.id.txt_special_discount;
            TextView txtSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtSpecialDiscount == null) {
                break missingId;
            }

            // Last of the thirty-one required lookups. Reaching the return below means every one
            // of them found a view.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root's class is checked only by this cast. A root of another type passes every
            // lookup and then throws ClassCastException here.
            return new FragmentNewPlanDetailsBinding((FrameLayout) rootView, advDetailContainer,
                    advanceContainer, basicContainer, bestSeller, btnUpgrade, binding_imgLoadPage,
                    llButton, monthContainer, nestedScroll, payContainer, privacyNotice,
                    rvEveryDayBenefits, rvIncludedFeature, subDetailMonthIntroOffset,
                    subDetailPriceDetailsContainer, subDetailYearIntroOffset, tabLayout,
                    textBestOffer, textSubDetailMonthlyPriceDetails,
                    textSubDetailYearlyPriceDetails, textSubscribeMonth, textSubscribeYear,
                    binding_toolbar, tvDiscountProtection, tvSubscribeMonthIntroductory,
                    tvSubscribeYearIntroductory, tvTitle1, tvTitle2, txtRestorePurchase,
                    txtSpecialDiscount, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An incomplete layout surfaces as a NullPointerException rather than an inflation error,
        // so a caller that wants to recover must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
