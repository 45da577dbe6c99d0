/*
 * Shows the screen for a data broker scan that found nothing. onCreate injects dependencies and
 * gets the view model. onCreateView inflates the binding, sets up the toolbar and logs a screen
 * view. onViewCreated wires the settings button and fills in the text. The methods depend on this
 * lifecycle order because binding and viewModel are lateinit.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.NoDataBrokerSitesFragmentBinding
import com.zenrivio.pdc.ui.utils.Utility
import com.zenrivio.pdc.ui.viewmodel.NoDataBrokerSitesViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NoDataBrokerSitesFragment : PDCBaseFragment(){
    /**
     * Set by AndroidSupportInjection in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding:  NoDataBrokerSitesFragmentBinding
    private lateinit var viewModel : NoDataBrokerSitesViewModel

    private fun toSpanned(value: String): Spanned = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the host activity rather than this fragment, so it is shared
        // with other fragments of that activity and outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(NoDataBrokerSitesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoDataBrokerSitesFragmentBinding.inflate(inflater)

        binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.pdc_dashboard_list_toolbar_title)
        binding.toolbar.root.setNavigationIcon(R.drawable.ic_arrow_black)
        binding.toolbar.root.navigationContentDescription = getString(R.string.go_back)
        binding.toolbar.root.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // This event is published in onCreateView, so it is sent again whenever the view is
        // recreated, such as on return from the back stack.
        PersonalDataCleanupScreenAnalytics(
            screenName = "data_broker_scan_zero_result"
            , screenType = "details",
            screenDetails = "personal_data_cleanup_no_info_found",
            screenFlow = "personal_data_cleanup").publish()
        return binding.root
    }

    /**
     * The view parameter is unused; it is there so the method matches View.OnClickListener and can
     * be passed as ::openSettings.
     */
    private fun openSettings(view: View) {
        findNavController().navigate(NavigationUri.PDC_URI_SETTING.getUri())
    }

    /**
     * Reads binding, so it relies on onCreateView having already inflated the layout.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgDwsVerifyEmailStatus)
        adjustMarginAndPadding(binding.layoutParent, R.dimen.dimen_10dp)
        adjustMarginAndPadding(binding.btnAddMoreInfo, R.dimen.dimen_5dp, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))

    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int>  {
        return listOf(R.id.pdcNoBrokerSitesTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAddMoreInfo.setOnClickListener(::openSettings)
        val lastScanTime =  viewModel.getLastScanTime()
        // A null or empty value hides the line with GONE so it takes no space; otherwise the value
        // goes through Utility.getLastScanDate into the pdc_last_scan_time template.
        if(lastScanTime != null && lastScanTime.isNotEmpty()){
            binding.pdcLastScanTime.text = resources.getString(R.string.pdc_last_scan_time, Utility.getLastScanDate(lastScanTime))
            binding.pdcLastScanTime.visibility = View.VISIBLE
        }else{
            binding.pdcLastScanTime.visibility = View.GONE
        }

        // toSpanned parses the string in legacy HTML mode, so markup in the resource is rendered
        // as styled text rather than shown literally.
        binding.noHomeScanFound.text = toSpanned(getString(R.string.pdc_no_brokers_scan_text))
    }
}
