/*
 * Hosts the terms details screen as a Compose view. It gets its ViewModel from the activity-scoped
 * provider and hands the built item list to TermsDetailsCompose, with itself as the event
 * listener. It closes itself when the "Got it" event arrives.
 */
package com.android.mcafee.ui.north_star.terms_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NorthStarTermsDetailsFragment : BaseFragment(), TermsDetailsUIEventListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: NorthStarTermsDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line, because viewModelFactory is lateinit and
        // reading it earlier throws.
        AndroidSupportInjection.inject(this)
        // The ViewModel is scoped to the activity, so this fragment shares one instance with any
        // other user of the same ViewModel class in that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(NorthStarTermsDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // termsAndOfferDetails is a computed property, so each composition of this content
                // builds a fresh list.
                TermsDetailsCompose(requireContext(), this@NorthStarTermsDetailsFragment, viewModel.termsAndOfferDetails)
            }
        }
    }

    override fun onGotItButtonClick() {
        // Pops this destination off the navigation back stack, returning to the previous screen.
        findNavController().popBackStack()
    }
}
