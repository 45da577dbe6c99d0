/*
 * Builds the identity settings screen: injection in onCreate creates the view model, onCreateView
 * inflates the binding, sets up a back-arrow toolbar and publishes a screen analytics event, and
 * onViewCreated either redirects users not enrolled for DWS or fills a RecyclerView from the view
 * model's settings data. The adapter calls back into identitySettingItemClick, which picks a
 * destination from the tapped item's id. Emails, phone number, notifications and the info screen
 * use fixed navigation ids, while every other asset shares one details deep link that carries an
 * asset type. The view model and binding are lateinit, so anything reading them must run after
 * onCreate and onCreateView respectively.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.IdentitySettingsFragmentBinding
import com.android.mcafee.identity.ui.adapter.IdentitySettingsAdapter
import com.android.mcafee.identity.ui.data.IdentitySettingFeatures
import com.android.mcafee.identity.ui.data.IdentitySettingsModel
import com.android.mcafee.identity.ui.viewmodel.IdentitySettingsViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shows the list of identity settings and navigates to the selected one.
 */
class IdentitySettingsFragment : BaseFragment(),
    IdentitySettingsAdapter.OnIdentitySettingItemListener {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var identitySettingsViewModel: IdentitySettingsViewModel
    private lateinit var identitySettingsBinding : IdentitySettingsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call, because that call reads the
        // lateinit factory.
        AndroidSupportInjection.inject(this)
        // The fragment is the ViewModelStoreOwner, so the same view model instance is returned
        // across configuration changes for as long as this fragment lives.
        this.identitySettingsViewModel = ViewModelProvider(this, viewModelFactory).get(
            IdentitySettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        identitySettingsBinding = IdentitySettingsFragmentBinding.inflate(inflater)
        val toolbar = identitySettingsBinding.toolbar.root
        // The title is looked up from the binding root by id rather than through the toolbar
        // binding. It is blanked so the toolbar shows only the navigation arrow.
        val toolBarTitle = identitySettingsBinding.root.findViewById<TextView>(
            R.id.toolbarTitle
        )
        toolBarTitle.text = ""
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // Back in the toolbar only pops the navigation back stack; it does not finish the
        // activity.
        toolbar.setNavigationOnClickListener { navigateBack() }

        // This runs in onCreateView, so the event is sent each time the view is recreated, for
        // example when returning here from a destination this screen navigated to.
        IdentityScreenAnalytics(
            category = "protection",
            screenName = "identity_settings",
            trigger = "settings",
            screenType = "list",
            screenDetails = "settings_screen"
        ).publish()

        return identitySettingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Users not enrolled for DWS are sent to the feature intro, which takes this screen's place
        // so Back leaves it; the early return skips adapter and divider setup, so nothing below may
        // assume the list was built on that path.
        if(!identitySettingsViewModel.getUserEnrolledForDWS()){
            findNavController().navigate(
                NavigationUri.URI_DWS_FEATURE_INTRO.getUri(IdentityTrigger.IDENTITY_HOME.value),
                NavOptions.Builder().setPopUpTo(R.id.identitySettingsFragment, true).build()
            )
            return
        }

        // The list is set up only for enrolled users; the redirect branch returns before this
        // point.
        identitySettingsBinding.identitySettingsList.layoutManager =
            LinearLayoutManager(activity)
        val identitySettingsAdapter = IdentitySettingsAdapter(this, viewAdjustmentHandler)
        // This tells RecyclerView that adapter content changes do not alter its own size, which
        // lets it skip relayout of the list bounds.
        identitySettingsBinding.identitySettingsList.setHasFixedSize(true);
        identitySettingsBinding.identitySettingsList.adapter = identitySettingsAdapter
        // The settings data is read once and handed over, not observed. A later change in the view
        // model shows only after the view is rebuilt.
        identitySettingsAdapter.setIdentitySettingsListItems(identitySettingsViewModel.getIdentitySettingsData())

        //add line divider after each item.
        val itemDecoration = DividerItemDecoration(
            identitySettingsBinding.identitySettingsList.context,
            DividerItemDecoration.VERTICAL
        )
        // If the activity, the drawable or the theme lookup yields null, the decoration keeps
        // DividerItemDecoration's default divider from the theme's listDivider attribute.
        activity?.resources?.let { resources ->
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.vertical_divider, context?.theme
            )?.let {
                itemDecoration.setDrawable(
                    it
                )
            }
        }
        identitySettingsBinding.identitySettingsList.addItemDecoration(itemDecoration)
    }

    /**
     * Supplies screenTitle as the only header id for the base class's text-size adjustment.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.screenTitle)
    }

    /**
     * Both separators lose their top margin here. Because this reads the binding, it must not run
     * before onCreateView.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            identitySettingsBinding.identitySettingSeperator1,
            ViewAdjustmentUtils.Margin.Builder().setTop(0).build()
        )
        adjustMarginAndPadding(
            identitySettingsBinding.identitySettingSeperator2,
            ViewAdjustmentUtils.Margin.Builder().setTop(0).build()
        )
    }

    override fun onStop() {
        super.onStop()
        // Records the screen-load start time as this screen stops, so the timing starts before the
        // next screen appears.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Ids are compared in order and the first match wins. An id that matches no branch does
     * nothing, so a new setting needs its own branch here. For example, a tap on the SSN item
     * opens the details deep link with AssetType.SSN.value as its argument.
     */
    override fun identitySettingItemClick(item: IdentitySettingsModel) {
        try {
            val id = item.IdentitySettingId
            if (id == IdentitySettingFeatures.IDENTITY_MONITOR_EMAIL_ID.settingItemId) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_identitySettingsFragment_to_identityBreachesEmailsListFragment,
                    R.id.identityBreachesEmailsListFragment
                )
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_PHONE_NUMBER_ID.settingItemId) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_identitySettingsFragment_to_addPhoneNumberForDWS,
                    R.id.addPhoneNumberForDWS
                )
            } else if (id == IdentitySettingFeatures.IDENTITY_NOTIFICATION_ID.settingItemId) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_identitySettingsFragment_to_identityNotificationsSettingsFragment,
                    R.id.identityNotificationsSettingsFragment
                )
            } else if (id == IdentitySettingFeatures.IDENTITY_ABOUT_INFO_ID.settingItemId) {
                // The info screen id serves as both the action and the destination argument, and
                // the bundle flags the entry with isFromDashboard set to true.
                val bundle = Bundle()
                bundle.putBoolean("isFromDashboard", true)
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.dwsInfoFragment,
                    R.id.dwsInfoFragment, bundle
                )
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_SSN_NUMBER_ID.settingItemId){
                // From here on, every branch uses the same details URI; only the AssetType value
                // passed to getUri differs.
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.SSN.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_TAX_ID.settingItemId){
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.TAX_ID.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_DRIVER_LICENSE.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.DRIVER_LICENSE.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_PASSPORTS.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.PASSPORT.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_BANK_ACCOUNTS.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.BANK_ACCOUNT.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_CREDIT_CARDS.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.CREDIT_CARD.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_HEALTH_ID.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.HEALTH_ID.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_USERNAME.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.USER_NAME.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_DOB.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.DATE_OF_BIRTH.value))
            } else if (id == IdentitySettingFeatures.IDENTITY_MONITOR_NATIONAL_ID.settingItemId) {
                findNavController().navigate(
                    NavigationUri.URI_IDENTITY_SETTING_DETAILS.getUri(AssetType.NATIONAL_ID.value))
            }
        } catch (e: Exception) {
            // NavController throws IllegalArgumentException when a destination or action cannot be
            // reached from the current destination, as with a second tap after navigation has
            // begun. Such errors are logged at debug level and dropped, leaving the user on this
            // screen.
            McLog.d("IdentitySettingsFragment", "exception :-" + e.message)
        }
    }
}
