/*
 * Shows a screen for a child profile whose subscription has expired, with a renew button that
 * opens the purchase flow and a logout button. Logout goes through a confirmation dialog, a
 * loading overlay, then one of two view-model logout calls whose LiveData result reaches
 * onLogoutResult. A status of 200 or 204 clears notifications, while any other result shows a
 * retry popup until retryCount reaches four, after which the error-support screen opens. Injection
 * and view-model creation in onCreate must finish before any view callback reads those fields.
 */
package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.billingui.analytics.ChildOnboardingScreenAnalytics
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.viewmodel.SubscriptionExpireViewModel
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentChildSubscriptionExpiredBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class ChildSubscriptionExpiredFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SubscriptionExpireViewModel
    private lateinit var binding: FragmentChildSubscriptionExpiredBinding

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    /**
     * Counts logout attempts for this fragment instance. logout() raises it before each attempt,
     * so the first failure sees 1 and the fourth sees 4, which switches from the retry popup to
     * the error-support screen.
     */
    private var retryCount = 0

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Both logout paths wrap this one function reference, so their result bundles are handled by
     * the same onLogoutResult code.
     */
    private val logoutObserver: (Bundle?) -> Unit = ::onLogoutResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory is read on the next line, because the lateinit
        // fields are unset until then.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SubscriptionExpireViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The click handlers, the loading helpers and adjustViewForChromeOS all read this binding,
        // so they can only run after onCreateView has assigned it.
        binding = FragmentChildSubscriptionExpiredBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is published on every view creation, so a view rebuilt after returning from the
        // back stack records the screen again.
        ChildOnboardingScreenAnalytics(
            "partner_subscription_expired", screenType = "details",
            screenDetails = "partner_subscription_expired"
        ).publish()

        binding.renew.setOnClickListener {
            ChildOnboardingScreenAnalytics(
                "partner_upgrade_subscription_popup",
                screenType = "details",
                screenDetails = "partner_upgrade_subscription_popup"
            ).publish()
            // The ledger, config and the view model's trigger are passed along, and the helper
            // chooses the purchase destination itself.
            UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                findNavController(),
                mLedgerManager,
                mConfigManager,
                viewModel.getTrigger()
            )
        }

        binding.logoutBtn.setOnClickListener {
            // When offline, the confirmation dialog is skipped and the no-internet screen opens
            // with the formatted plan status and a "Logout" label.
            if (commonPhoneUtils.isConnectedToInternet(context)) {
                showLogoutConfirmDialog()
            } else {
                val status = resources.getString(R.string.plan_expired, viewModel.getUserStatus())
                findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(
                        status, "Logout"
                    )
                )
            }
        }
    }

    private fun showLogoutConfirmDialog() {
        // The two branches differ only in the analytics screen name, and the dialog shown below is
        // the same in both cases.
        if (viewModel.isTrailPeriodEnded()) {
            MonetizationScreenAnalytics(
                screenName = "free_trial_ended",
                screenDetails = "want_to_log_out_popup",
                trigger = "remediation_card",
                screenType = "want_to_log_out_popup",
                screenCategory = "card"
            ).publish()
        } else {
            MonetizationScreenAnalytics(
                screenName = "subscription_ended",
                screenDetails = "want_to_log_out_popup",
                trigger = "remediation_card",
                screenType = "want_to_log_out_popup",
                screenCategory = "card"
            ).publish()
        }

        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.logout_dialog_title)
            .setMessage(getString(R.string.logout_dialog_desc))
            .setPositiveButton(getString(R.string.monetization_logout)) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before logout() shows the loading overlay.
                logout()
            }
            .setNegativeButton(getString(R.string.monetization_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun logout() {
        retryCount++
        showLoading()
        // Observing needs viewLifecycleOwner, which exists only while the fragment has a view, so
        // both calls are skipped when view is null. The counter increase and the loading overlay
        // happen either way.
        view?.let {
            if (viewModel.isLoggedInThroughAuth0()) {
                viewModel.logoutThroughAuth0(requireActivity()).observe(
                    viewLifecycleOwner,
                    Observer(logoutObserver)
                )
            } else {
                viewModel.logoutOperation().observe(
                    viewLifecycleOwner,
                    Observer(logoutObserver)
                )
            }
        }
    }

    private fun showLoading() {
        binding.progressContainer.visibility = View.VISIBLE
        // The animation starts only while the fragment is attached, but the visibility change
        // above always applies.
        if(isAdded){
            PPSAnimationUtil.startAnimation(binding.imgLoadPage.root, R.raw.progress_ring_loader, LottieDrawable.INFINITE, 1f)
        }
    }

    private fun hideLoading() {
        binding.progressContainer.visibility = View.GONE
        if(isAdded){
            PPSAnimationUtil.stopAnimation((binding.imgLoadPage.root))
        }
    }

    private fun onLogoutResult(resultDataArgs: Bundle?) {
        // A missing bundle or missing "status" key leaves statusCode null, and an empty error
        // code is then passed on so the default code applies.
        val statusCode = resultDataArgs?.getString("status")
        hideLoading()
        // Both 200 and 204 count as success. Success clears notifications, and no navigation
        // happens here.
        if (statusCode == "204" || statusCode == "200") {
            viewModel.clearAllNotification()
        } else {
            showLogoutError(statusCode ?: "")
        }
    }

    private fun showLogoutError(errorCode: String) {

        // After repeated failed attempts, go to the error support screen instead of offering a retry
        if (retryCount >= 4) {
            // A zero delay still posts the navigation to a later turn of the UI thread's message
            // loop, after the current result callback has returned.
            UIThreadHandler.postDelayed({
                navigateToErrorSupport(errorCode)
            }, 0)
            return
        }
        PopupUtility.showPopup(requireContext(),
            getString(R.string.monetization_logoutErrorTitle),
            getString(R.string.monetization_logoutErrorDesc),
            getString(R.string.errorLayoutPrimaryBtnText),
            getString(R.string.errorLayoutSecondaryBtnText),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    UIThreadHandler.postDelayed({
                        // A retry goes back through logout(), which raises retryCount again. For
                        // example, after three failed attempts, the retry from the third popup
                        // makes retryCount 4, and if it fails the support screen opens.
                        activity?.runOnUiThread { logout() }
                    }, 0)
                }
            })
    }

    private fun navigateToErrorSupport(errorCode: String) {
        // An empty code, which is what arrives when the result had no status, is replaced by the
        // fixed default. Any other code is passed through unchanged.
        val actualErrorCode = if (TextUtils.isEmpty(errorCode)) "1001" else errorCode
        val errorAnalyticsSupportData = ErrorAnalyticsSupportData("", "", "")
        // The error code is bundled with the go-back label and the trial-expired screen URI
        // string, and the analytics data holds only empty strings.
        val errorSupportData = ErrorSupportData(
            actualErrorCode,
            "",
            resources.getString(R.string.go_back),
            errorAnalyticsSupportData,
            NavigationUri.URI_TRIAL_EXPIRED_SCREEN.getUri().toString()
        )
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(
                errorSupportData.toJson()
            )
        )
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds space above the end message and below the renew button, using dimension resources
        // truncated to whole pixels.
        adjustMarginAndPadding(binding.subEndMessage, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(binding.renew, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Names the title and end-message views for the base class's header text resizing.
        return listOf(R.id.title, R.id.subEndMessage)
    }
}
