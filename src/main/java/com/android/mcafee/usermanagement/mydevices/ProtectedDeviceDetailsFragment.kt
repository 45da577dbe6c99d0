/*
 * Shows a detail screen for one protected device: it inflates its layout, sets up a toolbar whose
 * back arrow pops the navigation back stack, and publishes a screen analytics event once the view
 * exists. On ChromeOS it resizes the device frame image and adds bottom padding. Each time the
 * fragment stops, it stamps a screen-load start time through AnalyticsUtil.
 */
package com.android.mcafee.usermanagement.mydevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.ProtectedDeviceDetailsBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import javax.inject.Inject

class ProtectedDeviceDetailsFragment : BaseFragment() {

    private lateinit var binding: ProtectedDeviceDetailsBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent and must be assigned before setupToolbar runs,
        // because setupToolbar reads its views from it.
        binding = ProtectedDeviceDetailsBinding.inflate(inflater)
        setupToolbar()
        initPlaceholder()
        return binding.root
    }

    private fun initPlaceholder() {

    }

    private fun setupToolbar() {
        val navigationIcon: Int
        val toolBar = binding.toolbar.root
        val title = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        navigationIcon = R.drawable.ic_arrow_black
        toolBar.setNavigationIcon(navigationIcon)
        toolBar.setNavigationContentDescription(getString(R.string.go_back))
        title.text = getString(R.string.protected_devices)
        toolBar.setNavigationOnClickListener {
            onBackClicked(this, it)
        }
    }

    /**
     * Pops this fragment off its navigation controller's back stack, which returns to whichever
     * destination opened it; the view argument is not read.
     */
    private fun onBackClicked(
        parentSettingFragment: ProtectedDeviceDetailsFragment,
        it: View?
    ) {
        parentSettingFragment.findNavController().popBackStack()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Fixed dimension resources set the frame image's ChromeOS size; getDimension returns a
        // float pixel value, which toInt truncates to whole pixels.
        val phoneScreenWidth = resources.getDimension(R.dimen.dimen_173dp).toInt()
        val phoneScreenHeight = resources.getDimension(R.dimen.dimen_146dp).toInt()
        ViewAdjustmentUtils.setLayoutParam(
            binding.ivFrameMobile,
            phoneScreenWidth,
            phoneScreenHeight
        )

        adjustMarginAndPadding(
            binding.protectDeviceDetailParent,
            0,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is published on every view creation, so it is sent again whenever the view is
        // recreated, such as on returning here through the back stack.
        UserManagementScreenAnalytics(
            feature = "protection",
            screenName = "devices_device_detail",
            screenType = "details"
        ).publish()
    }

}
