/*
 * Shows the onboarding account-created screen: a title, two looping Lottie animations and a button
 * that goes to the home screen. onCreateView inflates the binding. onViewCreated then wires the
 * button and stores both animation views, which onResume starts and onPause stops. This order sets
 * the lateinit animation fields before onResume first reads them. Each onStop resets the analytics
 * screen-load start time.
 */
package com.android.mcafee.activation.onboarding.b.dwscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentDwAccountCreatedBinding
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import unnamed.PPSAnimationUtil

class OnBoardingAccountCreated : BaseFragment() {

    private lateinit var viewModel: OnBoardingAccountCreatedViewModel
    private lateinit var binding: FragmentDwAccountCreatedBinding
    private lateinit var bottomWaveView: LottieAnimationView
    private lateinit var checkMarkView: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OnBoardingAccountCreatedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDwAccountCreatedBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Stopping here pairs with the restart in onResume, so both animations play only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        PPSAnimationUtil.stopAnimation(bottomWaveView)
        PPSAnimationUtil.stopAnimation(checkMarkView)
    }

    override fun onResume() {
        super.onResume()
        PPSAnimationUtil.startAnimation(
            bottomWaveView,
            R.raw.blue_bottom_wave_animation,
            LottieDrawable.INFINITE,
            1.0f
        )
        PPSAnimationUtil.startAnimation(
            checkMarkView,
            R.raw.check_mark_animation,
            LottieDrawable.INFINITE,
            1.0f
        )
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including after Next leads to the home screen.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAccountCreatedNext.setOnClickListener {
            onNextClicked()
        }

        // These fields must be assigned here because onResume and onPause read them, and the
        // lateinit properties would throw if they were still unset.
        bottomWaveView = binding.imgBottomLayout.root
        checkMarkView = binding.imgCheckMarkLayout.root
    }

    private fun onNextClicked() {
        navigateToHome()
    }

    /**
     * Hands navigation to the helper with the "DEFAULT" argument, using this fragment's
     * NavController and the application.
     */
    private fun navigateToHome() {
        val navCtrl = findNavController()
        val helper = HomeScreenNavigationHelper(requireActivity().application)
        helper.navigateToHomeScreen(navCtrl, "DEFAULT")
    }

    /**
     * Passes dimen_10dp as the margin resource, together with a padding of 0 at the top and dp10
     * (the dimension read from dimen_10dp) at the bottom, for the parent layout.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val dp10 = getDimension(R.dimen.dimen_10dp)
        val layout = binding.dwAccCreateParent
        adjustMarginAndPadding(
            layout,
            R.dimen.dimen_10dp,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(0)
                .setBottom(dp10)
                .build()
        )
    }

    /**
     * Only the account_created_title header is offered to the base class for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.account_created_title)
    }
}
