/*
 * Shows the trial-expired screen, stops the VPN once the view exists, and offers a sign-out
 * button. With a connection, performLogout shows a loader and observes the logout LiveData from
 * the view model, through Auth0 or the plain logout path. Without one, it opens a no-internet
 * screen, and a bundle read from this back-stack entry's saved state can restart the logout. The
 * shared logoutObserver hides the loader and, unless the status is "204", shows an inline error
 * card with retry and dismiss. retryCount counts attempts since the view was created, and failures
 * from the fourth attempt on also open an error-support screen.
 */
package com.android.mcafee.ui.dashboard.subscription

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.analytics.DashboardTrialSubsScreenAnalytics
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.TrialExpiredFragmentBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

class TrialExpiredFragment : BaseFragment() {

    /**
     * These lateinit fields are set in onCreateView, so any method using them must only run while
     * a view exists.
     */
    private lateinit var mBinding: TrialExpiredFragmentBinding
    private lateinit var viewModel: TrialExpiredViewModel
    private lateinit var assetsErrorContainer: CardView
    /**
     * Raised once per performLogout call and checked against 4 in showErrorLayout, so it counts
     * attempts rather than failures.
     */
    private var retryCount = 0

    // Shared by every logout request so the same observer is reused on the LiveData
    private val logoutObserver: (Bundle?) -> Unit = { bundle ->
        val status = bundle?.getString("status")
        hideProgress()
        if (status != "204") {
            // A missing bundle or status also lands here, and toString turns it into the text
            // "null", which is not empty and so keeps the "1001" fallback in
            // navigateToErrorSupport from applying.
            showErrorLayout(status.toString())
        }
    }

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next statement, because viewModelFactory is an injected
        // lateinit.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same view model instance serves each view created while
        // the fragment lives.
        viewModel = (ViewModelProvider(
            this@TrialExpiredFragment,
            viewModelFactory
        ).get(TrialExpiredViewModel::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TrialExpiredFragmentBinding.inflate(inflater)
        // Resetting here means each new view starts the count toward the error-support threshold
        // again.
        retryCount = 0
        assetsErrorContainer = mBinding.errorContainer.root
        DashboardTrialSubsScreenAnalytics(
            screenName = "trial_expired",
            screenDetails = "trial_status_expired_state"
        ).publish()
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, not just once per fragment.
        viewModel.stopVPN()
        mBinding.btnSignout.setOnClickListener {
            onSignOutClick(it)
        }
        // Needs the view lifecycle owner, so it can only run from onViewCreated onward.
        observeNoInternetBundle()
    }

    private fun onSignOutClick(view : View){
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            performLogout()
        } else {
            // Passes this screen and the "Logout" action to the no-internet screen; resuming
            // happens only through observeNoInternetBundle.
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri("Trial Expired", "Logout"))
        }
    }

    private fun performLogout() {
        // Hides any earlier error card so it is not left showing behind the loader during a retry.
        assetsErrorContainer.visibility = View.GONE
        retryCount ++
        showProgress()
        if (viewModel.isLoggedInThroughAuth0()) {
            val data = viewModel.logoutThroughAuth0(requireActivity())
            // FunctionObserver compares by the wrapped lambda, so if the same LiveData comes back
            // on a retry, LiveData treats the observer as already added and the result is
            // delivered to one callback, not two.
            data.observe(viewLifecycleOwner, FunctionObserver(logoutObserver))
        } else {
            val data = viewModel.logoutOperation()
            data.observe(viewLifecycleOwner, FunctionObserver(logoutObserver))
        }
    }


    private fun observeNoInternetBundle() {

        val liveData = findNavController().currentBackStackEntry?.savedStateHandle?.
        getLiveData<Bundle?>("NO_INTERNET_BUNDLE")
        // A null bundle and a bundle with NET_AVAILABLE false are both ignored, and the key is
        // left in place.
        liveData?.observe(viewLifecycleOwner, FunctionObserver {
            it?.let { bundle->
                if (bundle.getBoolean("NET_AVAILABLE", false)) {
                    val data = bundle.getString("EXTRA_DATA", "")
                    // Removed before acting, so this stored result is used only once.
                    findNavController().currentBackStackEntry?.savedStateHandle?.
                    remove<Bundle>("NO_INTERNET_BUNDLE")
                    // An empty EXTRA_DATA means there is nothing to resume, so logout only
                    // restarts when a value came back.
                    if (TextUtils.isEmpty(data)) {
                        return@let
                    }
                    performLogout()
                }
            }
        })
    }

    private fun hideProgress(){
        mBinding.progressContainer.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(mBinding.imgLoadPage.root)
    }

    private fun showProgress(){
        mBinding.progressContainer.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(mBinding.imgLoadPage.root,
            R.raw.progress_ring_loader, -1, 1.0f)
    }

    private fun showErrorLayout(errorCode : String) {
        // Example: the first tap sets the count to 1 and three retries bring it to 4, so the
        // fourth failure opens error support. The post with a 0 delay runs after this callback,
        // and the inline card below is still filled in.
        if (retryCount >= 4){
            // The URI given to the error screen is the home screen when the NorthStar flow is on,
            // and otherwise this trial-expired screen.
            val toScreen = if (AppUtil.isNorthStarFlowOn(mAppStateManager)) {
                val homeScreenNavigationHelper = HomeScreenNavigationHelper(mAppStateManager)
                homeScreenNavigationHelper.getHomeScreenUri("DEFAULT")
            } else {
                NavigationUri.URI_TRIAL_EXPIRED_SCREEN.getUri()
            }
            UIThreadHandler.postDelayed({ navigateToErrorSupport(errorCode, this@TrialExpiredFragment, toScreen) }, 0)
        }
        assetsErrorContainer.visibility = View.VISIBLE
        assetsErrorContainer.findViewById<TextView>(R.id.errorLayoutTitle)
            .setText(getString(R.string.logoutErrorLayoutTitle))
        assetsErrorContainer.findViewById<TextView>(R.id.errorLayoutDesc)
            .setText(getString(R.string.logoutErrorLayoutDesc))
        val assetsErrorLayoutButtonDismiss: TextView =
            (assetsErrorContainer.findViewById(R.id.errorDialogDismiss))
        assetsErrorLayoutButtonDismiss.text = getString(R.string.errorLayoutSecondaryBtnText)
        assetsErrorLayoutButtonDismiss.setOnClickListener {
            dismissErrorLayout(it)
        }
        val assetsErrorLayoutButtonRetry: TextView =
            (assetsErrorContainer.findViewById(R.id.tvPleaseTryAgain))
        assetsErrorLayoutButtonRetry.text = getString(R.string.errorLayoutPrimaryBtnText)
        assetsErrorLayoutButtonRetry.setOnClickListener {
            onRetryClick(it)
        }
    }

    private fun navigateToErrorSupport(
        errorCode: String,
        fragment: TrialExpiredFragment,
        toScreen: Uri
    ) {
        // Replaces only an empty code with "1001", shadowing the parameter.
        val errorCode: String =
            if (!TextUtils.isEmpty(errorCode)) errorCode else "1001"
        // Pops back to the graph root without removing it, and the error screen's own back action
        // gets the same pop.
        val defaultOptions = NavOptions.Builder().setPopUpTo(
            R.id.nav_graph, inclusive = false
        ).build()
        val errorSupportDeepLinkData = ErrorSupportData(
            errorCode = errorCode,
            screenTitle = "",
            primaryActionBtnText = fragment.getString(R.string.go_back),
            analyticsSupportData = ErrorAnalyticsSupportData("", "", ""),
            toScreen.toString(),
            backBtnOfErrorScreenNext = NavOptions.Builder().setPopUpTo(
                R.id.nav_graph, inclusive = false
            ).build()
        )
        // The support data is serialized to JSON and carried inside the deep link URI.
        val errorUrl = errorSupportDeepLinkData.toJson()
        fragment.findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorUrl), defaultOptions
        )
    }

    private fun dismissErrorLayout(view: View) {
        assetsErrorContainer.visibility = View.GONE
    }

    private fun onRetryClick(view: View) {
        assetsErrorContainer.visibility = View.GONE
        // Lets the click handler return before the logout starts. Because activity is read with a
        // null check, nothing happens if the fragment is detached when the post runs.
        UIThreadHandler.postDelayed({
            retryOnUiThread(this@TrialExpiredFragment)
        }, 0)
    }

    private fun retryOnUiThread(fragment: TrialExpiredFragment) {
        fragment.activity?.runOnUiThread {
            runLogout(fragment)
        }
    }

    private fun runLogout(fragment: TrialExpiredFragment) {
        fragment.performLogout()
    }

    /**
     * Tells BaseFragment which header TextView to resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.trial_period_expire_title)
    }

    /**
     * On ChromeOS, sets the image to a fixed 144dp by 175dp with a 10dp top margin, zeroes the
     * bottom margin and padding of the main container, and leaves 24dp below the sign-out
     * container.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val width =
            resources.getDimension(R.dimen.dimen_144dp).toInt()
        val height =
            resources.getDimension(R.dimen.dimen_175dp).toInt()

        ViewAdjustmentUtils.setLayoutParam(mBinding.imgTrialExpired, width, height)

        adjustMarginAndPadding(
            view = mBinding.imgTrialExpired,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )

        adjustMarginAndPadding(
            view = mBinding.trialExpiredContainer,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build(),
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build()
        )

        adjustMarginAndPadding(
            view = mBinding.signoutContainer,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

}
