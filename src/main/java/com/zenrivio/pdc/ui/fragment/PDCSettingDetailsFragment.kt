package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.OnPDCOptionSelectionListener
import com.zenrivio.pdc.ui.adapter.PDCAssetListAdapter
import com.zenrivio.pdc.ui.databinding.FragmentPdcSettingDetailsBinding
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.PDCAsset
import com.zenrivio.pdc.ui.viewmodel.PDCSettingDetailsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The monitored entries of one profile field type (the "fieldType" argument). An entry opens its
 * edit/remove options; the add row opens the editor of that type while the user's limit allows.
 */
class PDCSettingDetailsFragment : PDCBaseFragment(), OnPDCOptionSelectionListener {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mViewModel: PDCSettingDetailsViewModel
    private lateinit var mBinding: FragmentPdcSettingDetailsBinding
    private lateinit var mAssetListAdapter: PDCAssetListAdapter
    private var mFieldType = ProfileFieldType.NAMES

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.pdcSettingTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        mFieldType = ProfileFieldType.getFeatureType(arguments?.getString("fieldType") ?: "")
        mViewModel = ViewModelProvider(this, mViewModelFactory)[PDCSettingDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPdcSettingDetailsBinding.inflate(inflater, container, false)
        val toolbar: Toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.pdc_dashboard_setting_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        mBinding.root.findViewById<TextView>(R.id.subTitle).visibility = View.GONE
        mBinding.root.findViewById<ImageView>(R.id.img_setting_icon).visibility = View.GONE
        mBinding.composeViewPrivacyPolicy.visibility = View.GONE

        mAssetListAdapter = PDCAssetListAdapter(emptyList(), this, viewAdjustmentHandler)
        mBinding.pdcAssetList.layoutManager = LinearLayoutManager(activity)
        mBinding.pdcAssetList.adapter = mAssetListAdapter
        mBinding.pdcAddAssertContainer.setOnClickListener { navigateToEditor() }
        mBinding.btnBackToSummary.setOnClickListener { findNavController().popBackStack() }
        mBinding.btnRunAnotherScan.setOnClickListener {
            findNavController().navigate(NavigationUri.PDC_SCANNING_FRAGMENT.getUri())
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.initialize(mFieldType).observe(viewLifecycleOwner) { status ->
            McLog.d(TAG, "Details status:$status")
            showDetails()
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("RETRY_BUNDLE")
            ?.observe(viewLifecycleOwner) { bundle ->
                if (bundle.getBoolean("RETRY", false)) {
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("RETRY_BUNDLE")
                    mViewModel.fetchProfile()
                }
            }
        mViewModel.fetchProfile()
    }

    private fun showDetails() {
        val adapter = mViewModel.detailsAdapter
        val details = adapter.getDisplayDetails()
        mBinding.pdcSettingTitle.setText(details.titleResId)
        mBinding.settingDetailsDesc.setText(details.desTitleResId)
        mBinding.pdcAssertAddText.setText(details.optionTitleToAddRedIs)
        mAssetListAdapter.setData(adapter.getAllFields())
        val limit = adapter.getAttributeLimit()
        if (limit != null) {
            mBinding.pdcAssertAddLimitDesc.text = PDCSettingDetailsViewModel.getHtmlText(
                requireContext(), details.subDescriptionResId, limit.used, limit.maximum
            )
            mBinding.pdcAddAssertContainerLayout.visibility =
                if (limit.used < limit.maximum) View.VISIBLE else View.GONE
        } else {
            mBinding.pdcAddAssertContainerLayout.visibility = View.GONE
        }
    }

    private fun navigateToEditor() {
        val destination = when (mFieldType) {
            ProfileFieldType.DOB -> R.id.pdcEditDOBBottomSheet
            ProfileFieldType.LOCATIONS -> R.id.pdcAddOrEditLocationFragment
            ProfileFieldType.EMAIL_ADDRESSES -> R.id.pdcAddOrEditEmailBottomSheet
            ProfileFieldType.PHONE_NUMBERS -> R.id.pdcAddOrEditPhoneNumberBottomSheet
            ProfileFieldType.NAMES, ProfileFieldType.ALL_INFO -> R.id.pdcAddOrEditNameBottomSheet
        }
        findNavController().navigate(destination, bundleOf("fieldType" to mFieldType.name, "index" to -1))
    }

    override fun onItemSelected(position: Int, pdcAsset: PDCAsset) {
        findNavController().navigate(
            R.id.pdcProfileDetailsMoreOptionsBottomSheet,
            bundleOf(
                "fieldType" to mFieldType.name,
                "index" to position.toString(),
                "includeRemove" to mViewModel.canRemove().toString()
            )
        )
    }

    companion object {
        private const val TAG = "pdcui.detail"
    }
}
