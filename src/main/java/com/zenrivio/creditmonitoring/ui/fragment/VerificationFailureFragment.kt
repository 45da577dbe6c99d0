/*
 * Shows one of three failure screens, chosen from the navigation arguments: no credit score found,
 * enrollment attempts exceeded, or the default one-time-passcode failure. onCreate injects
 * dependencies and obtains the view model. onCreateView inflates the binding, and onViewCreated
 * reads the arguments and fills the title, description and error-code text, building support-link
 * text from the view model's support URL. Only the default case publishes screen analytics. The
 * dashboard button clears the credit monitoring graph from the back stack and navigates to the
 * home screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.VerificationFailureFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.VerificationFailureViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment Class to display the screen to inform user on Verification Failure.
 */
class VerificationFailureFragment : BaseFragment() {

    /**
     * Provides instance of [ViewModelProvider.Factory]
     **/
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only in navigateToHome, where it is passed to HomeScreenNavigationHelper.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Read only in the default failure branch, to pick the credit bureau type reported with the
     * screen analytics.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Provides instance of [VerificationFailureViewModel].
     **/
    private lateinit var viewModel: VerificationFailureViewModel

    /**
     * Assigned in onCreateView and used by adjustViewForChromeOS, so that method needs
     * onCreateView to have run first, or this lateinit property throws. onViewCreated looks up its
     * views with findViewById instead.
     */
    private lateinit var binding: VerificationFailureFragmentBinding

    /**
     * When both flags are true, the no-score branch wins because it is tested first in
     * onViewCreated.
     */
    private var noScoreFound: Boolean = false
    private var enrollmentFailure: Boolean = false

    /**
     * Stays -1 when the argument is missing, and is then shown to the user as " -1".
     */
    private var errorCode = -1

    /**
     * Only the title header is listed for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    /**
     * Override onCreate method of base fragment class and performs dependency injection.
     *
     * @param savedInstanceState Provides instance of [Bundle].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because viewModelFactory is
        // lateinit and reading it first would throw.
        AndroidSupportInjection.inject(this)
        // Assign viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            VerificationFailureViewModel::class.java
        )
    }

    /**
     * Override onCreateView method of base fragment class and returns instance of the view created.
     *
     * @param inflater Provides instance of [LayoutInflater].
     * @param container Provides instance of [ViewGroup].
     * @param savedInstanceState Provides instance of [Bundle].
     *
     * @return Provides instance of [View].
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here; the fragment framework
        // adds it.
        binding = VerificationFailureFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Override onViewCreated method of base fragment class.
     *
     * @param view Provides instance of [View].
     * @param savedInstanceState Provides instance of [Bundle].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value falls back to its default when the arguments bundle is null or the key is
        // absent.
        noScoreFound = arguments?.getBoolean("no_score_found", false) ?: false
        enrollmentFailure = arguments?.getBoolean("cm_enrollment_failure", false) ?: false
        errorCode = arguments?.getInt("error_code", -1) ?: -1

        val textViewTitle: TextView = view.findViewById(R.id.title)
        val textViewDesc: TextView = view.findViewById(R.id.desc)
        val textErrorCodeView: TextView = view.findViewById(R.id.descErrorCode)
        // Both text views may receive clickable support-link spans, and the spans only react to
        // taps with LinkMovementMethod set.
        textViewDesc.movementMethod = LinkMovementMethod.getInstance()
        textErrorCodeView.movementMethod = LinkMovementMethod.getInstance()

        if (noScoreFound) {
            textViewTitle.text = getString(R.string.unable_to_get_credit_score_api)
            val supportDescriptionSpannableUtil =
                SupportDescriptionSpannableUtil(
                    requireActivity(),
                    viewModel.getMcafeeSupportURL()
                )
            // The three strings are joined by SupportDescriptionSpannableUtil, with the middle
            // string tied to the support URL.
            textViewDesc.text = supportDescriptionSpannableUtil.getDescription(
                getString(R.string.unable_to_get_credit_score_desc_01),
                getString(R.string.one_time_passcode_failure_desc_02),
                getString(R.string.unable_to_get_credit_score_desc_03)
            )
            // The error code is passed with a leading space, so code 42 becomes " 42" inside the
            // credit_score_report_error text.
            val errorDescription = String.format(
                getString(
                    R.string.credit_score_report_error,
                    " $errorCode"
                )
            )
            textErrorCodeView.text = errorDescription
        } else if (enrollmentFailure) {
            textViewTitle.text = getString(R.string.enrollment_max_attempts_exceeded_title)
            val supportDescriptionSpannableUtil =
                SupportDescriptionSpannableUtil(
                    requireActivity(),
                    viewModel.getMcafeeSupportURL()
                )
            // In this branch the support-link text goes into the error-code view and plain text
            // into the description, the reverse of the other two branches, and no error code is
            // shown.
            textErrorCodeView.text = supportDescriptionSpannableUtil.getDescription(
                getString(R.string.enrollment_max_attempts_exceeded_desc1),
                getString(R.string.one_time_passcode_failure_desc_02),
                getString(R.string.enrollment_max_attempts_exceeded_desc2)
            )
            textViewDesc.text = getString(R.string.enrollment_max_attempts_exceeded_desc)
        } else {
            textViewTitle.text = getString(R.string.one_time_passcode_failure_title)
            val supportDescriptionSpannableUtil =
                SupportDescriptionSpannableUtil(
                    requireActivity(),
                    viewModel.getMcafeeSupportURL()
                )
            textViewDesc.text = supportDescriptionSpannableUtil.getDescription(
                getString(R.string.one_time_passcode_failure_desc_01),
                getString(R.string.one_time_passcode_failure_desc_02),
                getString(R.string.one_time_passcode_failure_desc_03)
            )
            val errorDescription = String.format(
                getString(
                    R.string.credit_score_report_error,
                    " $errorCode"
                )
            )
            textErrorCodeView.text = errorDescription

            // Analytics are published only for this default failure case. The no-score and
            // enrollment screens send none.
            val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)
             ScreenAnalytics(
                screenDetails = "credit_error_screen_credit_enrollment",
                screenName = "credit_error_screen",
                screenType = "error",
                screenFlow = "credit_enrollment",
                creditBureauTabType = creditBureauType
                ).publish()
        }

        // Each branch above shares this single action, which goes back to the dashboard.
        view.findViewById<MaterialButton>(R.id.goToDashboardButton).let {
            it.setOnClickListener { v -> onDashboardButtonClick(v) }
        }
        textViewDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        binding.run {
            // Resizes and re-margins the image, description, layout and button through the
            // binding, using dimension resources converted to whole pixels.
            adjustLayoutParam(failureImage)
            adjustMarginAndPadding(
                failureImage,
                ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                    .build()
            )
            adjustMarginAndPadding(
                desc,
                ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt())
                    .build()
            )
            adjustMarginAndPadding(
                constraintLayout,
                ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                    .build()
            )
            adjustMarginAndPadding(
                goToDashboardButton,
                ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                    .build()
            )
        }
    }

    private fun onDashboardButtonClick(view: View) {
        navigateToHome()
    }

    private fun navigateToHome() {
        // The pop-up is inclusive, so the whole credit monitoring graph, including this screen, is
        // removed from the back stack before moving home. Pressing back from home therefore does
        // not return here.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()
        // The helper is built fresh on each click from the injected AppStateManager and is told to
        // navigate with the "DEFAULT" value.
        val navigationHelper = HomeScreenNavigationHelper(mAppStateManager)
        navigationHelper.navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }
}
