/*
 * Runs a swipeable quick tour of onboarding pages and then sends the user on to the next step.
 * onCreate injects dependencies and gets an OnBoardingViewModel shared with the host activity.
 * onCreateView inflates the binding, fills a ViewPager2 from the view model's onboarding data, and
 * registers a page callback. That callback keeps currentPage in step, restyles the screen through
 * updatePageUi, publishes per-page analytics and swaps the title and description. Next on the last
 * page and Skip both call navigateNext, which branches on child flow and then on the view model's
 * sync status string; onViewCreated and adjustViewForChromeOS read mBinding, so onCreateView must
 * run first.
 */
package com.android.mcafee.activation.onboarding.b

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.databinding.FragmentOnboardFlowBinding
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.activation.onboarding.b.adapter.PagerAdapter
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class OnBoardingFlowFragment : BaseFragment() {
    private lateinit var mBinding: FragmentOnboardFlowBinding
    /**
     * Zero-based index of the selected page, changed only in onPageSelected and read by the Next,
     * Back and branding handlers; it starts at 0, so before any selection the first page is
     * assumed.
     */
    private var currentPage = 0
    private var skipRequested: Boolean = false
    /**
     * Root view of the included progress layout, assigned in onCreateView and animated by
     * showProgressLoader.
     */
    private lateinit var imgProgress: LottieAnimationView

    @Inject lateinit var featureManager: FeatureManager
    @Inject lateinit var mLedgerManager: LedgerManager
    @Inject lateinit var mAppStateManager: AppStateManager
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: OnBoardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call below, because viewModelFactory is
        // a lateinit injected field and reading it earlier would throw.
        AndroidSupportInjection.inject(this)

        // Scoping to requireActivity() rather than this fragment means the same
        // OnBoardingViewModel instance is returned to every fragment of the host activity that
        // asks for it, and it outlives this fragment's recreation.
        mViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(OnBoardingViewModel::class.java)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The button panel gets a fixed 10dp top and bottom padding, while the outer bottom panel
        // uses the bottom padding value supplied by getPadding, resolved through getDimension for
        // both sides.
        adjustMarginAndPadding(mBinding.bottomBtnPanel, padding = ViewAdjustmentUtils.Padding.Builder()
            .setTop(getDimension(R.dimen.dimen_10dp)).setBottom(getDimension(R.dimen.dimen_10dp)).build())

        val verticalPadding = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        adjustMarginAndPadding(mBinding.bottomPanel, padding = ViewAdjustmentUtils.Padding.Builder()
            .setTop(getDimension(verticalPadding)).setBottom(getDimension(verticalPadding)).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title view is handed to the base class for header text resizing.
        return listOf(R.id.title)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs every time the view is created, so coming back to this fragment from the back stack
        // sends the screen event again.
        mViewModel.sendScreenEvent()
        mBinding = FragmentOnboardFlowBinding.inflate(inflater)
        imgProgress = mBinding.imgProgress.root
        mViewModel.setDWSIntroductionSplashShown(false)

        // The page callback indexes this list by pager position, so it assumes the adapter built
        // from the same list shows one page per entry in the same order.
        val onBoardingData = mViewModel.getOnBoardingData(requireContext())

        mBinding.viewPager.let { viewPager ->
            val titleDesc = mBinding.titleDesc
            val adapter = PagerAdapter(
                onBoardingData,
                isChromeOS()
            )
            viewPager.adapter = adapter
            mBinding.dotsIndicator.setViewPager2(viewPager)

            // This callback is the only place that changes currentPage, so Next, Back and the
            // branding observer all depend on it having fired.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // setScreenLoadStartTime is called on every scroll frame of a swipe, not once
                    // per page change; onStop calls it as well.
                    AnalyticsUtil.setScreenLoadStartTime()
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    updatePageUi(position)
                    // Screen names are one-based: selecting position 2 publishes "value_3", or
                    // "value_3_parental_controls" in child flow, which also sets the "security"
                    // feature and the "protection" category.
                    if (mAppStateManager.isChildFlow) {
                        OnBoardingScreenAnalytics(
                            feature = "security",
                            category = "protection",
                            screenName = "value_${currentPage + 1}_parental_controls",
                            screenDetails = "value_${currentPage + 1}_parental_controls",
                            screenFlow = "onboarding",
                            screenType = "education"
                        ).publish()
                    } else {
                        OnBoardingScreenAnalytics(
                            category = "onboarding",
                            screenName = "value_${currentPage + 1}",
                            screenDetails = "value_${currentPage + 1}",
                            screenType = "education",
                            screenFlow = "onboarding"
                        ).publish()
                    }

                    // The fade is loaded again on each selection and started only after title and
                    // desc have their new text, so the new text is what fades in.
                    val sliderAnimation: Animation =
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.onbaording_fade_in
                        )
                    mBinding.title.text = onBoardingData[position].title
                    mBinding.desc.text = onBoardingData[position].desc
                    titleDesc.startAnimation(sliderAnimation)
                }
            })

        }
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; a true value
        // restyles the current page, though from position 2 onward updatePageUi only rewrites the
        // page counter.
        mViewModel.dynamicBrandingLiveData.observe(viewLifecycleOwner) { done ->
            McLog.d(TAG, "Dynamic Branding download done? $done")
            if (done) {
                updatePageUi(currentPage)
            }
        }


        return mBinding.root
    }

    private fun onNextClicked() {
        // With four pages, currentPage 3 equals 4 - 1 and navigates on; any lower page advances by
        // one. If the adapter were null the comparison is against 0, so page 0 would navigate.
        if (currentPage == (mBinding.viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
            navigateNext()
        } else {
            try {
                // Any exception from the pager is only logged, so the tap then has no visible
                // effect.
                mBinding.viewPager.setCurrentItem(currentPage + 1, true)
            } catch (e: Exception) {
                McLog.e(TAG, "pager setCurrentItem error  ${e.message}")
            }
        }
    }

    private fun onBackClicked() {
        try {
            // updatePageUi hides the back arrow on page 0, so this is normally reached from page 1
            // or later.
            mBinding.viewPager.setCurrentItem(currentPage - 1, true)

        } catch (e: Exception) {
            McLog.e(TAG, "pager setCurrentItem error  ${e.message}")
        }
    }

    private fun onSkipClicked() {
        skipRequested = true
        // Skip leaves out the remaining pages and uses the same routing as Next on the last page.
        navigateNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set here rather than in onCreateView, but they still depend on mBinding
        // having been assigned there.
        mBinding.imgQuickTourBumpOut.setOnClickListener { onNextClicked() }
        mBinding.imgBack.setOnClickListener { onBackClicked() }
        mBinding.tvSkip.setOnClickListener { onSkipClicked() }
    }

    override fun onStop() {
        super.onStop()
        // Calls the same timing method as each scroll frame does, so leaving the screen also calls
        // setScreenLoadStartTime.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    private fun navigateToEducation() {
        // record in the ledger that the welcome screens were viewed
        EventAddToLedger("welcome_screens_viewed").publish()
        // The ledger event above is published even when the fragment is no longer attached; the
        // navigation event is published only while an activity is present. Unlike the other
        // branches, this route moves on through a published event, not the nav controller.
        activity ?: return
        OnBoardingMoveToNextScreenEvent(
            NavigationUri.URI_ONBOARD_EDUCATION.toString()
        ).publish()
    }


    private fun showProgressLoader() {

        // Dims the whole container to 10% opacity and gives it the blur background colour before
        // showing the spinner, so the pages stay visible behind the loader.
        mBinding.onBoardingContainer.alpha = 0.1f
        mBinding.onBoardingContainer.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.on_boarding_blur_bg_color,
                context?.theme
            )
        )


        mBinding.onBoardingSpinnerContainer.visibility = View.VISIBLE
        // The loader loops using LottieDrawable.INFINITE as its repeat count; nothing in this
        // class stops it or hides the spinner container again.
        PPSAnimationUtil.startAnimation(
            imgProgress,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1f
        )

    }

    private fun updatePageUi(position: Int) {

        // Only pages 0 and 1 are styled here; any later page keeps whatever colours and icons the
        // previous page set, and only its page counter is updated.
        when (position) {
            0 -> {
                // Page 0 hides the back arrow because there is no earlier page, and sets a white
                // arrow icon that stays hidden until page 1 changes it.
                mBinding.infoText.visibility = View.GONE
                mBinding.imgBack.visibility = View.GONE

                mBinding.imgMcafeeBrand.setImageResource(R.drawable.ic_mcafee_brand_white_img)
                mBinding.tvProvidedBy.text = resources.getString(R.string.provided_by)
                mBinding.tvProvidedBy.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.provided_by_footer_dark,
                        context?.theme
                    )
                )
                // The counter reads position + 1, the quick_tour_of_text string, then the page
                // count: position 0 of 4 pages gives "1 <quick_tour_of_text> 4".
                val pageNo = position + 1
                val screenCount =
                    pageNo.toString() + " " + resources.getString(R.string.quick_tour_of_text) + " " + (mBinding.viewPager.adapter?.itemCount)
                        ?.toString()
                mBinding.pageNumber.text = screenCount
                // The accessibility description puts the screen string, a comma and a tab before
                // the counter text.
                mBinding.pageNumber.contentDescription =
                    getString(R.string.screen).toString() + ",\t" + mBinding.pageNumber.text
                mBinding.viewTextActionData.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        context?.theme
                    )
                )
                mBinding.onBoardingContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        context?.theme
                    )
                )
                mBinding.imgBack.setImageResource(R.drawable.ic_quick_tour_white_arrow)
                mBinding.title.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primaryTextColor,
                        context?.theme
                    )
                )
                mBinding.pageNumber.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.page_number_text_color_light_bg,
                        context?.theme
                    )
                )
                mBinding.desc.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primaryTextColor,
                        context?.theme
                    )
                )
                mBinding.tvSkip.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primaryColor,
                        context?.theme
                    )
                )
                mBinding.tvSkip.contentDescription = getString(R.string.skip_to_account_setup)
                mBinding.imgQuickTourBumpOut.setImageResource(R.drawable.ic_bump_out)
                mBinding.imgQuickTourPeek.setImageResource(R.drawable.ic_peek)

            }

            1 -> {

                // Page 1 matches page 0 except that the back arrow is shown with a black arrow
                // icon, and the order of the assignments differs.
                mBinding.infoText.visibility = View.GONE
                mBinding.imgBack.visibility = View.VISIBLE
                mBinding.viewTextActionData.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        context?.theme
                    )
                )
                mBinding.onBoardingContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        context?.theme
                    )
                )
                mBinding.imgBack.setImageResource(R.drawable.ic_quick_tour_black_arrow)
                mBinding.title.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primaryTextColor,
                        context?.theme
                    )
                )
                mBinding.desc.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primaryTextColor,
                        context?.theme
                    )
                )
                mBinding.tvSkip.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primaryColor,
                        context?.theme
                    )
                )
                mBinding.tvSkip.contentDescription = getString(R.string.skip_to_account_setup)
                val pageNo = position + 1
                val screenCount =
                    pageNo.toString() + " " + resources.getString(R.string.quick_tour_of_text) + " " + (mBinding.viewPager.adapter)?.itemCount?.toString()
                mBinding.pageNumber.text = screenCount
                mBinding.pageNumber.contentDescription =
                    getString(R.string.screen).toString() + ",\t" + mBinding.pageNumber.text
                mBinding.pageNumber.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.page_number_text_color_light_bg,
                        context?.theme
                    )
                )
                mBinding.imgMcafeeBrand.setImageResource(R.drawable.ic_mcafee_brand_white_img)
                mBinding.tvProvidedBy.text = resources.getString(R.string.provided_by)
                mBinding.tvProvidedBy.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.provided_by_footer_dark,
                        context?.theme
                    )
                )
                mBinding.imgQuickTourBumpOut.setImageResource(R.drawable.ic_bump_out)
                mBinding.imgQuickTourPeek.setImageResource(R.drawable.ic_peek)

            }

            else -> {
                // Later pages change only the counter text and its description; visibility,
                // colours and icons stay as the previous page left them.
                val pageNo = position + 1
                val screenCount =
                    pageNo.toString() + " " + resources.getString(R.string.quick_tour_of_text) + " " + (mBinding.viewPager.adapter)?.itemCount?.toString()
                mBinding.pageNumber.text = screenCount
                mBinding.pageNumber.contentDescription =
                    getString(R.string.screen).toString() + ",\t" + mBinding.pageNumber.text
            }
        }


    }

    private fun navigateNext() {
        // Child flow goes straight to URI_SAFE_FAMILY_VALIDATE whatever the sync status is.
        if(mAppStateManager.isChildFlow) {
            findNavController().navigate(NavigationUri.URI_SAFE_FAMILY_VALIDATE.uri)
        } else {
            // The status is read once per tap, so a user who gets the loader can tap again later
            // and be routed by the newer value.
            val initEulaCspServicesState= mViewModel.eulaCspServicesStatus
            McLog.d(TAG,"InitEulaCSPServicesState status  ${initEulaCspServicesState}")

            // Success opens the education screen, failure opens the error support screen, and
            // progress or any other value, null included, only shows the loader and keeps the user
            // on this screen.
            when(initEulaCspServicesState) {
                "SYNC_EULA_CSP_SERVICES_SUCCESS" -> {
                    McLog.d(TAG,"SYNC_EULA_CSP_SERVICES_SUCCESS")
                    navigateToEducation()
                }

                "SYNC_EULA_CSP_SERVICES_FAILED" -> {
                    McLog.d(TAG,"SYNC_EULA_CSP_SERVICES_FAILED")
                    // The action id and the destination id are both passed to NavigationHelper
                    // together.
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_onBoardingFlowFragment_to_eulaCSPServicesErrorSupportFragment,
                        R.id.eulaCSPServicesErrorSupportFragment
                    )
                }

                "SYNC_EULA_CSP_SERVICES_PROGRESS" -> {
                    McLog.d(TAG,"SYNC_EULA_CSP_SERVICES_PROGRESS")
                    showProgressLoader()

                }
                else -> {
                    McLog.d(TAG,"SYNC_EULA_CSP_SERVICES_PROGRES")
                    showProgressLoader()
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used for every McLog call in this class.
         */
        private const val TAG = "OnBoardingFlowFragment"
    }

}
