/*
 * Lets the user edit a child's screen-time schedules in a list, backed by a view model scoped to
 * the activity rather than to this fragment. onCreate obtains the view model and the "predefined"
 * argument. onViewCreated seeds the view model, attaches the adapter and observes three streams:
 * the full list (refills rows and sets the save button), a single changed item (refreshes one
 * row), and conflict errors (opens a dialog). Save checks every rule and either returns the edited
 * rules to the schedules screen or shows an error. Toolbar back and hardware back both open an
 * exit dialog; choosing exit clears the view model and drops the edits.
 */
package com.zenrivio.parental.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.adapter.ScreenTimeScheduleEditAdapter
import com.zenrivio.parental.databinding.ScreenTimeScheduleEditBinding
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleEditViewModel

import dagger.android.support.AndroidSupportInjection

import java.util.ArrayList

import javax.inject.Inject

import com.zenrivio.parental.R

/**
 * Implements the adapter's item listener so that tapping a row calls back into onItemClicked with
 * the row position and schedule name.
 */
class ScreenTimeScheduleEditFragment : BaseFragment(), ScreenTimeScheduleEditAdapter.OnScreenTimeItemListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var adapter: ScreenTimeScheduleEditAdapter

    @Inject
    internal lateinit var appStateManager: AppStateManager

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: ScreenTimeScheduleEditViewModel
    private lateinit var mBinding: ScreenTimeScheduleEditBinding
    /**
     * Stays empty unless the "predefined" argument is present; it is handed to the view model on
     * every onViewCreated.
     */
    private var predefinedPolicy = ""

    private fun setSaveButtonState(status: Boolean) {
        mBinding.saveBtn.isEnabled = status
        mBinding.saveBtn.isClickable = status
    }

    /**
     * Removes observers registered with the fragment itself as owner, then clears the view model.
     * Because the view model belongs to the activity, its data would otherwise carry over from an
     * earlier visit to this screen.
     */
    private fun stopObserving() {
        viewModel.getScreenTimeData().removeObservers(this)
        viewModel.getScreenTimeItem().removeObservers(this)
        viewModel.errorStateLiveData.removeObservers(this)
        viewModel.clearData()
    }
    /**
     * The bundle flags the result as coming from this screen and carries the edited rules as a
     * string for the schedules screen to read.
     */
    private fun navigateToSchedules() {
        val bundle = Bundle()
        bundle.putBoolean("fromEditScreen", true)
        bundle.putString("editedJsonArray", viewModel.getUpdatedScreenTimeRules())
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_screenTimeScheduleEditFragment_to_screenTimeScheduleFragment,
            R.id.screenTimeScheduleFragment,
            bundle
        )
    }

    private fun onBackClicked(view: View) {
        showExitDialog()
    }

    private fun onSaveClicked(view: View) {
        val listName = mutableListOf<String>()
        // The view model checks the updated rules and returns the schedules to validate, one
        // response per schedule.
        val msg = viewModel.checkScreenTimeRules(viewModel.getUpdatedScreenTimeRules())

        msg.forEach { response ->
            if ((response.from.isNotEmpty()) && (response.to.isNotEmpty()) && response.daysOfWeek.toString() != "[-1, -1, -1, -1, -1, -1, -1]") {
                McLog.i(TAG, "${response.scheduleName} has all required values")
            }
            else if(response.from.isNotEmpty()){
                    listName.add(response.scheduleName)
                }
            else if (response.to.isNotEmpty()) {
                    listName.add(response.scheduleName)
                }
            else if (response.daysOfWeek.toString() != "[-1, -1, -1, -1, -1, -1, -1]") {
                    listName.add(response.scheduleName)
                }
            else if (response.enabled) {
                    listName.add(response.scheduleName)
                }
            else {
                McLog.i(TAG, "${response.scheduleName} has all required values")
            }
            }

        // Only whether the list is empty matters here; the collected names are not shown to the
        // user.
        if (listName.isEmpty()) {
            navigateToSchedules()
        } else {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // Not cancelable. The key listener returns true on the back key's release, so the dialog
        // consumes it and only "got it" closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.error_dialog_title))
            .setMessage(getString(R.string.error_dialog_desc))
            .setPositiveButton(getString(R.string.got_it), ::dismissErrorDialog)
            .setCancelable(false)
            .setOnKeyListener(::onErrorDialogKey)
            .show()
    }

    private fun dismissErrorDialog(dialog: DialogInterface, which: Int) {dialog.dismiss()}
    private fun onErrorDialogKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ) : Boolean {
        // True only for a back-key release; every other key event falls through to the dialog's
        // default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
    }

    private fun showExitDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.exit_dialog_title))
            .setMessage(getString(R.string.exit_dialog_desc))
            .setPositiveButton(getString(R.string.exit_dialog_exit_button), ::onExitConfirmed)
            .setNegativeButton(getString(R.string.after_edit_keep_editing_button), ::dismissKeepEditingDialog)
            .setCancelable(false)
            .setOnKeyListener(::onExitDialogKey)
            .show()
    }

    /**
     * Navigates by destination id with no bundle, so unlike save, no edited rules reach the
     * schedules screen.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.clearData()
        findNavController().navigate(R.id.screenTimeScheduleFragment)
    }
    private fun dismissKeepEditingDialog(dialog: DialogInterface, which: Int) { dialog.dismiss() }
    private fun onExitDialogKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ) : Boolean {
        return (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Activity scope means fragments in the same activity that ask for this view model type
        // get the same instance, so the edited state survives leaving this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ScreenTimeScheduleEditViewModel::class.java]

        arguments?.let {
            predefinedPolicy = it.getString("predefined") ?: ""
        }
   }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ScreenTimeScheduleEditBinding.inflate(inflater)
        return mBinding.root
    }
    /**
     * Passes the row position, the schedule name and a snapshot of the current JSON array to the
     * app filtering screen, flagged as a screen-time edit.
     */
    override fun onItemClicked(pos: Int, scheduleName: String) {
        val bundle = Bundle()
        bundle.putInt("pos", pos)
        bundle.putString("name", scheduleName)
        bundle.putString("jsonArray", viewModel.getJSONArray().toString())
        bundle.putBoolean("isScreenTimeEdit", true)
        findNavController().navigate(R.id.appFilteringFragment, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its last value to each new observer, so clearing it first stops a stale
        // conflict from reopening the dialog when the view is recreated.
        viewModel.errorStateLiveData.value = null
        viewModel.addPredefinedPolicy(predefinedPolicy)
        // When no schedule has been added, earlier view model state is dropped before the new
        // observers below are attached.
        if(!appStateManager.scheduleAdded){
            stopObserving()
        }
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        title.text = getString(R.string.edit_schedules)
        toolbar.setNavigationOnClickListener(::onBackClicked)
        val title_desc = view.findViewById<TextView>(R.id.screentime_edit_title_desc)
        val desc = getString(R.string.screen_time_desc1,appStateManager.childName)
        title_desc.text = desc
        recyclerView = view.findViewById(R.id.edit_screentime_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider)
        // Throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(dividerDrawable!!)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter
        // The adapter gets the view model along with this fragment as its listener.
        adapter.init(requireContext(),this,viewModel,requireActivity())
        mBinding.saveBtn.setOnClickListener(::onSaveClicked)
        // Any rules passed in as "jsonArray" are loaded into the view model before the observers
        // below are registered.
        arguments?.getString("jsonArray")?.let{
            viewModel.initJSONArray(it)
        }

        //register observers
        viewModel.getScreenTimeData().observe(viewLifecycleOwner) {
            if (it!= null) {
                @Suppress("UNCHECKED_CAST")
                adapter.initList(it as ArrayList<ScreenTimeResponse>)

                // The save button follows the view model's next-button check each time the full
                // list is published.
                if(!viewModel.nextButtonStatus()){
                    setSaveButtonState(false)
                }
                else{
                    setSaveButtonState(true)
                }
            }
        }

        viewModel.getScreenTimeItem().observe(viewLifecycleOwner) {
            if(it != null) {
                // Each emission maps one row position to its response; only the first key is read.
                val position = it.keys.elementAt(0)
                val response = it.getValue(position)
                // This path can only enable save, never disable it; disabling happens only when
                // the full list is republished.
                if (response.from.isNotEmpty() && response.to.isNotEmpty() && response.daysOfWeek.toString() != "[-1, -1, -1, -1, -1, -1, -1]" ) {
                    setSaveButtonState(true)
                }
                adapter.refreshItem(position, response)
            }
        }

        viewModel.errorStateLiveData.observe(viewLifecycleOwner) {
            if(it != null){
                // The error map's first key is the message and its first value the conflict type;
                // the dialog is shown on the activity's fragment manager.
                val msg = it.keys.first()
                val conflictType = it.values.first()
                ScreenTimeScheduleConflictDialog(
                    msg,
                    conflictType
                ).show(requireActivity().supportFragmentManager, "ScheduleConflictDialog")
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Hardware back behaves like the toolbar arrow: data is cleared only if the user
                // chooses exit in the dialog.
                showExitDialog()
            }
        })
    }

    companion object {
        /**
         * Log tag for McLog calls in this fragment.
         */
        private const val TAG = "ScreenTimeScheduleEditFragment"
    }
}
