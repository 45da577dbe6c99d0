/*
 * Shows a credit report as one page per bureau in a ViewPager2, with an optional tab strip, using
 * bureau details held by an activity-scoped view model. onViewCreated wires the toolbar and binds
 * the views, then calls loadCreditReport. That method reuses a cached non-empty list, or shows a
 * loader, fetches, stores the result and builds the pages. A non-SUCCESS result, or a selected tab
 * with no usable score and no bureau name, leads to the verification failure screen with an error
 * code. showLoading and showContent flip the loader, the pager's visibility and the enabled state
 * of the whole view tree.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditReportViewPagerAdapter
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

@StabilityInferred(parameters = 0)
class CreditReportViewPagerFragment : BaseFragment() {
    companion object {
    }

    /**
     * Bound in onViewCreated, so loading, tab and visibility helpers must not run before then or
     * these lateinit reads throw.
     */
    private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var loadingBg: LinearLayout
    /**
     * Used only by navigateBack, to build the home-screen navigation when there is nothing to pop.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Scoped to the activity, so a fetched list outlives this fragment's view and is reused on
     * return without a new fetch.
     */
    private lateinit var viewModel: CreditScoreOverviewViewModel

    /**
     * Read by tab position in configureTab, so a fourth tab (position 3) would index past the end.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_transunion_tab, // Tab 1 Icon
        R.drawable.ic_experian_tab, // Tab 2 Icon
        R.drawable.ic_equifax_tab  // Tab 3 Icon
    )

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Depth-first walk over the tree. A disabled ViewGroup does not disable its children on its
     * own, so each descendant is set explicitly.
     */
    private fun setViewEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) { // Check if the view is a ViewGroup
            for (i in 0..<view.childCount) {
                val child = view.getChildAt(i)
                setViewEnabledRecursive(child, enabled) // Recursively apply to children
            }
        }
    }

    private fun loadCreditReport() {
        // A null or empty cached list falls through to a network fetch. A non-empty one just
        // rebuilds the pages and skips the loader.
        viewModel.getCreditBureauDetailList()?.let {
            if (it.isNotEmpty()) {
                setDataToViewPagerAndTab()
                return
            }
        }
        showLoading()
        viewModel.fetchCreditBureau().observe(viewLifecycleOwner) { bundle: Bundle? ->
            bundle?.let {
                // A missing status reads as "", which is not SUCCESS and so is treated as a
                // failure.
                val status = it.getString("status", "")
                if (status != "SUCCESS") {
                    // Without an error_code key the failure screen receives 1001.
                    val errorCode = bundle.getInt("error_code", 1001)
                    val errorScreenBundle = bundleOf(
                        "no_score_found" to true,
                        "error_code" to errorCode
                    )
                    // Navigate to error page
                    findNavController().navigate(R.id.action_creditReportViewPagerFragment_to_verificationFailureFragment, errorScreenBundle)
                    // Returns before showContent, so the loader stays up while the failure screen
                    // opens.
                    return@observe
                }

                val list = bundle.getParcelableArrayList<CreditBureauDetail>("response") as ArrayList<CreditBureauDetail>


                viewModel.setCreditBureauDetailList(list)
                setDataToViewPagerAndTab()
            }
            // Runs even when the emitted bundle is null, which reveals the pager without building
            // new pages.
            showContent()
        }
        // Registered on every call, including reloads triggered from handleNetAvailable itself.
        handleNetAvailable()
    }

    /**
     * Watches the current back-stack entry's saved state for a Bundle under NO_INTERNET_BUNDLE. It
     * reloads only when NET_AVAILABLE is true and EXTRA_DATA equals fetch_fresh_report_data.
     */
    private fun handleNetAvailable() {

        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner) { bundle ->
                bundle?.let {
                    if (bundle.getBoolean("NET_AVAILABLE", false)) {
                        val fragmentTag = it.getString(
                            "EXTRA_DATA", ""
                        )
                        // Removing the key clears the stored result so later emissions do not
                        // reload again. The LiveData already obtained keeps observing.
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
                            "NO_INTERNET_BUNDLE"
                        )
                        if (!TextUtils.isEmpty(fragmentTag)) {
                            if (fragmentTag == "fetch_fresh_report_data") {
                                loadCreditReport()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Undoes showLoading: hides and stops the loader, clears the backdrop colour and re-enables
     * every view.
     */
    private fun showContent() {
        mImgPageLoad.visibility = View.GONE
        viewPager2.visibility = View.VISIBLE
        context?.let {
            loadingBg.setBackgroundColor(
                ContextCompat.getColor(it, R.color.transparent_color)
            )
        }
        unnamed.PPSAnimationUtil.stopAnimation(mImgPageLoad)
        view?.let {
            setViewEnabledRecursive(it, true) // Enabling all elements
        }

    }

    private fun navigateBack() {
        // With no host activity, the fragment cannot reach its NavController, so back is ignored.
        if (activity == null) {
            return
        }
        // Pops when another entry sits beneath this one. Otherwise the whole credit monitoring
        // graph is cleared and the home screen opens with "DEFAULT".
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        } else {
            val navOptions: NavOptions =
                NavOptions.Builder()
                    .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                    .build()
            val homeScreenNavigationHelper = HomeScreenNavigationHelper(mAppStateManager)
            homeScreenNavigationHelper.navigateToHomeScreen(
                findNavController(),
                "DEFAULT",
                navOptions
            )
        }
    }

    /**
     * Builds a fresh adapter from the cached list on each call. Any exception during setup is
     * logged and swallowed, leaving the screen as it was.
     */
    private fun setDataToViewPagerAndTab() {

        try {
            val listDetails = viewModel.getCreditBureauDetailList()
            val adapter = CreditReportViewPagerAdapter(requireActivity(), listDetails)
            viewPager2.adapter = adapter
            // With three-bureau display off, the tabs are hidden and swiping is off, so only the
            // first page is reachable.
            if(!viewModel.isThreeBEnabled()) {
                tabLayout.visibility = View.GONE
                viewPager2.isUserInputEnabled = false
            } else {
                tabLayout.visibility = View.VISIBLE
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addTab(tabLayout.newTab())
                // A listener is added on each call, so repeated rebuilds stack listeners on the
                // same TabLayout.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // After the guard, the detail is read at the tab's position, so the list
                        // order must match the tab order.
                        if (listDetails.size >= tabLayout.childCount) {
                            val creditBureauDetail = listDetails[tab.position]
                            // Example: score "-1" with bureauName "" triggers the delayed failure,
                            // while score "-1" with a bureau name does nothing.
                            if (creditBureauDetail.score.isNullOrBlank() || creditBureauDetail.score == "-1") {
                                if (creditBureauDetail.bureauName.isNullOrEmpty()) {
                                    showDelayedFailure()
                                }
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                })
                // The mediator creates one tab per adapter page and styles each through
                // configureTab. Tapping a tab moves the pager.
                TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                    configureTab(tab, position)
                }.attach()
            }

        }catch (e: Exception)
        {
            McLog.d("CreditReportViewPagerFr", "error_${e.message}")
        }
    }

    /**
     * Does nothing for a tab not yet attached to a TabLayout with a context. Otherwise it inflates
     * cm_custom_tab and sets the icon for that position.
     */
    private fun configureTab(tabView: TabLayout.Tab, position: Int) {
        val parent = tabView.parent
        if (parent == null || parent.context == null) {
            return
        }
        tabView.setCustomView(R.layout.cm_custom_tab) // Custom layout for each tab

        val customView = tabView.customView
        customView?.let {
            // Set up the tab icon
            val tabIcon = customView.findViewById<ImageView>(R.id.tabImage)
            tabIcon?.setImageResource(tabIcons[position])

        }
    }

    private fun showDelayedFailure() {
        showLoading()
        // The loader is shown for 500 ms before leaving for the failure screen; the callback is
        // not cancelled if the fragment goes away first, which is why
        // navigateToVerificationFailure checks that this screen is still the current destination.
        UIThreadHandler.postDelayed({ this.onDelayedFailure() },500)

    }

    /**
     * If the activity is gone by the time the delay fires, the navigation is skipped.
     */
    private fun onDelayedFailure() {
        activity?.runOnUiThread { navigateToVerificationFailure() }
    }

    private fun navigateToVerificationFailure() {
        // The destination check fails once another screen is current, so a late callback cannot
        // navigate from the wrong place.
        if (activity == null || !isAdded ||
            findNavController().currentDestination
                ?.getAction(R.id.action_creditReportViewPagerFragment_to_verificationFailureFragment) == null
        ) {
            return
        }
        // Error code -1 marks a missing score, apart from the fetch failure codes passed in
        // loadCreditReport.
        val errorScreenBundle = bundleOf(
            "no_score_found" to true,
            "error_code" to -1
        )
        // Navigate to error page
        findNavController().navigate(R.id.action_creditReportViewPagerFragment_to_verificationFailureFragment, errorScreenBundle)
    }

    /**
     * Shows the looping loader over a tinted backdrop, hides the pager and disables every view so
     * nothing is tapped mid-load.
     */
    private fun showLoading() {
        mImgPageLoad.visibility = View.VISIBLE
        viewPager2.visibility = View.GONE
        context?.let {
            loadingBg.setBackgroundColor(
                ContextCompat.getColor(it, R.color.progress_loading_bg)
            )
        }
        unnamed.PPSAnimationUtil.startAnimation(
            mImgPageLoad, R.raw.progress_ring_loader, -1, 1.0f
        )
        view?.let {
            setViewEnabledRecursive(it, false) // Disable all elements
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so the callback is dropped with the view. Created enabled,
        // so it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the factory is read just below, or the lateinit access
        // throws.
        AndroidSupportInjection.inject(this)
        // requireActivity() as owner shares one view model instance with other fragments of the
        // same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            CreditScoreOverviewViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_credit_report_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize toolbar views
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle: TextView = view.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        val imgSetting = view.findViewById<ImageView>(R.id.img_setting_icon)

        toolbarTitle.setText(getString(R.string.credit_report_title))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        imgSetting.visibility = View.VISIBLE
        imgSetting.setImageResource(R.drawable.ic_info_small)
        imgSetting.contentDescription =
            getString(R.string.credit_report_faq_info_icon_talkback_desc)
        imgSetting.setOnClickListener {
            findNavController().navigate(R.id.creditMonitoringFaqFragment)
        }
        viewPager2 = view.findViewById(R.id.view_pager)
        // Swiping starts off and nothing here turns it back on, so pages change only through tab
        // taps.
        viewPager2.isUserInputEnabled = false
        tabLayout = view.findViewById(R.id.tab_layout)
        mImgPageLoad = view.findViewById(R.id.imgLoadPage)
        loadingBg = view.findViewById(R.id.loadingBg)

        // Must follow the view bindings above, since showLoading and setDataToViewPagerAndTab use
        // them.
        loadCreditReport()
    }

}
