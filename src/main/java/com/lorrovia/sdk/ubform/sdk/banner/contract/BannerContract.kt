package com.lorrovia.sdk.ubform.sdk.banner.contract

import android.view.WindowInsetsController
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel

/**
 * Contract using the MVP design pattern for the banner.
 */
@Suppress("NoUnit")
internal interface BannerContract {

    /**
     * A view calls submitCampaign and goToFormPage to end the banner or continue into the form.
     */
    interface View {

        /**
         * Shows the banner
         * @param fragmentManager the fragmentManager
         * @param containerId the container id
         */
        fun show(fragmentManager: FragmentManager, containerId: Int)

        /**
         * Submits the campaign
         */
        fun submitCampaign()

        /**
         * Go to next page
         * @param pageModel The next page model
         */
        fun goToFormPage(pageModel: PageModel)

        /**
         * Adjust the banner margin
         * @param rotation The display orientation
         */
        fun adjustBannerPositionRespectToNavigationBar(rotation: Int)
    }

    /**
     * systemUiVisibility and windowsFlags are the older inputs for the overlap check.
     * insetsController is only available on Android R and over and defaults to null for earlier
     * callers.
     */
    interface Presenter {

        /**
         * Attach a view to the presenter
         * @param view the view to be attached.
         */
        fun attachBannerView(view: View)

        /**
         * Detach the Banner View
         */
        fun detachBannerView()

        /**
         * @param systemUiVisibility the system ui visibility
         * @param windowsFlags the window flags
         * @param rotation the display orientation
         * @param insetsController the WindowInsetsController - Android R and over
         */
        @Suppress("LongParameterList")
        fun checkOverlapNavigationBar(
            systemUiVisibility: Int,
            windowsFlags: Int,
            rotation: Int,
            insetsController: WindowInsetsController? = null
        )
    }
}
