/*
 * Shows the bundled open source licenses page in the openLicenseView of the inflated binding.
 * onCreateView must inflate the binding before calling loadLicenses, because mBinding is lateinit
 * and is read there.
 */
package com.android.mcafee.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.databinding.OpenLicensesFragmentBinding
import com.android.mcafee.util.AnalyticsUtil

/**
 * Open source Licenses screen.
 */
class OpenLicensesFragment : BaseFragment() {
    private lateinit var mBinding: OpenLicensesFragmentBinding

    private fun loadLicenses() {
        val uri = "file:///android_asset/pps_open_source_licenses.html"
        mBinding.openLicenseView.loadUrl(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = OpenLicensesFragmentBinding.inflate(inflater)
        loadLicenses()
        return mBinding.root
    }


    /**
     * Resets the screen load start time through AnalyticsUtil each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
