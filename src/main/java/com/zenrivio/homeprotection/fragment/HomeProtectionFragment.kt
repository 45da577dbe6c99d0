/*
 * Shows a home-network protection screen by making exactly one of several overlapping layouts
 * visible: onboarding, device list, no devices, turned off or error. Each time the view is created
 * it checks connectivity first and navigates to a no-internet screen when offline. When arriving
 * from onboarding it asks for a fresh status through a published event before choosing a layout;
 * otherwise it decides from flags already stored in the app state manager. The device-list path
 * shows a progress overlay, observes a raw response string from the view model, parses it with
 * Gson and hands a sorted list to the adapter, recording analytics for each outcome.
 * Pull-to-refresh, row swipes and item clicks either loop back into that load path or navigate
 * onward with bundle arguments.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.homeprotection.adapters.DeviceListAdapter
import com.zenrivio.homeprotection.analytics.HomeProtectionActionAnalytics
import com.zenrivio.homeprotection.analytics.HomeProtectionScreenAnalytics
import com.zenrivio.homeprotection.event.ShpStatusEvent
import com.zenrivio.homeprotection.model.Device
import com.zenrivio.homeprotection.model.DeviceListResponse
import com.zenrivio.homeprotection.model.FetchProfileResponse
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentHomeProtectionBinding
import com.zenrivio.homeprotection.util.OnSwipeListener
import com.zenrivio.homeprotection.util.SwipeController
import com.zenrivio.homeprotection.viewmodel.HomeProtectionViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.PPSAnimationUtil

class HomeProtectionFragment : BaseFragment() {

	private lateinit var deviceListAdapter: DeviceListAdapter
	private lateinit var swipeController: SwipeController
	private lateinit var imgProgress: LottieAnimationView

	lateinit var binding: FragmentHomeProtectionBinding

	@Inject
	lateinit var mAppStateManager: AppStateManager

	@Inject
	lateinit var mCommonPhoneUtils: CommonPhoneUtils

	@Inject
	internal lateinit var mViewModelFactory: ViewModelProvider.Factory

	lateinit var viewModel: HomeProtectionViewModel

	/**
	 * Non-empty means the list was opened from a push message. It is passed to the sorting call
	 * and decides whether analytics and navigation report "push_message" or "manual". Both refresh
	 * handlers clear it, so later loads count as manual.
	 */
	private lateinit var deviceListFromPushNotification: String
	/**
	 * Set by the device-list pull-to-refresh so loadDeviceList skips the dimmed overlay while the
	 * refresh animation runs. The response observer clears it.
	 */
	private var isRefreshing = false
	/**
	 * Reset once it has been acted on, so a later view recreation goes straight to
	 * showHomeProtectionState instead of fetching the status again.
	 */
	private var fromOnboarding = false
	/**
	 * Adapter index of the row currently swiped open, or -1 when none is. It is reset each time a
	 * new adapter is built.
	 */
	private var swipedPosition = -1
	private var triggerSource: String? = null
	private var wasHomeProtectionOn = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection has to run before the factory is used on the next line, since the factory is
		// an injected field.
		AndroidSupportInjection.inject(this)
		viewModel = ViewModelProvider(this, mViewModelFactory).get(
			HomeProtectionViewModel::class.java
		)

		arguments?.let {
			// Both values come from the navigation arguments; fromOnboarding is the router set-up's
			// Boolean, or a deep link's text matching "true" ignoring case.
			deviceListFromPushNotification = getDecodedArgument("deviceList")
			fromOnboarding = it.getBoolean("fromOnboarding") || "true".equals(getDecodedArgument("fromOnboarding"), true)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentHomeProtectionBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Drops any observers the view model's device-list LiveData holds for this view lifecycle
		// owner, so responses are not delivered to stale callbacks.
		removeDeviceListObservers()

		wasHomeProtectionOn = mAppStateManager.isHomeProtectionOn

		imgProgress = binding.imgProgress.root

		mAppStateManager.isShpCardClicked = true

		view.findViewById<Toolbar>(R.id.toolbar).apply {
			setNavigationIcon(R.drawable.ic_arrow_black)
			setNavigationContentDescription(getString(R.string.go_back))
			setNavigationOnClickListener { onToolbarNavClick() }
		}

		view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.secure_home_platform)

		binding.zeroStateLayout.tvTellMore.setOnClickListener { onTellMoreClick() }

		binding.zeroStateLayout.connectRouterButton.setOnClickListener { onConnectRouterClick() }

		// When offline this navigates away, and the connectivity test below fails as well, so no
		// layout or request is started.
		checkNetwork()

		if (mCommonPhoneUtils.isConnectedToInternet(context)) {
			// Stored flags may not match the router yet after onboarding, so the status is fetched
			// first. getShpStatus calls showHomeProtectionState itself once a valid response
			// arrives.
			if (fromOnboarding) {
				fromOnboarding = false
				getShpStatus()
			} else
				showHomeProtectionState()
		}

		binding.coachMarkLayout.ivCancel.setOnClickListener { onCoachMarkCancelClick() }

		// The callback is tied to viewLifecycleOwner, so it is removed along with the view. System
		// back and the toolbar arrow both leave through navigateBack.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				navigateBack()
			}
		})
	}

	private fun onToolbarNavClick() {
		navigateBack()
	}

	private fun onTellMoreClick() {
       findNavController().navigate(NavigationUri.NEW_HOME_PROTECTION_BOTTOM_SHEET.getUri())
	}

	private fun onConnectRouterClick() {
		HomeProtectionActionAnalytics("pps_router_connect_initiated",
			hitScreenName = "router_first_time_manual_onboarding",
			result = "success").publish()
		findNavController().navigate(NavigationUri.CONNECTION_DEVICE_FRAGMENT.getUri())
	}

	private fun onCoachMarkCancelClick() {
		binding.coachMarkLayout.ivCancel.setImageResource(R.drawable.cancel_icon_pushed)
		// The pressed icon stays visible for one second before the coach mark is hidden.
		CoroutineScope(Dispatchers.Main).launch {
			delay(1000L)
            binding.coachMarkLayout.root.isVisible = false
		}

	}

	/**
	 * Hides every other layout. apiErrorCode is whatever non-matching text the caller received, so
	 * the raw response string is formatted into the message.
	 */
	private fun showError(apiErrorCode: String) {
		binding.apply {
			deviceListLayout.root.isVisible = false
			errorLayout.root.isVisible = true
			coachMarkLayout.root.isVisible = false
			securePlatformTurnedOffLayout.root.isVisible = false
			noDevicesFoundLayout.root.isVisible = false
			zeroStateLayout.root.isVisible = false

			// Affiliate id "309" shows the partner's name instead of the generic "ISP"
			val affId = mAppStateManager.affId
			val affName = if (affId == "309") "Northwind Telecom" else "ISP"
			errorLayout.tvErrorDesc.text =
				getString(R.string.error_desc, affName, apiErrorCode)
		}
	}

	private fun showDeviceListLayout() {
		// When the coach mark was already activated on an earlier load, the list layout is made
		// visible before loading. On the very first load, visibility is handled by the response
		// observer instead.
		if (mAppStateManager.isShpCoachMarkActivated) {
			showCoachMark()
		}
		loadDeviceList()

		binding.deviceListLayout.apply {
			swipeRefreshHomeProtectionDeviceList.setProgressViewEndTarget(false, 0)

			// The built-in spinner is cancelled inside the listener and replaced by a looping
			// animation.
			swipeRefreshHomeProtectionDeviceList.setOnRefreshListener { onDeviceListRefresh() }

			deviceListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					// Pull to refresh is only allowed while the list is scrolled to the top
					swipeRefreshHomeProtectionDeviceList.isEnabled =
						(deviceListRecyclerView.layoutManager as LinearLayoutManager)
							.findFirstCompletelyVisibleItemPosition() == 0
				}
			})
		}
	}

	private fun onDeviceListRefresh() {
		// Clearing the push source makes the reload count as manual. Disabling the refresh control
		// keeps the user from pulling again until the observer re-enables it.
		deviceListFromPushNotification = ""
		isRefreshing = true

		binding.deviceListLayout.apply {
			swipeRefreshHomeProtectionDeviceList.isRefreshing = false
			swipeRefreshHomeProtectionDeviceList.isEnabled = false
			loadingPullToRefresh.isVisible = true
			PPSAnimationUtil.startAnimation(pullToRefresh, R.raw.loading_pull_to_refresh, -1, 1.0f)
		}

		CoroutineScope(Dispatchers.Main).launch {
			delay(2000L)
			// The view may be gone after the two-second wait; only an existing view is reloaded.
			view?.let { showDeviceListLayout() }
		}
	}

	private fun showNoDevicesLayout() {
		HomeProtectionScreenAnalytics(
            screenName = "shp_device_list_status", trigger = "manual",
            screenDetails = "shp_device_list_status_no_device").publish()

		binding.apply {
			coachMarkLayout.root.isVisible = false
			errorLayout.root.isVisible = false
			noDevicesFoundLayout.root.isVisible = true
			deviceListLayout.root.isVisible = false
			securePlatformTurnedOffLayout.root.isVisible = false
			zeroStateLayout.root.isVisible = false

			noDevicesFoundLayout.swipeRefreshHomeProtection.apply {
				setProgressViewEndTarget(false, 0)

				setOnRefreshListener { onNoDevicesRefresh() }
			}
		}
	}

	/**
	 * Unlike the device-list refresh, this waits five seconds in the view's lifecycle scope. The
	 * coroutine is cancelled if the view is destroyed, then the full device-list path runs.
	 */
	private fun onNoDevicesRefresh() {
		HomeProtectionScreenAnalytics(
			screenName = "shp_device_list_status", trigger = "manual",
			screenDetails = "shp_device_list_status__refresh_list"
		).publish()
		deviceListFromPushNotification = ""
		binding.noDevicesFoundLayout.swipeRefreshHomeProtection.isRefreshing = false

		binding.noDevicesFoundLayout.apply {
			loadingPullToRefresh.isVisible = true
			PPSAnimationUtil.startAnimation(pullToRefresh, R.raw.loading_pull_to_refresh, -1, 1.0f)
		}

		viewLifecycleOwner.lifecycleScope.launch {
			delay(5000L)
			binding.noDevicesFoundLayout.loadingPullToRefresh.isVisible = false
			showDeviceListLayout()
		}
	}


	/**
	 * Decision order: an unfinished setup always shows onboarding, whatever the on/off flag says.
	 * A finished setup shows the list when protection is on and the turned-off layout when it is
	 * off.
	 */
	private fun showHomeProtectionState() {
		fromOnboarding = false

		if (!mAppStateManager.isHomeProtectionSetUpCompleted) {
			showOnboardingLayout()
		} else if (mAppStateManager.isHomeProtectionOn) {
			showDeviceListLayout()
		} else {
			showSecurePlatformTurnedOff()
		}
	}

	/**
	 * Offline, checkNetwork navigates away and nothing is requested.
	 */
	private fun loadDeviceList() {
		checkNetwork()

		if (mCommonPhoneUtils.isConnectedToInternet(context)) {
			// Once the coach mark has been seen, the content is dimmed under the overlay, except
			// during pull-to-refresh, which has its own animation. Before that, a plain overlay is
			// used.
			if (mAppStateManager.isShpCoachMarkActivated) {
				if (!isRefreshing) showDimmedProgress()
			} else {
				showProgress()
			}

			// A new observer is registered on every load and receives the view model's response
			// string.
			viewModel.getDeviceList().observe(viewLifecycleOwner, Observer(deviceListServiceObserver))
		}
	}

	/**
	 * Any response hides the progress overlay and re-enables refresh. An empty string changes
	 * nothing else. Text containing a "data" key is parsed as a device list; any other text is
	 * shown as an error code.
	 */
	private val deviceListServiceObserver : (String) -> Unit = {
		hideProgress()
		binding.deviceListLayout.apply {
			loadingPullToRefresh.isVisible = false
			swipeRefreshHomeProtectionDeviceList.isEnabled = true
		}
		isRefreshing = false

		if (it.isNotEmpty()) {
			if (it.contains("\"data\"")) {
				val deviceListResponse =
					GsonBuilder().create()
						.fromJson(it, DeviceListResponse::class.java)
				// An empty device list reports count "0" and shows the no-devices layout. A list
				// of three reports "3" once the sorted list is bound.
				if (deviceListResponse.devices.deviceList.isEmpty()) {
					trackDeviceListShown("success", "success", "0")
					showNoDevicesLayout()
				} else {
					// The first non-empty list persists the activation flag and reveals the coach
					// mark, so it appears only once across loads.
					if (!mAppStateManager.isShpCoachMarkActivated) {
						mAppStateManager.isShpCoachMarkActivated = true
						showCoachMark()
						binding.coachMarkLayout.root.isVisible = true
					}
					// The list is sorted and bound in the view's lifecycle scope, so the work is
					// dropped if the view is destroyed first.
					viewLifecycleOwner.lifecycleScope.launch {
						val sortedDeviceListWithHeader = viewModel.getSortedDeviceListWithHeader(deviceListResponse.devices.deviceList, deviceListFromPushNotification)
						setAdapterData(sortedDeviceListWithHeader)
						trackDeviceListShown("success", "success",
							deviceListResponse.devices.deviceList.size.toString())
					}
				}
			} else {
				trackDeviceListShown("failure", "api_failed", "0")
				showError(it)
			}
		}
	}

	private fun checkNetwork() {
		if(!(mCommonPhoneUtils.isConnectedToInternet(context))) {
			hideProgress()
			McLog.d(TAG, "No network, moving to no network screen")
			// The fallback literal is used only when the fragment has no context; the second array
			// element tells the no-internet screen which feature sent it.
			val toolbarTitle = context?.resources?.getString(R.string.secure_home_platform) ?: "TOOLBAR_TITLE"
			findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(toolbarTitle, "SHP")))
		}
	}

	private fun removeDeviceListObservers() {
		viewModel.deviceListLiveData.removeObservers(viewLifecycleOwner)
	}

	private fun showCoachMark() {
		HomeProtectionScreenAnalytics(
            screenName = "shp_router_connected_device_list", trigger = "manual",
            screenDetails = "shp_router_connected_device_list").publish()

		binding.apply {
			errorLayout.root.isVisible = false
			deviceListLayout.root.isVisible = true
			noDevicesFoundLayout.root.isVisible = false
			securePlatformTurnedOffLayout.root.isVisible = false
			zeroStateLayout.root.isVisible = false
			coachMarkLayout.root.isVisible = false
		}
	}

	/**
	 * Publishes an event carrying a fresh LiveData that the event's receiver is expected to fill
	 * with a Bundle. observeForever is used because this LiveData is not tied to the view
	 * lifecycle.
	 */
	private fun getShpStatus() {
		val liveData = MutableLiveData<Bundle>()
		ShpStatusEvent(liveData).publish()

		// Both vars exist so the lambda can remove its own Observer wrapper, which is created only
		// after the lambda is.
		var tempDataObserver : (Bundle?) -> Unit = {}
		var shpStatusObserver: Observer<Bundle?>? = null

		tempDataObserver = {
			val fetchProfileResponseString = it?.getString("data").toString()
			if (fetchProfileResponseString.isNotEmpty() && fetchProfileResponseString.contains("\"data\"")) {
				val profileResponse: FetchProfileResponse =
					GsonBuilder().create()
						.fromJson(fetchProfileResponseString, FetchProfileResponse::class.java)
				// The on/off flag only changes when the key is present. Any status other than
				// "OFF", including unexpected values, counts as on.
				if (fetchProfileResponseString.contains("\"shp_agent_status\""))
					mAppStateManager.isHomeProtectionOn =
						profileResponse.fetchProfileData.shpAgentStatus != "OFF"
				// Setup counts as completed exactly when the text "router_id" appears anywhere in
				// the response.
				mAppStateManager.isHomeProtectionSetUpCompleted = fetchProfileResponseString.contains("\"router_id\"")
				// The answer may arrive after the view is destroyed, in which case only the stored
				// flags are updated.
				view?.let { showHomeProtectionState() }
			} else {
				showError(fetchProfileResponseString)
			}
			// The status is only needed once
			shpStatusObserver?.let { liveData.removeObserver(it) }
		}

		val statusObserver = Observer<Bundle?>(tempDataObserver)
		shpStatusObserver = statusObserver
		liveData.observeForever(statusObserver)
	}

	private fun showOnboardingLayout() {
		HomeProtectionScreenAnalytics(
            screenName = "router_first_time_manual_onboarding", trigger = "manual",
            screenDetails = "router_onboarding_start").publish()

		binding.apply {
			deviceListLayout.root.isVisible = false
			zeroStateLayout.root.isVisible = true
			coachMarkLayout.root.isVisible = false
			noDevicesFoundLayout.root.isVisible = false
			errorLayout.root.isVisible = false
			securePlatformTurnedOffLayout.root.isVisible = false
		}
	}

	private fun showProgress() {
		binding.rlProgressLayout.apply {
			isVisible = true
			// A clickable, focusable overlay absorbs touches, so the content underneath cannot be
			// used while loading.
			isClickable = true
			isFocusable = true
		}

		PPSAnimationUtil.startAnimation(imgProgress, R.raw.progress_ring_loader, -1, 1.0f)
	}

	private fun showDimmedProgress() {
		// Content drops to 30% opacity beneath the overlay; hideProgress restores it to 1.
		binding.layout.alpha = 0.3f
		showProgress()
	}

	private fun hideProgress() {
		// The overlay stays up for two more seconds after each response before the alpha and
		// overlay are reset.
		CoroutineScope(Dispatchers.Main).launch {
			delay(2000L)
			binding.layout.alpha = 1f
			binding.rlProgressLayout.apply {
				isClickable = false
				isFocusable = false
				isVisible = false
			}
		}
	}

	private fun navigateBack() {
		// Pops up to and including the protection graph, leaving the whole feature rather than
		// returning to an earlier screen inside it.
		findNavController().popBackStack(R.id.home_protection_nav_graph, true)
	}

	private fun showSecurePlatformTurnedOff() {
		binding.apply {
			errorLayout.root.isVisible = false
			deviceListLayout.root.isVisible = false
			coachMarkLayout.root.isVisible = false
			noDevicesFoundLayout.root.isVisible = false
			zeroStateLayout.root.isVisible = false
			securePlatformTurnedOffLayout.root.isVisible = true
		}
	}

	private fun trackDeviceListShown(result: String, resultDetails: String, deviceCount: String) {
        triggerSource = if (deviceListFromPushNotification.isEmpty()) "manual" else "push_message"
        val shpRouterId = mAppStateManager.shpRouterId
        // Online and offline counts are only asked of the view model when at least one device was
        // reported. For example, deviceCount "0" sends empty labels 4 and 5.
        val onlineDevicesCount = if (!deviceCount.isNullOrEmpty() && deviceCount != "0")
            viewModel.getOnlineDevicesList().size.toString() else ""
        val offlineDevicesCount = if (!deviceCount.isNullOrEmpty() && deviceCount != "0")
            viewModel.getOfflineDevicesList().size.toString() else ""
        HomeProtectionActionAnalytics(
            "pps_shp_router_show_device_list",
            hitTrigger = triggerSource.orEmpty(),
            hitScreenName = "shp_router_connected_device_list",
            result = result,
            resultDetails = resultDetails,
            label2 = shpRouterId,
            label3 = deviceCount,
            label4 = onlineDevicesCount,
            label5 = offlineDevicesCount
        ).publish()
	}

	private fun setAdapterData(deviceList: List<Device>) {
		val context = requireContext()
		// The callback indexes the list passed to this call, so the position must refer to that
		// same list. Edit opens the edit screen with name and type; otherwise the details screen
		// gets only the id and online flag.
		val onItemClick: (position: Int, isEditDevice: Boolean,deviceId:String) -> Unit = { position: Int, isEditDevice: Boolean ,deviceId: String ->
			if (isEditDevice)   {
				val args = Bundle()
				args.putString("deviceId", deviceId)
				args.putString("deviceName", deviceList[position].name)
				args.putString("deviceType", deviceList[position].type)
				args.putInt("isDeviceOnline", deviceList[position].isDeviceOnline)
                val trigger = if (deviceListFromPushNotification.isEmpty())
                    "manual" else "push_message"
				args.putString("trigger", trigger)
				findNavController().navigate(R.id.editDeviceFragment, args)
			} else {
				val args = Bundle()
				args.putString("deviceId", deviceId)
				args.putInt("isDeviceOnline", deviceList[position].isDeviceOnline)
                val trigger = if (deviceListFromPushNotification.isEmpty())
                    "manual" else "push_message"
				args.putString("trigger", trigger)
				findNavController().navigate(R.id.deviceDetailsFragment, args)
			}
		}
		deviceListAdapter = DeviceListAdapter(deviceList, context, onItemClick)
		binding.deviceListLayout.deviceListRecyclerView.adapter = deviceListAdapter
		swipedPosition = -1
		swipeController = SwipeController()
		swipeController.onSwipeListener = object : OnSwipeListener {
			// Example: with row 2 open, swiping row 5 clears row 2's flag, sets row 5's flag to
			// isActivated and stores 5. Swiping row 2 again only updates its own flag.
			override fun onSwipe(position: Int, isActivated: Boolean) {
				// Only one item may stay swiped open at a time
				if (-1 != swipedPosition && swipedPosition != position)
					(deviceListAdapter.mList.get(swipedPosition) as Device).isSwipeActivated = false
				(deviceListAdapter.mList.get(position) as Device).isSwipeActivated = isActivated
				swipedPosition = position
			}
		}
		ItemTouchHelper(swipeController).attachToRecyclerView(binding.deviceListLayout.deviceListRecyclerView)
	}

	companion object {
		private const val TAG = "HomeProtectionFragment"
	}
}
