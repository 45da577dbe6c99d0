/*
 * Shows the user's trusted apps and ignored files, and lets the user withdraw trust from one of
 * them after a confirmation dialog. The shared view model's trustedThreatsStateChange delivers the
 * list, which updateThreatList hands to setupThreatList on the UI thread to build a fresh adapter.
 * Tapping an item stores the threat and its position, and showRemoveDialog opens the dialog. On
 * confirmation, positiveListener asks VSMScanHandler to untrust or un-ignore that stored threat
 * and shows the loader. The view model's threatsStateUpdate then reports the outcome, and the
 * observer removes the row and hides the loader.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.analytics.AVScreenCardAnalytics
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.adapter.TrustedThreatsListAdapter
import com.zenrivio.vsm.ui.databinding.TrustedListFragmentBinding
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.listeners.OnThreatItemClickListener
import com.zenrivio.vsm.ui.model.ThreatOperationType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.viewmodel.VSMSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

@Suppress("TooManyFunctions")
class TrustedListFragment : BaseFragment(), OnThreatItemClickListener {

    companion object {
        /**
         * Class.toString() prefixes the kind, so TAG reads "class
         * com.zenrivio.vsm.ui.fragments.TrustedListFragment" rather than the bare name.
         */
        private val className = TrustedListFragment::class.java.toString()
        val TAG: String
            get() {
                return className
            }
    }

    /**
     * Scoped to the activity in onCreate, so this fragment shares the instance with anything else
     * in that activity that uses the same factory.
     */
    private lateinit var viewModel: VSMSettingsViewModel
    /**
     * Stays null until the first list arrives, and the threatsStateUpdate observer does nothing
     * while it is null, including leaving the loader running.
     */
    private var adapter: TrustedThreatsListAdapter? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only by an item click and read by positiveListener; the dialog that triggers that
     * listener is opened only after this is assigned.
     */
    private lateinit var threat: BaseThreat
    /**
     * Index of the last tapped row, used to restore the scroll position when the list is rebuilt;
     * onCreate resets it to 0.
     */
    private var selectedPosition = 0

    private lateinit var binding:TrustedListFragmentBinding


    private val positiveListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            // requireActivity() below would throw once the fragment is detached, so a late
            // confirmation is ignored.
            activity ?: return
            McLog.d(TAG, "removeTrustThreatPositiveClickListener ")
            // Only APP and FILE threats start an operation and show the loader; any other type
            // leaves the screen unchanged, and threatsStateUpdate later hides the loader.
            when(threat.getInfectedContentType()){
                VSMContentType.APP -> {
                    val vsmScanHandler = VSMScanHandler(requireActivity())
                    vsmScanHandler.unTrustAppThreat(threat)
                    showLoading()
                }
                VSMContentType.FILE -> {
                    val vsmScanHandler = VSMScanHandler(requireActivity())
                    vsmScanHandler.deleteFileThreatFromIgnored(threat)
                    showLoading()
                }
                else -> Unit
            }
        }
    }

    private val negativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d(TAG, "cancelAppNegativeClickListener ")
        }
    }


    private fun updateThreatList(trustedIgnoredThreatsList: List<BaseThreat>) {
        // When the fragment has no activity the update is dropped rather than queued.
        activity?.runOnUiThread {
            setupThreatList(trustedIgnoredThreatsList)
        }
    }

    private fun setupThreatList(trustedIgnoredThreatsList: List<BaseThreat>) {
        // A new adapter is built for every delivered list instead of updating the old one, which
        // is why the scroll position is restored by hand.
        adapter = TrustedThreatsListAdapter(
            requireActivity(),
            trustedIgnoredThreatsList,
            this,
            viewAdjustmentHandler
        )
        binding.vsmTrustedList.layoutManager = LinearLayoutManager(activity)

        binding.vsmTrustedList.setHasFixedSize(true)
        binding.vsmTrustedList.adapter = adapter
        try {
            // Row 0 stays at the top; for any other tapped row the list scrolls to the row above
            // it, e.g. a tap on row 5 scrolls to row 4.
            if (selectedPosition == 0) {
                binding.vsmTrustedList.scrollToPosition(selectedPosition)
            } else {
                binding.vsmTrustedList.scrollToPosition(selectedPosition - 1)
            }
        } catch (ex: Exception) {
            McLog.d(className, "exception ", ex.message ?: "")
        }
        // Also hides the loader that onViewCreated or positiveListener started.
        updateEmptyView(trustedIgnoredThreatsList.size)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.vsm_trusted_list_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[VSMSettingsViewModel::class.java]
        // Paired with viewModel.unRegister() in onDestroy, so both follow the fragment's lifetime
        // rather than its view's.
        viewModel.initialize()
        selectedPosition = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrustedListFragmentBinding.inflate(inflater)
        val toolbar = binding.toolbar.root
        binding.root.findViewById<TextView>(R.id.toolbarTitle)
            .setText(resources.getString(R.string.vsm_trusted_toolar_title))
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            setNavigationOnClickListener {
                navigateBack(it)
            }
        }
        // Runs on every view creation, so returning to this screen from the back stack publishes
        // the event again.
        AVScreenAnalytics(
                    screenName = "trusted_apps_list",
                    category = "protection",
                    screenType = "screen",
                    screenDetails = "trusted_apps_list"
        ).publish()
        return binding.root
    }

    private fun navigateBack(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unRegister()
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays until the first list or status arrives; toolbar, list and empty text
        // are all hidden meanwhile.
        showLoading()

        // Bound to the view's lifecycle so the observers are dropped with the view; on
        // re-subscription LiveData redelivers its latest value and the list is rebuilt.
        viewModel.trustedThreatsStateChange.observe(viewLifecycleOwner, { trustedIgnoredThreatsList ->
            updateThreatList(trustedIgnoredThreatsList)
            McLog.d(TAG, "TrustedList report:$trustedIgnoredThreatsList")
        })

        viewModel.threatsStateUpdate.observe(viewLifecycleOwner, { status ->
            McLog.d(TAG, "TrustedList status change:$status")
            // A true status with indexToRemove 1 and an updatedList of two items animates row 1
            // away and keeps the list visible; an empty updatedList switches to the empty text and
            // publishes the empty-screen event.
            adapter?.let { adapt ->
                if (status.status) {
                    updateListVisibility(status.updatedList.size)
                    if (status.indexToRemove >= 0) {
                        adapt.updateList(status.updatedList)
                        adapt.notifyItemRemoved(status.indexToRemove)
                        updateEmptyView(status.updatedList.size)
                    }
                } else {
                    // On a false status the visibility is worked out from the rows the adapter
                    // still holds, so the list reappears unchanged.
                    updateListVisibility(adapt.itemCount)
                }
                hideLoading()
            }
        })
    }

    /**
     * Same visibility rule as updateEmptyView, but without hiding the loader or publishing
     * analytics.
     */
    private fun updateListVisibility(trustedThreatCount: Int) {
        if (trustedThreatCount > 0) {
            binding.trustListContainer.visibility = View.VISIBLE
            binding.tvTrustedListEmpty.visibility = View.GONE
        } else {
            binding.trustListContainer.visibility = View.GONE
            binding.tvTrustedListEmpty.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        binding.loadingDataAnim.root.visibility = View.GONE
        // Restores the toolbar that showLoading hid.
        binding.toolbar.root.visibility = View.VISIBLE
        PPSAnimationUtil.stopAnimation(binding.loadingDataAnim.root)
    }

    private fun showLoading() {
        binding.loadingDataAnim.root.visibility = View.VISIBLE
        binding.trustListContainer.visibility = View.GONE
        binding.tvTrustedListEmpty.visibility = View.GONE
        binding.toolbar.root.visibility = View.GONE
        // Animation.INFINITE keeps the ring looping until hideLoading stops it.
        PPSAnimationUtil.startAnimation(
            binding.loadingDataAnim.root,
            R.raw.progress_ring_loader,
            Animation.INFINITE,
            1f
        )
    }

    override fun threatItemClickListener(
        threatOperation: ThreatOperationType,
        evraVia: BaseThreat,
        selectedItemPosition: Int
    ) {
        // Threat and position are stored for every operation type, but only REMOVE_THREAT opens
        // the dialog.
        threat = evraVia
        selectedPosition = selectedItemPosition
        when (threatOperation) {
            ThreatOperationType.REMOVE_THREAT -> {
                showRemoveDialog(evraVia)
            }
            else -> {
                //Nothing To do
            }
        }
    }

    private fun showRemoveDialog(evraVia: BaseThreat) {
        threat = evraVia
        // The when covers APP, FILE and WIFI, so every content type yields a display name; files
        // pass their object name through Utils.getFileName.
        val fileName = when(evraVia.getInfectedContentType()){
            VSMContentType.APP -> evraVia.getInfectedObjectName()
            VSMContentType.FILE -> Utils().getFileName(evraVia.getInfectedObjectName())
            VSMContentType.WIFI -> "Wifi"
        }
        AVScreenCardAnalytics(
            screenName = "trusted_apps_list_remove_app_popup",
            category = "protection",
            screenType = "popup",
            screenDetails = "trusted_apps_list_remove_app_popup",
        )
            .publish()
        // The title's format placeholder is filled with the display name computed above.
        val titleMessage = String.format(
            resources.getString(R.string.remove_trusted_app_text),
            fileName
        )
        // A new handler is made for each tap; confirming calls positiveListener, while cancelling
        // only logs.
        val dialog = ConfirmationDialogHandler(requireActivity(), positiveListener, negativeListener)
        dialog.showDialog(
            titleMessage,
            resources.getString(R.string.remove_trusted_app_desc_text),
            resources.getString(R.string.remove_trust_threat_confirm_positive_text),
            resources.getString(R.string.remove_trust_threat_confirm_negative_text)
        )
    }

    private fun updateEmptyView(trustedThreatCount: Int?) {
        hideLoading()
        // The parameter is nullable, and null counts as non-zero here, so it shows the list
        // container rather than the empty text.
        if (trustedThreatCount != 0) {
            binding.trustListContainer.visibility = View.VISIBLE
            binding.tvTrustedListEmpty.visibility = View.GONE
        } else {
                AVScreenAnalytics(
                    screenName = "trusted_apps_list_empty",
                    category = "protection",
                    screenType = "screen",
                    screenDetails = "trusted_apps_list_empty"
                ).publish()
            binding.trustListContainer.visibility = View.GONE
            binding.tvTrustedListEmpty.visibility = View.VISIBLE
        }
    }
}
