/*
 * Lets the user rename a home-network device and pick its type, then sends both to the view model
 * and reacts to the result. onCreate reads the trigger, device id, name and type from the
 * arguments, and onViewCreated fills the two fields and wires the type list, name watcher, focus
 * listener, back handling and Save. Name edits post to nameValid, and its observer and the
 * type-pick callback both drive updateSaveButtonState. Save shows a progress overlay and observes
 * the update call through updateCallback, which reports success or shows the error layout.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.MaterialButton
import com.zenrivio.homeprotection.adapters.DeviceTypeNameAdapter
import com.zenrivio.homeprotection.analytics.HomeProtectionActionAnalytics
import com.zenrivio.homeprotection.analytics.HomeProtectionScreenAnalytics
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentEditDeviceBinding
import com.zenrivio.homeprotection.util.CommonMethods
import com.zenrivio.homeprotection.viewmodel.EditDeviceViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class EditDeviceFragment : BaseFragment() {

    private lateinit var viewModel: EditDeviceViewModel
    private lateinit var progressAnimation: LottieAnimationView
    private lateinit var trigger: String
    private lateinit var deviceId: String
    private lateinit var deviceName: String
    private lateinit var deviceType: String
    /**
     * Key sent with the update. It starts as the passed type and is replaced by the device_keys
     * entry of each type pick.
     */
    private lateinit var deviceKey: String
    /**
     * Type key the screen opened with, kept so the save event can report the old key (label4) next
     * to the new one (label5).
     */
    private lateinit var oldDeviceKey: String
    private lateinit var deviceTypeNameAdapter: DeviceTypeNameAdapter

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentEditDeviceBinding
    /**
     * True while the trimmed name is empty or too long, and false when it has 1 to 27 characters.
     * It starts true, so Save begins disabled.
     */
    private val nameValid = MutableLiveData(true)

    /**
     * validateName returns these values as plain Ints, and afterTextChanged matches them back
     * through value.
     */
    enum class NameError(val value: Int) {
        NO_ERROR(0),
        TOO_LONG(1),
        EMPTY(2)
    }

    /**
     * Runs for each value the update LiveData emits, and the overlay is hidden 2000 ms later in
     * every case. An empty response does nothing more. "204" logs success, shows the snackbar and
     * leaves for device details. Any other text, such as "500", logs api_failed and is shown in
     * the error layout as the code.
     */
    private val updateCallback = { response: String ->
        hideProgressDelayed()
        if (response.isNotEmpty()) {
            if (response == "204") {
                trackSaveResult( "success", "success")
                showSnackBar(getString(R.string.device_name_and_type_updated))
                navigateToDeviceDetails()
            } else {
                trackSaveResult("failure", "api_failed")
                showError(response)
            }
        }
    }

    private fun showSnackBar(message: String) {
        SnackBarUtility.show(requireView(), String.format(message), 0)
    }

    private fun showProgress() {
        binding.layout_2.visibility = View.GONE
        binding.progressLayoutDeviceEdit.visibility = View.VISIBLE
        // The ring loader is started with LottieDrawable.INFINITE, and the overlay stays until
        // hideProgressDelayed swaps the layouts back.
        PPSAnimationUtil.startAnimation(
            progressAnimation,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1.0f
        )
    }

    private fun saveDeviceInfo() {
        // Navigates to the no-internet screen when offline, and the check below then skips the
        // request, so nothing is sent in that case.
        navigateToNoInternet()
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            showProgress()
            // Surrounding spaces are trimmed, matching how validateName measured the name.
            val editedDeviceName = binding.etDeviceName.text.toString().trim()
            // Each save adds another observer of the returned LiveData, owned by the view
            // lifecycle so it ends with the view.
            viewModel.updateDeviceInfoStatus(deviceId, editedDeviceName, deviceKey)
                .observe(viewLifecycleOwner, Observer(updateCallback))
        }
    }

    private fun navigateToNoInternet() {
        if (mCommonPhoneUtils.isConnectedToInternet(context).not()) {
            // Falls back to the literal "TOOLBAR_TITLE" when the fragment has no context.
            val title = context?.resources?.getString(R.string.secure_home_platform) ?: "TOOLBAR_TITLE"
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(title, "SHP"))
        }
    }

    /**
     * Trims before counting. "  Living Room TV " has length 14 and returns 0, an empty or
     * all-space name returns 2, and 28 or more characters return 1.
     */
    private fun validateName(name: String): Int {
        val length = name.trim().length
        return when {
            length == 0 -> NameError.EMPTY.value
            length in 1 until 28 -> NameError.NO_ERROR.value
            else -> NameError.TOO_LONG.value
        }
    }

    private fun updateSaveButtonState(status: Boolean) {
        val save = binding.btnSave
        // Save is disabled only when the name flag is true and status is false. A device-type
        // pick passes whether the current name is acceptable, so it cannot enable Save while the
        // name is empty or too long.
        if (nameValid.value == true && !status) {
            save.isEnabled = false
            save.isClickable = false
            save.setRippleColorResource(R.color.buttonPrimaryDisabled)
        } else {
            save.isEnabled = true
            save.isClickable = true
            save.setRippleColorResource(R.color.buttonPrimaryFocusedStroke)
        }
    }

    private fun getDeviceTypeLabel(deviceType: String): String {
        return if (deviceType == "switch") {
            resources.getString(R.string.switches)
        } else {
            // The device type maps to a string resource of the same name; unknown types fall back to "unknown"
            val resourceId = "@string/" + deviceType.lowercase().replace("-", "_")
                .replace(" ", "_")
            // getIdentifier returns 0 when no resource matches, and getString(0) then throws,
            // which the catch below turns into the unknown label.
            val id = resources.getIdentifier(resourceId, null, requireContext().packageName)
            try {
                resources.getString(id)
            } catch (ex: Exception) {
                // An unresolved type only shows the "unknown" label; deviceKey keeps the original
                // type, so a later save sends that key.
                resources.getString(R.string.unknown)
            }
        }
    }

    private fun hideProgressDelayed() {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before 2000 ms pass.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            binding.layout_2.visibility = View.VISIBLE
            binding.progressLayoutDeviceEdit.visibility = View.GONE
        }
    }

    private fun navigateToDeviceDetails() {
        findNavController().navigate(NavigationUri.DEVICE_DETAILS_FRAGMENT.getUri(deviceId))
    }

    private fun showError(apiErrorCode: String) {
        binding.errorLayoutEditDevice.root.visibility = View.VISIBLE
        // The first format argument is "Contoso" when the stored affId is "309" and "ISP"
        // otherwise. The second is the response text.
        binding.errorLayoutEditDevice.tvErrorDesc.text =
            getString(
                R.string.error_desc,
                if (mAppStateManager.affId == "309") "Contoso" else "ISP",
                apiErrorCode
            )
    }

    private fun toggleDeviceTypeList(view: View) {
        // Only GONE counts as closed, so any other visibility collapses the list.
        if (binding.rvDeviceType.visibility == View.GONE) {
            CommonMethods.expand(binding.rvDeviceType)
        } else {
            CommonMethods.collapse(binding.rvDeviceType)
        }
    }

    private fun onNavigationClick(view: View) {
        navigateToDeviceDetails()
    }

    /**
     * Used only by the first Save listener, which onViewCreated replaces before it returns.
     */
    private fun navigateBackToDetails(view: View) {
        navigateToDeviceDetails()
    }

    private fun onNameFocusChange(editText: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) return
        // nameValid is never null, because it starts true and only true or false is ever posted.
        val currentError = nameValid.value!!
        // With an acceptable name the flag is false, so the call below enables Save. The highlight
        // drawn while typing is also swapped for the plain background.
        if (!currentError) {
            updateSaveButtonState(false)
            editText.setBackgroundResource(R.drawable.edit_text_background)
        }
    }

    private fun onSaveClick(saveButton: MaterialButton, view: View) {
        // Disabling the button first makes repeat taps do nothing. It stays off until a name edit
        // or a type pick calls updateSaveButtonState again, or until a "204" leaves the screen.
        saveButton.isEnabled = false
        saveButton.isClickable = false
        saveDeviceInfo()
    }

    private fun removeUpdateObservers() {
        // Clears observers held under the current view lifecycle owner before this view starts
        // observing.
        viewModel.updateDeviceDetailsLiveData.removeObservers(this.viewLifecycleOwner)
    }

    private fun trackSaveResult(result: String, resultDetails: String) {
        // The stored router id goes in label2, next to the device id and the old and new keys.
        val shp = mAppStateManager.shpRouterId
        HomeProtectionActionAnalytics(
            eventId = "pps_shp_router_edit_device_list",
            hitTrigger = trigger,
            hitScreenName = "about_device_details_info_save",
            result = result,
            resultDetails = resultDetails,
            label2 = shp,
            label3 = deviceId,
            label4 = oldDeviceKey,
            label5 = deviceKey
        ).publish()
    }

    private fun setupDeviceTypeList() {
        val values = resources.getStringArray(R.array.device_type)
        deviceTypeNameAdapter =
            DeviceTypeNameAdapter(values, requireContext()) { deviceName, position ->
                binding.etDeviceType.setText(deviceName)
                // Passes true only for a 1 to 27 character name, so a pick with a valid name
                // enables Save even while the flag still holds its initial true.
                updateSaveButtonState(validateName(binding.etDeviceName.text.toString()) == NameError.NO_ERROR.value)
                // device_keys must list keys in the same order as the device_type labels, so
                // position 3 takes the key at index 3.
                deviceKey = resources.getStringArray(R.array.device_keys)[position]
                CommonMethods.collapse(binding.rvDeviceType)
            }
        binding.rvDeviceType.adapter = deviceTypeNameAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModelProvider call, which reads the injected factory.
        AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(this, this.mViewModelFactory).get(
            EditDeviceViewModel::class.java
        )
        arguments?.let { bundle ->
            trigger = bundle.getString("trigger") ?: ""
            deviceId = bundle.getString("deviceId") ?: ""
            deviceName = bundle.getString("deviceName") ?: ""
            deviceType = bundle.getString("deviceType") ?: ""
        }

        deviceKey = deviceType
        oldDeviceKey = deviceKey
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditDeviceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HomeProtectionScreenAnalytics(
            screenName = "about_device_details_info_save",
            trigger = "manual",
            screenDetails = "about_device_details_device_info_save"
        ).publish()

        progressAnimation = binding.imgProgress.root

        removeUpdateObservers()

        // Both fields are filled before the text watcher is added, so this text does not run
        // validation and nameValid keeps its initial true.
        binding.etDeviceName.setText(deviceName)
        binding.etDeviceType.setText(getDeviceTypeLabel(deviceType))
        binding.etDeviceType.setOnClickListener { view -> toggleDeviceTypeList(view) }

        binding.toolbar.root.run {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            setNavigationOnClickListener { view -> onNavigationClick(view) }
        }

        binding.toolbar.toolbarTitle.setText(R.string.device_name_and_type)
        binding.btnSave.setOnClickListener { view ->
            navigateBackToDetails(view)
        }

        setupDeviceTypeList()

        // While this view exists, back presses navigate to device details instead of using the
        // default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToDeviceDetails()
                }
            }
        )

        val nameEdit = binding.etDeviceName
        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = binding.etDeviceName.text.toString()
                when (validateName(length)) {
                    NameError.NO_ERROR.value -> {
                        // postValue delivers on the main thread later, so any
                        // updateSaveButtonState call made before then still sees the old flag.
                        nameValid.postValue(false)
                        nameEdit.setBackgroundResource(R.drawable.edit_text_background_highlight)
                    }
                    NameError.TOO_LONG.value -> {
                        nameValid.postValue(true)
                        nameEdit.setBackgroundResource(R.drawable.edit_text_background_error)
                    }
                    NameError.EMPTY.value -> {
                        nameValid.postValue(true)
                        nameEdit.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
        })

        nameEdit.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onNameFocusChange(nameEdit, view, hasFocus)
            }

        // LiveData delivers the current value once the view is started, so Save is first disabled
        // by the initial true. After that, each posted value re-evaluates the button.
        nameValid.observe(viewLifecycleOwner) {
            updateSaveButtonState(false)
        }

        // Replaces the click listener set above
        val saveButton = binding.btnSave
        saveButton.setOnClickListener { view ->
            onSaveClick(saveButton, view)
        }
    }
}
