/*
 * Shows a Compose FAQ screen about one data broker. onCreate injects the factory, builds a view
 * model scoped to this fragment, and reads the title and broker type from the arguments.
 * onCreateView then passes those values into PDCBrokerFAQCompose, along with the view model's
 * remove-only flag, remediation state and country. The screen's back action pops the navigation
 * stack. Showing the view publishes one screen analytics event.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.viewmodel.PDCBrokerFAQViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCBrokerFAQFragment : BaseFragment() {

    private lateinit var mViewModel: PDCBrokerFAQViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private var title: String = ""
    private var brokerType: String = ""

    /**
     * Navigates back to the previous screen.
     */
    fun navigateBack() {
        findNavController().popBackStack()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: the factory is lateinit, so building the view model before
        // inject would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        mViewModel =
            ViewModelProvider(this, mViewModelFactory).get(PDCBrokerFAQViewModel::class.java)

        // With no arguments bundle the title stays empty rather than "FAQ"; only a bundle lacking
        // the key gives the "FAQ" fallback.
        arguments?.let {
            title = it.getString("title") ?: "FAQ"
            brokerType = it.getString("brokerType") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val resources = requireContext().resources
            // These values are read during composition, not once at view creation, so a
            // recomposition of this content reads them again.
            val removeOnly = mViewModel.isRemoveOnly(brokerType)
            val country = mViewModel.mPdcCountry
            val removal = mViewModel.pdcRemediationOn()
            PDCBrokerFAQCompose(resources, title, removeOnly, removal, country, this::navigateBack)
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PersonalDataCleanupScreenAnalytics(
            screenDetails = "data_broker_profile_details_more",
            screenType = "details",
            screenName = "personal_data_cleanup_more_about_data_broker",
        ).publish()
    }
}
