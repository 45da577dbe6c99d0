/*
 * Binds scan reports onto the main scan screen's progress ring, title, counts, buttons and threat
 * status card. Callers drive it through four public entry points (idle, progress, completed,
 * error), each taking a VSMReport. Progress and completed binds both funnel into
 * applyCompletedState. That method branches on the trigger type fixed at construction: onboarding
 * handles its own layout, while service card, dashboard and notification triggers go through
 * bindScanState. The resultShown flag is shared state: idle and progress binds clear it, and the
 * final title posted 300 ms after a completed bindScanState sets it, so later completed binds show
 * that title at once.
 */
package com.zenrivio.vsm.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.ThreatsListStatusCardBinding
import com.zenrivio.vsm.ui.databinding.VsmMainScanFragmentBinding
import com.zenrivio.vsm.ui.databinding.VsmScanProgressStateUiBinding
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.onboarding.scan.ui.utils.CircularProgressBar
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.vsm.ScanProgressDetail
import com.zenrivio.vsm.ui.vsm.State
import com.zenrivio.vsm.ui.vsm.VSMProgressDetails
import com.zenrivio.vsm.ui.vsm.VSMReport

/**
 * Constructor values are copied into private vals, so the trigger type, storage permission and DWS
 * flag stay fixed for the binder's life; a change in any of them needs a new binder.
 */
