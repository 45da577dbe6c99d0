/*
 * Shows a FAQ screen about credit freezes and picks either a freeze-only or a lock-and-freeze
 * version of the header texts and list from the view model's state. onCreate injects dependencies
 * and gets the view model, onCreateView inflates the binding, publishes a screen analytics event
 * and sets up the toolbar, and onViewCreated fills the header, attaches the scroll listener and
 * builds the list. The scroll handler and the bouncing scroll indicator share the hasScrolled
 * flag. onViewCreated relies on binding and toolbarTitle from onCreateView and on viewModel from
 * onCreate, so that call order must hold.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.IdentityCodeFreezeFAQListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.IdentityCreditFreezeFaqFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class IdentityCreditFreezeFaqFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AccountFreezeViewModel

    @Inject
    lateinit var mFeatureManager: FeatureManager

    private lateinit var binding: IdentityCreditFreezeFaqFragmentBinding
    /**
     * Nothing in this class sets it back to false, so once any scroll event sets it, the indicator
     * stays hidden for the life of this fragment instance.
     */
    private var hasScrolled = false

    private lateinit var toolbarTitle: TextView

    /**
     * Parses string resources as HTML in legacy mode, so markup inside the strings shows as styled
     * text instead of literal tags.
     */
    private fun toSpanned(data: String): Spanned {
        var html: Spanned = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return html
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Must run after inject, because viewModelFactory is only set by injection. The view model
        // is scoped to this fragment, not to the activity.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(AccountFreezeViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IdentityCreditFreezeFaqFragmentBinding.inflate(inflater)
        // Runs on every view creation, so the analytics event is sent again each time the view is
        // rebuilt, for example when the fragment comes back from the back stack.
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)
        ScreenAnalytics(
            screenDetails = "security_freeze_faq",
            screenType = "details",
            screenName = "security_freeze_faq",
            screenFlow = "security_freeze",
            creditBureauTabType = creditBureauType
        ).publish()

        // tool bar
        val toolbar: Toolbar = binding.toolbar.root
        toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        // Default title only; onViewCreated sets the final title for whichever variant applies.
        toolbarTitle.text = getString(R.string.credit_freeze_faq_title)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener {
            onBackClicked(view = it)
        }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The freeze-only list is the default and is kept unless the lock branch below replaces
        // it.
        var freezesFaqList = viewModel.getCreditFreezesFaqList()
        // The lock-and-freeze texts and list need both an active credit lock and completed
        // onboarding. If either is false, the freeze-only content is shown.
        if (viewModel.creditLockActive && viewModel.isCreditMonitoringOnBoardingCompleted()) {
            toolbarTitle.text = getString(R.string.credit_lock_freeze_faq_title)
            binding.creditFreezeTitle1.text =
                toSpanned(getString(R.string.lock_and_freeze_faq_title))
            binding.creditFreezeDesc1.text =
                toSpanned(getString(R.string.credit_lock_freeze_faq_firstDesc))
            freezesFaqList = viewModel.getCreditLockFreezesFaqList()
        } else {
            toolbarTitle.text = getString(R.string.credit_freeze_faq_title)
            binding.creditFreezeTitle1.text =
                toSpanned(getString(R.string.credit_freeze_faq_first_tilte))
            binding.creditFreezeDesc1.text =
                toSpanned(getString(R.string.credit_freeze_faq_firstDesc))
        }
        binding.creditFaqScrollView.setOnScrollChangeListener {
                v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        val scrollImage = binding.creditFaqScrollIndicator
        // Starts the bounce as soon as the view is created. Only onScrollChanged hides the
        // indicator.
        PPSAnimationUtil.doBounceAnimation(scrollImage)

        val freezesFaqListAdapter = IdentityCodeFreezeFAQListAdapter(freezesFaqList, this.viewAdjustmentHandler)
        binding.creditFreezesFaqList.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip some layout passes.
        binding.creditFreezesFaqList.setHasFixedSize(true)
        binding.creditFreezesFaqList.adapter = freezesFaqListAdapter

        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If activity is null or the drawable can't be loaded, the decoration keeps its default
        // divider.
        activity?.let {
            val dividerDrawable = AppCompatResources.getDrawable(it, R.drawable.list_divider_line)
            if (dividerDrawable != null) {
                dividerItemDecoration.setDrawable(dividerDrawable)
            }
        }
        binding.creditFreezesFaqList.addItemDecoration(dividerItemDecoration)
    }

    private fun onBackClicked(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * The distance is the bottom of the scroll view's last child minus the bottom edge of the
     * visible area. For example, with the child bottom at 2000, a height of 800 and scrollY 1200,
     * the distance is 0, so the end has been reached. With scrollY 400, the distance is 800, so
     * more content remains below.
     */
    private fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        /* NOT USING scrollX, oldScrollX and oldScrollY */
        val distance =
            binding.creditFaqScrollView.getChildAt(binding.creditFaqScrollView.childCount - 1).bottom -
                    (v.height + v.scrollY)
        if (distance == 0) {
            // when user reaches the end of scroll view
            hasScrolled = true
            binding.creditFaqScrollIndicator.visibility = View.GONE
        } else if (distance > 0) {
            hasScrolled = true
        }
        // Once hasScrolled is true the indicator stays hidden. Before that it is shown again on
        // each event.
        if (hasScrolled) {
            binding.creditFaqScrollIndicator.visibility = View.GONE
        } else {
            binding.creditFaqScrollIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * These header text views are passed to BaseFragment, which resizes their text.
     */
    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.creditFreezeTitle1, R.id.tvFaqTitle)

    /**
     * Calls super first so the base adjustments apply before this screen's own margins.
     * getDimension returns pixels, and toInt truncates any fraction.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        binding.creditFreezeIcon.adjustLayoutParam()

        // Top margin 10dp
        binding.creditFreezeIcon
            .adjustMarginAndPadding(
                margin = ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
            )

        // Top margin 5dp
        binding.creditFreezeDesc1.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )

    }
}
