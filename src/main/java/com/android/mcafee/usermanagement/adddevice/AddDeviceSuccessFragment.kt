/*
 * Confirmation dialog screen shown after a keycard link is sent in the add-device flow.
 * onCreateView inflates the binding that every later method reads. onViewCreated publishes screen
 * analytics and wires the buttons: toolbar back and "resend the link" both pop the back stack, and
 * the dashboard button goes home. adjustViewForChromeOS changes the image layout and the bottom
 * padding of the parent layout.
 */
package com.android.mcafee.usermanagement.adddevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.ui.BaseDialogFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.FragmentAddDeviceSuccessBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView

class AddDeviceSuccessFragment : BaseDialogFragment(){
    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentAddDeviceSuccessBinding

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToHomeScreen() {
        // Popping up to usermanagement_nav_graph inclusively removes the whole user-management
        // flow from the back stack, so Back from the home screen cannot return here.
        val navOptions = NavOptions
                .Builder()
                .setPopUpTo(R.id.usermanagement_nav_graph, true)
                .build()

        HomeScreenNavigationHelper(requireActivity().application).apply {
            navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        mBinding.adSuccessImage.run {
            // The image is handed to the base class's layout-param adjustment as is.
            adjustLayoutParam(this)
        }

        mBinding.addDevSucccessParent.run {
            // Only bottom padding is set; its value is the BOTTOM padding resource converted
            // through getDimension.
            adjustMarginAndPadding(this,
                padding = ViewAdjustmentUtils.Padding.Builder()
                    .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                    .build())
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.ads_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddDeviceSuccessBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Records a screen-load start time every time this screen stops, including when it is left
        // through any of the buttons below.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserManagementScreenAnalytics(
            screenName = "devices_keycard_link_sent",
            screenType = "progress",
        ).publish()

        mBinding.run {
            toolbar.root.run {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationContentDescription(getString(R.string.go_back))
                setNavigationOnClickListener {
                    navigateBack()
                }
            }
            (view.findViewById<TextView>(R.id.toolbarTitle)).run {
                setText(R.string.protect_new_device_card_title)
            }
            // Resending goes back to the previous screen rather than sending anything itself,
            // exactly like the toolbar back arrow.
            adsResendTheLink.run {
                setOnClickListener {
                    navigateBack()
                }
            }
            adGotToDashboardButton.run {
                setOnClickListener {
                    navigateToHomeScreen()
                }
            }
        }
    }
}
