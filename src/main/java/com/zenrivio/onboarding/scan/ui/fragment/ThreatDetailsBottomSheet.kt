/*
 * Shows a bottom sheet with the details of one detected threat and lets the user uninstall or
 * trust an app, or delete or trust a file. onCreate injects dependencies and copies the threat's
 * fields from the arguments Bundle into private fields, using "" or 0 for absent keys.
 * onCreateView inflates the binding, and onViewCreated fills it through setUpViews and
 * bindThreatDetails, so those fields must already be set when the views are bound. Each action
 * button puts a Bundle under its own result key into the savedStateHandle of the previous
 * back-stack entry and then dismisses, so the screen underneath reads the user's choice from
 * there.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.ThreatListInfoBottomSheetBinding
import com.zenrivio.onboarding.scan.ui.utils.ThreatContentType
import com.zenrivio.onboarding.scan.ui.utils.Utils
import com.zenrivio.scan.scanners.vsm.scan.model.RISK
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ThreatDetailsBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: ThreatListInfoBottomSheetBinding
    private var threatName = ""
    private var threatCategory = ""
    private var threatPackageName = ""
    private var infectedObjectUrl = ""
    private var reportingTime: Long = 0L
    /**
     * Compared against the string forms of ThreatContentType.APP and FILE; any other value,
     * including the "" default, matches neither branch in bindThreatDetails, so no
     * content-specific text or buttons are set.
     */
    private var infectedContentType = ""
    /**
     * Compared against the string forms of RISK.HIGH and RISK.MEDIUM; any other value leaves the
     * trust buttons as the layout and setUpViews left them.
     */
    private var riskType = ""

    private fun setUpViews() {
        mBinding.apply {
            tvThreatTypeName.text = threatCategory
            tvThreatPackageName.text = threatPackageName
            // Listeners are attached to all four buttons whatever the content type;
            // bindThreatDetails decides which of them are shown.
            btnUninstallApp.setOnClickListener {
                onUninstallAppClick()
            }
            btnTrustApp.setOnClickListener {
                onTrustAppClick()
            }
            btnDeleteFile.setOnClickListener {
                onDeleteFileClick()
            }
            btnTrustFile.setOnClickListener {
                onTrustFileClick()
            }
        }
        // Runs after the listeners are set, and this order matters: setOnClickListener makes a
        // view clickable, so the isClickable = false applied for HIGH risk only holds because it
        // comes afterwards.
        bindThreatDetails(threatPackageName)
    }

    private fun onUninstallAppClick() {
        // If there is no previous back-stack entry, the safe-call chain skips the result and the
        // sheet still closes, so the user's choice is dropped.
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("uninstall_app_key", Bundle().apply {
                putString(ThreatInfectedObjectUrl, infectedObjectUrl)
            })
        }
        // Dismisses even if the fragment state has already been saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun onTrustAppClick() {
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("trust_app_key", Bundle().apply {
                putString(ThreatInfectedObjectUrl, infectedObjectUrl)
            })
        }
        dismissAllowingStateLoss()
    }

    private fun onDeleteFileClick() {
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("delete_file_key", Bundle().apply {
                putString(ThreatInfectedObjectUrl, infectedObjectUrl)
                // The delete result is the only one that also carries the threat name, next to the
                // infected object URL.
                putString(ThreatName, this@ThreatDetailsBottomSheet.threatName)
            })
        }
        dismissAllowingStateLoss()
    }

    private fun onTrustFileClick() {
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("trust_file_key", Bundle().apply {
                putString(ThreatInfectedObjectUrl, infectedObjectUrl)
            })
        }
        dismissAllowingStateLoss()
    }

    private fun bindThreatDetails(threatPackageName: String) {
        mBinding.apply {
            val typeIsApp = infectedContentType == ThreatContentType.APP.toString()
            val typeIsFile = infectedContentType == ThreatContentType.FILE.toString()
            when {
                typeIsApp -> {
                    btnUninstallApp.visibility = View.VISIBLE
                    btnTrustApp.visibility = if (!mAppStateManager.isChildFlow) View.VISIBLE else View.GONE
                    tvPackageName.text = activity?.resources?.getString(R.string.app_threat_info_path_text)
                    tvThreatPackageName.text = threatPackageName
                    // Inside the binding's apply block, threatName resolves to the TextView, so
                    // the String field is reached through the fragment's qualified this.
                    threatName.text = this@ThreatDetailsBottomSheet.threatName
                    threatInstallDate.text =
                        activity?.resources?.getString(R.string.threat_info_app_installed_text)
                    // A missing reporting time argument arrives here as 0L.
                    tvTreatInstalledDate.text = Utils().getThreatReportingTime(reportingTime)
                    sourceContainer.visibility = View.VISIBLE
                }

                typeIsFile -> {
                    btnDeleteFile.visibility = View.VISIBLE
                    btnTrustFile.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
                    tvPackageName.text = activity?.resources?.getString(R.string.threat_info_path_text)
                    tvThreatPackageName.text = threatPackageName
                    sourceContainer.visibility = View.GONE
                    // For files the displayed name goes through getFileName, and the date shown is
                    // the file's last update time looked up from threatPackageName rather than
                    // reportingTime.
                    threatName.text = Utils().getFileName(this@ThreatDetailsBottomSheet.threatName)
                    threatInstallDate.text =
                        activity?.resources?.getString(R.string.onboard_file_threat_update_text)
                    tvTreatInstalledDate.text = Utils().getFileLastUpdatedTime(threatPackageName)
                }
            }
        }
        // Applied to both trust buttons even though only one is visible for a given content type;
        // HIGH greys them out and makes them unclickable, MEDIUM makes them clickable again in the
        // primary color.
        when(riskType){
            RISK.HIGH.toString()->{
                with(mBinding.btnTrustApp){
                    isClickable = false
                    setTextColor(requireActivity().getColor(R.color.normalTextHintColor))
                }
                with(mBinding.btnTrustFile){
                    isClickable = false
                    setTextColor(requireActivity().getColor(R.color.normalTextHintColor))
                }
            }
            RISK.MEDIUM.toString()->{
                with(mBinding.btnTrustApp) {
                    isClickable = true
                    setTextColor(requireActivity().getColor(R.color.primaryColor))
                }
                with(mBinding.btnTrustFile){
                    isClickable = true
                    setTextColor(requireActivity().getColor(R.color.primaryColor))
                }
            }
        }
    }

    /**
     * Adds ChromeOS spacing on top of the base class adjustment. The bottom margin goes to
     * whichever button sits lowest: in the child flow the trust buttons are GONE, so uninstall and
     * delete get it, and otherwise the trust buttons do.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.apply {
            adjustMarginAndPadding(
                aView = parentView,
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_10dp)).build()
            )
            adjustMarginAndPadding(
                view = threatListInfoParent,
                margin = ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_10dp)).setRight(getDimension(R.dimen.dimen_10dp)).build()
            )
            adjustMarginAndPadding(
                aView = threatListInfoContentParent,
                marginBottomDimen = R.dimen.dimen_10dp,
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_10dp)).build()
            )
            adjustMarginAndPadding(
                aView = divider,
                marginBottomDimen = R.dimen.dimen_10dp
            )
            if (mAppStateManager.isChildFlow){
                adjustMarginAndPadding(
                    aView = btnUninstallApp,
                    marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
                )
                adjustMarginAndPadding(
                    aView = btnDeleteFile,
                    marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
                )
            } else {
                adjustMarginAndPadding(
                    aView = btnTrustApp,
                    marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
                )
                adjustMarginAndPadding(
                    aView = btnTrustFile,
                    marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
                )
            }
        }
    }

    /**
     * Filled by AndroidSupportInjection in onCreate; isChildFlow is read only later, in
     * bindThreatDetails and adjustViewForChromeOS.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before onViewCreated reads mAppStateManager.
        AndroidSupportInjection.inject(this)
        // With no arguments Bundle, every field keeps its empty default, so the sheet shows blank
        // details and matches no content type.
        arguments?.let {
            threatName = it.getString(ThreatName) ?: ""
            threatCategory = it.getString(ThreatCategory) ?: ""
            threatPackageName = it.getString(ThreatPackageName) ?: ""
            infectedObjectUrl = it.getString(ThreatInfectedObjectUrl) ?: ""
            // Read with getLong, so the caller must store this key as a Long; an absent key yields
            // 0L.
            reportingTime = it.getLong(threatReportingTimeKey, 0L)
            infectedContentType = it.getString(threatInfectedContentTypeKey) ?: ""
            riskType = it.getString(threatRiskTypeKey) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, and kept in mBinding for setUpViews and
        // adjustViewForChromeOS to use.
        mBinding = ThreatListInfoBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * The Threat* keys and the three *Key constants name the arguments that the caller has to
     * supply; ThreatInfectedObjectUrl and ThreatName are also reused inside the result Bundles.
     */
    companion object {
        const val TAG = "ThreatDetailsBottomSheet"
        const val ThreatName = "threatName"
        const val ThreatCategory = "threatCategory"
        const val ThreatPackageName = "threatPackageName"
        const val ThreatInfectedObjectUrl = "threatInfectedObjectUrl"
        const val threatReportingTimeKey = "threatReportingTime"
        const val threatInfectedContentTypeKey = "threatInfectedContentType"
        const val threatRiskTypeKey = "threatRiskType"
    }
}
