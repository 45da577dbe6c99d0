/*
 * Shows a settings list for the home protection feature and lets the user switch it on or off
 * through a view model request. The view model supplies the list items, which feed an adapter; a
 * switch tap stores the row position, asks for confirmation when turning off, checks connectivity,
 * dims the layout behind a loader and observes the request. A "204" reply flips the stored
 * protection flag and the row's toggle, then reports the new state to analytics. Back presses and
 * the toolbar arrow both pop the whole home protection navigation graph.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.homeprotection.adapters.SecureHomePlatformSettingsAdapter
import com.zenrivio.homeprotection.model.SecureHomePlatformSettingsItem
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentSecureHomePlatformSettingsBinding
import com.zenrivio.homeprotection.viewmodel.SecureHomePlatformSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil
import javax.inject.Inject

class SecureHomePlatformSettingsFragment : BaseFragment() {

    companion object {
        private const val TAG = "SecureHomePlatformSettingsFragment"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: SecureHomePlatformSettingsViewModel
    private lateinit var mBinding: FragmentSecureHomePlatformSettingsBinding
    private lateinit var adapter: SecureHomePlatformSettingsAdapter
    private lateinit var settingList: List<SecureHomePlatformSettingsItem>
    private lateinit var imgProgress: LottieAnimationView

    var adapterLastClickedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model lookup, because the factory is a lateinit field
        // that injection fills.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(SecureHomePlatformSettingsViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSecureHomePlatformSettingsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgProgress = mBinding.imgProgress.root
        // Set to true each time the view is created, not only on first creation.
        mAppStateManager.isShpCardClicked = true
        setAdapter()
        setupToolbar()
        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and a system back press pops the graph like the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBack()
                    }
                })
    }

    private val switchClickListener: SecureHomePlatformSettingsAdapter.SwitchViewHolderClickListener = object :
            SecureHomePlatformSettingsAdapter.SwitchViewHolderClickListener {
        override fun onPrimaryWebFilterClicked() {
            findNavController().navigate(NavigationUri.SHP_WEB_FILTERS_FRAGMENT.uri)

        }

        // isToggleOn is the row's current state: on asks for confirmation before sending "OFF",
        // off sends "ON" straight away. The position is kept so the observer can find the same row
        // when the reply arrives.
        override fun onSwitchClicked(position: Int, isToggleOn: Boolean) {
            adapterLastClickedPosition = position
            if (isToggleOn) {
                showTurnOffDialog()
            } else {
                updateShpStatus("ON")
            }
        }
    }
    /**
     * The offline screen is shown first if there is no network; the request is only started after
     * a second connectivity check passes.
     */
    private fun updateShpStatus(status: String) {
            showNoInternetScreen()
            if(mCommonPhoneUtils.isConnectedToInternet(context)) {
                startLoading()
                mViewModel.updateShpStatus(status).observe(viewLifecycleOwner, shpStateServiceObserver)
            }
    }

    /**
     * The loader is hidden for every reply, but state changes only for "204". Example: the row is
     * on, the user confirms, "OFF" is sent; on "204", toggleState is true, so isHomeProtectionOn
     * becomes false, analytics receives "disabled", and the row's isToggleOn is set to false and
     * redrawn. Any other reply leaves the flag and the row unchanged.
     */
    private val shpStateServiceObserver: (String) -> Unit = { response ->
        hideProgress()
        if (response.isNotEmpty() && response == "204") {
            // adapterLastClickedPosition stays -1 until a switch is tapped, and the cast assumes
            // that position holds a SwitchItem. Taps come from the adapter, so settingList has
            // been assigned by then.
            val toggleState = (settingList[adapterLastClickedPosition] as SecureHomePlatformSettingsItem.SwitchItem).model.isToggleOn
            mAppStateManager.isHomeProtectionOn = !toggleState
            reportConnectionStatus(if (mAppStateManager.isHomeProtectionOn) "enabled" else "disabled")
            SnackBarUtility.show(requireView(), getString(R.string.shp_toast_request_submitted), Snackbar.LENGTH_SHORT, false, true)
            val updatedToggleState = !(settingList[adapterLastClickedPosition] as SecureHomePlatformSettingsItem.SwitchItem).model.isToggleOn
            (settingList[adapterLastClickedPosition] as SecureHomePlatformSettingsItem.SwitchItem).model.isToggleOn = updatedToggleState
            adapter.notifyItemChanged(adapterLastClickedPosition)
        }

    }

    private fun showTurnOffDialog() {
        AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.dialog_desc))
                .setPositiveButton(getString(R.string.turn_off)) { dialogInterface, _ ->
                    updateShpStatus("OFF")
                    // Dismissing after starting the request means the dialog closes even if the
                    // offline screen was opened.
                    dialogInterface.dismiss()
                }.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.setCancelable(false).show()

    }

    /**
     * The two-second delay runs on a new main-thread scope, so it also runs when called from the
     * offline check, where no loader was started.
     */
    private fun hideProgress() {
        // Keeps the loader visible for two seconds before restoring the layout
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            mBinding.layout.alpha = 1f
            mBinding.rlProgressLayout.isClickable = false
            mBinding.rlProgressLayout.isFocusable = false
            mBinding.rlProgressLayout.visibility = View.GONE
        }
    }
    /**
     * The list is loaded in a coroutine, so settingList and adapter are assigned only after
     * getRecyclerData returns, after onViewCreated has finished.
     */
    private fun setAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            settingList = mViewModel.getRecyclerData()
            adapter = SecureHomePlatformSettingsAdapter(settingList, switchClickListener)
            mBinding.deviceListRecyclerView.adapter = adapter
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = mBinding.root.findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { navigateBack() }
        val title: TextView = mBinding.root.findViewById(R.id.toolbarTitle)
        title.setText(R.string.secure_home_platform)
    }

    private fun navigateBack() {
        // Passing true also removes the graph's own entry, leaving the whole home protection flow
        // rather than just this screen.
        findNavController().popBackStack(R.id.home_protection_nav_graph, true)
    }

    private fun showNoInternetScreen() {
        if (!mCommonPhoneUtils.isConnectedToInternet(context)) {
            hideProgress()
            McLog.d(TAG, "No network, moving to no network screen")
            // If the fragment is detached, context is null and the literal placeholder is used as
            // the title.
            val toolbarTitle = context?.resources?.getString(R.string.secure_home_platform) ?: "TOOLBAR_TITLE"
            findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(toolbarTitle, "SHP")
            )
        }
    }

    private fun reportConnectionStatus(state: String) {
        val eventMap = HashMap<String, Any>()
        // The user attribute key is always sent with an empty value; only the connection status
        // varies.
        eventMap["userAttribute"] = ""
        eventMap["product_shp_connection_status"] = state
        SendAnalyticsEvent(eventMap).publish()
    }

    private fun showProgress() {
        mBinding.rlProgressLayout.visibility = View.VISIBLE
        mBinding.rlProgressLayout.isClickable = true
        mBinding.rlProgressLayout.isFocusable = true
        // The ring animation repeats indefinitely, until hideProgress hides its container.
        PPSAnimationUtil.startAnimation(imgProgress, R.raw.progress_ring_loader, Animation.INFINITE, 1f)
    }

    /**
     * Dimming to 0.3 is undone by hideProgress, which restores alpha to 1.
     */
    private fun startLoading() {
        mBinding.layout.alpha = 0.3f
        showProgress()
    }
}
