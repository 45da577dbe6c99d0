/*
 * Shows a child's request for access to an app or a web domain, and sends the parent's allow or
 * deny answer with an allowed duration. onCreate stores the decoded "data" argument in an
 * activity-scoped PermissionSlipViewModel. onViewCreated parses that data with Gson into the
 * payload, which drives the title, child name, icon and duration label. For app requests, the view
 * model's app metadata supplies the icon and the category that analytics reports later. The allow
 * and deny buttons dim the form, show a looping loader and observe the request; a 200 status
 * closes the task, and any other result opens the error support screen.
 */
package com.zenrivio.parental.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.utils.PermissionNotificationPayload
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlActionAnalytics
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.FragmentPermissionSlipBinding
import com.zenrivio.parental.networkservice.model.GetAppMetaDataResponse
import com.zenrivio.parental.utils.GlideUtil
import com.zenrivio.parental.viewmodel.PermissionSlipViewModel
import dagger.android.support.AndroidSupportInjection
import org.json.JSONObject
import unnamed.PPSAnimationUtil
import javax.inject.Inject

/**
 * Dagger must inject the fields in onCreate before the view model is built from mViewModelFactory.
 */
class PermissionSlipFragment : BaseFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PermissionSlipViewModel
    private lateinit var binding: FragmentPermissionSlipBinding
    private lateinit var progressView: LottieAnimationView
    private lateinit var payload: PermissionNotificationPayload
    private lateinit var duration: String
    /**
     * Stays "na" unless the app metadata holds an icon; it then takes that app's catKey and is
     * reported as hitLabel3.
     */
    private var appCategory = "na"
    /**
     * Used in all titles when childUserNames has no entry for the payload's userRefId.
     */
    private var childName = "Child"
    /**
     * Set to "allow" or "deny" before the request is observed, so publishResponseAnalytics can
     * tell which button was pressed.
     */
    private var permissionAction = ""
    private val navArgs: ParentScreenTimeBottomSheetArgs by navArgs()

    /**
     * Runs on each result of the approve/deny request. A present but non-200 status goes to the
     * error screen unchanged. A null bundle or an empty status goes to error code 1001 and
     * publishes no analytics.
     */
    private val permissionObserver: (Bundle?) -> Unit = {
        hideProgress()
        if (!it?.getString("status").isNullOrEmpty()) {
            publishResponseAnalytics(it?.getString("status"))
            // if status is 200 then close the slip
            if(it?.getString("status") == "200") {
                McLog.d("PermissionSlipFragment", "Permission Slip API approved/denied")
                // finishAffinity closes this activity and the ones below it in the same task, not
                // only the slip.
                ActivityCompat.finishAffinity(requireActivity())
            } else {
                McLog.d("PermissionSlipFragment", "Permission Slip Error : ${it?.getString("status")}")
                navigateToError(it?.getString("status").toString())
            }
        } else {
            // Show error/Success Screen
            navigateToError("1001")
        }
        viewModel.permissionApprovalLiveData.removeObservers(this)
    }

    /**
     * A null response leaves the icon and appCategory as they were.
     */
    private val appMetaDataObserver: (GetAppMetaDataResponse?) -> Unit = {
        it?.let {
            McLog.d("PermissionSlipFragment", it.toString())
            // Only the first app of the response is used; an empty apps list shows the default icon.
            var imgString = it.apps.firstOrNull()?.metadata?.icon
            if (!imgString.isNullOrEmpty()) {
                // Valid image found
                appCategory = it.apps[0].metadata.catKey
                // R.drawable.ic_apps_icon is passed as the fallback image for the load.
                GlideUtil.loadImage(
                    requireContext(),
                    it.apps[0].metadata.icon,
                    binding.appIcon,
                    R.drawable.ic_apps_icon
                )
            } else {
                binding.appIcon.visibility = View.VISIBLE
                binding.appIcon.setImageResource(R.drawable.ic_apps_icon)
            }
        }
        viewModel.getAppMetaDataResponseLiveData().removeObservers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so its data outlives this fragment's view and
        // can serve as the fallback below.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[PermissionSlipViewModel::class.java]
        if (arguments != null) {
            var data = ""
            try {
                data = getDecodedArgument("data")
            } catch (e: Exception) {
                // A failed decode is only printed; data stays empty, so the view model's earlier
                // data is used instead.
                e.printStackTrace()
            }
            if (data.isEmpty()) {
                // Fall back to the data already held by the view model
                data = viewModel.data
            }
            // When there are no arguments at all, viewModel.data is left unchanged.
            viewModel.data = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionSlipBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = binding.imgProgress.root
        // Get Permission data
        val gson = GsonBuilder().create()
        // By this point viewModel.data must hold the payload JSON. The payload is then read by the
        // titles, both buttons and the response analytics.
        payload = gson.fromJson(viewModel.data, PermissionNotificationPayload::class.java)
        ParentalControlScreenAnalytics(
            screenName = "parent_app_permission_response",
            screenType = "forms",
        ).publish()
        // Get Child name
        if (mAppStateManager.childUserNames.contains(payload.userRefId)) {
            val json = JSONObject(mAppStateManager.childUserNames)
            // Get the child name
            childName = json.getString(payload.userRefId)
        }
        // Only this exact category is treated as an app request; every other category is shown
        // with the domain and the web icon.
        if (payload.notfCategory == "app_permission_slip_requested") {
            binding.appName.text = payload.appName
            binding.permissionSlipTitle.text =
                getString(R.string.permission_slip_title, childName)
            viewModel.getAppMetaData(payload.appId)
                .observe(viewLifecycleOwner, appMetaDataObserver)
        } else {
            binding.appName.text = payload.domain
            binding.permissionSlipTitle.text =
                getString(R.string.permission_slip_web_title, childName)
            binding.appIcon.visibility = View.VISIBLE
            binding.appIcon.setImageResource(R.drawable.ic_web_image)
        }

        binding.toolbar.toolbarTitle.text =
            getString(R.string.permission_slip_toolbar_title, childName)

        // A non-empty selectedScreenTime nav argument overrides the payload's duration, so the
        // chosen time is both shown and sent.
        val newTime = navArgs.selectedScreenTime ?: ""

        if (newTime.isNotEmpty()) {
            payload.duration = newTime
        }

        // Captured once here; both buttons submit this value.
        duration = payload.duration

        // For example, "00:30" shows the 30-minute label, while an unmapped value such as "02:00"
        // leaves the field blank.
        binding.etTimeAllowed.text = getDurationLabel(duration)

        binding.etTimeAllowed.setOnClickListener {
            openTimePicker(it)
        }

        binding.allowBtn.setOnClickListener {
            onAllowClick(it)
        }

        binding.denyBtn.setOnClickListener {
            onDenyClick(it)
        }

    }

    /**
     * Passes the current label text, not the raw duration, to the bottom sheet URI.
     */
    private fun openTimePicker(it: View?) {
        findNavController().navigate(
            NavigationUri.PARENT_SCREEN_TIME_BOTTOM_SHEET.getUri(
                binding.etTimeAllowed.text.toString()
            )
        )
    }

    // Shows the loader and observes the result of the approve/deny request
    private fun submitPermissionSlip(status: String, payLoad: PermissionNotificationPayload, duration: String) {
        startLoading()
        permissionAction = status
        viewModel.allowPermissionSlip(status, payLoad, duration)
            .observe(viewLifecycleOwner, permissionObserver)
    }

    private fun onDenyClick(it: View?) {
        submitPermissionSlip("deny", payload, duration)
    }

    private fun onAllowClick(it: View?) {
        submitPermissionSlip("allow", payload, duration)
    }

    /**
     * Both "00:60" and "01:00" map to the one-hour label; any other value returns an empty string.
     */
    private fun getDurationLabel(duration: String): String {
        when (duration) {
            "00:15" -> return getString(R.string.mins_15)
            "00:30" -> return getString(R.string.mins_30)
            "00:45" -> return getString(R.string.mins_45)
            "00:60" -> return getString(R.string.hour_1)
            "01:00" -> return getString(R.string.hour_1)
            else -> return ""
        }
    }

    private fun hideProgress() {
        // Skips the binding updates when the fragment has no view.
        if (view != null) {
            binding.layout2.alpha = 1F
            binding.rlProgressLayout.visibility = View.GONE
        }
    }

    /**
     * Every failure leads to the same support screen: a go-back button that opens the dashboard
     * with "DEFAULT", and back options that pop the parental control graph inclusively.
     */
    private fun navigateToError(apiErrorCode: String) {
        val errorLoginAnalyticsSupportData = ErrorAnalyticsSupportData(
            "", "", ""
        )
        val text2 = getString(R.string.go_back)

        val btn2Action = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()

        //Pop up the nav stack and send this navOption to Support Screen
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.parental_control_nav_graph, true)
            .build()

        // Serialized to JSON and carried inside the ERROR_SUPPORT URI.
        val errSupData = ErrorSupportData(
                errorCode = apiErrorCode,
                primaryActionBtnText = text2,
                nextScreenOfErrorScreen = btn2Action,
                analyticsSupportData = errorLoginAnalyticsSupportData,
                backBtnOfErrorScreenNext = navOptions
            ).toJson()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(
                errSupData
            )
        )
    }

    private fun publishResponseAnalytics( responseCode: String?) {
        // Deny always reports "na". For allow, a label equal to the one-hour string reports "60";
        // any other label reports its first two characters, so an empty label reports "".
        val action = if(permissionAction == "allow") {
            if (binding.etTimeAllowed.text.toString() == getString(R.string.hour_1)) {
                "60"
            } else {
                // The leading two characters of the label hold the minutes
                binding.etTimeAllowed.text.toString().take(2)
            }
        } else {
            "na"
        }

        // Only "200" counts as success. The reason is then "success"; otherwise it is the raw
        // code, or "" when the code is null.
        val pageLoadStatus =
            if (responseCode == "200") "success" else "failure"
        ParentalControlActionAnalytics(
            eventId = "pps_permission_slip_response",
            screenName = "parent_app_permission_response",
            trigger = "notification",
            result = pageLoadStatus,
            reason = (if (pageLoadStatus == "failure") responseCode else "success") ?: "",
            hitLabel2 = if (payload.notfCategory == "app_permission_slip_requested") {
                binding.appName.text.toString()
            } else {
                "no_app_name"
            },
            hitLabel3 = appCategory,
            hitLabel4 = if (payload.notfCategory == "domain_permission_slip_requested") {
                binding.appName.text.toString()
            } else {
                "no_site_name"
            },
            hitLabel5 = permissionAction,
            hitLabel6 = action
        ).publish()
    }

    private fun showProgress() {
        binding.rlProgressLayout.visibility = View.VISIBLE
        // Passes ValueAnimator.INFINITE so the ring keeps looping; hideProgress only hides
        // rlProgressLayout.
        PPSAnimationUtil.startAnimation(
            progressView,
            R.raw.progress_ring_loader,
            ValueAnimator.INFINITE,
            1f
        )
    }

    private fun startLoading() {
        // The dimming to 0.3 is undone when hideProgress sets the alpha back to 1.
        binding.layout2.alpha = 0.3f
        showProgress()
    }

    companion object
}
