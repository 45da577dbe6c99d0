/*
 * Decides, each time its view is created, whether to send the user to the permission setup screen
 * or to start enabling safe browsing right away. The choice depends on whether the VPN data
 * disclosure was accepted. The view model is scoped to the activity, so state written here is
 * shared with other screens in that activity. While enabling, the fragment observes a status
 * bundle and reacts to each status string by recording connection state, publishing analytics, and
 * moving forward to the success screen or popping back. The dashboard flag from the arguments is
 * passed on to whichever screen comes next.
 */
package com.zenrivio.safebrowsing.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.ui.viewmodel.SBUIPermisionSetupVM
import com.zenrivio.safebrowsing.utils.SBAnalyticsConstants
import com.zenrivio.safebrowsing.utils.SBScreenAnaytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SBPreCheckFragment : BaseFragment() {

    companion object

    /**
     * The same key is used to read the incoming arguments and to write the bundle forwarded to the
     * next destination.
     */
    private val fromDashboardKey = "isFromDashboard"

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays false when there are no arguments or the key is absent.
     */
    private var fromDashboard: Boolean = false

    private lateinit var viewModel: SBUIPermisionSetupVM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because viewModelFactory is an injected lateinit and would
        // throw if it were read before injection.
        AndroidSupportInjection.inject(this)
        val activity = requireActivity()
        // Uses the activity as owner, so sibling fragments in the same activity get this same view
        // model instance.
        viewModel = ViewModelProvider(activity, viewModelFactory)
            .get(
                SBUIPermisionSetupVM::class.java
            )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sb_precheck, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            fromDashboard = it.getBoolean(fromDashboardKey, false)
        }
        val bundle = Bundle()
        bundle.putBoolean(fromDashboardKey, fromDashboard)
        // The check runs on every view creation, so coming back to this fragment repeats the
        // routing.
        when (viewModel.isVpnDataDisclosureAccepted()) {
            false -> {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_showPermission,
                    R.id.SBPermissionSetupFragment, bundle
                )
            }
            true -> {
                proceedActivatingSB(bundle)
            }
        }
    }

    private fun proceedActivatingSB(bundle: Bundle) {
        // The view lifecycle owner stops delivery once the view is destroyed, for example after
        // navigating away or popBackStack.
        viewModel.enableSafeBrowsing().observe(viewLifecycleOwner) {
            // A missing status is treated as a failure
            when (it?.getString("status") ?: "failed") {
                "connected" -> {
                    publishSbStatus("enable")
                    // Setup and connection are both marked true before moving on to the success
                    // screen.
                    viewModel.updateSBSetupStatus(true)
                    viewModel.updateSBConnectionStatus(true)
                    NavigationHelper.navigate(
                        findNavController(), R.id.action_showSuccess,
                        R.id.SBSuccessFragment, bundle
                    )
                }
                "disconnected" -> {
                    publishSbStatus("disable")
                    viewModel.updateSBConnectionStatus()
                }
                "error" -> {
                    McLog.d("SBPreCheckFragment", "error in connecting safe browsing")
                    // Null when the bundle has no such key, and it is passed to analytics
                    // unchanged.
                    val errorMsg = it?.getString("error_message")
                    var errorCode = SBAnalyticsConstants.SB_ERROR_CODE
                    ErrorActionAnalytics(
                        errorCode = errorCode,
                        errorMessage = errorMsg,
                        screenName = "sb_privacy_notice_detail"
                    ).publish()
                    viewModel.updateSBConnectionStatus(false)
                    // On error the user is returned to the previous screen instead of being sent
                    // forward.
                    findNavController().popBackStack()
                }
                "permission_needed" -> {
                    SBScreenAnaytics(
                        screenName = SBAnalyticsConstants.SB_PERMISSION_DIALOG,
                        screenCard = "dialog",
                        screenDetails = "operating_system",
                        screenType = "system_dialog"
                    ).publish()
                }
                "permission_given" -> {
                    // Only records acceptance and does not navigate, so the observer waits for a
                    // later status.
                    viewModel.updateDisclosureAccepted(true)
                }
                "permission_declined" -> {
                    viewModel.updateSBConnectionStatus()
                    findNavController().popBackStack()
                }

                else -> {
                    // Unknown statuses land here, including the "failed" fallback used when the
                    // bundle is null; the connection status is updated without an argument.
                    viewModel.updateSBConnectionStatus()
                }
            }
        }
    }

    /**
     * Sends one analytics event with an empty userAttribute and the given protection status, which
     * callers here pass as "enable" or "disable".
     */
    private fun publishSbStatus(sBStatus: String) {
        val map = HashMap<String, Any>()
        map["userAttribute"] = ""
        map["product_web_protection_status"] =
            sBStatus
        SendAnalyticsEvent(map).publish()
    }
}
