/*
 * Shows an animated loader while an activity-scoped view model fetches credit bureau data, then
 * moves on to the credit score overview screen. onViewCreated grabs the animation view and calls
 * observeCreditBureau, which starts the loader and observes the fetch result for as long as the
 * view lives. On a SUCCESS status the bureau list is stored in the shared view model before
 * navigating, while any other status navigates the same way without storing it. In both cases the
 * navigation clears the credit monitoring graph from the back stack and stops the loader.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.CreditReportVerificationFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * This class is responsible for showing a loading screen while the credit bureau data is fetched
 */
class CreditReportVerificationFragment : BaseFragment() {
    private lateinit var viewModel: CreditScoreOverviewViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var mBinder: CreditReportVerificationFragmentBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the bureau list stored here stays available to other
        // fragments that get CreditScoreOverviewViewModel from the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CreditScoreOverviewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinder = CreditReportVerificationFragmentBinding.inflate(inflater)
        return mBinder.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before observeCreditBureau, because showLoader uses it straight away.
        mImgPageLoad = view.findViewById(R.id.loaderAnim)
        observeCreditBureau()
    }

    /**
     * This will observe the credit bureau response and, once it arrives,
     * navigate to the credit score overview screen
     */
    private fun observeCreditBureau() {
        showLoader()
        // Bound to viewLifecycleOwner so results stop arriving once this fragment's view is
        // destroyed.
        viewModel.fetchCreditBureau().observe(viewLifecycleOwner) {
            if (it.getString("status", "") == "SUCCESS") {
                // The result bundle carries the bureau details as a parcelable list under the
                // response key.
                val list = it.getParcelableArrayList<CreditBureauDetail>("response") as ArrayList<CreditBureauDetail>
                viewModel.setCreditBureauDetailList(list)
                // Popping up to and including credit_monitoring_nav_graph removes this loading
                // screen and the rest of that graph, so Back from the overview does not land here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                    .build()
                findNavController().navigate(NavigationUri.CREDIT_SCORE_OVERVIEW.uri, navOptions)
                hideLoader()
            } else {
                // A non-success result still opens the overview but leaves the view model's bureau
                // list as it was.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                    .build()
                findNavController().navigate(NavigationUri.CREDIT_SCORE_OVERVIEW.uri, navOptions)
                hideLoader()
            }
        }
    }

    /**
     * Hide the loader
     */
    private fun hideLoader() {
        mImgPageLoad?.visibility = View.GONE
        // The view is hidden first and then its animation is stopped, so nothing keeps playing
        // after navigation.
        PPSAnimationUtil.stopAnimation(mImgPageLoad)
    }

    /**
     * This will show the loader while the credit bureau data is fetched
     */
    private fun showLoader() {
        mImgPageLoad?.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.credit_verification_animation, -1, 1.0f)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the loader's root view gets the inherited layout adjustment.
        adjustLayoutParam(mBinder.loaderAnim.root)
    }
}
