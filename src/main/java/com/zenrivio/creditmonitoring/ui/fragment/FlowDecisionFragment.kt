/*
 * Decides which credit monitoring screen to open after a loading screen, by asking the view model
 * for the feature status and routing on the flow it reports. onViewCreated sets up the toolbar and
 * loader views, then calls observeFeatureStatus, which shows the loader and observes a Bundle
 * result to navigate to an overview, failure, setup or authentication step. The "GetAuthQuestions"
 * flow continues into observeAuthStatus, which picks the OTP or KBA screen from the view model's
 * next verification step. Both observers share attemptCount: a success resets it, and non-403
 * failures raise it until the error support screen takes over. While the loader shows, the whole
 * view tree is disabled, and hideLoading enables it again.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.FlowDecisionViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class FlowDecisionFragment : BaseFragment() {

    /**
     * Created in onCreate only after injection. It supplies network state, feature and auth
     * status, the flow name and the support URL.
     */
    private lateinit var viewModel: FlowDecisionViewModel
    /**
     * Assigned in onViewCreated, so showLoading and hideLoading must not run before the view
     * exists.
     */
    private lateinit var pageLoadAnimation: LottieAnimationView
    private lateinit var loadingBackground: LinearLayout

    /**
     * Set by AndroidSupportInjection in onCreate and read on the very next line to build the view
     * model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Read only by AlertUtil.getCreditBureauType, whose result goes into the analytics event.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    // Consecutive failed API attempts
    private var attemptCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call. Otherwise reading the lateinit
        // factory throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            FlowDecisionViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(
            R.layout.flow_decision_fragment, container, false
        )
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // pageLoadAnimation is lateinit and is only assigned in onViewCreated, so the loader is
        // only hidden when a view was created.
        if (::pageLoadAnimation.isInitialized) {
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.credit_monitoring_title)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // The toolbar back arrow uses the same back-or-home rule as the error popup's dismiss
        // button.
        toolbar.setNavigationOnClickListener {
            navigateBackOrHome()
        }
        loadingBackground = view.findViewById(R.id.loadingBg)
        pageLoadAnimation = view.findViewById(R.id.imgLoadPage)

        // Fetch the feature status
        observeFeatureStatus()

        // The bureau type is only used as a field of the analytics event below.
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)

        // Published once per view creation with trigger "automatic", after the status request has
        // already been started.
        ScreenAnalytics(
            trigger = "automatic",
            screenName = "loader",
            screenType = "details",
            screenDetails = "loader_screen_credit_enrollment",
            screenFlow = "credit_enrollment",
            creditBureauTabType = creditBureauType
        ).publish()
    }

    private fun observeFeatureStatus() {
        // When offline, the loader is never shown and no request is made. The screen goes straight
        // to the no-internet destination.
        if (!viewModel.isNetworkConnected()) {
            navigateToNoInternet()
            return
        }

        // The loader is shown before observing. Branches that open a popup hide it first, branches
        // that navigate leave it showing, and onDestroy hides it.
        showLoading()

        // The observer is bound to viewLifecycleOwner, so callbacks stop once this fragment's view
        // is destroyed.
        viewModel.getFeatureStatus().observe(viewLifecycleOwner, object : Observer<Bundle> {
            override fun onChanged(bundle: Bundle) {
                if (bundle != null) {
                    // A missing status becomes an empty string, which falls into the failure
                    // branch below.
                    val status = bundle.getString("status", "") ?: ""
                    if (status == "SUCCESS") {
                        attemptCount = 0
                        // The destination comes from viewModel.getFlow(), not from the bundle. The
                        // bundle only signals success or failure here.
                        when (viewModel.getFlow()) {
                            "Verified" -> {
                                findNavController().navigate(
                                    R.id.action_flowDecisionFragment_to_creditScoreOverviewFragment
                                )
                            }

                            "Support" -> {
                                findNavController().navigate(
                                    R.id.action_flowDecisionFragment_to_verificationFailureFragment
                                )
                            }

                            "GetAuthQuestions" -> {
                                //Fetch the authentication questions
                                observeAuthStatus()
                            }

                            "OnBoarding" -> {
                                //Navigate to Setup Info screen
                                findNavController().navigate(
                                    R.id.action_flowDecisionFragment_to_creditMonitoringSetUpInfoFragment
                                )
                            }
                            else -> {
                                // An unrecognised flow name ends on this screen with an error
                                // popup. The code is read from "error_code", or 1001 when that key
                                // is absent.
                                hideLoading()
                                val errorCode = bundle.getInt(
                                    "error_code",
                                    1001
                                )
                                showErrorPopup(errorCode)
                            }
                        }
                    } else {
                        val errorCode = bundle.getInt(
                            "error_code",
                            1001
                        )

                        // A 403 goes to verification failure at once and does not count as a
                        // failed attempt.
                        if (errorCode == 403) {
                            navigateToVerificationFailure()
                            return
                        }

                        attemptCount += 1
                        // Example: failures one to three leave attemptCount at 1, 2 and 3 and show
                        // the retry popup. The fourth makes it 4, which is greater than 3, so it
                        // resets to 0 and opens error support with the code as text.
                        if (attemptCount > 3) {
                            attemptCount = 0
                            navigateToErrorSupport(errorCode.toString())
                        } else {
                            showRetryPopup()
                        }
                    }
                }
            }
        })
    }

    /**
     * Reached only from the "GetAuthQuestions" flow, so the loader started by observeFeatureStatus
     * is still showing.
     */
    private fun observeAuthStatus() {

        if (!viewModel.isNetworkConnected()) {
            navigateToNoInternet()
            return
        }

        viewModel.getAuthStatus().observe(
            viewLifecycleOwner
        ) { bundle ->
            if (bundle != null) {
                val status = bundle.getString("status", "") ?: ""
                if (status == "SUCCESS") {
                    attemptCount = 0
                    // The raw response string is handed to getNextVerificationStep. A null step is
                    // treated as an error and shows the popup below.
                    val currentResponse = bundle.getString(
                        "response"
                    )
                    val cmNavigation =
                        viewModel.getNextVerificationStep(currentResponse)
                    if (cmNavigation != null) {
                        // The question list goes under the key "multiple-choice-questions" for
                        // both the OTP and KBA destinations.
                        val args = Bundle()
                        args.putParcelableArrayList(
                            "multiple-choice-questions",
                            cmNavigation.multiChoiceQuestion
                        )
                        when (cmNavigation.authenticationFlow) {
                            "OTP" -> findNavController().navigate(
                                R.id.action_flowDecisionFragment_to_otpVerificationConfirmFragment,
                                args
                            )
                            "KBA" -> findNavController().navigate(
                                R.id.action_flowDecisionFragment_to_kbaVerificationFragment,
                                args
                            )
                            else -> {
                                // An authentication flow other than OTP or KBA stays on this
                                // screen and shows the same error popup as an unknown feature
                                // flow.
                                hideLoading()
                                val errorCode = bundle.getInt(
                                    "error_code",
                                    1001
                                )
                                showErrorPopup(errorCode)
                            }
                        }
                    } else {
                        hideLoading()
                        val errorCode = bundle.getInt(
                            "error_code",
                            1001
                        )
                        showErrorPopup(errorCode)
                    }
                } else if (status == "MAX_ATTEMPTS_EXCEEDED") {
                    navigateToVerificationFailure()
                } else {
                    val errorCode = bundle.getInt(
                        "error_code",
                        1001
                    )

                    if (errorCode == 403) {
                        navigateToVerificationFailure()
                        // return@observe leaves only this lambda; the observer stays registered.
                        return@observe
                    }

                    // Shares the same counter and threshold as the feature status path. Its retry
                    // popup reruns observeFeatureStatus, not this method.
                    attemptCount += 1
                    if (attemptCount > 3) {
                        attemptCount = 0
                        navigateToErrorSupport(errorCode.toString())
                    } else {
                        showRetryPopup()
                    }
                }
            }
        }
    }

    private fun showLoading() {

        pageLoadAnimation.visibility = View.VISIBLE
        // context and view may be null if the fragment is detached. In that case the background
        // and enable steps are skipped, but the animation still starts.
        context?.let { context ->
            loadingBackground.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.progress_loading_bg
                )
            )
        }
        // Loops the loader animation until hideLoading stops it.
        PPSAnimationUtil.startAnimation(
            pageLoadAnimation, R.raw.progress_ring_loader,
            LottieDrawable.INFINITE, 1.0f
        )
        view?.let {
            // Disables every view, toolbar included, so nothing can be tapped while a request is
            // pending.
            setViewTreeEnabled(it, false)
        }
    }

    private fun hideLoading() {
        pageLoadAnimation.visibility = View.GONE
        context?.let { context ->
            loadingBackground.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparent_color
                )
            )
        }
        PPSAnimationUtil.stopAnimation(pageLoadAnimation)
        view?.let {
            setViewTreeEnabled(it, true)
        }
    }

    /**
     * Recurses depth first. For a root holding a toolbar with two children, all four views get the
     * same enabled value.
     */
    private fun setViewTreeEnabled(
        view: View,
        enabled: Boolean
    ) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val vg = view
            for (i in 0 until vg.childCount) {
                setViewTreeEnabled(vg.getChildAt(i), enabled)
            }
        }
    }
    private fun navigateBackOrHome() {
        // Without an activity there is nothing to navigate in, so the call does nothing.
        if (activity == null) {
            return
        }

        // A null previous entry means this is the first destination on the back stack. Going home
        // then pops the whole credit monitoring graph, including the graph itself.
        val shouldFinishApp = findNavController().previousBackStackEntry == null

        if (shouldFinishApp) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                .build()

            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                findNavController(),
                "DEFAULT",
                navOptions
            )
        } else {
            findNavController().popBackStack()
        }
    }


    /**
     * Pops back to the credit monitoring graph but keeps the graph, so its start destination stays
     * below the support screen. The analytics fields are left empty.
     */
    private fun navigateToErrorSupport(apiErrorCode: String?) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, false)
            .build()

        val errorSupportData = ErrorAnalyticsSupportData(
            analyticsScreenName = "",
            analyticsScreenDetails = "",
            analyticsScreenFlow = ""
        )
        val appName = getString(R.string.credit_monitoring_title)
        val gotoButtonText = getString(R.string.go_to_dashboard_btn)
        // The go-to button of the support screen leads to the home screen URI and pops the whole
        // graph inclusively.
        val gotoButtonUrl = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
            "DEFAULT"
        ).toString()
        val gotoButtonNavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()

        // A null code becomes an empty string. The data is serialized to JSON and carried inside
        // the navigation URI.
        val errorSupportDataJson =
            ErrorSupportData(
                apiErrorCode ?: "",
                appName, gotoButtonText,
                errorSupportData, gotoButtonUrl, gotoButtonNavOptions
            ).toJson()

        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportDataJson),
            navOptions
        )
    }

    private fun navigateToVerificationFailure() {
        // The inclusive pop removes the whole credit monitoring graph, so back does not return to
        // this loader.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()
        findNavController().navigate(
            NavigationUri.CREDIT_MONITORING_VERIFICATION_FAILURE.getUri(),
            navOptions
        )
    }

    private fun navigateToNoInternet() {
        val appName = getString(R.string.credit_monitoring_title)
        // Passed to the no-internet screen as its try-again action. No NavOptions are given, so
        // this fragment stays on the back stack.
        val actionTryAgain = "check_credit_monitoring_status"

        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(appName, actionTryAgain)
        )
    }

    private fun showRetryPopup() {
        // The loader is hidden first so the popup buttons and the screen are enabled again.
        hideLoading()
        PopupUtility.showPopup(requireContext(),
            getString(R.string.popup_api_error_title), getString(
                R.string.identity_error_support_title_first_attempt
            ),
            getString(R.string.errorLayoutPrimaryBtnText),
            getString(R.string.errorLayoutSecondaryBtnText),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    // Retry restarts from the feature status check, including the network check.
                    observeFeatureStatus()
                }
            },
            secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                override fun onClick() {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                        .build()

                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                        findNavController(),
                        "DEFAULT",
                        navOptions
                    )
                }
            }
        )
    }

    /**
     * Used when the status call succeeded but no route could be chosen. Its try-again also
     * restarts from observeFeatureStatus, even when the error came from the authentication step.
     */
    private fun showErrorPopup(errorCode: Int) {
        val errorDesc: SpannableStringBuilder =
            buildErrorDescription(errorCode)

        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.popup_api_error_title),
            errorDesc,
            getString(R.string.try_again),
            getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    observeFeatureStatus()
                }
            },
            secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                override fun onClick() {
                    // Dismiss follows the same back-or-home rule as the toolbar arrow.
                    navigateBackOrHome()
                }
            }
        )
    }

    private fun buildErrorDescription(errorCode: Int): SpannableStringBuilder {
        val supportTextTv = getString(R.string.sync_subscription_error_desc)
        val supportText = getString(R.string.sync_subscription_support_text)
        // The description is built from the view model's support URL, with the numeric code passed
        // as text.
        return SupportDescriptionSpannableUtil(
            requireContext(), viewModel.getSupportURL()
        ).getDescription(
            supportTextTv, supportText, errorCode.toString()
        )
    }
}
