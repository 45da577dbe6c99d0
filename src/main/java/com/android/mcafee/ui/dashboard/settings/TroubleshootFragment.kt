/*
 * Shows the troubleshoot settings screen, where a switch turns support data-log monitoring on or
 * off. The stored value AppStateManager.supportEnabledEx decides how the screen looks and how it
 * reacts to taps. onCreate injects dependencies and gets the SupportViewModel. onCreateView
 * observes that view model and the click handlers drive it to start, stop or reset monitoring.
 * onCreateView plays the switch animation that matches the stored state, then hands the toolbar to
 * bindClickListeners. While the state is on, toolbar taps go to a multiple-click handler, and its
 * onClickReached callback publishes a log-filter start event and shows a toast.
 */
package com.android.mcafee.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.dashboard.ViewMultipleClickHandler
import com.android.mcafee.ui.dashboard.settings.support.EventStartLogFilter
import com.android.mcafee.ui.dashboard.settings.support.SupportViewModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.TroubleshootFragmentBinding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class TroubleshootFragment : BaseFragment(), ViewMultipleClickHandler.OnTriggerHandler {
    /**
     * Set in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: TroubleshootFragmentBinding
    
    /**
     * Filled by AndroidSupportInjection.inject in onCreate and used there to build the
     * SupportViewModel.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    
    /**
     * supportEnabledEx holds EVENT_SWITCH_OFF or EVENT_SWITCH_ON and is read again on every tap,
     * so the UI follows the stored value rather than a local copy.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var mSupportViewModel: SupportViewModel

    private fun startSupportMonitoring() {
        mSupportViewModel.startMonitoring()
    }
    private fun stopSupportMonitoring() {
        mSupportViewModel.stopMonitoring()
    }

    private fun resetSupportMonitoring() {
        mSupportViewModel.resetMonitoring()
    }

    /**
     * Sets the accessibility description so screen readers announce whether sending data logs is
     * on.
     */
    private fun updateLogsSwitchDescription(isOn: Boolean) {
        val contentDescription = if (isOn) {
            getString(R.string.send_data_logs_toggle_on)
        } else {
            getString(R.string.send_data_logs_toggle_off)
        }
        mBinding.sendLogsSwitch.contentDescription = contentDescription
    }

    /**
     * The color is resolved against the context's theme, or with no theme when the fragment has no
     * context.
     */
    private fun setSendDisabledStyle(sendText: TextView, sendIcon: ImageView) {
        sendText.setTextColor(ResourcesCompat.getColor(resources, R.color.disable_send_txt_color, context?.theme))
        sendIcon.setImageResource(R.drawable.ic_ts_disable_icon)
    }

    private fun setSendEnabledStyle(sendText: TextView, sendIcon: ImageView) {
        sendText.setTextColor(ResourcesCompat.getColor(resources, R.color.enable_send_txt_color, context?.theme))
        sendIcon.setImageResource(R.drawable.ic_ts_enable_icon)
    }

    /**
     * Send row clicks only stop monitoring; they leave supportEnabled and supportEnabledEx
     * unchanged, so the switch still shows on.
     */
    private fun stopMonitoringIfEnabled() {
        if (mAppStateManager.supportEnabledEx == EVENT_SWITCH_ON) {
            requestMonitoringStop()
        }
    }

    private fun requestMonitoringStop() {
        stopSupportMonitoring()
    }

    /**
     * Styles the send row for the stored state and wires the switch, toolbar and send row clicks.
     * The toolbar gets the multiple-click listener here only when the state is already on. A
     * stored value other than 0 or 1 leaves both the style and the toolbar untouched.
     */
    private fun bindClickListeners(view: Toolbar) {
        val sendLayout = mBinding.sendDataLogsLayout
        val sendTextView = mBinding.tsSendTextview
        val sendIconView = mBinding.tsSendIcon

        when (mAppStateManager.supportEnabledEx) {
            EVENT_SWITCH_OFF -> setSendDisabledStyle(sendTextView, sendIconView)
            EVENT_SWITCH_ON -> {
                setSendEnabledStyle(sendTextView, sendIconView)
                view.setOnClickListener { multipleClickHandler.onClick() }
            }
        }

        mBinding.sendLogsSwitch.setOnClickListener { 
            when (mAppStateManager.supportEnabledEx) {
                EVENT_SWITCH_OFF -> {
                    // Example: from off, monitoring starts and the on animation plays at once, but
                    // supportEnabledEx stays EVENT_SWITCH_OFF for 900 ms, so the stored flag and
                    // enabled style change only after the delay.
                    startSupportMonitoring()
                    PPSAnimationUtil.startAnimation(mBinding.sendLogsSwitch,
                            if (CommonPhoneUtils.isRTL(getString(R.string.go_back))) R.raw.toggle_on_ar else R.raw.toggle_on,
                            repeatCount = 0,
                            animSpeed = 4f,
                            animListener = null)
                    updateLogsSwitchDescription(true)
                    view.setOnClickListener { 
                        multipleClickHandler.onClick() 
                    }

                    // Store the enabled state once the toggle animation has had time to play
                    UIThreadHandler.postDelayed({
                        // If the fragment has no activity when the delay ends, the block is
                        // skipped and the state is not written.
                        activity?.runOnUiThread {
                            mAppStateManager.supportEnabled = true
                            mAppStateManager.supportEnabledEx = EVENT_SWITCH_ON
                            setSendEnabledStyle(sendTextView, sendIconView)
                        }
                    }, 900)
                }
                EVENT_SWITCH_ON -> {
                    // Turning off writes the stored state immediately, unlike turning on.
                    resetSupportMonitoring()
                    mAppStateManager.supportEnabled = false
                    mAppStateManager.supportEnabledEx = EVENT_SWITCH_OFF
                    // Replaces the toolbar listener with an empty one so taps stop reaching the
                    // multiple-click handler while off.
                    view.setOnClickListener {  }
                    updateLogsSwitchDescription(false)
                    setSendDisabledStyle(sendTextView, sendIconView)
                    PPSAnimationUtil.startAnimation(mBinding.sendLogsSwitch,
                            if (CommonPhoneUtils.isRTL(getString(R.string.go_back))) R.raw.toggle_off_ar else R.raw.toggle_off,
                            repeatCount = 0,
                            animSpeed = 4f,
                            animListener = null)
                }
            }
        }
        sendLayout.setOnClickListener {
            stopMonitoringIfEnabled()
        }

        sendTextView.setOnClickListener {
            stopMonitoringIfEnabled()
        }

        sendIconView.setOnClickListener {
            stopMonitoringIfEnabled()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = TroubleshootFragmentBinding.inflate(inflater)

        val toolbarBinding = mBinding.toolbarInclude
        val toolbar = toolbarBinding.root
        // The title sits in the included toolbar layout, so it is looked up by id from the root.
        val title = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        title.text = getString(R.string.services_troubleshoot_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this@TroubleshootFragment).popBackStack() }

        // Tied to viewLifecycleOwner so the observer goes away with the view; emitted values are
        // only logged.
        mSupportViewModel.liveData.observe(viewLifecycleOwner) {
            McLog.d(TAG, "observe:$it")
        }

        // Only EVENT_SWITCH_ON counts as on; any other stored value plays the off animation.
        val isOn = (mAppStateManager.supportEnabledEx == EVENT_SWITCH_ON)
        updateLogsSwitchDescription(isOn = isOn)
        // The _ar animation is picked when CommonPhoneUtils.isRTL returns true for the go_back
        // string.
        PPSAnimationUtil.startAnimation(mBinding.sendLogsSwitch,
            if (isOn) {
                if (CommonPhoneUtils.isRTL(getString(R.string.go_back))) R.raw.toggle_on_ar else R.raw.toggle_on
            } else {
                if (CommonPhoneUtils.isRTL(getString(R.string.go_back))) R.raw.toggle_off_ar else R.raw.toggle_off
            },
            repeatCount = 0,
            animSpeed = 4f,
            animListener = null)

        bindClickListeners(toolbar)

        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is read on the next line, and the view model must
        // exist before onCreateView observes it.
        AndroidSupportInjection.inject(this)
        mSupportViewModel = ViewModelProvider(this, mViewModelFactory).get(SupportViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        McLog.d(TAG, "onResume")
    }

    override fun onClickReached() {
        McLog.d(TAG, "OnClickReached called")
        // Acts only while the stored state is EVENT_SWITCH_ON, including during the 900 ms before
        // a turn-on is stored, when nothing happens.
        val mSendEnabled = mAppStateManager.supportEnabledEx
        if (EVENT_SWITCH_ON == mSendEnabled) {
            McLog.d(TAG, "OnClickReached Enabling AV Test")
            EventStartLogFilter().publish()
            Toast.makeText(requireContext(), R.string.log_filtering_started, Toast.LENGTH_LONG).show()
        }
    }

    // Repeated toolbar taps (10) trigger onClickReached
    private val multipleClickHandler = ViewMultipleClickHandler(10, listener = this)

    /**
     * Returns the header text view ids for the base class to resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.data_logs_txt, R.id.send_data_log_title)
    }

    /**
     * After the base adjustment, adds top margins from the 10, 5 and 24 dp dimensions, truncated
     * to whole pixels by toInt.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.dataLogsTxt, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(mBinding.includedTitle, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
        adjustMarginAndPadding(mBinding.sendDataLogsLayout, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    companion object {
        private const val TAG = "TroubleshootFragment"
        /**
         * Values stored in supportEnabledEx; every state check in this class compares against
         * these two.
         */
        private const val EVENT_SWITCH_OFF = 0
        private const val EVENT_SWITCH_ON = 1
    }
}
