package com.android.mcafee.ui.dashboard.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.AboutusFragmentBinding
import com.android.mcafee.util.CommonPhoneUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * About Us screen, opened from settings: lists support, privacy notice, terms, open source
 * licenses and app rating, and shows the app version.
 */
class AboutUsFragment : BaseFragment(), AboutUsAdapter.OnAboutUsItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var viewModel: AboutUsViewModel
    private lateinit var binding: AboutusFragmentBinding
    private var eula: AboutUsViewModel.Eula? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[AboutUsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutusFragmentBinding.inflate(inflater, container, false)
        binding.toolbar.toolbarTitle.text = getString(R.string.about_us_text)
        binding.tvVersionName.text = CommonPhoneUtils()
            .getAppVersionName(requireContext(), CommonPhoneUtils.VersionGroup.MINOR)
        val adapter = AboutUsAdapter(this, viewAdjustmentHandler)
        binding.rvAboutUs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAboutUs.adapter = adapter
        adapter.setAboutUsItems(viewModel.getAboutUsDataList())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getEula().observe(viewLifecycleOwner) { eula = it }
    }

    override fun onItemClicked(cardItem: AboutUsDataModel) {
        when (cardItem.AboutUsCardId) {
            AboutUsViewModel.CONTACT_SUPPORT_ID -> openInBrowser(viewModel.getMcafeeSupportURL())
            AboutUsViewModel.PRIVACY_NOTICE_ID ->
                openInBrowser(eula?.privacyUrl ?: viewModel.getPrivacyNoticeURL())
            AboutUsViewModel.TERMS_CONDITIONS_ID ->
                openInBrowser(eula?.licenseUrl ?: viewModel.getLicenseAgreement())
            AboutUsViewModel.OPEN_LICENSES_ITEM_ID -> findNavController()
                .navigate(AboutUsFragmentDirections.actionAboutUsFragmentToOpenLicensesFragment())
            AboutUsViewModel.APP_RATING_ID -> findNavController().navigate(NavigationUri.URI_APP_RATING.uri)
        }
    }

    private fun openInBrowser(url: String) {
        CommonPhoneUtils().openBrowser(requireContext(), url)
    }
}
