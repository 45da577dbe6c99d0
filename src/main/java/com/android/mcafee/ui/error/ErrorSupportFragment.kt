/*
 * Shows a fixed error screen that gives a support link with the error code, a try-again button and
 * a send-logs button, all configured from an encoded "data" argument. onCreate injects
 * dependencies and builds two view models, and onViewCreated decodes the argument into
 * ErrorSupportData and copies its values into fields. Those fields then drive the texts, the
 * optional toolbar, the analytics event and the try-again target. Pressing try again either
 * publishes a dashboard launch event or pops this screen and navigates to the given URI with the
 * supplied NavOptions.
 */
package com.android.mcafee.ui.error

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.LaunchDashboardEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.dashboard.settings.support.SupportViewModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentErrorSupportBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.analytics.utils.ErrorScreenAnalytics
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Monitoring starts in onCreate and stops only when the user presses the send-logs button.
 */
@StabilityInferred(parameters = 0)
class ErrorSupportFragment : BaseFragment() {

    companion object {
        val TAG: String = ErrorSupportFragment::class.java.simpleName
    }

    private lateinit var errorViewModel: ErrorSupportViewModel
    private lateinit var supportViewModel: SupportViewModel
    private lateinit var binding: FragmentErrorSupportBinding
    /**
     * Stays null when the fragment has no arguments, and the casts in onViewCreated then throw.
     */
    private var errorSupportData: ErrorSupportData? = null

    var errorCode = ""
    private var screenTitle = ""
    private var primaryActionBtnText = ""
    private var analyticsSupportData: ErrorAnalyticsSupportData? = null
    private var analyticsScreenName = ""
    private var analyticsScreenDetails = ""
    private var analyticsScreenFlow = ""
    private var analyticsScreenFeature = ""
    private var analyticsScreenCategory = ""

