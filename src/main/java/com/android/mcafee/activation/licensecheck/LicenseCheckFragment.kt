/*
 * Shows a screen for a device that lacks a license, with actions to manage licenses, get more
 * licenses or recheck the license status. Analytics are published when the view is created and on
 * each button press, and the screen name chosen there depends on whether a get-more-licenses URL
 * exists. A recheck observes a status from the shared view model. An active device triggers a
 * subscription sync whose outcome arrives through a broadcast receiver. A deactivated device gets
 * a snackbar, and any other status, or a failed sync, leads to the error support screen through
 * the navigation controller.
 */
package com.android.mcafee.activation.licensecheck

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.LicenseCheckActionAnalytics
import com.android.mcafee.activation.analytics.LicenseCheckScreenAnalytics
import com.android.mcafee.activation.databinding.FragmentLicenseCheckBinding
import com.android.mcafee.activation.postregistration.PostRegistrationSetUpViewModel
import com.android.mcafee.common.event.SyncSubscriptionEvent
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.google.android.material.snackbar.Snackbar
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * [com.android.mcafee.activation.licensecheck.LicenseCheckFragment] tells the user that there
 * are not enough licenses and lets them manage, get more or recheck licenses.
 * Repeated recheck failures are reported with a separate error code.
 */
class LicenseCheckFragment : BaseFragment() {

    private lateinit var mBinding: FragmentLicenseCheckBinding

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: LicenseCheckViewModel
    /**
     * Counts error screens shown since the last reset. It lives only in this fragment instance and
     * is not saved in the bundle, so recreating the fragment starts it at zero.
     */
    private var attemptCount = 0
    /**
     * A single receiver instance is kept so the same object that was registered can later be
     * unregistered.
     */
    private val subscriptionInfoSyncReceiver = SubscriptionInfoSyncBroadcastReceiver()
    /**
     * Returned by startSubscriptionInfoSync; nothing in this class posts a value to it.
     */
    private val setUpStateLiveData = MutableLiveData<PostRegistrationSetUpViewModel.SetUpStateDetails>()

    companion object {
        private val logTag = LicenseCheckFragment::class.java.simpleName
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_license_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory is read on the next line, or the lateinit
        // access throws.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so other fragments of the same activity that
        // request it through this factory share the same instance.
        mViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(LicenseCheckViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = FragmentLicenseCheckBinding.inflate(layoutInflater)
        McLog.d(logTag, "getMoreLicensesUrl ${mViewModel.getMoreLicensesUrl()}")
        McLog.d(logTag, "getManageLicensesUrl ${mViewModel.getManageLicensesUrl()}")
        val btnGetMoreLicenses = mBinding.btnGetMoreLicenses
        // The get-more-licenses button is shown only when the view model returns a non-empty URL;
        // null or "" hides it with GONE.
        if (!TextUtils.isEmpty(mViewModel.getMoreLicensesUrl())) {
            btnGetMoreLicenses.visibility = View.VISIBLE
        }
        else {
            btnGetMoreLicenses.visibility = View.GONE
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen sets the flag again.
        markLicenseCheckScreenReached()
        var screenName = "not_enough_license_direct"
        var screenDetails = "not_enough_license_direct"
        // A non-empty more-licenses URL switches the analytics screen name from the direct variant
        // to the partner variant. That name is also passed to both URL click handlers, so their
        // action events carry the same variant.
        if (!TextUtils.isEmpty(mViewModel.getMoreLicensesUrl())) {
            mBinding.btnGetMoreLicenses.visibility = View.VISIBLE
            screenName = "not_enough_license_partner"
            screenDetails = "not_enough_license_partner"
        }
        LicenseCheckScreenAnalytics(
            screenName = screenName,
            screenDetails = screenDetails,
            isScreenCategoryCard = false
        ).publish()
        mBinding.btnManageLicenses.setOnClickListener {
            onManageLicensesClick(screenName, it)

        }
        mBinding.btnGetMoreLicenses.setOnClickListener {
            onMoreLicensesClick(screenName, it)

        }
        mBinding.btnRecheckLicenses.setOnClickListener {
            // The outer fragment view, not the button, is passed so the snackbar has a stable
            // parent to attach to.
            onRecheckLicensesClick(view, it)
        }
    }

    /**
     * Continues with the post registration setup once the subscription sync succeeded.
     */
    private fun onSubscriptionSyncSuccess() {
        navigateToPostRegistrationSetup()
    }

    private fun markLicenseCheckScreenReached() {
        mAppStateManager.licenseCheckScreenReachedFlag = true
    }

    private fun openUrl(url: String) {
        // Blank URLs are skipped silently, so no VIEW intent is started with an empty Uri.
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK opens the URL handler in its own task rather than on top of this activity's
            // back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun onManageLicensesClick(screenName: String, view: View) {
        val manageLicensesUrl = mViewModel.getManageLicensesUrl()
        // The analytics event is published before openUrl runs, so a press with a blank URL is
        // still reported even though nothing opens.
        LicenseCheckActionAnalytics(
            eventId = "pps_license_check",
            screenName = screenName,
            thirtpartyapp = manageLicensesUrl,
        ).publish()
        openUrl(mViewModel.getManageLicensesUrl())
    }

    private fun onMoreLicensesClick(screenName: String, view: View) {
        val moreLicensesUrl = mViewModel.getMoreLicensesUrl()
        LicenseCheckActionAnalytics(
            eventId = "pps_license_check",
            screenName = screenName,
            thirtpartyapp = moreLicensesUrl,
        ).publish()
        openUrl(mViewModel.getMoreLicensesUrl())
    }

    /**
     * On license recheck click.
     */
    private fun onRecheckLicensesClick(outerView: View, clickedView: View) {
        showProgress()
        val data = mViewModel.reCheckDeviceLicenseCheck()
        // The observer is bound to the view lifecycle, so status updates stop once the view is
        // destroyed.
        data.observe(viewLifecycleOwner) {
            when (DeviceStatus.getDeviceStatus(it)) {
                DeviceStatus.ACTIVE -> {
                    // The celebration flag is set before the sync starts, so it stays set even if
                    // the sync later fails.
                    mAppStateManager.shouldShowDeviceLicenseCelebration = true
                    // Progress stays visible here; the receiver hides it when a success broadcast
                    // arrives, and a failure hides it through showErrorScreen.
                    startSubscriptionInfoSync()
                }
                DeviceStatus.DEACTIVATED -> {
                    // The user stays on this screen after the snackbar, so the recheck can be
                    // pressed again.
                    hideProgress()
                    LicenseCheckScreenAnalytics(
                        screenName = "not_enough_license_info_snack_bar",
                        screenDetails = "not_enough_license_info_snack_bar",
                        isScreenCategoryCard = false
                    ).publish()
                    SnackBarUtility.show(
                        outerView,
                        String.format(
                            getString(
                                R.string.licence_recheck_toast_text
                            )
                        ),
                        Snackbar.LENGTH_LONG
                    )
                }
                else -> {
                    showErrorScreen()
                }
            }
        }
    }

    /**
     * Hide progress.
     */
    internal fun hideProgress() {
        PPSAnimationUtil.stopAnimation(mBinding.imgProgress.root)
        mBinding.licenseRecheckProgress.visibility = View.GONE
    }

    /**
     * Navigates to the error support screen after a failed license check.
     */
    internal fun showErrorScreen() {
        hideProgress()
        // Example: the first and second failures give attemptCount 1 and 2 and use
        // error_while_checking. The third failure reaches 3, takes the other code and resets the
        // count, so the cycle repeats.
        attemptCount++
        val EXIT_LINK_URL = NavigationUri.URI_LICENSE_CHECK.uri.toString()
        // The exit button's options pop the whole activation graph, including the graph itself, so
        // leaving from the error screen does not return into activation.
        var exitButtonPopup = NavOptions.Builder().setPopUpTo(R.id.activation_nav_graph, true, false)
            .build()
        // The normal navigation pops back to this fragment but keeps it, so going back from the
        // error screen lands on the license check again.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.licenseCheckFragment, false, false)
            .build()
        var errorCode: String
        if (attemptCount >= 3) {
            errorCode = "error_after_4th_attempt"
            attemptCount = 0
        } else {
            errorCode = "error_while_checking"
        }
        val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
            errorCode, errorCode,
            "monetization", "license_check", "purchase"
        )
        val errorSupportData = ErrorSupportData(
            "401", getString(R.string.create_account), getString(R.string.try_again),
            errorAnalyticsSupportData, EXIT_LINK_URL, exitButtonPopup
        )

        val source = errorSupportData.toJson()
        // The error data is serialized to JSON and carried inside the navigation URI as the
        // argument of the error support destination.
        val uri: Uri = NavigationUri.ERROR_SUPPORT.getUri(source)
        findNavController().navigate(uri, navOptions)
    }

    /**
     * Show progress.
     */
    internal fun showProgress() {
        mBinding.licenseRecheckProgress.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            mBinding.imgProgress.root,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE, 1.0f
        )
    }

