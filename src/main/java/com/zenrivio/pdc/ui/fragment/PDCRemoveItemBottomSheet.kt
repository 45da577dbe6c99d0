/*
 * Shows a bottom sheet that asks the user to confirm removing one entry of a personal-data field,
 * chosen by field type and list index. For ALL_INFO it asks instead whether to unenroll from
 * cleanup. onCreate injects dependencies and gets an activity-scoped PDCRemoveFieldListViewModel.
 * onViewCreated reads the type and index from its arguments or from saved state, fills the texts
 * and wires the buttons. A remove or unenroll tap first checks connectivity, publishes analytics,
 * then observes the view model's result LiveData. On success the sheet leaves a retry bundle for
 * an earlier back-stack destination, sends a local broadcast and dismisses itself; on failure it
 * shows an error.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.CustomToastUtility
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupMoEActionAnalytics
import com.zenrivio.pdc.ui.databinding.PdcRemoveItemBottomSheetBinding
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.viewmodel.PDCRemoveFieldListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCRemoveItemBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Text of the selected entry shown in tvRemoveItem. It is set in onViewCreated and kept across
     * recreation under "display_content".
     */
    private lateinit var detailToDisplay: String
    /**
     * Parsed from a string by ProfileFieldType.getFeatureType. It picks the texts, the visible
     * buttons, the view model setup and the back-stack destination used on success.
     */
    private lateinit var fieldType: ProfileFieldType
    /**
     * Stays -1 when no index arrives. Any type other than ALL_INFO with a negative index makes
     * onViewCreated dismiss the sheet.
     */
    private var index = -1
    private lateinit var binding: PdcRemoveItemBottomSheetBinding
    /**
     * Loaded on the first resetRemoveButton call and reused afterwards, so the drawable is
     * resolved only once per instance.
     */
    private var deleteIcon: Drawable? = null
    /**
     * Scoped to the activity rather than this fragment, so the operation state and result LiveData
     * outlive a recreated sheet.
     */
    private lateinit var viewModel: PDCRemoveFieldListViewModel

    /**
     * Filled by AndroidSupportInjection in onCreate, which must run before the ViewModelProvider
     * call reads it.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * String resource ids for one field type. When removeResId or keepResId is 0, onViewCreated
     * leaves that button's text from the layout unchanged.
     */
    data class DisplayModel(
        val titleResId: Int,
        val desResId: Int,
        val removeResId: Int = 0,
        val keepResId: Int = 0
    )

    companion object {
        const val TAG = "pdcui.Remove"
    }

    /**
     * Needs fieldType to be initialized, so it is only called after onViewCreated has parsed it.
     * The when covers every ProfileFieldType case, so it returns without an else branch.
     */
    private fun buildDisplayModel(): DisplayModel {
        return when (fieldType) {
            ProfileFieldType.NAMES -> DisplayModel(
                R.string.pdc_remove_name_title,
                R.string.pdc_remove_name_desc,
                R.string.pdc_remove_name_button_title,
                R.string.pdc_keep_name_button_title
            )
            ProfileFieldType.LOCATIONS -> DisplayModel(
                R.string.pdc_remove_location_title,
                R.string.pdc_remove_location_desc,
                R.string.pdc_remove_location_button_title,
                R.string.pdc_keep_location_button_title
            )
            ProfileFieldType.EMAIL_ADDRESSES -> DisplayModel(
                R.string.pdc_remove_email_title,
                R.string.pdc_remove_email_desc,
                R.string.pdc_remove_email_button_title,
                R.string.pdc_keep_email_button_title
            )
            ProfileFieldType.PHONE_NUMBERS -> DisplayModel(
                R.string.pdc_remove_pnumber_title,
                R.string.pdc_remove_pnumber_desc,
                R.string.pdc_remove_phone_number_button_title,
                R.string.pdc_keep_phone_number_button_title
            )
            ProfileFieldType.DOB -> DisplayModel(
                R.string.pdc_remove_name_title,
                R.string.pdc_remove_name_title,
                R.string.pdc_remove_dob_button_title,
                R.string.pdc_keep_dob_button_title
            )
            // No button ids are given, so both default to 0. ALL_INFO hides the remove and keep
            // buttons anyway.
            ProfileFieldType.ALL_INFO -> DisplayModel(
                R.string.pdc_remove_info_title,
                R.string.pdc_remove_info_desc
            )
        }
    }

    /**
     * Legacy-mode HTML parsing lets string resources that contain markup tags render as styled
     * text on a TextView or button.
     */
    private fun toHtmlSpanned(value: String): Spanned =
        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Adjusts margins and paddings of the views for ChromeOS.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The parent's top padding is replaced with the 0dp dimension. The following lines add the
        // left and bottom margins used on ChromeOS.
        binding.parentView.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(getDimension(R.dimen.dimen_0dp))
                .build())
        binding.vpnHorizontalView.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_10dp)).build())
        // The bottom margin comes from the handler's bottom padding value, not from a fixed
        // dimension.
        binding.removeItemConfirmationLayout.adjustMarginAndPadding(marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
        binding.tvRemoveItemTitle.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        binding.tvRemoveItem.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        binding.tvRemoveItemTitleDesc.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        binding.pdcRemoveItemError.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        binding.pdcRemoveItemParent.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        binding.btnKeepInfo.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
    }

    /**
     * Set header textViews' id for **adjustViewForChromeOS** method to manage Text Size.
     */
    override fun getHeaderIdListToResizeTextViewSize() = listOf(R.id.tvRemoveItemTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the factory is used; otherwise the lateinit field throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        ).get(PDCRemoveFieldListViewModel::class.java)
        // The view model is reset only on a fresh start. After recreation it keeps its operation
        // state, so onViewCreated can resume showing an operation already in progress.
        if (savedInstanceState == null) {
            McLog.d(TAG, "Resetting view model")
            viewModel.reset()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdcRemoveItemBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read field type and index from saved state or arguments
        if (savedInstanceState != null) {
            // These keys match the ones onSaveInstanceState writes. The fragment arguments use
            // "fieldType" instead of "field_type".
            val fieldTypeStr = savedInstanceState.getString("field_type", "")
            fieldType = ProfileFieldType.getFeatureType(fieldTypeStr)
            index = savedInstanceState.getInt("index", -1)
        } else {
            arguments?.let {
                val fieldTypeStr = it.getString("fieldType") ?: ""
                fieldType = ProfileFieldType.getFeatureType(fieldTypeStr)
                index = it.getInt("index", -1)
            }
        }
        // Only ALL_INFO can work without an index. For example, NAMES with index -1 logs a warning
        // and dismisses, and the return skips wiring any button.
        if (ProfileFieldType.ALL_INFO != fieldType && index < 0) {
            McLog.w(TAG, "Wrong index:$index")
            dismissAllowingStateLoss()
            return
        }

        viewModel.initialize(fieldType)

        //Fetch details to display
        detailToDisplay = if (savedInstanceState != null) {
            // The saved text is used when present. The default argument still calls
            // getFieldToDisplay, because Kotlin evaluates it before the lookup.
            savedInstanceState.getString("display_content", viewModel.getFieldToDisplay(index))
        } else {
            viewModel.getFieldToDisplay(index)
        }

        // ALL_INFO has no single entry to show, so the entry line is hidden instead of filled.
        if (ProfileFieldType.ALL_INFO == fieldType) {
            binding.tvRemoveItem.visibility = View.GONE
        } else {
            binding.tvRemoveItem.text = detailToDisplay
        }

        //Build UI params
        val displayDetail = buildDisplayModel()

        //Setup UI
        binding.tvRemoveItemTitle.setText(displayDetail.titleResId)
        binding.tvRemoveItemTitleDesc.setText(toHtmlSpanned(getString(displayDetail.desResId)))
        // Only a non-zero resource id replaces the button text, matching the 0 defaults in
        // DisplayModel.
        if (displayDetail.removeResId > 0) {
            binding.btnRemoveInfo.text = toHtmlSpanned(getString(displayDetail.removeResId))
        }
        if (displayDetail.keepResId > 0) {
            binding.btnKeepInfo.text = toHtmlSpanned(getString(displayDetail.keepResId))
        }

        //If an operation is already going on, show progress and listen to its result.
        if (viewModel.operationState != PDCRemoveFieldListViewModel.OPERATION.NONE) {
            McLog.d(TAG, "Operation already started so started only listening to livedata")
            showRemoveProgress()
            observeRemoveResult(viewModel.updateFieldLiveData, fieldType)
        }

        // Setup listeners
        binding.btnRemoveInfo.setOnClickListener { onRemoveClick(displayDetail,this) }
        binding.btnKeepInfo.setOnClickListener { onKeepInfoClick(this) }
        binding.btnKeepMonitoring.setOnClickListener { onKeepMonitoringClick(this) }
        binding.btnUnenroll.setOnClickListener { onUnenrollClick(displayDetail,this) }

        // ALL_INFO shows only Keep Monitoring and Unenroll; every other type shows only Keep and
        // Remove.
        val isAllInfo = ProfileFieldType.ALL_INFO == fieldType
        binding.btnKeepMonitoring.visibility = if(isAllInfo) View.VISIBLE else View.GONE
        binding.btnUnenroll.visibility = if(isAllInfo) View.VISIBLE else View.GONE
        binding.btnKeepInfo.visibility = if(isAllInfo) View.GONE else View.VISIBLE
        binding.btnRemoveInfo.visibility = if(isAllInfo) View.GONE else View.VISIBLE
    }

    /**
     * Dismisses without touching the view model, so no removal starts.
     */
    private fun onKeepInfoClick(bottomSheet: PDCRemoveItemBottomSheet) {
        bottomSheet.dismissAllowingStateLoss()
    }

    private fun onKeepMonitoringClick(bottomSheet: PDCRemoveItemBottomSheet) {
        bottomSheet.dismissAllowingStateLoss()
    }

    /**
     * Shows the unenroll spinner and hides any earlier error before trying again. When offline, it
     * restores the buttons, dismisses the sheet and opens the no-internet screen, passing the
     * title text and the field type name.
     */
    private fun onUnenrollClick(
        displayDetail: DisplayModel,
        bottomSheet: PDCRemoveItemBottomSheet
    ) {
        showUnenrollProgress()

        binding.pdcRemoveItemError.visibility = View.GONE

        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            removeItem()
        } else {
            enableKeepMonitoring()
            val toolbarTitle = requireActivity().resources.getString(displayDetail.titleResId)
            bottomSheet.dismissAllowingStateLoss()
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    toolbarTitle,
                    fieldType.name
                )
            )
        }
    }

    /**
     * Follows the same flow as onUnenrollClick but drives the remove button's progress. When
     * offline it puts back the generic remove text and icon before leaving.
     */
    private fun onRemoveClick(
        displayDetail: DisplayModel,
        bottomSheet: PDCRemoveItemBottomSheet
    ) {
        showRemoveProgress()
        binding.pdcRemoveItemError.visibility = View.GONE

        // Remove the item only when connected to the internet
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            removeItem()
        } else {
            resetRemoveButton()
            val toolbarTitle =requireActivity().resources.getString(displayDetail.titleResId)
            // The sheet is dismissed before the navigate call, so the no-internet destination
            // replaces it.
            bottomSheet.dismissAllowingStateLoss()
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    toolbarTitle,
                    fieldType.name
                )
            )
        }
    }

    private fun removeItem() {
        // The analytics label is "auto" when the view model reports remediation on, and "manual"
        // otherwise.
        val paidUserStatus = if (viewModel.pdcRemediationOn()) "auto" else "manual"
        PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_profile_deleted",
            hitAction = "pps_pdc_profile_deleted",
            hitScreenName = "bottom_sheet",
            hitLabel3 = paidUserStatus
        ).publish()
        PersonalDataCleanupMoEActionAnalytics(
            "pps_pdc_data_remove_tap",
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment, mAppStateManager.isExistingUser)
        ).publish()

        McLog.d(TAG, "removeItem: $index")
        // The view model returns the LiveData that will carry the result bundle, and this sheet
        // observes it at once. For ALL_INFO the index passed may be -1.
        observeRemoveResult(viewModel.removeItem(index), fieldType)
    }

    /**
     * Restores the remove button after progress: generic remove text, cached delete icon and
     * hidden spinner. This replaces any field-specific button text set in onViewCreated.
     */
    private fun resetRemoveButton() {
        binding.btnRemoveInfo.text = getString(R.string.pdc_remove_text)
        if (deleteIcon == null) {
            deleteIcon =
                ResourcesCompat.getDrawable(
                    requireActivity().resources,
                    R.drawable.ic_pdc_delete_forever,
                    context?.theme
                )
        }
        binding.btnRemoveInfo.icon = deleteIcon
        binding.pdcRemoveProgressBar.isVisible = false
    }

    /**
     * Empties the text and icon so only the spinner shows on the remove button.
     */
    private fun showRemoveProgress() {
        binding.btnRemoveInfo.text = ""
        binding.btnRemoveInfo.icon = null
        binding.pdcRemoveProgressBar.isVisible = true
    }

    private fun showUnenrollProgress() {
        // Does nothing unless the type is ALL_INFO, so calling it from the shared remove path is
        // harmless.
        if (ProfileFieldType.ALL_INFO.name == fieldType.name) {
            binding.pdcUnenrollProgressBar.isVisible = true
            binding.btnUnenroll.isVisible = false
            binding.btnKeepMonitoring.isEnabled = false
            binding.btnKeepMonitoring.isClickable = false
        }
    }

    private fun enableKeepMonitoring() {
        if (ProfileFieldType.ALL_INFO.name == fieldType.name) {
            binding.pdcUnenrollProgressBar.isVisible = false
            binding.btnUnenroll.isVisible = true
            binding.btnKeepMonitoring.isEnabled = true
            binding.btnKeepMonitoring.isClickable = true
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A new
     * observer of a LiveData that already holds a value receives it at once, so a result set
     * during recreation is not lost.
     */
    private fun observeRemoveResult(livaData: MutableLiveData<Bundle>, mFieldType: ProfileFieldType) {
        livaData.observe(viewLifecycleOwner) {
            // A bundle without "is_success" counts as a failure.
            val success = it.getBoolean("is_success", false)
            McLog.d(TAG, "Status received: $it, fieldType:$mFieldType")
            // Both resets run on either outcome; each one only touches the views it owns.
            resetRemoveButton()
            enableKeepMonitoring()
            if (success) {
                val bundle = Bundle()
                bundle.putBoolean("RETRY", true)
                bundle.putString("fieldType", mFieldType.name)
                bundle.putString("status", "removed")
                val navController = findNavController()
                // ALL_INFO also clears the stored details and targets pdcSettingsFragment; other
                // types target pdcSettingDetailsFragment. getBackStackEntry throws
                // IllegalArgumentException when that destination is not on the back stack.
                val id = if (ProfileFieldType.ALL_INFO == mFieldType) {
                    viewModel.clearPDCDetails()
                    R.id.pdcSettingsFragment
                } else {
                    R.id.pdcSettingDetailsFragment
                }
                // The destination can read the result from its SavedStateHandle under
                // "RETRY_BUNDLE", which carries RETRY=true, the field type name and status
                // "removed".
                navController.getBackStackEntry(id)
                    .savedStateHandle["RETRY_BUNDLE"] = bundle

                //Send broadcast that this field is removed.
                with(Intent("com.zenrivio.pdc.action.result")) {
                    putExtras(bundle)
                    `package` = requireActivity().packageName
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(this)
                }

                //Reset the first-time scan status
                viewModel.resetFirstTimeScanCompleted()
                if (ProfileFieldType.ALL_INFO == mFieldType) {
                    //Showing toast for unenroll scenario
                    activity?.let { CustomToastUtility.show(it, getString(R.string.pdc_unenrolled), Toast.LENGTH_LONG) }
                }
                // Dismisses only after the result handoff, broadcast and toast have been issued.
                dismissAllowingStateLoss()
            } else {
                // On failure the sheet stays open with an error message. Because its buttons were
                // already reset above, the user can try again.
                binding.pdcRemoveItemError.text =
                    requireActivity().resources.getString(R.string.pdc_update_profile_api_error)
                binding.pdcRemoveItemError.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Records a new screen-load start time each time this sheet stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // detailToDisplay and fieldType are lateinit; if onViewCreated dismissed early they may be
        // unset, so each is written only when initialized.
        if (::detailToDisplay.isInitialized) {
            outState.putString("display_content", detailToDisplay)
        }
        if (::fieldType.isInitialized) {
            outState.putString("field_type", fieldType.name)
        }
        // Always written, even as -1, so a recreated ALL_INFO sheet reads back the same index.
        outState.putInt("index", index)
    }
}
