/*
 * Shows a Compose screen built from the de-confliction data in the activity-scoped onboarding view
 * model, and publishes an analytics screen event each time the view is created. Back handling
 * follows the view lifecycle: while the view exists, a callback swallows back presses, and once
 * the view is destroyed a new callback makes back finish the whole activity.
 */
package com.android.mcafee.activation.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SubscriptionDeConflictFragment: BaseFragment() {
    /**
     * Assigned in onCreate, so any access before then throws.
     */
    private lateinit var mViewModel: OnBoardingCreateAccountAuth0ViewModel

    companion object {
        const val TAG = "SubscriptionDe-Confliction"
    }

    /**
     * Filled by AndroidSupportInjection.inject in onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Each call adds a new callback. A blocking one is tied to the view lifecycle, so it is removed
     * when that view is destroyed; a finishing one is tied to the fragment lifecycle.
     */
    private fun handleBackPress(finish: Boolean) {
        // Register the back press callback with the activity's dispatcher
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The flag is captured when the callback is created, so each callback keeps one
                // fixed behaviour.
                if(finish) {
                    requireActivity().finish()
                    McLog.d(TAG, "handleOnBackPressed killing current fragment")
                }
                else {
                    McLog.d(TAG, "handleOnBackPressed no action performed")
                }
            }
        }
        // The dispatcher hands a back press to the most recently added enabled callback, so a
        // newer callback takes over from older ones still registered.
        requireActivity().onBackPressedDispatcher
            .addCallback(if (finish) this else viewLifecycleOwner, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next statement, because it reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // ViewModel shared with the hosting activity
        mViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OnBoardingCreateAccountAuth0ViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every onCreateView, so returning to this screen from the back stack publishes
        // the event again.
        OnBoardingScreenAnalytics(
            feature = "subscription",
            category = "purchase",
            screenType = "detail",
            trigger = "manual",
            screenName = "user_active_multiple_subscriptions",
            screenFlow = "monetization",
            screenDetails = "user_active_multiple_subscriptions"
        ).publish()

        return ComposeView(requireContext()).apply {
            setContent {
                // Read inside setContent, so the value is taken when the composition runs, not
                // when the view is created.
                val deconflictionData = mViewModel.deconflictionData
                // toMutableList makes a new list, so adding or removing items in the composable
                // leaves the view model's collection unchanged.
                SubscriptionConflictCompose(deconflictionData.toMutableList(), mViewModel, findNavController())
            }
        }
    }

    override fun onDestroyView() {
        // Registered against the fragment lifecycle, since the view lifecycle has already ended.
        handleBackPress(true)
        super.onDestroyView()
        McLog.d(TAG, "onDestroyView() invoked")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because this callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, just before onDestroyView adds the finishing one.
        handleBackPress(false)
    }
}
