/*
 * Lets the user get a key card link from AddDeviceViewModel and send it to another device through
 * the system share sheet, then moves to a success screen once the user comes back. Tapping the
 * send button calls fetchKeyCard. Without a network connection, fetchKeyCard opens the no-internet
 * screen, and observeNetAvailableResult starts the fetch again when a NET_AVAILABLE bundle appears
 * on this back stack entry. With a connection, a success opens the share sheet and sets
 * moveToSuccessScreen, which onResume uses and then clears. A failure shows a retry popup, or the
 * error support screen after enough retries.
 */
package com.android.mcafee.usermanagement.adddevice

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.getHtmlText
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseDialogFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.FragmentAddDeviceBinding
import com.android.mcafee.usermanagement.keycard.KeyCardResult
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddDeviceFragment : BaseDialogFragment(), Observer<AddDeviceViewModel.AddDeviceState> {
    private lateinit var viewModel: AddDeviceViewModel
    /**
     * Goes up by one only when the user taps try again in the failure popup and is never reset, so
     * failures add up over the fragment's life. It is not saved in instance state, so a recreated
     * fragment starts again from zero.
     */
    private var retryCount: Int = 0
    /**
     * Set once the share sheet has been opened, so onResume can navigate after the user returns
     * from it. It is saved in onSaveInstanceState and restored in onCreate, so the navigation
     * still happens if the activity is recreated while the share sheet is open.
     */
    private var moveToSuccessScreen: Boolean = false
    private lateinit var binding: FragmentAddDeviceBinding
    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    lateinit var mStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only SUCCESS has an effect, popping this screen off the back stack; the ERROR, PROGRESS and
     * IDLE handlers have empty bodies.
     */
    override fun onChanged(value: AddDeviceViewModel.AddDeviceState) {
        when (value) {
            AddDeviceViewModel.AddDeviceState.SUCCESS -> goToPreviousScreen()
            AddDeviceViewModel.AddDeviceState.ERROR -> onError()
            AddDeviceViewModel.AddDeviceState.PROGRESS -> onProgress()
            AddDeviceViewModel.AddDeviceState.IDLE -> onIdle()
            else -> Unit
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.titleTextView)
    }
    /**
     * The cohort value sent in hit_label_25 is built from the advance plan split treatment and the
     * existing-user flag read from AppStateManager.
     */
    private fun sendLinkSentAnalytics() {
        SendAnalyticsEvent(
            mapOf(
                "event" to "pps_screen_event_add_device_link_sent",
                "hit_event_id" to "pps_screen_event_add_device_link_sent",
                "hit_category_0" to "",
                "hit_action" to "",
                "hit_label_25" to AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mStateManager.isExistingUser
                )

            )
        ).publish()
    }

    /**
     * Observes with viewLifecycleOwner, so the observer is tied to the view and is added again
     * each time onViewCreated runs.
     */
    private fun observeNetAvailableResult() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(
            "NO_INTERNET_BUNDLE"
        )?.observe(viewLifecycleOwner) {
            if (it != null && it.getBoolean("NET_AVAILABLE", false)) {
                val data = it.getString("EXTRA_DATA", "")
                // The key is removed once the bundle has been handled, so an observer added later
                // does not get the same bundle and fetch a second time.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
                    "NO_INTERNET_BUNDLE"
                )
                // EXTRA_DATA defaults to an empty string, so a bundle without it marks the network
                // as back but starts no fetch.
                if (!TextUtils.isEmpty(data)) {
                    McLog.d(
                        "AddDeviceFragment",
                        "handleNetAvailableNow...calling fetch key card url"
                    )
                    fetchKeyCard()
                }
            }
        }
    }

    private fun fetchKeyCard() {
        // When offline, the no-internet screen gets the toolbar title and the tag
        // PROTECT_DEVICE_NETWORK_CHECK. If the context is null, the literal TOOLBAR_TITLE is used
        // as the title.
        if (!mCommonPhoneUtils.isConnectedToInternet(context)) {
            McLog.d("AddDeviceFragment", "No network, moving to no network screen")
            val title =
                context?.resources?.getString(R.string.protect_new_device_card_title) ?: "TOOLBAR_TITLE"
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        title,
                        "PROTECT_DEVICE_NETWORK_CHECK"
                    )
                )
            )
        } else {
            // The button stays unclickable until a SUCCESS or FAILURE status arrives, which stops
            // a second request while the spinner is showing.
            binding.adSendButton.isClickable = false
            showProgress()
            val result = viewModel.fetchKeyCardUrl()
            // Each call adds a new observer to the LiveData that fetchKeyCardUrl returns. If the
            // status is missing or matches neither outcome, neither branch runs, so the spinner
            // stays visible and the button stays disabled.
            result.observe(viewLifecycleOwner) {
                val status = it?.getInt("status")
                // The status is the KeyCardResult ordinal stored as an int in the result bundle.
                if (status == KeyCardResult.SUCCESS.ordinal) {
                    sendAddDeviceAnalytics(
                        "pps_add_device_initiated",
                        "success",
                        ""
                    )
                    mStateManager.isFirsttimeAddMoreDeviceDone = true
                    // If the bundle has no keycard_url, an empty URL is put into the shared
                    // message.
                    shareDownloadLink(
                        it.getString("keycard_url", "")
                    )
                    resetSendButton()
                    moveToSuccessScreen = true
                    binding.adSendButton.isClickable = true
                    sendLinkSentAnalytics()
                } else if (status == KeyCardResult.FAILURE.ordinal) {
                    sendAddDeviceAnalytics(
                        "pps_add_device_initiated",
                        "failure",
                        it.getString("message", "")
                    )
                    binding.adSendButton.isClickable = true
                    McLog.e("AddDeviceFragment", "error message $status retryCount:$retryCount")
                    resetSendButton()
                    // After repeated failed retries, show the support error screen instead of the retry popup
                    if (retryCount >= 4) {
                        // Pops back to the user management graph but keeps it (inclusive false).
                        // The error screen's own back options pop the graph too (inclusive true)
                        // and then go to the home screen URI for DEFAULT.
                        val navOptions: NavOptions =
                            NavOptions.Builder().setPopUpTo(R.id.usermanagement_nav_graph, false)
                                .build()
                        findNavController().navigate(
                            NavigationUri.ERROR_SUPPORT.getUri(
                                ErrorSupportData(
                                    errorCode = "1001",
                                    screenTitle = getString(R.string.protect_new_device_card_title),
                                    primaryActionBtnText = getString(R.string.got_it_button_text),
                                    analyticsSupportData = ErrorAnalyticsSupportData("", "", ""),
                                    nextScreenOfErrorScreen = HomeScreenNavigationHelper(
                                        mStateManager
                                    ).getHomeScreenUri("DEFAULT").toString(),
                                    backBtnOfErrorScreenNext = NavOptions.Builder().setPopUpTo(
                                        R.id.usermanagement_nav_graph,
                                        true
                                    ).build()
                                ).toJson()
                            ), navOptions
                        )
                    } else {
                        showSomethingWentWrongPopup()
                    }
                }
            }
        }
    }

    /**
     * Undoes showProgress by putting the button label back and hiding the spinner.
     */
    private fun resetSendButton() {
        binding.adSendButton.text = getString(R.string.add_device_button_text)
        binding.progress.visibility = View.GONE
    }

    private fun navigateToSuccessScreen() {
        NavigationHelper.navigate(findNavController(),
            R.id.action_addDeviceFragment_to_addDeviceSuccessFragment, R.id.addDeviceSuccessFragment)
    }

    private fun goToPreviousScreen() {
        findNavController().popBackStack()
    }

    /**
     * hit_category_1 is added only when the PROTECTION_SCORE feature is enabled, so the map has
     * one key fewer otherwise.
     */
    private fun sendAddDeviceAnalytics(eventId: String, label0: String, label1: String) {
        val dataMap: MutableMap<String, Any> = mutableMapOf()
        dataMap["event"] = eventId
        dataMap["hit_category_0"] = "onboarding"
        if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE))
            dataMap["hit_category_1"] = "protection_score"
        dataMap["hit_feature"] = "installation"
        dataMap["hit_engagement_interactive"] = 1
        dataMap["hit_screen"] = "devices_protect_new_device"
        dataMap["hit_action"] = eventId
        dataMap["hit_trigger"] = "app_push"
        dataMap["hit_event_id"] = eventId
        dataMap["hit_label_0"] = label0
        dataMap["hit_label_1"] = label1
        SendAnalyticsEvent(dataMap).publish()
    }

    private fun shareDownloadLink(url: String) {
        // If the fragment has no context, nothing is shared, but the caller still sets
        // moveToSuccessScreen.
        context?.apply {
            // The message format gets the app name first and the key card URL second; the subject
            // gets only the app name.
            val message = String.format(
                getString(R.string.add_device_message_body),
                Utils.getAppName(mProductSettings),
                url
            )
            val subject = String.format(
                getString(R.string.add_device_protect_this_device), Utils.getAppName(
                    mProductSettings
                )
            )
            // setChooserTitle is called twice, and the later call with the subject replaces the
            // message as the share sheet title.
            val shareIntent = ShareCompat.IntentBuilder(this)
                .setChooserTitle(message)
                .setSubject(subject)
                .setChooserTitle(subject)
                .setText(message)
                .setType("text/plain")

            shareIntent.startChooser()
        }
    }

    private fun showSomethingWentWrongPopup() {

        // Reports that the send-link error alert was shown, before the popup appears.
        UserManagementScreenAnalytics(
            category = "engagement",
            trigger = "inapp_alert",
            screenName = "send_link_error",
            screenType = "error",
            screenDetails = "send_keycard_error",
            screenFlow = "send_keycard",
        ).publish()

        PopupUtility.showPopup(
            requireContext(), getString(R.string.something_went_wrong_error_title),
            getString(R.string.something_went_wrong_error_desc), getString(R.string.try_again),
            getString(
                R.string.dismiss
            ),
            object :
                PopupUtility.OnClickListener {
                // Only the try again button has a listener; each tap raises retryCount before the
                // next fetch, which is what the threshold in fetchKeyCard reads.
                override fun onClick() {
                    retryCount++
                    McLog.d("AddDeviceFragment", "Retrying again with current count:$retryCount")
                    fetchKeyCard()
                }

            }
        )
    }

    private fun onError() {
    }

    private fun showProgress() {
        // The button text is blanked so the progress spinner can show in its place.
        binding.adSendButton.text = ""
        binding.progress.visibility = View.VISIBLE
    }

    private fun onProgress() {
    }

    private fun onIdle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModelProvider line, because viewModelFactory is a
        // lateinit field filled by injection.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddDeviceViewModel::class.java)
        // Restores the pending navigation flag, defaulting to false when there is no saved state.
        moveToSuccessScreen = savedInstanceState?.getBoolean(MOVE_TO_SUCCESS_STATE, false) ?: false
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // For ChromeOS, resizes the phone image layout and sets the parent's bottom padding from
        // the handler's BOTTOM padding value.
        adjustLayoutParam(binding.mobileImageLayout)
        adjustMarginAndPadding(
            aView = binding.addDeviceParent,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(
                getDimension(
                    getPadding(
                        ViewAdjustmentHandler.PaddingFor.BOTTOM
                    )
                )
            )
                .build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the binding is kept for the later methods that use it.
        binding = FragmentAddDeviceBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before navigating, so returning to this screen again does not open
        // the success screen twice.
        if (moveToSuccessScreen) {
            moveToSuccessScreen = false
            navigateToSuccessScreen()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under MOVE_TO_SUCCESS_STATE so onCreate can restore it.
        outState.putBoolean(MOVE_TO_SUCCESS_STATE, moveToSuccessScreen)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the form screen as viewed each time the view is created.
        UserManagementScreenAnalytics(
            category = "engagement",
            screenName = "devices_protect_new_device",
            screenType = "form",
            screenDetails = "new_device_default"
        ).publish()
        // The spinner starts hidden; only showProgress makes it visible.
        binding.progress.visibility = View.GONE
        val descrptiontext =
            getString(R.string.add_device_screen_description_text, Utils.getAppName(mProductSettings))
        binding.descriptionDetailText.text =
            getHtmlText(descrptiontext.format())
        // Registered here, not in onCreate, because the observer needs viewLifecycleOwner.
        observeNetAvailableResult()
        binding.adSendButton.setOnClickListener {
            fetchKeyCard()
        }
        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            // The toolbar back arrow pops the back stack, the same as a SUCCESS state does.
            setNavigationOnClickListener {
                goToPreviousScreen()
            }
        }
        // The title is set through findViewById on the inflated view, not through the binding.
        view.findViewById<TextView>(R.id.toolbarTitle)
            .setText(R.string.protect_new_device_card_title)
    }

    companion object {
        /**
         * The instance state key for moveToSuccessScreen.
         */
        private const val MOVE_TO_SUCCESS_STATE = "move_to_success_Screen"
    }
}
