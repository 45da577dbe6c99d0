/*
 * Shows a bottom sheet that lists assets with their breach counts, built from the dashboard breach
 * details held by an activity-scoped BreachDetailViewModel. onCreate injects dependencies and
 * obtains the view model, and onCreateView inflates the binding. onViewCreated then reads the
 * optional assetType argument, publishes a screen analytics event, fills the list and wires the
 * manage link. Tapping a row stores it as the selected asset on the shared view model and
 * dismisses the sheet, while the manage link navigates onward and then dismisses.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.BreachesEmailsListBottomsheetBinding
import com.android.mcafee.identity.ui.adapter.AssetsBreachesListAdapter
import com.android.mcafee.identity.ui.data.AssetBreachesListModel
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Assets breaches list bottom sheet fragment
 *
 */
class BreachesEmailsListBottomSheet : BaseBottomSheetDialogFragment(),
        AssetsBreachesListAdapter.BreachEmailsItemClickListener {
    /**
     * TAG uses Class.toString, so its value carries the "class " prefix before the qualified name.
     */
    companion object {
        private val className = BreachesEmailsListBottomSheet::class.java.toString()
        val TAG: String
            get() = className
    }

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: BreachDetailViewModel
    private lateinit var mBinding: BreachesEmailsListBottomsheetBinding
    /**
     * Stays "" unless the arguments contain "assetType"; getString with a default never yields
     * null here.
     */
    private var assetType: String? = ""
    /**
     * Filled by setupBreachesList from the view model.
     */
    private lateinit var assertsBreachCountList: ArrayList<AssetBreachesListModel>

    override fun getHeaderIdListToResizeTextViewSize() = listOf(R.id.breaches_email_list_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before viewModelFactory is read below, or the lateinit access
        // throws.
        AndroidSupportInjection.inject(this)
        requireActivity().let {
            // Scoping to the activity shares one BreachDetailViewModel with other fragments that
            // ask the activity for it, so the asset chosen in this sheet stays visible after it
            // closes.
            viewModel = ViewModelProvider(it, viewModelFactory)
                .get(BreachDetailViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BreachesEmailsListBottomsheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            if (it.containsKey("assetType"))
                assetType = it.getString("assetType", "")
        }

        // With no argument the view model is asked for details for "".
        val screenDetails = viewModel.getAssetBottomSheetScreenDetails(assetType)

        val analyticsEvent = IdentityScreenAnalytics(
            feature = "dws_dashboard",
            screenName = "bottom_sheet",
            screenType = "list",
            screenDetails = screenDetails
        )
        analyticsEvent.publish()

        setupBreachesList()
        mBinding.manageMoitoredEmailsLayout.setOnClickListener {
            navigateToBreachesList(view)
        }
    }

    private fun setupBreachesList() {
        val dashboardBreachDetails = viewModel.getDashBoardBreachDetails()
        assertsBreachCountList = ArrayList()
        assertsBreachCountList = viewModel.getAssetsBreachesList(dashboardBreachDetails)

        // The adapter receives the asset type, this sheet as its click listener, and the base
        // class's viewAdjustmentHandler.
        val adapter = AssetsBreachesListAdapter(assetType.toString(), this, viewAdjustmentHandler)

        mBinding.breachesEmailsList.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that content changes do not resize the list itself, so it can skip
        // relayout.
        mBinding.breachesEmailsList.setHasFixedSize(true)
        mBinding.breachesEmailsList.adapter = adapter

        // Items are supplied after the adapter is attached, so the list renders them once they are
        // set.
        adapter.setBreachesEmailsListItems(assertsBreachCountList)
    }

    private fun navigateToBreachesList(view: View) {
        NavigationHelper.navigate(
            findNavController(),
                R.id.action_breachesEmailsListBottomSheet_to_identityBreachesEmailsListFragment ,
                R.id.identityBreachesEmailsListFragment
            )
        // dismissAllowingStateLoss avoids an IllegalStateException if the state was already saved
        // during navigation.
        dismissAllowingStateLoss()
    }

    override fun breachEmailsItemClickListener(item: AssetBreachesListModel) {
        // The selection is stored before dismissing, so the shared view model already holds it
        // when the sheet goes away.
        viewModel.setSelectedAsset(item)
        dismissAllowingStateLoss()
    }

}