class ScanDetailBinder(
    activity: Activity,
    aBinding: VsmMainScanFragmentBinding,
    vsmScanTriggerType: VSMScanTriggerType,
    isStoragePermissionGranted: Boolean,
    isDWSFlowCompleted: Boolean,
    mMainScanViewItems: MainScanViewItems,
    mVSMSubscriptionHelper: VSMSubscriptionHelper
) {
    private val activity: Activity = activity
    private val scanTriggerType: VSMScanTriggerType = vsmScanTriggerType
    private val isStoragePermissionGranted: Boolean = isStoragePermissionGranted
    private val isDWSFlowCompleted: Boolean = isDWSFlowCompleted
    private val mainScanViewItems: MainScanViewItems = mMainScanViewItems
    private val vsmSubscriptionHelper: VSMSubscriptionHelper = mVSMSubscriptionHelper

    /**
     * Views are looked up from the fragment binding once here and reused on every bind.
     */
    private val threatsListStatusCardBinding: ThreatsListStatusCardBinding = aBinding.threatsListCardInclude

    private val scanProgressContainer: VsmScanProgressStateUiBinding = aBinding.scanProgressContainer
    private val circularProgressBar: CircularProgressBar = scanProgressContainer.circularProgressbar
    private val scanPercentage: TextView = scanProgressContainer.scanPercentage
    private val scanTitleName: TextView = scanProgressContainer.scanTitleName
    private val appName: TextView = scanProgressContainer.appName
    private val avScanThreatCount: TextView = scanProgressContainer.avScanThreatCount
    private val scanCircularAnimation: RelativeLayout = aBinding.scanProgressContainer.scanCircularAnimation
    private val imgScanStatusIcon: ImageView = scanProgressContainer.imgScanStatusIcon
    private val btnSeeResults: AppCompatButton = aBinding.btnSeeResults
    private val divider: View = aBinding.divider
    private val btnStopScan: MaterialButton = aBinding.btnStopScan
    private val scanStopThreatsText: TextView = aBinding.scanStopThreatsText

    /**
     * Typed nullable; every text lookup below checks it, falling back to an empty string, or to
     * null text for the plural count, when it is absent.
     */
    private val resources: Resources? = activity.getResources()
    /**
     * Set true only by applyFinalResultText and cleared by idle and progress binds; bindScanState
     * reads it to choose between the generic completion title and the final result title.
     */
    private var resultShown = false

    /**
     * Picks the percentage and app label from whichever inputs exist. Both null leaves the views
     * untouched. Only vsmProgress gives its overall progress with an empty label. A progress
     * detail supplies the label from its scan object, and its own percent unless vsmProgress
     * overrides it.
     */
    private fun updateProgressDisplay(
        scanProgressDetail: ScanProgressDetail?,
        vsmProgress: VSMProgressDetails?
    ) {
        val progressPercent: Float
        val packageName: String
        if (scanProgressDetail == null) {
            if (vsmProgress == null) {
                return
            } else {
                packageName = ""
                progressPercent = vsmProgress.overallProgress
            }
        } else {
            val vsmScanObject = scanProgressDetail.progressReport.getVSMScanObject()
            packageName = vsmScanObject.displayName
            progressPercent = if (vsmProgress == null) {
                scanProgressDetail.progressReport.percent
            } else {
                vsmProgress.overallProgress
            }
        }
        // The value is scaled and truncated, e.g. 0.427 becomes 42 and the label reads 42%.
        val progress = (progressPercent * 100).toInt()
        setProgressValue(progress)
        appName.text = packageName
    }

    /**
     * Sets the pluralized count text, then a red background and threat text color when above zero,
     * otherwise light green with the no-threat color; zero and negative counts both take the green
     * branch.
     */
    private fun updateThreatCountView(threatCount: Int) {
        val threatsFoundText =
            resources?.getQuantityString(R.plurals.vsm_threats_found, threatCount, threatCount)
        avScanThreatCount.text = threatsFoundText

        if (threatCount > 0) {
            avScanThreatCount.setBackgroundResource(R.drawable.text_rounded_red_bg_color)
            if (resources != null) {
                resources.getColor(R.color.threat_type_text_color, activity.theme)
                    .also { avScanThreatCount.setTextColor(it) }
            }
        } else {
            avScanThreatCount.setBackgroundResource(R.drawable.text_rounded_light_green_bg_color)
            if (resources != null) {
                resources.getColor(R.color.no_threats_text_color, activity.theme)
                    .also { avScanThreatCount.setTextColor(it) }
            }
        }
    }

    /**
     * Called from both completed and progress binds; each call with a current threat count above
     * zero publishes one analytics event before the layout is chosen by trigger type.
     */
    private fun applyCompletedState(vsmReport: VSMReport, appsCount: Int, filesCount: Int) {
        val threatCount = vsmReport.scanReport.currScanThreatCount
        if (threatCount > 0) {
            AVScreenAnalytics(
                screenName = "scan_threats_found",
                screenDetails = "scan_threats_found"
            ).publish()
        }

        appName.visibility = View.VISIBLE
        scanStopThreatsText.visibility = View.GONE
        updateThreatCountView(threatCount)

        // Trigger types not listed keep only the shared changes made above.
        when (scanTriggerType) {
            // Onboarding keeps the see-results button and hides the threat card; only COMPLETED
            // swaps the ring for a status icon and fills the result texts, while PENDING and
            // PROGRESS just set the title.
            VSMScanTriggerType.ONBOARDING -> {
                btnSeeResults.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                threatsListStatusCardBinding.threatsListCard.visibility = View.GONE
                threatsListStatusCardBinding.threatListStatusCardContainer.visibility = View.GONE
                when (vsmReport.scanReport.state) {
                    State.PENDING -> {
                        scanTitleName.text = getStringOrEmpty(R.string.deep_scan_apps_text)
                    }

                    State.PROGRESS -> {
                        scanTitleName.text = getStringOrEmpty(R.string.deep_scan_apps_text)
                    }

                    State.COMPLETED -> {
                        scanCircularAnimation.visibility = View.GONE
                        imgScanStatusIcon.visibility = View.VISIBLE
                        imgScanStatusIcon.setImageResource(
                            if (threatCount > 0) {
                                R.drawable.ic_scan_complete_threats_icon
                            } else {
                                R.drawable.ic_scan_complete_no_threats_icon
                            }
                        )
                        scanTitleName.text =
                            resources?.getString(R.string.scan_complete_text) // scan complete text
                        appName.text = String.format(
                            getStringOrEmpty(R.string.vsm_apps_scanned),
                            appsCount
                        )
                        // The label checks threats first, then the DWS flag: 2 threats gives the
                        // see-results text, 0 threats with the flow done gives go-to-dashboard,
                        // and 0 threats otherwise gives the no-threats text.
                        btnSeeResults.isEnabled = true
                        btnSeeResults.text = if (threatCount > 0) {
                            // see results text
                            resources?.getString(R.string.scan_btn_threats_text)
                        } else {
                            if (isDWSFlowCompleted) {
                                // go to dashboard btn text
                                resources?.getString(R.string.go_to_dashboard_btn_text)
                            } else {
                                // go without threats btn text
                                resources?.getString(R.string.scan_btn_no_threats_text)
                            }
                        }
                        // Replaces the title with the threat-specific completion text after 300
                        // ms; unlike the bindScanState path, this does not set resultShown.
                        UIThreadHandler.postDelayed({
                            showThreatsResultText(
                                this,
                                threatCount
                            )
                        }, 300)
                    }

                    else -> {}
                }
            }

            // Service card, dashboard and notification triggers all share bindScanState.
            VSMScanTriggerType.SERVICECARD, VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE -> {
                bindScanState(vsmReport, appsCount, filesCount)
            }

            VSMScanTriggerType.NOTIFICATIONS -> {
                bindScanState(vsmReport, appsCount, filesCount)
            }

            else -> {}
        }
    }

    /**
     * Hides see-results and the divider for every state, then binds per state: pending and
     * progress share bindPendingState, completed shows results with a fresh last-scan time,
     * cancelled shows the card without a new time, and other states change nothing further.
     */
    private fun bindScanState(vsmReport: VSMReport, appsCount: Int, filesCount: Int) {
        val threatCount = vsmReport.scanReport.currScanThreatCount
        btnSeeResults.visibility = View.GONE
        divider.visibility = View.GONE
        when (vsmReport.scanReport.state) {
            State.PENDING -> bindPendingState(vsmReport)
            State.PROGRESS -> bindPendingState(vsmReport)
            State.COMPLETED -> {
                scanCircularAnimation.visibility = View.GONE
                imgScanStatusIcon.visibility = View.VISIBLE
                btnStopScan.visibility = View.GONE
                // All three scan types must be enabled to keep the subscription card hidden; e.g.
                // RTS off with zero threats shows the subscription card and hides the scan action
                // buttons, while any threat keeps the actions visible.
                val isAllScansEnabled =
                    vsmSubscriptionHelper.isManualScanEnabled() &&
                            vsmSubscriptionHelper.isRTSScanEnabled() &&
                            vsmSubscriptionHelper.isOSSScanEnabled()
                mainScanViewItems.enableSubscriptionLayout(!isAllScansEnabled && threatCount == 0)

                // Show the threat status card with the last scan time
                bindLastScanInfo(vsmReport, true)
                // The files count appears only when storage permission was granted at
                // construction.
                appName.text = if (isStoragePermissionGranted) {
                    // apps and files scanned
                    String.format(
                        getStringOrDefaultEmpty(R.string.vsm_apps_and_files_scanned),
                        appsCount,
                        filesCount
                    )
                } else {
                    // apps scanned
                    String.format(
                        getStringOrEmpty(R.string.vsm_apps_scanned),
                        appsCount
                    )
                }

                imgScanStatusIcon.setImageResource(
                    if (threatCount > 0) {
                        R.drawable.ic_scan_complete_threats_icon
                    } else {
                        R.drawable.ic_scan_complete_no_threats_icon
                    }
                )
                // On a repeated completed bind after the delayed text has run, the final result
                // title shows at once instead of falling back to the generic completion text for
                // 300 ms.
                scanTitleName.text = if (resultShown) {
                    getThreatResultText(threatCount)
                } else {
                    getStringOrDefaultEmpty(R.string.scan_complete_text)
                }
                // The delayed callback sets resultShown and the final title; each completed bind
                // posts another one.
                UIThreadHandler.postDelayed(
                    {
                        postUpdateResultText(
                            this,
                            threatCount
                        )
                    }, 300
                )
            }

            State.CANCELLED -> {
                scanCircularAnimation.visibility = View.GONE
                imgScanStatusIcon.visibility = View.VISIBLE
                btnStopScan.visibility = View.GONE

                // Show the threat status card without updating the scan time
                bindLastScanInfo(vsmReport, false)
                // These icons are set after bindLastScanInfo, so they override the card icon it
                // chose from totalThreatCount with one based on the current scan's count.
                if (threatCount > 0) {
                    scanStopThreatsText.visibility = View.VISIBLE
                    threatsListStatusCardBinding.imgThreatStatusIcon.setImageResource(R.drawable.ic_inapp_threat_status_card_icon)
                } else {
                    scanStopThreatsText.visibility = View.GONE
                    threatsListStatusCardBinding.imgThreatStatusIcon.setImageResource(R.drawable.ic_inapp_no_threat_status_card_icon)
                }
                appName.visibility = View.GONE
                // scan cancelled text
                scanTitleName.text = getStringOrDefaultEmpty(R.string.scan_cancelled_text)
                imgScanStatusIcon.setImageResource(R.drawable.ic_scan_cancelled_icon)
            }

            else -> {

            }
        }
    }

    /**
     * Used both when resultShown is already set and by the delayed callback, so both paths show
     * the same final title.
     */
    private fun getThreatResultText(threatCount: Int) = if (threatCount > 0) {
        getStringOrDefaultEmpty(R.string.scan_complete_threats_text)
    } else {
        getStringOrDefaultEmpty(R.string.no_new_threats_found_text)
    }

    /**
     * This and getStringOrDefaultEmpty give the same result: the string, or an empty string when
     * resources is null.
     */
    private fun getStringOrEmpty(id: Int) = resources?.getString(id) ?: ""

    private fun getStringOrDefaultEmpty(id: Int) = resources?.getString(id) ?: ""

    /**
     * Hides the threat card while a scan runs. The stop button is made visible only when no DAT
     * update is in progress, and it is never hidden here, so a button shown earlier stays shown.
     */
    private fun bindPendingState(vsmReport: VSMReport) {
        threatsListStatusCardBinding.threatsListCard.visibility = View.GONE
        threatsListStatusCardBinding.threatListStatusCardContainer.visibility = View.GONE
        if (!vsmReport.datReport.isProgress) {
            btnStopScan.visibility = View.VISIBLE
        }
        scanTitleName.text =
            if (isStoragePermissionGranted) {
                // deep scan files text
                getStringOrEmpty(R.string.deep_scan_files_text)
            } else {
                // deep scan apps text
                getStringOrEmpty(R.string.deep_scan_apps_text)
            }
    }

    /**
     * Finished means the scan is neither in progress nor pending and no DAT update is in progress;
     * a running DAT update keeps the screen in progress mode.
     */
    private fun isScanFinished(vsmReport: VSMReport) = !vsmReport.scanReport.isProgressOrPending && !vsmReport.datReport.isProgress


    /**
     * The text is built directly rather than from a resource, hence the lint suppression; the ring
     * and the label receive the same value.
     */
    @SuppressLint("SetTextI18n")
    private fun setProgressValue(progress: Int) {
        circularProgressBar.progress = progress
        scanPercentage.text = "$progress%"
    }

    /**
     * Shows the threat status card with an icon chosen from totalThreatCount, which can differ
     * from the current-scan count used elsewhere. The last-scan label is written from the current
     * clock only when asked; otherwise it keeps its previous text and visibility.
     */
    private fun bindLastScanInfo(vsmReport: VSMReport, isUpdateLastScanTime: Boolean) {
        threatsListStatusCardBinding.threatsListCard.visibility = View.VISIBLE
        threatsListStatusCardBinding.threatListStatusCardContainer.visibility = View.VISIBLE
        if (vsmReport.scanReport.totalThreatCount > 0) {
            threatsListStatusCardBinding.imgThreatStatusIcon.setImageResource(R.drawable.ic_inapp_threat_status_card_icon)
        } else {
            threatsListStatusCardBinding.imgThreatStatusIcon.setImageResource(R.drawable.ic_inapp_no_threat_status_card_icon)
        }
        if (isUpdateLastScanTime) {
            threatsListStatusCardBinding.tvScanTime.visibility = View.VISIBLE
            threatsListStatusCardBinding.tvScanTime.text =
                getStringOrDefaultEmpty(R.string.last_scan_text) + Utils().getLastScanTime(
                    activity,
                    System.currentTimeMillis()
                )
        }
    }

    /**
     * Sets the final percentage only when the report carries a progress detail, preferring
     * vsmProgress's overall value; otherwise the ring keeps its last value. applyCompletedState
     * then sets the layout.
     */
    fun bindOnScanCompletedState(vsmReport: VSMReport, appsCount: Int, filesCount: Int) {
        McLog.d("ScanDetailBinder", "bindOnScanCompleted:$vsmReport")
        vsmReport.scanReport.progressDetail?.let {
            val percentage =
                vsmReport.vsmProgress?.overallProgress ?: it.progressReport.percent
            val progress = (percentage * 100).toInt()
            setProgressValue(progress)
        }

        applyCompletedState(vsmReport, appsCount, filesCount)
    }

    fun bindOnScanErrorState(vsmReport: VSMReport) {
        if (State.IDLE == vsmReport.scanReport.state) {
            return
        }
    }

    /**
     * Acts only when the effective state is IDLE, taken from vsmProgress's overall state when
     * present and from the scan report's state otherwise. It resets resultShown and the title for
     * the next scan, and triggers not listed keep their current title text.
     */
    fun bindOnScanIdleState(vsmReport: VSMReport) {
        if (State.IDLE != (vsmReport.vsmProgress?.overallState ?: vsmReport.scanReport.state)) {
            return
        }

        resultShown = false
        scanTitleName.visibility = View.VISIBLE
        when (scanTriggerType) {
            VSMScanTriggerType.ONBOARDING -> {
                // deep scan apps text
                scanTitleName.text = getStringOrEmpty(R.string.deep_scan_apps_text)
            }

            VSMScanTriggerType.SERVICECARD, VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE -> {
                scanTitleName.text =
                    if (isStoragePermissionGranted) {
                        // deep scan files text
                        getStringOrEmpty(R.string.deep_scan_files_text)
                    } else {
                        // deep scan apps text
                        getStringOrEmpty(R.string.deep_scan_apps_text)
                    }
            }

            else -> {}
        }
    }

    /**
     * Returns early once isScanFinished holds, so a late progress report cannot bring the ring
     * back after completion. Otherwise it clears resultShown, disables see-results, shows the
     * ring, and updates the count and percentage before applyCompletedState applies the
     * trigger-specific layout.
     */
    fun bindOnScanProgressState(vsmReport: VSMReport) {
        if (isScanFinished(vsmReport)) {
            return
        }
        resultShown = false
        btnSeeResults.isEnabled = false
        scanCircularAnimation.visibility = View.VISIBLE
        imgScanStatusIcon.visibility = View.GONE

        updateThreatCountView(vsmReport.scanReport.currScanThreatCount)

        updateProgressDisplay(vsmReport.scanReport.progressDetail, vsmReport.vsmProgress)

        // Counts are passed as zero and appear only if the report's state is COMPLETED, which can
        // happen here while a DAT update is still in progress.
        applyCompletedState(vsmReport, appsCount = 0, filesCount = 0)

    }

    /**
     * Delayed callbacks take the binder explicitly and move onto the activity's UI thread through
     * runOnUiThread before touching views, whichever thread the handler fires on.
     */
    companion object {
        private fun showThreatsResultText(binder: ScanDetailBinder, threatCount: Int) {
            binder.activity.runOnUiThread {
                applyScanCompleteText(binder, threatCount)
            }
        }

        /**
         * Sets the onboarding completion title from the no-threats completion string, which
         * differs from the no-new-threats text returned by getThreatResultText.
         */
        private fun applyScanCompleteText(binder: ScanDetailBinder, threatCount: Int) {
            binder.scanTitleName.text = binder.getStringOrDefaultEmpty(
                if (threatCount > 0) {
                    R.string.scan_complete_threats_text
                } else {
                    R.string.scan_complete_no_threats_text
                }
            )
        }

        private fun postUpdateResultText(binder: ScanDetailBinder, threatCount: Int) {
            binder.activity.runOnUiThread {
                applyFinalResultText(binder, threatCount)
            }
        }

        /**
         * Sets resultShown before the title, so later completed binds in bindScanState reuse this
         * text directly.
         */
        private fun applyFinalResultText(binder: ScanDetailBinder, threatCount: Int) {
            binder.resultShown = true
            binder.scanTitleName.text = binder.getThreatResultText(threatCount)
        }
    }
}
