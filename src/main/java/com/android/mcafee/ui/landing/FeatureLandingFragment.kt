package com.android.mcafee.ui.landing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.handlers.NavigationAdapterFactory
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentFeatureLandingBinding
import com.android.mcafee.ui.viewmodel.FeatureLandingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Landing screen of a feature deep link (LaunchFeatureLandingScreen): it takes the feature name and
 * the Base64-encoded deep link from its arguments and hands them to the feature navigation adapter,
 * which opens the deep link when the feature is available, or the purchase or activation flow when
 * it is not. The landing screen leaves the back stack as it navigates on.
 */
class FeatureLandingFragment : BaseFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var mViewModel: FeatureLandingViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, mViewModelFactory)[FeatureLandingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentFeatureLandingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val encodedDeepLink = arguments?.getString(ARG_DEEP_LINK_URI).orEmpty()
        if (encodedDeepLink.isEmpty()) {
            findNavController().popBackStack()
            return
        }
        val feature = Feature.getFeature(arguments?.getString(ARG_FEATURE).orEmpty())
        val options = NavOptions.Builder().setPopUpTo(R.id.featureLandingFragment, true).build()
        NavigationAdapterFactory.getFeatureNotifyDeepLinkAdapter(
            context = requireContext(),
            feature = feature,
            deepLinkUri = Uri.parse(DeepLinkEncoderUtil.decode(encodedDeepLink)),
            nanController = findNavController(),
            navOptions = options
        ).navigate()
    }

    companion object {
        private const val ARG_FEATURE = "feature"
        private const val ARG_DEEP_LINK_URI = "deeplink_uri"
    }
}