    /**
     * Set only when the data carries a non-empty next-screen string; while it is null, try again
     * does nothing.
     */
    private var nextScreenUri: Uri? = null
    /**
     * Applied to the try-again navigation, and its popUpTo target decides whether credentials are
     * cleared first.
     */
    private var backBtnNavOptions: NavOptions? = null


    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before either
     * ViewModelProvider reads this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        errorViewModel =
            ViewModelProvider(this, viewModelFactory)[ErrorSupportViewModel::class.java]
        supportViewModel =
            ViewModelProvider(this, viewModelFactory)[SupportViewModel::class.java]
        // Paired with stopSupportMonitoring, which the send-logs button calls.
        supportViewModel.resumeMonitoring()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentErrorSupportBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Stamps a load start time each time this screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            val args = getDecodedArgument("data")
            McLog.d(TAG, "data = $args")
            // The view model turns the decoded argument text into the ErrorSupportData that every
            // following step reads.
            errorSupportData = errorViewModel.getErrorSupportData(args)
        }
        // These casts require the data and its error code, title, button text and analytics data
        // to be non-null, or they throw.
        errorCode = errorSupportData?.errorCode as String
        screenTitle = errorSupportData?.screenTitle as String
        primaryActionBtnText = errorSupportData?.primaryActionBtnText as String
        analyticsSupportData = errorSupportData?.analyticsSupportData as ErrorAnalyticsSupportData
        analyticsScreenName = "${analyticsSupportData?.analyticsScreenName}"
        analyticsScreenDetails = "${analyticsSupportData?.analyticsScreenDetails}"
        analyticsScreenFlow = "${analyticsSupportData?.analyticsScreenFlow}"
        analyticsScreenFeature = "${analyticsSupportData?.analyticsScreenFeature}"
        analyticsScreenCategory = "${analyticsSupportData?.analyticsScreenCategory}"

        if (!TextUtils.isEmpty(errorSupportData?.nextScreenOfErrorScreen)) {
            nextScreenUri = Uri.parse(errorSupportData?.nextScreenOfErrorScreen)
        }
        if (errorSupportData?.backBtnOfErrorScreenNext != null) {
            backBtnNavOptions = errorSupportData?.backBtnOfErrorScreenNext as NavOptions
        }

        // The toolbar is set up only while the view model reports onboarding status as true.
        if (errorViewModel.onBoardingStatus) {
            setupToolbar(view)
        }

        binding.errorTitle.setText(getString(R.string.identity_error_support_title_fourth_attempt))

        binding.errorDesc.setText(getString(R.string.identity_error_support_desc_blame_us))

        val context = requireContext()
        // The format string receives the support URL and the error code, and the helper turns the
        // URL into a tappable span.
        binding.errorDescDetail.setText(
            StringUtils.getSpannableStringWithUrl(
                context,
                String.format(
                    getString(R.string.identitty_error_spport_desc_with_code),
                    errorViewModel.mcafeeSupportURL, "" + errorSupportData?.errorCode
                )
            )
        )
        val color: Int = R.color.primaryActionTextColor
        binding.errorDescDetail.setLinkTextColor(
            resources.getColor(
                color,
                this.context?.theme
            )
        )
        // With LinkMovementMethod on the next line the link responds to taps, and the transparent
        // highlight avoids a tinted block when it is pressed.
        binding.errorDescDetail.setHighlightColor(Color.TRANSPARENT)
        binding.errorDescDetail.setMovementMethod(LinkMovementMethod.getInstance())


        binding.errorDescDetail.setVisibility(View.VISIBLE)
        binding.errorDescDetail.setVisibility(View.VISIBLE)
        binding.btnTryAgain.setVisibility(View.VISIBLE)
        binding.btnGoBack.setVisibility(View.GONE)
        binding.btnTryAgain.setText(primaryActionBtnText)

        // With both feature and category the full event is sent. With only a screen name a reduced
        // event is sent, and otherwise no event is published.
        if (!TextUtils.isEmpty(analyticsScreenFeature) && !TextUtils.isEmpty(analyticsScreenCategory)) {
            ErrorScreenAnalytics(
                analyticsScreenFeature,
                analyticsScreenCategory,
                screenName = analyticsScreenName,
                screenType = "error",
                screenDetails = analyticsScreenDetails,
                screenFlow = analyticsScreenFlow
            ).publish()
        } else if (!TextUtils.isEmpty(analyticsScreenName)) {
            ErrorScreenAnalytics(screenName = analyticsScreenName, screenType = "error",
                screenDetails = analyticsScreenDetails,
                screenFlow = analyticsScreenFlow).publish()
        }

        val noDoubleClickListener = { v: View? -> navigateToNextScreen() }
        // Any tap goes straight to navigateToNextScreen, with no extra check here.
        binding.btnTryAgain.setOnClickListener(noDoubleClickListener)
        binding.btnSendLogs.setOnClickListener { stopSupportMonitoring() }
    }

    private fun stopSupportMonitoring() {
        supportViewModel.stopMonitoring()
    }

    /**
     * Does nothing when no next-screen URI was supplied.
     */
    private fun navigateToNextScreen() {
        McLog.d(TAG, "nextScreenOfErrorScreen = $nextScreenUri")
        val uri = nextScreenUri
        if (uri != null) {
            val helper = HomeScreenNavigationHelper(requireActivity().application)
            val isDashboardUri = helper.isDashboardUri(uri)
            if (isDashboardUri) {
                // The last path segment names the dashboard destination
                var destFragment = "DEFAULT"
                val path = uri.path
                // Takes the text after the last slash only when the path has more than one slash.
                // For example, "/dashboard/settings" gives "settings", while "/settings" has its
                // first and last slash both at 0, so the value stays "DEFAULT".
                if (path != null && path.lastIndexOf('/') > path.indexOf("/")) {
                    destFragment = (path.substring(path.lastIndexOf('/') + 1))
                }
                McLog.d(TAG, "Going to dashboard fragment:$destFragment")
                LaunchDashboardEvent(destFragment).publish()
            } else {
                McLog.d(
                    TAG,
                    "backBtnOfErrorScreenNext?.popUpTo?.equals(com.android.mcafee.activation.R.id.subscriptionIntro) ${backBtnNavOptions?.popUpToId?.equals(com.android.mcafee.activation.R.id.subscriptionIntro)}"
                )
                // Credentials are cleared only when the options pop back to the subscription intro
                // destination.
                if (backBtnNavOptions?.popUpToId?.equals(com.android.mcafee.activation.R.id.subscriptionIntro) == true) {
                    errorViewModel.clearCredentials()
                }
                // This error screen is popped first, so the URI navigation that follows replaces
                // it on the back stack.
                findNavController().popBackStack()
                findNavController().navigate(uri, backBtnNavOptions)
            }
        }
    }

    /**
     * Requires the layout to contain toolbar and toolbarTitle views. The title comes straight from
     * the error data, and the whole toolbar is hidden when that title is empty.
     */
    private fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        val title: TextView = view.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        title.text = errorSupportData?.screenTitle
        toolbar.visibility =
            if (TextUtils.isEmpty(errorSupportData?.screenTitle)) View.GONE else View.VISIBLE

        // Back from the toolbar pops this screen without using the supplied NavOptions.
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Resizes the error image and sets bottom margins of 24dp under the send-logs button and 5dp
     * under the description.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgErrorSupport)
        val margin = ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        adjustMarginAndPadding(binding.btnSendLogs, margin)

        adjustMarginAndPadding(binding.errorDesc, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(
            R.dimen.dimen_5dp).toInt()).build())
    }

    /**
     * Only the error title is listed as a header whose text size the base class adjusts.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.errorTitle)
    }
}
