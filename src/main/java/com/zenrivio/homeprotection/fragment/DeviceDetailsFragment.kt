/*
 * Shows one device's details and a summary of its web-category filters. onCreate injects
 * dependencies, builds the ViewModel and reads the device id, trigger and online flag from the
 * arguments. onViewCreated requests the device policy, wires the toolbar and back handling, then
 * loads the details. The details response arrives as a raw string: it is bound through Gson if it
 * holds a "data" key and is otherwise shown as an error. The policy observer either reuses cached
 * domain categories or fetches them first, then fills in the allowed and blocked counts. Edit and
 * web-category clicks hand the id, name, type and raw policy on to other destinations.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.ImageView
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.analytics.HomeProtectionScreenAnalytics
import com.zenrivio.homeprotection.model.DeviceDetailsResponse
import com.zenrivio.homeprotection.model.GetDevicePolicyResponse
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentDeviceDetailsBinding
import com.zenrivio.homeprotection.util.CommonMethods
import com.zenrivio.homeprotection.viewmodel.DeviceDetailsViewModel
import dagger.android.support.AndroidSupportInjection
import unnamed.PPSAnimationUtil
import java.util.Locale
import javax.inject.Inject

/**
 * This fragment displays the details of the selected device
 */
class DeviceDetailsFragment : BaseFragment() {

    private lateinit var viewModel: DeviceDetailsViewModel
    /**
     * Set in onCreate from the "deviceId" argument, with "" when that argument is absent.
     */
    private lateinit var deviceID: String
    /**
     * Assigned only in bindDeviceDetails, so it stays uninitialised until details arrive;
     * onEditClicked checks for that.
     */
    private lateinit var deviceType: String
    private lateinit var imgProgress: LottieAnimationView
    private lateinit var ivEdit: ImageView
    private lateinit var binding: FragmentDeviceDetailsBinding
    /**
     * Comes from the "trigger" argument, with "push_message" as the default, and is only forwarded
     * to the edit screen.
     */
    private lateinit var triggerSource: String
    /**
     * 1 means online and any other value offline. It starts from the arguments and is overwritten
     * by the response status, which becomes 0 when the key is missing.
     */
    private var isDeviceOnline = 0

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Raw policy JSON, empty until the policy observer delivers a value. bindDevicePolicy parses
     * it and the web-category screen receives it unparsed.
     */
    private var devicePolicy = ""

    /**
     * Always hides the progress layout first. An empty string leaves the content visible with
     * nothing bound, and any non-empty text without a "data" key is passed to showError as the
     * error code.
     */
    private val deviceDetailsObserver: (String) -> Unit = { response ->
        showDetailsContent()

        if (response.isNotEmpty()) {
            if (response.contains("\"data\""))
                bindDeviceDetails(response)
            else {
                showError(response)
            }
        }
    }

    /**
     * Caches the category list and its fetch time, stored as a string, in AppStateManager, so
     * later visits within a day skip the request.
     */
    private val domainCategoriesObserver: (String?) -> Unit = {
        it?.let {
            mAppStateManager.domainCategoriesList = it
            mAppStateManager.categoriesFetchedTime = viewModel.getCurrentTime().toString()

            /**
             * bind the device policy
             */
            bindDevicePolicy()
        }
    }

    /**
     * A null value keeps the previous policy. The threshold 86400000 is one day in milliseconds: a
     * list fetched at 1,000 and checked at 86,401,000 differs by exactly 86,400,000, which is not
     * below the limit, so the list is fetched again.
     */
    private val devicePolicyObserver: (String?) -> Unit = {
        it?.let { devicePolicy = it }

        // categories fetched less than a day ago are reused
        if (mAppStateManager.domainCategoriesList.isNotEmpty() &&
            mAppStateManager.categoriesFetchedTime.isNotEmpty() &&
            (viewModel.getCurrentTime() - mAppStateManager.categoriesFetchedTime
                .toLong() < 86400000L)
        )
            bindDevicePolicy()
        else {
            viewModel.requestDomainCategories().observe(
                viewLifecycleOwner, domainCategoriesObserver
            )
        }
    }

