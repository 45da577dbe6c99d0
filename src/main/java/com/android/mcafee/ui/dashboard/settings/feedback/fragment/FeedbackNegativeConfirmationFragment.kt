/*
 * Shows the screen that follows negative feedback. It displays a temporary "feedback sent" banner,
 * offers to leave or to open a support page in a browser, and publishes analytics for the screen,
 * the banner and the support tap. onCreate does injection and gets the activity-scoped view model,
 * onCreateView creates the binding, and onViewCreated wires the toolbar, banner and buttons, so
 * each step relies on the one before it.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.SettingScreenAnalytics
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.dashboard.settings.ContactSupportAnalytics
import com.android.mcafee.ui.dashboard.settings.feedback.viewmodel.FeedBackViewModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FeedbackNegativeConfirmationFagmentBinding
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FeedbackNegativeConfirmationFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var viewModel: FeedBackViewModel
    private lateinit var mBinding: FeedbackNegativeConfirmationFagmentBinding

    private lateinit var toastContainer: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so this instance is shared with any other fragment of the same
        // activity that requests FeedBackViewModel; the factory must be injected first, by the
        // line above.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FeedBackViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FeedbackNegativeConfirmationFagmentBinding.inflate(inflater)
        // Published on every view creation, so coming back to this fragment from the back stack
        // reports the screen again.
        SettingScreenAnalytics(screenName = "Settings_Feedback_Negative_support", trigger = "").publish()
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = mBinding!!.toolbar.root
        val toolbarTitle = mBinding!!.root.findViewById<TextView>(com.android.mcafee.ui.framework.R.id.toolbarTitle)
        toolbarTitle.text = context?.resources?.getString(R.string.send_feedback_text)
        toolbar.setNavigationIcon(com.android.mcafee.ui.framework.R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(com.android.mcafee.ui.framework.R.string.go_back))
        // The toolbar back arrow and "Not now" both just pop this destination off the navigation
        // back stack.
        toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).popBackStack() }

        // 🔥 Setup toast container once
        toastContainer = mBinding!!.toastContainer.root
        // Must follow the toastContainer assignment, which showSuccessToast reads; a recreated
        // view shows the banner and logs its event again.
        showSuccessToast()

        mBinding!!.btnNotNow.setOnClickListener { findNavController().popBackStack() }

        mBinding!!.btnContactSupport.setOnClickListener {
            ContactSupportAnalytics(
                hitScreenName = "Settings_Feedback_Negative_support",
                trigger = "feedback",
                supportLink = viewModel.mcafeeSupportURL
                )
                .publish()

            // The same URL goes into the analytics event and the browser intent, read from the
            // view model at tap time.
            openUrl(viewModel.mcafeeSupportURL)
        }
    }

    /** Opens a URL in browser */
    private fun openUrl(url: String) {
        // A blank URL makes the tap do nothing beyond the analytics already published.
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }

    /** Shows success toast and hides it after 3 seconds */
    private fun showSuccessToast() {
        SettingScreenAnalytics(screenName = "Settings_Feedback_Negative_feedback_sent_confirmation", trigger = "").publish()
        toastContainer.visibility = View.VISIBLE
        val toastMessage = toastContainer.findViewById<TextView>(com.android.mcafee.ui.framework.R.id.toastMessage)
        toastMessage.text = getString(R.string.feedback_sent_success_msg)
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // hide runs on the UI thread 3000 ms later.
        Handler().postDelayed({
            toastContainer.visibility = View.GONE
        }, 3000)
    }

    public override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The 24dp dimension is converted to pixels and truncated by toInt before it is applied as
        // the action container's bottom margin.
        val bottomMargin = resources.getDimension(R.dimen.dimen_24dp).toInt()
        adjustMarginAndPadding(mBinding!!.actionContainer, ViewAdjustmentUtils.Margin.Builder().setBottom(bottomMargin).build())
    }
}
