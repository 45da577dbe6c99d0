/*
 * Shows the personal data cleanup settings screen: a toolbar with back navigation, a list of
 * setting items filled from an activity-scoped view model, and a button that opens a bottom sheet
 * to remove the whole profile. Dependencies are injected in onCreate before the view model is
 * obtained, the binding is built in onCreateView, and onViewCreated then starts observing results
 * and fills the list. Results come back through the current back stack entry's saved state under
 * "RETRY_BUNDLE", and a removed ALL_INFO result sends the user to the home screen. Tapping a list
 * item opens a details screen for that item's field type.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PDCSettingsAdapter
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcSettingsFragmentBinding
import com.zenrivio.pdc.ui.model.PDCSettingModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.viewmodel.PDCSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCSettingsFragment : PDCBaseFragment(), PDCSettingsAdapter.OnPDCSettingItemListener {
    private lateinit var mPdcSettingsAdapter: PDCSettingsAdapter
    private lateinit var mViewModel: PDCSettingsViewModel

    private lateinit var mListView: RecyclerView
    private lateinit var mBinding: PdcSettingsFragmentBinding

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Acts only when the bundle has RETRY set to true. Status defaults to "added" and the field
     * type to an empty name, so a bundle missing either value never leads to home. The key is
     * removed from saved state so the same result is not handled again when the LiveData re-emits
     * to a new observer.
     */
    private fun handleRetryResponse(bundle: Bundle?) {
        bundle?.let { handleBundle ->
            if (handleBundle.getBoolean("RETRY", false)) {
                val status = handleBundle.getString("status", "added")
                val fieldType = ProfileFieldType.getFeatureType(handleBundle.getString("fieldType",""))
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("RETRY_BUNDLE")
                McLog.d("pdcui.set", "Response received status:$status, fieldType:$fieldType")
                // For example, RETRY=true, status="removed" and fieldType="ALL_INFO" match here
                // and go home. Status "added" or any other field type leaves the screen as it is.
                if (ProfileFieldType.ALL_INFO == fieldType && "removed" == status) {
                    // Popping up to pdc_ui_nav_graph inclusively clears every cleanup screen from
                    // the back stack, so pressing back on home cannot return to a profile that was
                    // just removed.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.pdc_ui_nav_graph, true).build()
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(),
                        "DEFAULT", navOptions)

                }
            }
        }
    }

    private fun observeRetryBundle() {
        // The observer is tied to viewLifecycleOwner, so it ends when the view is destroyed and is
        // registered again on each onViewCreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(
            "RETRY_BUNDLE"
        )?.observe(viewLifecycleOwner) {
            McLog.d("pdcui.set", "Notified getBackStackEntry $it")
            handleRetryResponse(it)
        }

    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onMoreOptionsClick(view: View) {
        findNavController().navigate(NavigationUri.PDC_MORE_OPTIONS_BOTTOM_SHEET.getUri(false))
    }

    private fun onRemoveInfoClick(view: View) {
        navigateToRemoveItemSheet()
    }

    private fun navigateToRemoveItemSheet() {
        McLog.d("pdcui.set", "Remove Profile called")
        //Removes entire profile
        val b = bundleOf("fieldType" to "ALL_INFO", "index" to 0)
        NavigationHelper.navigate(findNavController(), R.id.action_pdcSettingsFragment_to_pdcPDCRemoveItemBottomSheet, R.id.pdcPDCRemoveItemBottomSheet, b)
    }

    /**
     * This needs mListView, which is set in onCreateView, and mViewModel, which is set in
     * onCreate, so it must run after both.
     */
    private fun setupRecyclerView() {
        mListView.layoutManager = LinearLayoutManager(activity)
        mPdcSettingsAdapter = PDCSettingsAdapter(this, viewAdjustmentHandler)
        mListView.setHasFixedSize(true)
        mListView.adapter = mPdcSettingsAdapter
        val settingsModel = mViewModel.getSettingsModel()
        mPdcSettingsAdapter.setPDCSettingsListItems(settingsModel)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val settingContainer = mBinding.settingContainer
        // Sets the container's margins and padding to zero, and gives the remove button bottom
        // padding equal to the handler's BOTTOM value.
        adjustMarginAndPadding(settingContainer, R.dimen.dimen_0dp)
        val btnRemoveInfo = mBinding.btnRemoveInfo
        adjustMarginAndPadding(btnRemoveInfo, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.screenTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so its settings model is shared with other
        // fragments of that activity and is not rebuilt when this fragment is recreated.
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[PDCSettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in mBinding before apply runs, because the toolbar block reads
        // mBinding.root.
        PdcSettingsFragmentBinding.inflate(inflater).also { mBinding = it }.apply {
            toolbar.root.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.pdc_dashboard_setting_toolbar_title)
                navigationContentDescription = getString(R.string.go_back)
                setNavigationOnClickListener { v: View -> onBackClick(v) }
            }
            root.findViewById<TextView>(R.id.subTitle).visibility = View.GONE
            val imgSettingIcon = root.findViewById<ImageView>(R.id.img_setting_icon)
            // The more-options icon is hidden, so its click listener only fires if something else
            // makes the icon visible.
            imgSettingIcon.visibility = View.GONE
            imgSettingIcon.setImageResource(R.drawable.ic_more_vert)
            imgSettingIcon.contentDescription = getString(R.string.pdc_option_controls_text)
            imgSettingIcon.setOnClickListener { v: View -> onMoreOptionsClick(v) }
            //Report to Analytics Platform for tracking
            PersonalDataCleanupScreenAnalytics(
                screenName = "personal_data_cleanup_settings",
                screenType = "details",
                screenDetails = "monitored_info_details",
                feature = "personal_data_cleanup")
                .publish()
            mListView = pdcSettingsList
            btnRemoveInfo.setOnClickListener { v: View -> onRemoveInfoClick(v) }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRetryBundle()
        setupRecyclerView()
    }

    override fun pdcSettingItemClick(item: PDCSettingModel) {
        McLog.d("pdcui.set", "pdcSettingItemClick:${item.fieldType}, :$item")
        // The details URI is built from the field type's enum name, for example "ALL_INFO" for the
        // whole-profile item.
        findNavController().navigate(NavigationUri.PDC_URI_SETTING_DETAILS.getUri(item.fieldType.name))
    }

    companion object {
    }
}