    /**
     * Loads device details if internet is connected else redirects to Error Screen.
     */
    private fun loadDeviceDetails(deviceID: String) {
        /**
         * navigate to "No Internet Access" screen is internet is not connected.
         */
        checkConnectionOrNavigate()

        // checkConnectionOrNavigate has already navigated away when offline; this second check
        // only keeps the request from being started.
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            showLoading()

            // Observing needs viewLifecycleOwner, which is only valid while the view exists.
            view?.let {
                val deviceDetailsLiveData = viewModel.getDeviceDetails(deviceID)
                deviceDetailsLiveData.observe(viewLifecycleOwner, deviceDetailsObserver)
            }
        }
    }

    /**
     * Performs inject process for the dependencies injected using Dagger2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because mViewModelFactory is injected here.
        AndroidSupportInjection.inject(this)
        // The ViewModel is scoped to the fragment, so it outlives each view; observers are
        // therefore tied to viewLifecycleOwner.
        viewModel = ViewModelProvider(this, mViewModelFactory)[DeviceDetailsViewModel::class.java]

        arguments?.let {
            deviceID = it.getString("deviceId") ?: ""
            triggerSource =
                it.getString("trigger") ?: "push_message"
            // getInt returns 0 when the key is missing, which reads as offline.
            isDeviceOnline = it.getInt("isDeviceOnline")
        }
    }

    /**
     * Creating the view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceDetailsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * This is called immediately after onCreateView()
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeProtectionScreenAnalytics(
            screenName = "about_device_details",
            trigger = "manual",
            screenDetails = "about_device_details_edit",
        ).publish()

        // Clears any observers this view's owner holds on the ViewModel's three LiveData before
        // new ones are attached, so an observer is not registered twice.
        removeObservers2()

        // The policy request runs on its own path, apart from the details request started at the
        // end of this method.
        val devicePolicyLiveData = viewModel.getDevicePolicy(deviceID)
        devicePolicyLiveData.observe(viewLifecycleOwner, devicePolicyObserver)

        imgProgress = binding.imgProgress.root

        binding.toolbar.root.apply {
            /**
             * setup navigation icon and content description
             */
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener {
                onNavigationClicked(it)
            }
            /**
             * setup toolbar title
             */
            binding.toolbar.toolbarTitle.setText(R.string.device_details_heading)

            /**
             * setup edit icon to start edit device card.
             */
            ivEdit = binding.toolbar.imgSettingIcon
            ivEdit.visibility = View.VISIBLE
            ivEdit.contentDescription = getString(R.string.edit_device_button)
            ivEdit.setImageResource(R.drawable.ic_edit)

            ivEdit.setOnClickListener { onEditClicked(it) }
        }
        /**
         * setup backpress callback to navigate to Home.
         */
        val callback = object : OnBackPressedCallback(true) {
            // Back always goes to the home destination instead of popping the stack. Registering
            // with viewLifecycleOwner removes the callback when the view is destroyed.
            override fun handleOnBackPressed() {
                navigateHome()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )

        binding.tvText.setOnClickListener { onWebCategoryClicked(it) }
        // Runs last, because showLoading needs ivEdit and imgProgress, which are assigned above.
        loadDeviceDetails(deviceID)
    }

    /**
     * show error layout if an error code is received from the server.
     */
    private fun showError(apiErrorCode: String) {
        // The error layout is shown on top of the content, and the edit icon is hidden so a device
        // without details cannot be edited. The description gets a provider label, which depends
        // on whether affId equals "309", and the error text.
        binding.errorLayoutDeviceDetails.root.visibility = View.VISIBLE
        ivEdit.visibility = View.GONE
        binding.errorLayoutDeviceDetails.tvErrorDesc.text = getString(
            R.string.error_desc, if(mAppStateManager.affId == "309") "ExampleTel" else "ISP", apiErrorCode
        )
    }

    /**
     * shows details content view with list of details
     */
    private fun showDetailsContent() {
        // Skipped when the view is gone, since the observer may fire late.
        view?.let {
            binding.deviceDetailsLayout.visibility = View.VISIBLE
            ivEdit.visibility = View.VISIBLE
            binding.progressLayoutDeviceDetails.visibility = View.GONE
        }
    }

    /**
     * binds the device details from the response
     */
    private fun bindDeviceDetails(response: String) {
        // Fields of the parsed object may be null, so each field below is checked for both the
        // JSON key and a non-empty value.
        val deviceDetails = GsonBuilder().create().fromJson(
            response, DeviceDetailsResponse::class.java
        )

        /**
         * setting device name
         */
        with(binding) {
            // A missing or empty name shows "-". onEditClicked later reads this text, so "-" is
            // what gets passed on.
            if (response.contains("\"name\"") && !deviceDetails.deviceDetails?.name.isNullOrEmpty())
                deviceName.text = deviceDetails.deviceDetails.name
            else
                deviceName.text = "-"

            /**
             * setting device type
             */
            if (response.contains("\"type\"") && !deviceDetails.deviceDetails?.type.isNullOrEmpty()
                && resources.getStringArray(R.array.device_keys).contains(deviceDetails.deviceDetails?.type)
            ) {
                // Reached only when the type is non-empty and listed in R.array.device_keys, so
                // the resource lookups below use known keys.
                deviceType = deviceDetails.deviceDetails.type
                tvDeviceType.text = getString(R.string.device_type, getDeviceTypeName(deviceType))

                /**
                 * setting device icons
                 */
                val resid = resources.getIdentifier(
                    "@drawable/ic_" + deviceType.lowercase(Locale.ROOT).replace("-", "_")
                        .replace(" ", "_"),
                    null, requireContext().packageName
                )
                // The drawable name comes from the type: "Game-Console" gives
                // "@drawable/ic_game_console". getIdentifier returns 0 when no such drawable
                // exists, which falls back to the unknown-device icon.
                try {
                    binding.ivDevices.setImageResource(
                        if (resid != 0) resid else R.drawable.ic_unknown_device
                    )
                } catch (ex: Exception) {
                    binding.ivDevices.setImageResource(R.drawable.ic_unknown_device)
                    ex.printStackTrace()
                }
            } else {
                // The localised "unknown" string becomes deviceType. It is also what onEditClicked
                // forwards.
                deviceType = resources.getString(R.string.unknown)
                tvDeviceType.text = getString(R.string.device_type, getDeviceTypeName(deviceType))
                binding.ivDevices.setImageResource(R.drawable.ic_unknown_device)
            }
        }
        /**
         * setting device status
         */
        isDeviceOnline = if (response.contains("\"status\"")) deviceDetails.deviceDetails.status
        else 0
        /**
         * setting online or offline device status
         */
        binding.tvDeviceStatus.text = getString(
            R.string.device_status, getOnlineStatusText(
                this.isDeviceOnline
            )
        )
        // The status row and the icon tint both read isDeviceOnline, and only the value 1 counts
        // as online.
        CommonMethods.setDeviceStatusTintToIV(
            this.isDeviceOnline == 1,
            binding.ivDevices
        )

        // Manufacturer, OS and model follow the same rule: the key must be present and the value
        // non-empty, otherwise "-" is shown.
        if (response.contains("\"manufacturer\"") && !deviceDetails.deviceDetails.manufacturer.isNullOrEmpty())
            binding.tvManufacturer.text = getString(
                R.string.manufacture_company, deviceDetails.deviceDetails.manufacturer
            )
        else
            binding.tvManufacturer.text =
                getString(R.string.manufacture_company, "-")

        if (response.contains("\"os\"") && !deviceDetails.deviceDetails.os.isNullOrEmpty())
            binding.tvOsType.text = getString(R.string.os_type, deviceDetails.deviceDetails.os)
        else binding.tvOsType.text = getString(R.string.os_type, "-")

        if (response.contains("\"model\"") && !deviceDetails.deviceDetails.model.isNullOrEmpty())
            binding.tvModel.text = getString(R.string.model, deviceDetails.deviceDetails.model)
        else
            binding.tvModel.text = getString(R.string.model, "-")

        // These sections become visible only after a successful bind; the error path leaves them
        // hidden.
        binding.aboutDeviceLayout.visibility = View.VISIBLE
        binding.webCategoryCardView.visibility = View.VISIBLE
    }

    /**
     * shows the progress while server call is in progress
     */
    private fun showLoading() {
        // Hides the content and the edit icon and loops the loader animation indefinitely until
        // showDetailsContent hides the progress layout.
        binding.deviceDetailsLayout.visibility = View.GONE
        ivEdit.visibility = View.GONE
        binding.progressLayoutDeviceDetails.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            imgProgress, R.raw.progress_ring_loader,
            LottieDrawable.INFINITE, 1f
        )
    }

    /**
     * function for navigating to home screen
     */
    private fun navigateHome() {
        // The home URI is built with the literal string "null" as its argument.
        findNavController().navigate(NavigationUri.HOME_PROTECTION.getUri("null"))
    }

    /**
     * Navigation click indicating to go back.
     */
    private fun onNavigationClicked(view: View) {
        navigateHome()
    }

    /**
     * setup Edit Click
     * navigate to Edit Device
     */
    private fun onEditClicked(view: View) {
        // Passes the displayed name, trimmed, so "-" is sent when no name was bound.
        val bundle = Bundle()
        bundle.putString("trigger", triggerSource)
        bundle.putString("deviceId", deviceID)
        bundle.putString(
            "deviceName",
            binding.deviceName.text.toString().trim()
        )
        // Falls back to "unknown" if edit is tapped before details have arrived.
        bundle.putString(
            "deviceType",
            if (::deviceType.isInitialized) deviceType else resources.getString(R.string.unknown)
        )
        findNavController().navigate(R.id.editDeviceFragment, bundle)
    }

    /**
     * setup click for web category
     * navigate to web category details screen
     */
    private fun onWebCategoryClicked(view: View) {
        // devicePolicy may still be empty here if the policy response has not arrived yet.
        val bundle = Bundle()
        bundle.putBoolean("fromDeviceDetails", true)
        bundle.putString("deviceId", deviceID)
        bundle.putString("devicePolicy", devicePolicy)
        findNavController().navigate(
            R.id.webCategoryFiltersFragment, bundle
        )
    }

    /**
     * removes all the observers
     */
    private fun removeObservers2() {
        viewModel.deviceDetailsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.categoriesListLiveData.removeObservers(viewLifecycleOwner)
        viewModel.devicePolicyLiveData.removeObservers(viewLifecycleOwner)

    }

    /**
     * This function is used to bind web category
     */
    private fun bindDevicePolicy() {
        // A policy counts as set only when its JSON holds a "policygroup-id" key. Allowed is the
        // total number of categories minus the blocked ones: 40 categories with 6 blocked show 34
        // allowed and 6 blocked.
        if (devicePolicy.contains("\"policygroup-id\"")) {
            val devicePolicyConverted = GsonBuilder().create().fromJson(
                devicePolicy, GetDevicePolicyResponse::class.java
            )

            binding.domainAllowed.text =
                (viewModel.getDomainCategoriesSize() - viewModel.getDomainBlockedSize(
                    devicePolicyConverted
                ))
                    .toString()
            binding.domainBlocked.text = viewModel.getDomainBlockedSize(devicePolicyConverted).toString()
        } else {
            // Without a policy the counts are hidden and tvText reads "set filters". It still
            // opens the web-category screen through the same click listener.
            binding.tvSetFilters.visibility = View.VISIBLE
            binding.tvBlocked.visibility = View.GONE
            binding.tvAllowed.visibility = View.INVISIBLE
            binding.domainAllowed.visibility = View.GONE
            binding.domainBlocked.visibility = View.GONE
            binding.tvText.text = getString(R.string.set_filters)
        }
    }

    /**
     * Gives the status text of the device
     */
    private fun getOnlineStatusText(status: Int): String {
        // Only exactly 1 maps to online; 0 and every other value map to offline.
        return if (status == 1) {
            resources.getString(R.string.home_protection_online)
        } else {
            resources.getString(R.string.home_protection_offline)
        }
    }

    /**
     * Gives device type as string based on available keys
     */
    private fun getDeviceTypeName(deviceType: String): String {
        // "switch" is handled before the array lookup and uses its own string resource.
        if (deviceType == "switch")
            return resources.getString(R.string.switches)

        val array = resources.getStringArray(R.array.device_keys)
        if (array.contains(deviceType)) {
            // The string name comes from the type: "Smart-Speaker" gives "@string/smart_speaker".
            // If it is missing, getIdentifier returns 0, getString then throws, and the catch
            // returns "unknown".
            val resid = resources.getIdentifier(
                "@string/" + deviceType.lowercase().replace("-", "_")
                    .replace(" ", "_"),
                null, requireContext().packageName
            )
            return try {
                resources.getString(resid)
            } catch (ex: Exception) {
                resources.getString(R.string.unknown)
            }
        } else return resources.getString(R.string.unknown)
    }

    /**
     * Navigate to No Internet screen in case of No Internet Connection
     */
    private fun checkConnectionOrNavigate() {
        // The no-internet destination gets a toolbar title and the tag "SHP". The title falls back
        // to "TOOLBAR_TITLE" when the fragment has no context.
        if (!mCommonPhoneUtils.isConnectedToInternet(context)) {
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        context?.resources?.getString(R.string.secure_home_platform)
                            ?: "TOOLBAR_TITLE", "SHP"
                    )
                )
            )
        }
    }
}
