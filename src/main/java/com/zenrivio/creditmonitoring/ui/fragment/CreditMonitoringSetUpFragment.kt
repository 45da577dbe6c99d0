package com.zenrivio.creditmonitoring.ui.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.zenrivio.creditmonitoring.analytics.CreditEnrollmentEventAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Address
import com.zenrivio.creditmonitoring.data.CMOnBoardingRequest
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.data.Phone
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringSetupFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSetUpViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CreditEnrollmentActions
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Enrollment form of credit monitoring: name, address, date of birth, phone, e-mail and SSN. The
 * state is picked in SearchViewBottomSheet and comes back through OnViewCreatedStateObserver. On
 * Continue the form is sent as a CMOnBoardingRequest; the answer leads to the OTP or KBA
 * verification, to the full SSN screen when the SSN was not found, or to the failure screen.
 */
class CreditMonitoringSetUpFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mConfigManager: ConfigManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var viewModel: CreditMonitoringSetUpViewModel
    private lateinit var mBinding: CreditMonitoringSetupFragmentBinding

    internal lateinit var state: EditText
    internal lateinit var zipCode: EditText

    private var dateOfBirth: String? = null
    private var stateObserverEntry: NavBackStackEntry? = null
    private var stateObserver: OnViewCreatedStateObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[CreditMonitoringSetUpViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CreditMonitoringSetupFragmentBinding.inflate(inflater, container, false)
        val toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<android.widget.TextView>(R.id.toolbarTitle)?.text =
            getString(R.string.credit_monitoring_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { showLeaveDialog() }
        state = mBinding.etState
        zipCode = mBinding.etZipcode
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findNavController().currentBackStackEntry?.let { entry ->
            val observer = OnViewCreatedStateObserver(entry, this)
            entry.lifecycle.addObserver(observer)
            stateObserverEntry = entry
            stateObserver = observer
        }
        state.isFocusable = false
        state.setOnClickListener { findNavController().navigate(R.id.searchViewBottomSheet) }
        mBinding.etDob.isFocusable = false
        mBinding.etDob.setOnClickListener { showDatePicker() }
        mBinding.continueBtn.setOnClickListener { onContinueClick() }
        mBinding.cancelButton.setOnClickListener { showLeaveDialog() }

        ScreenAnalytics(
            screenName = "set_up_credit_monitoring",
            screenType = "form",
            screenFlow = "credit_enrollment",
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    override fun onDestroyView() {
        stateObserver?.let { stateObserverEntry?.lifecycle?.removeObserver(it) }
        stateObserver = null
        stateObserverEntry = null
        super.onDestroyView()
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            val (text, isAdult) = viewModel.getDate(picked)
            mBinding.etDob.setText(text)
            if (isAdult) {
                dateOfBirth = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.time)
                mBinding.etDobTIL.error = null
            } else {
                dateOfBirth = null
                mBinding.etDobTIL.error = getString(R.string.cm_setup_age_error)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Marks each field that fails its check; true when every field passed.
     */
    private fun validate(): Boolean {
        val checks = listOf(
            Triple(mBinding.etFirstnameTIL, mBinding.etFirstname, viewModel::isNameValid),
            Triple(mBinding.etLastnameTIL, mBinding.etLastname, viewModel::isNameValid),
            Triple(mBinding.etStreetAddressTIL, mBinding.etStreetAddress, viewModel::isAddressValid),
            Triple(mBinding.etCityTIL, mBinding.etCity, viewModel::isAddressValid),
            Triple(mBinding.stateTIL, state, { value: String? -> !value.isNullOrBlank() }),
            Triple(mBinding.etZipcodeTIL, zipCode, { value: String? -> viewModel.isZIPValid(value) }),
            Triple(mBinding.etPhoneNumberTIL, mBinding.etPhoneNumber, { value: String? -> digitsOf(value).length == 10 }),
            Triple(mBinding.etSSNTIL, mBinding.etSSN, { value: String? -> digitsOf(value).length == 4 || digitsOf(value).length == 9 })
        )
        var valid = true
        for ((layout, field, check) in checks) {
            val ok = check(field.text?.toString()?.trim())
            layout.error = if (ok) null else getString(R.string.cm_setup_invalid_entry)
            valid = valid && ok
        }
        val unit = mBinding.etUnit.text?.toString()?.trim()
        mBinding.etUnitTIL.error = null
        if (!unit.isNullOrEmpty() && !viewModel.isUnitValid(unit)) {
            mBinding.etUnitTIL.error = getString(R.string.cm_setup_invalid_entry)
            valid = false
        }
        if (dateOfBirth == null) {
            mBinding.etDobTIL.error = mBinding.etDobTIL.error ?: getString(R.string.cm_setup_invalid_entry)
            valid = false
        }
        return valid
    }

    private fun digitsOf(value: String?): String = value?.filter { it.isDigit() } ?: ""

    private fun buildRequest(): CMOnBoardingRequest {
        val street = listOf(mBinding.etStreetAddress, mBinding.etUnit)
            .map { it.text?.toString()?.trim() ?: "" }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        return CMOnBoardingRequest(
            firstName = mBinding.etFirstname.text?.toString()?.trim(),
            lastName = mBinding.etLastname.text?.toString()?.trim(),
            dob = dateOfBirth,
            ssn = digitsOf(mBinding.etSSN.text?.toString()),
            email = mBinding.etEmail.text?.toString()?.trim(),
            phone = Phone(number = digitsOf(mBinding.etPhoneNumber.text?.toString()), countryCode = "1"),
            address = Address(
                street = street,
                city = mBinding.etCity.text?.toString()?.trim(),
                state = state.text?.toString()?.trim(),
                zip = zipCode.text?.toString()?.trim()
            )
        )
    }

    private fun onContinueClick() {
        CreditEnrollmentEventAnalytics(
            screenName = "set_up_credit_monitoring",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.NEXT.action
        ).publish()
        if (!validate()) {
            return
        }
        val request = buildRequest()
        mBinding.continueBtn.isEnabled = false
        viewModel.initiateOnBoarding(request).observe(viewLifecycleOwner, Observer { bundle ->
            mBinding.continueBtn.isEnabled = true
            when (bundle?.getString("status", "")) {
                "SUCCESS" -> onOnBoardingSuccess(bundle.getString("response", ""))
                "SSN_NOT_FOUND" -> findNavController().navigate(
                    R.id.fullSSNValidationFragment,
                    Bundle().apply { putParcelable("on-boarding-request", request) }
                )
                "MAX_ATTEMPTS_EXCEEDED" -> findNavController().navigate(
                    NavigationUri.CREDIT_MONITORING_VERIFICATION_FAILURE.getUri(),
                    NavOptions.Builder().setPopUpTo(R.id.credit_monitoring_nav_graph, true).build()
                )
                else -> mBinding.errorMessage.apply {
                    text = getString(R.string.popup_api_error_title)
                    visibility = View.VISIBLE
                }
            }
        })
    }

    private fun onOnBoardingSuccess(response: String) {
        val data: CMOnBoardingResponse? = viewModel.getCreditSetUpOnBoardingData(response)
        val arguments = Bundle().apply {
            putParcelableArrayList("multiple-choice-questions", data?.multiChoiceQuestion)
        }
        when (data?.authenticationFlow) {
            "OTP" -> findNavController().navigate(R.id.otpVerificationConfirmFragment, arguments)
            "KBA" -> findNavController().navigate(R.id.kbaVerificationFragment, arguments)
            else -> mBinding.errorMessage.apply {
                text = getString(R.string.popup_api_error_title)
                visibility = View.VISIBLE
            }
        }
    }

    private fun showLeaveDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cm_setup_leave_title)
            .setPositiveButton(R.string.cm_setup_leave) { dialog, _ ->
                CreditEnrollmentEventAnalytics(
                    screenName = "pop_up",
                    result = "success",
                    hitLabel2 = CreditEnrollmentActions.LEAVE.action
                ).publish()
                dialog.dismiss()
                findNavController().popBackStack()
            }
            .setNegativeButton(R.string.cancel, CancelClickHandler)
            .show()
    }
}
