/*
 * Runs a router onboarding screen as a staged sequence: it checks Wi-Fi, waits through a timed
 * search animation, asks the view model to connect to a router, then links it using data from the
 * connect reply. Replies arrive as strings through LiveData observers bound to the view lifecycle,
 * and handleConnectResponse and handleLinkResponse turn them into connector icons, texts and
 * analytics events. routerData carries the connect result into the link call, so linking has to
 * follow a successful connect. Both network steps check internet first, and the button and back
 * press both lead to the home protection screen.
 */
package com.zenrivio.homeprotection.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.homeprotection.analytics.HomeProtectionActionAnalytics
import com.zenrivio.homeprotection.analytics.HomeProtectionScreenAnalytics
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentConnectingDeviceBinding
import com.zenrivio.homeprotection.viewmodel.ConnectingDeviceViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class ConnectingDeviceFragment : BaseFragment() {
    /**
     * These injected fields are filled by AndroidSupportInjection in onCreate, so nothing may read
     * them before that call.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils
    @Inject
    lateinit var mAppStateManager: AppStateManager


    private lateinit var viewModel: ConnectingDeviceViewModel

    private lateinit var binding: FragmentConnectingDeviceBinding

    /**
     * Holds the connect reply with every "data:" marker removed, for example "data:R1" becomes
     * "R1", and is passed to linkRouter. It stays empty until a connect succeeds.
     */
    private var routerData = ""

    /**
     * Kept as fields so each observe call registers the same function instance, which forwards
     * each emitted string to its handler.
     */
    private val linkRouterObserver: (String) -> Unit = { handleLinkResponse(it) }
    private val connectRouterObserver: (String) -> Unit = { handleConnectResponse(it) }

    /**
     * When offline, checkInternetConnection navigates away and the repeated check below skips the
     * animation and the request.
     */
    private fun startConnectRouter() {
        checkInternetConnection()
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            startDottedAnimation()
            // Observing with viewLifecycleOwner detaches this observer when the view is destroyed.
            viewModel.connectRouter().observe(viewLifecycleOwner, connectRouterObserver)
        }
    }

    /**
     * Called from onRouterConnected, so routerData already holds the connect payload here.
     */
    private fun startLinkRouter() {
        checkInternetConnection()
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {

            HomeProtectionScreenAnalytics(
                screenName = "router_onboarding_connecting_device",
                trigger = "auto",
                screenDetails = "router_onboarding_wip"
            ).publish()
            startSecondDottedAnimation()
            viewModel.linkRouter(routerData).observe(viewLifecycleOwner, linkRouterObserver)
        }
    }

    private fun checkInternetConnection() {
        if (!mCommonPhoneUtils.isConnectedToInternet(context)) {
            // Falls back to the literal "TOOLBAR_TITLE" when the fragment has no context.
            val toolbarTitle = context?.resources?.getString(R.string.secure_home_platform) ?: "TOOLBAR_TITLE"
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(toolbarTitle, "SHP"))
        }
    }

    /**
     * Starts the whole sequence from onViewCreated. Without Wi-Fi it marks the device icon red,
     * logs a no_wifi failure and shows the retry texts, and the router search is never started.
     */
    private fun checkWifiConnection() {
        if (viewModel.isWifiConnected())
            startRouterSearch()
        else {
            HomeProtectionScreenAnalytics(
                screenName =  "router_onboarding_error",
                trigger = "auto",
                screenDetails = "router_onboarding_error_no_wifi"
            ).publish()
            binding.ivWifiDeviceConnector.setImageResource(R.drawable.ic_wifi_device_not_connected_red)

            trackConnectionResult("failure", "no_wifi", "na")

            showTexts(
                getString(R.string.check_device_connected_to_wifi),
                getString(R.string.make_sure_connected_to_wifi),
                getString(R.string.try_again)
            )
        }
    }

    /**
     * Puts the raw link reply into the error text as the code. The first placeholder is
     * "ExampleNet" when affId is "309" and "ISP" otherwise.
     */
    private fun showApiError(apiErrorCode: String) {
        binding.errorLayoutConnectingDevice.root.visibility = View.VISIBLE
        binding.errorLayoutConnectingDevice.tvErrorDesc.text = getString(
            R.string.error_desc,
            if (mAppStateManager.affId == "309") "ExampleNet" else "ISP",
            apiErrorCode
        )
    }

    /**
     * The fromOnboarding flag tells the home protection screen it was reached from this flow.
     */
    private fun navigateToHomeProtection() {
        val bundle = Bundle().apply {
            putBoolean("fromOnboarding", true)
        }
        findNavController().navigate(R.id.homeProtectionFragment, bundle)
    }

    private fun onStartedButtonClick(it: View) {
        navigateToHomeProtection()
    }

    /**
     * Clears any observers on both router LiveData fields that belong to the current view
     * lifecycle owner before a new run begins.
     */
    private fun removeRouterObservers() {
        viewModel.linkRouterLiveData.removeObservers(viewLifecycleOwner)
        viewModel.connectRouterLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun startDottedAnimation() {
        PPSAnimationUtil.startAnimation(binding.dottedAnimation, R.raw.not_animated_dot, ValueAnimator.INFINITE, 1f)
    }

    /**
     * Marks the first leg and router as connected, starts the moving dot on the second leg and
     * shows the server icon, then starts linking. The empty button text leaves the button as it
     * was.
     */
    private fun onRouterConnected() {
        binding.dottedAnimation.setImageResource(R.drawable.ic_line_connected_blue)
        binding.ivRouterConnector.setImageResource(R.drawable.ic_router_connected_blue)
        showTexts(
            getString(R.string.connecting_your_device),
            getString(R.string.connecting_your_home_protection_enabled_router),
            ""
        )
        PPSAnimationUtil.startAnimation(binding.dottedAnimation2, R.raw.animated_dot, ValueAnimator.INFINITE, 1f)
        binding.ivServerConnector.visibility = View.VISIBLE
        startLinkRouter()
    }

    /**
     * Shared by all three recognised link failures. The caller sets the texts first, and this
     * marks the server red and records the failure with routerId "na".
     */
    private fun onUnknownRouterId() {
        binding.ivServerConnector.setImageResource(R.drawable.ic_server_not_connected_red)
        trackConnectionResult("failure", "unknown_router_id", "na")
        HomeProtectionScreenAnalytics(
            screenName = "router_onboarding_error",
            trigger = "auto",
            screenDetails = "router_onboarding_error_unknown_router_id"
        ).publish()
    }

    /**
     * The scope is not tied to the fragment lifecycle, so the view null check after the delay
     * keeps a destroyed view from being updated.
     */
    private fun onRouterLinked() {
        CoroutineScope(Dispatchers.Main).launch {
            showTexts(
                getString(R.string.devices_connected_to_network),
                getString(R.string.router_will_add_devices), ""
            )
            binding.dottedAnimation2.setImageResource(R.drawable.ic_line_connected_blue)
            binding.ivServerConnector.setImageResource(R.drawable.ic_server_connected_blue)
            // Set before the delay, so setup counts as complete even if the user leaves during the
            // next 3000 ms.
            mAppStateManager.isHomeProtectionSetUpCompleted = true

            delay(3000)
            if (view != null) {
                showTexts(
                    getString(R.string.you_are_connected),
                    getString(R.string.check_home_network_security),
                    getString(R.string.connection_get_started)
                )
                trackConnectionResult("success", "paired", mAppStateManager.shpRouterId)
                HomeProtectionScreenAnalytics(
                    screenName = "router_onboarding_device_connected",
                    trigger = "auto",
                    screenDetails = "router_onboarding_done"
                ).publish()
            }
        }
    }

    /**
     * Failures pass "na" as the router id, while success passes shpRouterId.
     */
    private fun trackConnectionResult(result: String, resultDetails: String, routerId: String) {
        HomeProtectionActionAnalytics(
            eventId = "pps_router_connection_completed",
            hitScreenName = "router_onboarding_device_connected",
            hitTrigger = "auto",
            result = result,
            resultDetails = resultDetails,
            label2 = routerId
        ).publish()
    }

    private fun startSecondDottedAnimation() {
        PPSAnimationUtil.startAnimation(binding.dottedAnimation2, R.raw.not_animated_dot, ValueAnimator.INFINITE, 1f)
    }


    /**
     * The title is always replaced. A null or empty desc or buttonText leaves that view's
     * visibility and text unchanged, so showTexts(x, "", "") keeps any description or button shown
     * earlier.
     */
    private fun showTexts(title: String, desc: String?, buttonText: String?) {
        binding.tvTitle.text = title
        if (!desc.isNullOrEmpty()) {
            binding.tvConnectionsDesc.visibility = View.VISIBLE
            binding.tvConnectionsDesc.text = desc
        }
        if (!buttonText.isNullOrEmpty()) {
            binding.getStartedButton.visibility = View.VISIBLE
            binding.getStartedButton.text = buttonText
        }
    }

    /**
     * Captures the current view so a recreated view, which is a different instance, does not get
     * stale steps. The searching state appears after 5000 ms and the connect request goes out
     * after another 5000 ms, so about 10 s after start.
     */
    private fun startRouterSearch() {
        val searchView = view
        CoroutineScope(Dispatchers.Main).launch {
            delay(5000)

            if (view != null && view === searchView) {
                PPSAnimationUtil.startAnimation(binding.dottedAnimation, R.raw.animated_dot, ValueAnimator.INFINITE, 1f)

                binding.ivRouterConnector.visibility = View.VISIBLE
                showTexts(getString(R.string.connection_looking_for_router), "", "")
            }

            // The second delay still runs when the first check failed, but the same check then
            // also blocks the connect.
            delay(5000)

            if (view != null && view === searchView)
                startConnectRouter()
        }
    }

    /**
     * A reply counts as success only if it contains "data:" anywhere. An empty reply or one
     * without the marker shows the router-not-found state with a retry label and marks the router
     * red.
     */
    private fun handleConnectResponse(response: String) {
        when {
            response.isNotEmpty() && response.contains("data:") -> {
                // replace removes every "data:" occurrence, not only a leading one.
                routerData = response.replace("data:", "")

                onRouterConnected()
            }
            else -> {
                HomeProtectionScreenAnalytics(
                    screenName = "router_onboarding_error",
                    trigger = "auto",
                    screenDetails = "router_onboarding_error_no_shp_enabled"
                ).publish()
                showTexts(
                    getString(R.string.connection_looking_for_router),
                    getString(
                        R.string.connect_App_to_enabled_router,
                        if (mAppStateManager.affId == "309") "ExampleNet" else "ISP"
                    ),
                    getString(R.string.try_again)
                )


                trackConnectionResult("failure", "no_shp_enabled_router", "na")

                binding.ivRouterConnector.setImageResource(R.drawable.ic_router_not_connected_red)
            }
        }
    }

    /**
     * An empty reply is ignored. Only an exact "204" counts as linked. The error codes are matched
     * as substrings including their quotes, so a body with 400001 unquoted falls through to
     * showApiError. Branches are tested in order and the first match wins.
     */
    private fun handleLinkResponse(response: String) {
        if (response.isNotEmpty()) {
            when {
                response == "204" -> onRouterLinked()
                response.contains("\"400001\"") -> {
                    showTexts(
                        getString(R.string.connecting_your_device),
                        getString(
                            R.string.router_managed_by_another_user,
                            if (mAppStateManager.affId != "309") "ISP" else "ExampleNet"
                        ),
                        getString(R.string.try_again)
                    )
                    onUnknownRouterId()
                }
                response.contains("\"400002\"") -> {
                    showTexts(
                        getString(R.string.connecting_your_device),
                        getString(
                            R.string.router_incompatible_with_app,
                            if (mAppStateManager.affId != "309") "ISP" else "ExampleNet"
                        ),
                        getString(R.string.try_again)
                    )
                    onUnknownRouterId()
                }
                response.contains("\"Invalid Parameter\"") -> {
                    showTexts(
                        getString(R.string.connecting_your_device),
                        getString(
                            R.string.restart_router,
                            if (mAppStateManager.affId != "309") "ISP" else "ExampleNet"
                        ),
                        getString(R.string.try_again)
                    )
                    onUnknownRouterId()
                }
                else -> showApiError(response)
            }
        }
    }

    /**
     * The view model is scoped to the fragment, not the view, so it outlives view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory)[ConnectingDeviceViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConnectingDeviceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears old router observers before checkWifiConnection starts a new run.
        removeRouterObservers()
        checkWifiConnection()

        // The click handler goes to the home protection screen whatever label the button shows,
        // including "try again".
        binding.getStartedButton.setOnClickListener { onStartedButtonClick(it) }

        // To handle the backpress
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object: OnBackPressedCallback(true){
            // Back press goes to the home protection screen instead of popping this one. The
            // callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            override fun handleOnBackPressed() {
                navigateToHomeProtection()
            }
        })
    }
}