    /**
     * Registers for the subscription sync broadcast and requests a subscription sync.
     */
    internal fun startSubscriptionInfoSync(): LiveData<PostRegistrationSetUpViewModel.SetUpStateDetails> {
        McLog.d(logTag, "Sync Subscription info")
        val intentFilter = IntentFilter("com.zenrivio.pps.subscriptioninfosync")
        context?.let {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app. If
            // the context is null, no receiver is registered, but the sync event on the next line
            // is still published and its result goes unobserved.
            ContextCompat.registerReceiver(
                it,
                subscriptionInfoSyncReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        // The receiver is registered before the sync request is published, so a quick result
        // broadcast is not missed.
        SyncSubscriptionEvent().publish()
        return setUpStateLiveData
    }

    private fun navigateToPostRegistrationSetup() {
        findNavController().navigate(NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.uri)
    }

    internal inner class SubscriptionInfoSyncBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            McLog.d(
                logTag,
                "Sync Subscription receiver notified:${intent?.action}, isAdded:${isAdded}"
            )
            intent?.let {
                // Broadcasts arriving while the fragment is not added are ignored, and the
                // receiver stays registered.
                if (isAdded) {
                    // A missing extra defaults to "idle", which matches neither branch. The
                    // broadcast is then ignored and the receiver stays registered, waiting for a
                    // later result.
                    val intentType = intent.getStringExtra("event_type") ?: "idle"

                    when (intentType) {
                        "success" -> {
                            hideProgress()
                            onSubscriptionSyncSuccess()
                            // The receiver is unregistered only after a success or failure result,
                            // so a later sync broadcast cannot trigger a second navigation.
                            context?.unregisterReceiver(subscriptionInfoSyncReceiver)
                        }
                        "failed" -> {
                            showErrorScreen()
                            context?.unregisterReceiver(subscriptionInfoSyncReceiver)
                        }
                    }
                }
            }
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // Resolve the margins and paddings dynamically
        val offset = getDimension(R.dimen.dimen_10dp)
        // On ChromeOS the parent gets equal top and bottom padding of the 10dp dimension.
        mBinding.licenseCheckParent.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(offset)
                .setBottom(offset)
                .build()
        )

        // Adjust the spacing around the license buttons
        mBinding.rlLicenseBtns.adjustMarginAndPadding(R.dimen.dimen_10dp, R.dimen.dimen_8dp)
    }
}
