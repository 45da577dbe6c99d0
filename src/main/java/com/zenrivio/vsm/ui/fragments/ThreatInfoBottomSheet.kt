/*
 * Shows the details of one detected threat, read from the fragment arguments, and offers actions
 * that depend on whether the threat is an app or a file. onCreate injects dependencies and copies
 * the arguments into fields. onViewCreated then fills the texts, wires the buttons and decides
 * which buttons show. Each action button puts a Bundle holding the threat's object URL into the
 * previous back stack entry's savedStateHandle, under a key for that action, and then dismisses
 * the sheet. Trust buttons are hidden in the child flow and restyled by risk level.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.vsm.analytics.AVScreenCardAnalytics
import com.zenrivio.vsm.fw.scan.model.RISK
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.ThreatInfoBottomSheetBinding
import com.zenrivio.vsm.ui.utils.Utils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ThreatInfoBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: ThreatInfoBottomSheetBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * These fields keep their empty or zero defaults when no arguments were supplied. They are set
     * once in onCreate and only read after the view exists.
     */
    private var threatName =""
    private var threatCategory =""
    private var threatPackageName =""
    private var threatInfectedObjectUrl =""
    private var threatReportingTime =0L
    private var contentType: VSMContentType = VSMContentType.FILE
    private var riskType   = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, so the injected fields are ready before onViewCreated
        // reads mAppStateManager and mPermissionUtils.
        AndroidSupportInjection.inject(this)
        arguments?.let { args ->
            threatName = args.getString("threatName","") ?: ""
            threatCategory = args.getString("threatCategory","") ?: ""
            threatPackageName = args.getString("threatPackageName","") ?: ""
            threatInfectedObjectUrl = args.getString("threatInfectedObjectUrl","") ?: ""
            threatReportingTime = args.getLong("threatReportingTime",0L)
            // The FILE default for contentType survives only when there are no arguments at all.
            // Otherwise getContentType decides, even for an empty string.
            contentType = VSMContentType.getContentType(args.getString("threatInfectedContentType","") ?: "")
            riskType = args.getString("threatRiskType","") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ThreatInfoBottomSheetBinding.inflate(inflater)
        // The event is published every time the view is created, so a recreated sheet publishes it
        // again.
        AVScreenCardAnalytics("uninstall_app_popup", "antivirus", "protection", "manual", "bottomsheet", "uninstall_app_popup").publish()

        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews(){
        // tvThreatPackageName is set here and set again to the same value in updateThreatDetails.
        mBinding.tvThreatTypeName.text = threatCategory
        mBinding.tvThreatPackageName.text = threatPackageName
        // Each action hands the threat's object URL back to the previous screen and closes the sheet
        mBinding.btnUninstallApp.setOnClickListener {
            val bundle = Bundle().apply {
                putString("threatInfectedObjectUrl", threatInfectedObjectUrl)
            }
            // If there is no previous back stack entry, nothing is delivered, but the sheet still
            // dismisses. dismissAllowingStateLoss lets the dismissal go through even after the
            // state has been saved.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("uninstall_app_key", bundle)
            dismissAllowingStateLoss()
        }
        mBinding.btnTrustApp.setOnClickListener {
            val bundle = Bundle().apply {
                putString("threatInfectedObjectUrl", threatInfectedObjectUrl)
            }
            findNavController().previousBackStackEntry?.savedStateHandle?.set("trust_app_key", bundle)
            dismissAllowingStateLoss()
        }
        mBinding.btnDeleteFile.setOnClickListener {
            val bundle = Bundle().apply {
                putString("threatInfectedObjectUrl", threatInfectedObjectUrl)
            }
            findNavController().previousBackStackEntry?.savedStateHandle?.set("delete_file_key", bundle)
            dismissAllowingStateLoss()
        }
        mBinding.btnTrustFile.setOnClickListener {
            val bundle = Bundle().apply {
                putString("threatInfectedObjectUrl", threatInfectedObjectUrl)
            }
            findNavController().previousBackStackEntry?.savedStateHandle?.set("trust_file_key", bundle)
            dismissAllowingStateLoss()
        }
        updateThreatDetails(threatPackageName)
    }
    private fun isAppThreat(): Boolean {
        return contentType == VSMContentType.APP
    }
    /**
     * Visibility is decided in two stages: first by content type and child flow, then the risk
     * level overrides the trust buttons. A high-risk app in the parent flow first gets btnTrustApp
     * VISIBLE, then the risk stage sets it GONE. For a medium-risk file, btnTrustApp is set GONE
     * because the threat is not an app, while btnTrustFile keeps its visibility from the first
     * stage. For any other riskType string, only the first stage applies.
     */
    private fun updateThreatDetails(threatPackageName: String) {
        if (isAppThreat()) {
            mBinding.btnUninstallApp.visibility = View.VISIBLE
            // Child flow never shows a trust option, whatever the risk.
            mBinding.btnTrustApp.visibility =  if(mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
            mBinding.tvPackageName.text = activity?.resources?.getString(R.string.vsm_threat_info_package_text)
            mBinding.tvThreatPackageName.text = threatPackageName
            mBinding.threatName.text = threatName
            mBinding.threatInstallDate.text = activity?.resources?.getString(R.string.vsm_threat_info_app_installed_text)
            mBinding.tvTreatInstalledDate.text = Utils().getThreatReportingTime(threatReportingTime)
            mBinding.sourceContainer.visibility = View.VISIBLE
            mBinding.tvThreatsDescInfo1.text = activity?.resources?.getString(R.string.app_threat_info_desc_text)
        } else {
            // Without storage permission, neither the delete nor the trust action is offered for a
            // file threat.
            if (mPermissionUtils.isStoragePermissionGranted()) {
                mBinding.btnDeleteFile.visibility = View.VISIBLE
                mBinding.btnTrustFile.visibility = if(mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
            }else{
                mBinding.btnDeleteFile.visibility = View.GONE
                mBinding.btnTrustFile.visibility = View.GONE
            }

            // For files the label switches to the path text, and the last-updated time is derived
            // from threatPackageName rather than from threatReportingTime.
            mBinding.tvPackageName.text = activity?.resources?.getString(R.string.vsm_threat_info_path_text)
            mBinding.tvThreatPackageName.text = threatPackageName
            mBinding.sourceContainer.visibility = View.GONE
            mBinding.threatName.text = Utils().getFileName(threatName)
            mBinding.threatInstallDate.text = activity?.resources?.getString(R.string.file_threat_update_text)
            mBinding.tvTreatInstalledDate.text = Utils().getFileLastUpdatedTime(threatPackageName)
            mBinding.tvThreatsDescInfo1.text = activity?.resources?.getString(R.string.file_threat_info_desc_text)
        }
        // riskType must exactly equal the enum constant's toString form. A mismatch, such as
        // different letter case, skips both branches.
        if(riskType == RISK.HIGH.toString()){
            mBinding.btnTrustApp.isClickable = false
            mBinding.btnTrustApp.setTextColor(requireActivity().getColor(R.color.normalTextHintColor))
            // For high risk, btnTrustFile is greyed and made unclickable, but its visibility is
            // left unchanged. Only btnTrustApp is hidden.
            mBinding.btnTrustFile.isClickable = false
            mBinding.btnTrustFile.setTextColor(requireActivity().getColor(R.color.normalTextHintColor))
            mBinding.tvThreatsDescInfo1.visibility = View.VISIBLE
            mBinding.btnTrustApp.visibility = View.GONE
        } else if(riskType == RISK.MEDIUM.toString()){
            mBinding.btnTrustApp.isClickable = true
            mBinding.btnTrustApp.setTextColor(requireActivity().getColor(R.color.primaryColor))
            mBinding.btnTrustFile.isClickable = true
            mBinding.btnTrustFile.setTextColor(requireActivity().getColor(R.color.primaryColor))
            mBinding.tvThreatsDescInfo1.visibility = View.GONE
            mBinding.btnTrustApp.visibility = if(mAppStateManager.isChildFlow) View.GONE else {
                if(isAppThreat()) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Bottom padding goes to the buttons that stay visible in each flow. In child flow both trust
     * buttons are GONE, so the uninstall and delete buttons get it instead.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        if(mAppStateManager.isChildFlow){
            adjustMarginAndPadding(mBinding.btnUninstallApp, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
            adjustMarginAndPadding(mBinding.btnDeleteFile, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
        }else{
            adjustMarginAndPadding(mBinding.btnTrustApp, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
            adjustMarginAndPadding(mBinding.btnTrustFile, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
        }
    }

    /**
     * Only the threat name TextView is listed for the base class's header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.threatName)
    }
}
