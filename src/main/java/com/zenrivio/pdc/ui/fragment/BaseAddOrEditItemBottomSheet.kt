/*
 * A bottom sheet base class for adding or editing one profile field entry. Subclasses supply the
 * layout, title, profile type and log tag, perform the save in updateOrAddItem, and report back
 * through onSuccess or onFailure. onCreate resolves mEditableIndex and prepares the
 * activity-scoped view model, and onCreateView binds the views that every later step relies on.
 * Tapping Next checks connectivity, then submitItem shows progress and calls updateOrAddItem. A
 * success passes a result to the details screen and dismisses the sheet; a failure shows an inline
 * error three times, and the fourth failure opens the error support screen.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.viewmodel.PDCMonitorFieldListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseAddOrEditItemBottomSheet : BaseBottomSheetDialogFragment() {
    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    protected lateinit var mViewModel: PDCMonitorFieldListViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * -1 means add mode and any value of 0 or more is the position of the entry being edited; it
     * is saved under "index" so it survives recreation.
     */
    protected var mEditableIndex = -1

    /**
     * Counts failures shown inline; it lives only in memory and nothing shown resets it.
     */
    private var mRetryCount = 0

    private lateinit var mTitleTV: TextView
    private lateinit var mNextButton: MaterialButton
    private lateinit var mCancelButton: MaterialButton
    private lateinit var mProgress: ProgressBar
    private lateinit var mErrorTV: TextView
    private lateinit var mPdcHorizontalView: View
    private lateinit var mAddItemParent: View
    private lateinit var mAddItemDesc: View
    private lateinit var mAddItemBtnParent: View
    protected abstract fun getViewLayoutId(): Int
    protected abstract fun getTitleResId(): Int
    protected abstract fun updateOrAddItem()
    protected abstract fun getProfileType(): ProfileFieldType
    protected abstract fun getLogTag(): String

    protected fun isEditField(): Boolean {
        return mEditableIndex >= 0
    }

    private fun getNextButtonText(): String {
        return getString(when {
            isEditField() -> R.string.pdc_settings_save
            else -> R.string.pdc_setting_add_edit_buton_text
        })
    }

    /**
     * Undoes showProgress by restoring the button label and hiding the spinner.
     */
    private fun resetButtonState() {
        mNextButton.text = getNextButtonText()
        mNextButton.contentDescription = getNextButtonText()
        mProgress.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the ViewModelProvider line reads mViewModelFactory, or the
        // lateinit access throws.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so a recreated sheet gets the same instance and can see its
        // operationState in onViewCreated.
        mViewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        ).get(PDCMonitorFieldListViewModel::class.java)
        McLog.d(getLogTag(), "OnCreteCalled bundle:$savedInstanceState")
        if (savedInstanceState != null) {
            // On recreation the saved "index" wins, then the argument, then -1.
            mEditableIndex = savedInstanceState.getInt("index", arguments?.getInt("index", -1) ?: -1)
        } else {
            // Fresh start, so reset the view model state.
            mViewModel.reset()
            // Without arguments the sheet stays in add mode with index -1.
            arguments?.let {
                mEditableIndex = it.getInt("index", -1)
            }
        }
        // Runs on both paths, after any reset.
        mViewModel.initialize(getProfileType())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getViewLayoutId(), container, false)

        mTitleTV = view.findViewById(R.id.pdc_addField_title)
        mNextButton = view.findViewById(R.id.btnNext)
        mCancelButton = view.findViewById(R.id.btnCancel)
        mProgress = view.findViewById(R.id.progressBar)
        mErrorTV = view.findViewById(R.id.pdcItemError)
        mPdcHorizontalView = view.findViewById(R.id.pdc_horizontal_view)
        mAddItemParent = view.findViewById(R.id.add_item_parent)
        mAddItemDesc = view.findViewById(R.id.add_item_desc)
        mAddItemBtnParent = view.findViewById(R.id.add_item_btn_parent)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show title
        val title = getTitleResId()
        mTitleTV.setText(title)
        mNextButton.text = getNextButtonText()
        mNextButton.contentDescription = getNextButtonText()
        McLog.d(getLogTag(), "OperationState:${mViewModel.operationState}")
        // When an operation is still running, for example after a rotation, the progress state is
        // shown again and updateOrAddItem is called again. Subclasses must therefore cope with
        // being called while an operation is already underway.
        if (mViewModel.operationState != PDCMonitorFieldListViewModel.OPERATION.NONE) {
            McLog.d(getLogTag(), "Operation in progress so just listening for livedata")
            submitItem()
        }
        mNextButton.setOnClickListener {
            // The title resource is passed along so it can serve as the no-internet message.
            onNextClicked(title, this, it)
        }
        mCancelButton.setOnClickListener {
            onCancelClicked(it)
        }
    }

    protected fun onSuccess() {
        McLog.d(getLogTag(), "onSuccess")
        resetButtonState()

        // Pass the result to the details screen and publish a local broadcast
        val bundle = Bundle()
        bundle.putBoolean("RETRY", true)
        // The details screen receives RETRY=true and status "updated" in edit mode or "added" in
        // add mode.
        val status = if (isEditField()) "updated" else "added"
        bundle.putString("status", status)

        // The details fragment must be on the back stack, or getBackStackEntry throws
        // IllegalArgumentException.
        findNavController().getBackStackEntry(R.id.pdcSettingDetailsFragment).savedStateHandle
            .set("RETRY_BUNDLE", bundle)

        // The same bundle also goes out as a local broadcast for any listener outside the
        // navigation graph.
        val pickerIntent = Intent(PDC_ACTION_RESULT)
        pickerIntent.putExtras(bundle)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(pickerIntent)
        dismissAllowingStateLoss()
    }

    protected fun onFailure(errorCode: String, errorMessage: String = "") {
        McLog.d(getLogTag(), "onFailure: code:$errorCode. RetryCount:$mRetryCount")
        // The UI work waits 100 ms and is skipped if the fragment has lost its activity. The view
        // model reset below runs straight away, before this block.
        UIThreadHandler.postDelayed({
            activity?.runOnUiThread {
                if (activity == null) {
                    return@runOnUiThread
                }
                resetButtonState()
                // Starting from 0, the first three failures show the inline error and raise the
                // count to 3. The fourth failure goes to the error support screen.
                if (mRetryCount < MAX_RETRY) {
                    // When errorMessage is left at its empty default, the generic API error string
                    // is shown instead.
                    mErrorTV.text = if (TextUtils.isEmpty(errorMessage)) {
                        requireActivity().resources.getString(R.string.pdc_update_profile_api_error)
                    } else {
                        errorMessage
                    }
                    mErrorTV.visibility = View.VISIBLE
                    mRetryCount++
                } else {
                    navigateToErrorSupport(errorCode)
                }
            }
        }, 100)
        mViewModel.reset()
    }

    private fun navigateToErrorSupport(code: String) {

        // Pops back to the details fragment without removing it, so the error screen opens on top
        // of the details screen.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.pdcSettingDetailsFragment, false, false).build()
        // The error screen's primary action leads to the default home screen URI, and its back
        // action also returns to the details fragment.
        val errorSupport = ErrorSupportData(
            code,
            screenTitle = getString(R.string.pdc_dashboard_list_toolbar_title),
            primaryActionBtnText = getString(R.string.go_to_dashboard),
            analyticsSupportData = ErrorAnalyticsSupportData("", "", ""),
            nextScreenOfErrorScreen = HomeScreenNavigationHelper(mAppStateManager)
                .getHomeScreenUri("DEFAULT").toString(),
            backBtnOfErrorScreenNext = NavOptions.Builder()
                .setPopUpTo(R.id.pdcSettingDetailsFragment, false, false)
                .build()
        )
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupport.toJson()),
            options
        )
    }

    private fun onCancelClicked(it: View) {
        dismissAllowingStateLoss()
    }

    private fun onNextClicked(
        title: Int,
        fragment: BaseAddOrEditItemBottomSheet,
        it: View
    ) {
        // When offline, the sheet closes and the no-internet screen opens with the sheet's title
        // as its message and "NAMES" as the second argument.
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            submitItem()
        } else {
            val noDataMsg = requireActivity().resources.getString(title)
            fragment.dismissAllowingStateLoss()
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(noDataMsg, "NAMES"))
        }
    }

    private fun showProgress() {
        // Blanking the label lets the spinner take the button's place.
        mNextButton.text = ""
        mProgress.visibility = View.VISIBLE
    }

    private fun submitItem() {
        // Only the UI change is delayed; updateOrAddItem starts at once. A failure's own 100 ms
        // post is queued later, so its error state lands after the progress state.
        UIThreadHandler.postDelayed({
            activity?.runOnUiThread {
                if (activity == null) {
                    return@runOnUiThread
                }
                mErrorTV.visibility = View.GONE
                showProgress()
            }
        }, 100)
        updateOrAddItem()
    }

    /**
     * On ChromeOS, most containers get 10dp spacing, the description gets 0dp, and the cancel
     * button also gets the handler's bottom padding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val paddingAt10Dp = R.dimen.dimen_10dp
        adjustMarginAndPadding(mPdcHorizontalView, paddingAt10Dp)
        adjustMarginAndPadding(mAddItemParent, paddingAt10Dp)
        adjustMarginAndPadding(mAddItemDesc, R.dimen.dimen_0dp)
        adjustMarginAndPadding(mErrorTV, paddingAt10Dp)
        adjustMarginAndPadding(mAddItemBtnParent, paddingAt10Dp)
        adjustMarginAndPadding(
            mCancelButton, paddingAt10Dp,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    protected fun enableNextButton(enable: Boolean) {
        mNextButton.isEnabled = enable
    }

    /**
     * Checks run in a fixed order: regex first, then minimum length, then the 100-character
     * maximum, otherwise a generic postfix message. For example, a regex match with text " ab "
     * trims to length 2, so with minLength 3 it returns the min-length message filled with
     * fieldName and 3. A valid entry still gets a message, so callers decide whether to show it.
     */
    fun getFieldErrorMessage(
        fieldName: String,
        editText: EditText,
        isMatchingREGX: Boolean,
        minLength: Int
    ): String {
        // Null text counts as length 0, and surrounding spaces are not counted.
        val length = editText.text?.trim()?.length ?: 0
        return if (!isMatchingREGX) {
            String.format(
                requireActivity().resources.getString(R.string.pdc_field_error_message),
                fieldName
            )
        } else if (length < minLength) {
            String.format(
                requireActivity().resources.getString(R.string.pdc_field_min_length_error),
                fieldName, minLength
            )
        } else if (length > MAX_ALIAS_LENGTH) {
            String.format(
                requireActivity().resources.getString(R.string.pdc_field_max_length_error),
                fieldName, MAX_ALIAS_LENGTH
            )
        } else {
            String.format(
                requireActivity().resources.getString(R.string.address_error_postfix),
                fieldName
            )
        }
    }

    /**
     * Only the sheet title takes part in the base class's header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.pdc_addField_title
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        McLog.d(getLogTag(), "onSaveInstanceState called:$mEditableIndex")
        // Read back in onCreate when the sheet is recreated.
        outState.putInt("index", mEditableIndex)
    }

    companion object {
        /**
         * MAX_RETRY is the number of inline error displays allowed before escalating;
         * MAX_ALIAS_LENGTH is the trimmed character limit in getFieldErrorMessage.
         */
        private const val MAX_RETRY = 3
        private const val MAX_ALIAS_LENGTH = 100
        private const val PDC_ACTION_RESULT = "com.zenrivio.pdc.action.result"
    }
}
