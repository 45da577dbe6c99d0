/*
 * Shows the transaction monitoring FAQ screen as Compose content inside a fragment. onCreate
 * injects the view model factory and uses it to get the activity-scoped view model, onCreateView
 * loads the FAQ data from it and passes data, resources, view model and a back callback to
 * TransactionFAQCompose, and onViewCreated logs a screen view.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFaqViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TransactionMonitoringFaqFragment : BaseFragment() {

    private lateinit var viewModel: TransactionMonitoringFaqViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the lookup below, since mViewModelFactory is lateinit and only set by
        // injection.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the same instance outlives this fragment and is shared with
        // other fragments using the activity as owner.
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        ).get(TransactionMonitoringFaqViewModel::class.java)
    }

    companion object {
        const val TAG = "TransactionMonitoringFaqFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Read once per view creation, outside setContent, so recompositions reuse this data
        // instead of reloading it.
        val data = viewModel.getTransactionsData(requireContext())

        return ComposeView(requireContext()).apply {
            setContent {
                val activity = requireContext()
                TransactionFAQCompose(activity.resources, ::navigateBack, data, viewModel)
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including returns from the back stack.
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_faqs",
            screenType = "education"
        ).publish()
    }
}
