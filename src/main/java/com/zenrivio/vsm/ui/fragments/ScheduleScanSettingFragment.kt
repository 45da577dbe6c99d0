/*
 * Lets the user choose between the default scan schedule and a custom start time for scheduled
 * scans. On view creation it reads the stored schedule time, where -1 marks default mode, and sets
 * the two radio buttons, the time field's enabled state and its text to match. Choosing default
 * stores -1 and reschedules at once. Choosing custom only switches the controls; nothing is stored
 * or rescheduled until a time is picked in the dialog opened by touching the time field. That time
 * is then saved as seconds since midnight, and the scheduler manager reschedules.
 */
package com.zenrivio.vsm.ui.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.ScheduleScanSettingFragmentBinding
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.viewmodel.VSMSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import javax.inject.Inject

class ScheduleScanSettingFragment : BaseFragment() {

    private lateinit var mBinding : ScheduleScanSettingFragmentBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mSchedulerScanManager: SchedulerScanManager
    private lateinit var settingsViewModel: VSMSettingsViewModel

    /**
     * Injection has to run before viewModelFactory is read. The view model is scoped to the
     * activity, so fragments of the same activity get the same instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        settingsViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[VSMSettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ScheduleScanSettingFragmentBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle).text = getString(R.string.vsm_schedule_scan_setting_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { navigateBack(it) }
        // Runs on every view creation, so coming back to this screen from the back stack publishes
        // the event again.
        AVScreenAnalytics(
            screenName = "schedule_scan",
            trigger = "life_cycle",
            category = "protection",
            screenType = "details",
            screenDetails = "antivirus_scan_schedule_scan",
            feature = "antivirus"
        ).publish()
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In default mode (-1) the field is disabled and shows whatever getScanScheduleTime gives
        // for 0, so the formatter never receives -1.
        var startTime = VSMModuleStateManagerImpl(requireContext()).getScheduleScanTime()
        if (startTime == -1L) {
            mBinding.etStartTime.isEnabled = false
            mBinding.rbDefaultScan.isChecked = true
            mBinding.rbSetScheduleTime.isChecked = false
            startTime = 0
        } else {
            mBinding.etStartTime.isEnabled = true
            mBinding.rbDefaultScan.isChecked = false
            mBinding.rbSetScheduleTime.isChecked = true
        }
        mBinding.etStartTime.setText(Utils().getScanScheduleTime(startTime))
        mBinding.llRbDefaultScanContainer.setOnClickListener {
           onDefaultContainerClick(it)
        }
        mBinding.rbDefaultScan.setOnClickListener {
           onDefaultRadioClick(it)
        }
        mBinding.llRbCustomScanContainer.setOnClickListener {
            onCustomContainerClick(it)
        }
        mBinding.rbSetScheduleTime.setOnClickListener {
           onSetTimeRadioClick(it)
        }
        // A touch listener is used rather than a click listener; the picker opens on ACTION_UP.
        mBinding.etStartTime.setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener onStartTimeTouch(view,motionEvent)
        }
    }

    /**
     * Android skips a view's touch listener while the view is disabled, so the picker only opens
     * in custom mode. The dialog starts at the current time of day, not the stored one, and uses
     * 24-hour mode. Returning false leaves the event unconsumed, so the field's own touch handling
     * still runs.
     */
    private fun onStartTimeTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(requireContext(),
                { picker, selectedHour, selectedMinute -> onTimeSet(calendar, picker, selectedHour, selectedMinute) }, hour, minute, true)
            timePickerDialog.show()

        }
        return false
    }

    /**
     * The picked time becomes seconds since midnight. For example, 07:30 gives 7*3600 + 30*60 =
     * 27000. That value is shown in the field and then saved, which also reschedules.
     */
    private fun onTimeSet(
        calendar: Calendar,
        view: TimePicker,
        selectedHour: Int,
        selectedMinute: Int
    ) {
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
        calendar.set(Calendar.MINUTE, selectedMinute)
        val timeInNumberOfSeconds = selectedHour * 60 * 60 + selectedMinute * 60
        mBinding.etStartTime.setText(Utils().getScanScheduleTime(timeInNumberOfSeconds.toLong()))
        saveScheduleTime(timeInNumberOfSeconds.toLong())

    }

    /**
     * The radio button and its container row share one handler each way, so a tap on either has
     * the same effect.
     */
    private fun onSetTimeRadioClick(view: View) {
        enableScheduledTimeMode()
    }

    private fun onCustomContainerClick(view: View) {
        enableScheduledTimeMode()
    }

    private fun onDefaultRadioClick(view: View) {
      useDefaultScanSchedule()
    }

    private fun onDefaultContainerClick(view: View) {
        useDefaultScanSchedule()
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Storing -1 makes the next onViewCreated restore default mode. The scan is rescheduled
     * immediately, unlike the custom path.
     */
    private fun useDefaultScanSchedule() {
        mBinding.etStartTime.isEnabled = false
        mBinding.rbDefaultScan.isChecked = true
        mBinding.rbSetScheduleTime.isChecked = false
        VSMModuleStateManagerImpl(requireContext()).setScheduleScanTime(-1)
        mSchedulerScanManager.schedule()
    }

    /**
     * Changes only the controls. The stored value stays as it was (-1 or an earlier time) until a
     * time is picked, so leaving without picking keeps the previous schedule.
     */
    private fun enableScheduledTimeMode() {
        mBinding.etStartTime.isEnabled = true
        mBinding.rbDefaultScan.isChecked = false
        mBinding.rbSetScheduleTime.isChecked = true
    }

    /**
     * The time is written to the state manager before schedule() is called. A new state manager is
     * built from the context here, as on every other access in this fragment.
     */
    private fun saveScheduleTime(timeInNumberOfSeconds: Long) {
        VSMModuleStateManagerImpl(requireContext()).setScheduleScanTime(timeInNumberOfSeconds)
        mSchedulerScanManager.schedule()
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.oss_title)

    companion object

}
