/*
 * Shows a list of credit score factors handed in through the fragment arguments, together with a
 * toolbar, two dismiss buttons and an analytics event. onCreate injects the dependencies, and
 * onCreateView inflates the binding. onViewCreated then reads the factor list, positions the "Got
 * it" button by list size, fills the RecyclerView and wires the listeners. The "Got it" buttons
 * and the system back press all go through navigateBack, which pops the back stack or, if there is
 * nothing beneath, opens the home screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.data.report.CreditScoreFactor
import com.zenrivio.creditmonitoring.ui.adapter.CreditScoreFactorAdapter
import com.zenrivio.creditmonitoring.ui.databinding.CreditScoreFactorFragmentBinding
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditScoreFactorFragment : BaseFragment() {

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mBinding: CreditScoreFactorFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated reads mFeatureManager or navigateBack reads
        // mAppStateManager, because reading a lateinit field before it is assigned throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is assigned only here, so onViewCreated and adjustViewForChromeOS depend on
        // this step having run first.
        mBinding = CreditScoreFactorFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolBar =
            view.findViewById<Toolbar>(com.zenrivio.creditmonitoring.ui.R.id.toolbar)
        val title =
            view.findViewById<TextView>(com.zenrivio.creditmonitoring.ui.R.id.toolbarTitle)
        val gotIt = view.findViewById<MaterialButton>(com.zenrivio.creditmonitoring.ui.R.id.gotItButton)


        title.text = getString(R.string.credit_score_factor_toolbar_title)
        toolBar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolBar.navigationContentDescription = getString(R.string.go_back)
        // Toolbar back pops the stack directly and has no home-screen fallback, unlike
        // navigateBack.
        toolBar.setNavigationOnClickListener(::onToolbarBackClick)

        // The list, the "Got it" listeners and the analytics event are all set up only when this
        // key is present and the list is non-null.
        if (arguments?.containsKey("credit_factor_list") == true) {
            val factors: ArrayList<CreditScoreFactor>? =
                requireArguments().getParcelableArrayList("credit_factor_list")

            // The "Got it" button's top margin depends on how many factors are shown
            val gotItBtn = view.findViewById<MaterialButton>(com.zenrivio.creditmonitoring.ui.R.id.gotItBtn)

            // Dimension values
            val dimenX = context?.resources?.getDimension(
                com.zenrivio.creditmonitoring.ui.R.dimen.dimen_0dp
            )?.toInt()
            // If context is null, both dimensions are null and the button margin is left as laid
            // out.
            val dimenY = context?.resources?.getDimension(
                com.zenrivio.creditmonitoring.ui.R.dimen.dimen_200dp
            )?.toInt()

            // For example, 6 factors give a top margin of dimen_0dp, while 5 or fewer give
            // dimen_200dp.
            factors?.let {
                // Check if factors are more than 5
                if (it.size > 5) {
                    // No extra top margin for the "Got it" button
                    dimenX?.let { setTopMargin(gotItBtn, it) }
                } else {
                    // keep the "Got it" button on the static position
                    dimenY?.let { setTopMargin(gotItBtn, it) }
                }

                // Create the list of factors
                val horizontalDivider =
                    CreditScoreFactorAdapter(scoreFactorData = it, mViewAdjustmentHandler = viewAdjustmentHandler)
                mBinding.factorsView.layoutManager = LinearLayoutManager(activity)
                // Marks the RecyclerView's own size as independent of adapter content changes, so
                // item updates need not relayout the whole view.
                mBinding.factorsView.setHasFixedSize(true)
                mBinding.factorsView.adapter = horizontalDivider

                // Setup back button click
                gotIt.setOnClickListener(::onGotItButtonClick)

                // Both buttons lead to the same navigateBack path.
                gotItBtn.setOnClickListener(::onGotItBtnClick)

                // The event is published once per view creation, tagged with the bureau type
                // returned by AlertUtil.
                val bType = AlertUtil.getCreditBureauType(mFeatureManager)
                ScreenAnalytics(
                    screenName = "credit_score_factors",
                    screenType = "details",
                    screenDetails = "credit_score_factors_credit_monitoring",
                    creditBureauTabType = bType
                ).publish()
            }
        }
    }

    private fun onToolbarBackClick(view: View?) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onGotItButtonClick(view: View?) {
        navigateBack()
    }

    private fun navigateBack() {
        // Nothing is done once the fragment is detached from its activity.
        if (activity == null) return
        val navController = findNavController()
        // When the screen was reached from another destination, the previous entry exists and is
        // popped. When it is the first entry, it navigates home with popUpTo on
        // credit_monitoring_nav_graph inclusive, which removes the whole graph from the back
        // stack.
        if (navController.previousBackStackEntry != null) {
            NavHostFragment.findNavController(this).popBackStack()
        } else {
            val options =
                NavOptions.Builder().setPopUpTo(com.zenrivio.creditmonitoring.ui.R.id.credit_monitoring_nav_graph, true).build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                navController,
                "DEFAULT",
                options
            )
        }
    }

    private fun onGotItBtnClick(view: View?) {
        navigateBack()
    }

    private fun setTopMargin(view: View, topMargin: Int) {
        // The cast throws if the parent does not supply MarginLayoutParams. Only the top margin
        // changes, and reassigning layoutParams requests a new layout.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the title gets an extra top margin of dimen_10dp on top of the base class
        // adjustments.
        adjustMarginAndPadding(
            mBinding.creditScoreTitle,
            ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(com.zenrivio.creditmonitoring.ui.R.dimen.dimen_10dp).toInt()
            ).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // The base class resizes the text of the header views whose ids are listed here.
        return listOf(com.zenrivio.creditmonitoring.ui.R.id.credit_score_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        // Bound to viewLifecycleOwner, the callback is removed when the view is destroyed. Because
        // it is created enabled, it overrides the default back handling while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
