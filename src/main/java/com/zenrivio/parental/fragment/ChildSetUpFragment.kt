/*
 * Collects a child's name, email and date of birth, validates each field as it changes, and sends
 * an invitation through a view model shared with the activity. Each field's validator posts to its
 * own error flag, and observers of those flags re-run updateContinueButton, which enables Continue
 * only when all three flags are clear and every field is filled. Tapping Continue disables the
 * button, detaches earlier view model observers and starts the request, whose status string drives
 * navigation. A created status opens OS selection, a bad-request status offers the existing
 * profile, and any other non-empty status opens the error support screen.
 */
package com.zenrivio.parental.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.DatePicker
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.StringValidationUtils
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.databinding.FragmentChildSetUpBinding
import com.zenrivio.parental.viewmodel.ChildSetUpViewModel
import dagger.android.support.AndroidSupportInjection
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Calendar
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection

class ChildSetUpFragment : BaseFragment() {
    /**
     * Holds the last picked date so the next picker opens on it; it stays null until a date has
     * been chosen once.
     */
    private var datePicker: DatePicker? = null
    /**
     * The request observer sets this on an empty status and clears it after a created or
     * bad-request status, so each of those acts only once per armed request.
     */
    private var shouldNavigate = false

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity in onCreate, so it is shared with other fragments in the same
     * activity and outlives this one.
     */
    private lateinit var viewModel: ChildSetUpViewModel
    private lateinit var binding: FragmentChildSetUpBinding
    /**
     * Stored as MM/dd/yyyy for the request and for validateAge, while the field shows dd/MM/yyyy.
     */
    private var dateOfBirth: String = ""
    /**
     * All three flags start true, so Continue stays disabled until each validator posts false;
     * updateContinueButton reads them with !!, which relies on these non-null starting values.
     */
    private val nameHasError = MutableLiveData(true)
    private val ageHasError = MutableLiveData(true)
    private val emailHasError = MutableLiveData(true)

    /**
     * validateName returns these codes as plain Ints, and the name watcher compares them through
     * value.
     */
    enum class NameError(val value: Int) {
        NO_ERROR(0),
        TOO_LONG(1),
        EMPTY(2)
    }

    /**
     * Reacts to the status string from sendInvitationToUser, which is compared against HTTP codes
     * as text, so 201 becomes "201".
     */
    private val serviceStatusObserver = Observer<String> { apiStatus ->
        when (apiStatus) {
            "" -> {
                // Arms navigation and keeps Continue disabled while no result code has arrived
                // yet.
                shouldNavigate = true
                binding.continueBtn.isEnabled = false
                binding.continueBtn.isClickable = false
            }
            // On 201 the trimmed-free name text is passed on as child_name, but only if an empty
            // status armed this request first.
            HttpsURLConnection.HTTP_CREATED.toString() -> {
                val bundle = Bundle()
                bundle.putString("child_name", binding.editTextName.text.toString())
                if(shouldNavigate) {
                    NavigationHelper.navigate(findNavController(), R.id.action_childSetUpFragment_to_childOsSelectionFragment, R.id.childOsSelectionFragment, bundle)
                }
                shouldNavigate = false
            }
            // On 400 the name is treated as an existing profile and the dialog is shown only when
            // armed.
            HttpsURLConnection.HTTP_BAD_REQUEST.toString() -> {
                if(shouldNavigate) {
                    showProfileExistsDialog()

                }
                shouldNavigate = false
            }
            else -> {
                // Passes a fixed code to the error screen and re-enables Continue so the user can
                // retry.
                navigateToErrorSupport("1001")
                shouldNavigate = false
                binding.continueBtn.isEnabled = true
                binding.continueBtn.isClickable = true
            }
        }
    }

    private fun setLabelColor(
        nameLabel: TextView,
        color: Int
    ) {
        nameLabel.setTextColor(color)
    }

    private fun showProfileExistsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        // The title is formatted with the trimmed name; dismissing on outside touch is turned off
        // below, so only the buttons or the back key close it.
        builder.setTitle(getString(R.string.profilr_exists_title, binding.editTextName.text.toString().trim()))
            .setMessage(getString(R.string.profile_exists_desc))
            .setPositiveButton(getString(R.string.profile_exists_button)) { di: DialogInterface, _: Int ->
                di.dismiss()
                // Opens the existing child users list through a deep-link URI rather than a graph
                // action.
                findNavController().navigate(NavigationUri.PARENTAL_CONTROL_CHILD_USERS.getUri())
            }
            .setNegativeButton(getString(R.string.profile_exists_cancel_button)) { di: DialogInterface, _: Int ->
                di.dismiss()
            }
            .setCancelable(false)
            .setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
                if (keyCode == KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Dismisses on back-key release and returns true so the key is consumed; other
                    // keys fall through to default handling.
                    dialog.dismiss()
                    return@setOnKeyListener true
                } else
                    return@setOnKeyListener false
            }.show()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the next line, since it fills viewModelFactory.
        AndroidSupportInjection.inject(this);

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ChildSetUpViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is attached by the fragment itself.
        binding = FragmentChildSetUpBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.title)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black);
        toolbar.setNavigationContentDescription(getString(R.string.go_back));
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Runs once with all flags still true, which leaves Continue disabled on first display.
        updateContinueButton()
        val editTextName = binding.editTextName
        // Trimmed length decides the state: "  Sam  " gives 3 and passes, 31 characters give
        // TOO_LONG.
        addTextWatcher(editTextName) { text: String ->
            val status = validateName(text)
            if (status == NameError.NO_ERROR.value) {
                nameHasError.postValue(false)
                setLabelColor(
                    binding.caption,
                    resources.getColor(R.color.black, null)
                )
                editTextName.setBackgroundResource(R.drawable.edit_text_background_highlight)
                editTextName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if(status == NameError.TOO_LONG.value){
                // Too long shows a red caption, error background, cross icon and a spoken warning.
                nameHasError.postValue(true)
                setLabelColor(
                    binding.caption,
                    resources.getColor(R.color.red_error, null)
                )
                editTextName.setBackgroundResource(R.drawable.edit_text_background_error)
                editTextName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_cross_icon, 0);
                announceForAccessibility(
                    resources.getString(R.string.exceeded_max_char)
                )
            } else if (status == NameError.EMPTY.value) {
                // An empty name keeps neutral styling but still sets the error and speaks a
                // prompt.
                nameHasError.postValue(true)
                setLabelColor(
                    binding.caption,
                    resources.getColor(R.color.black, null)
                )
                editTextName.setBackgroundResource(R.drawable.edit_text_background)
                editTextName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                announceForAccessibility(
                    resources.getString(R.string.enter_your_child_name)
                )
            }
        }
        // On losing focus a valid name refreshes the button and drops the highlight back to the
        // plain background.
        editTextName.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, b: Boolean ->
                if (!b) {
                    if (!nameHasError.value!!) {
                        updateContinueButton()
                        editTextName.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
        val editTextEmail = binding.editTextEmail
        // An empty field is neutral, a valid address is highlighted, any other text shows the
        // error styling; only a valid address clears the error flag.
        addTextWatcher(editTextEmail) { text: String ->
            val isValid = StringValidationUtils.isValidEmail(text)
            // postValue applies later on the main thread, so the flag observer, not this watcher,
            // updates Continue.
            emailHasError.postValue(!isValid)
            editTextEmail.setBackgroundResource(
                when {
                    text.isEmpty() -> R.drawable.edit_text_background
                    isValid -> R.drawable.edit_text_background_highlight
                    else -> R.drawable.edit_text_background_error
                }
            )
        }
        editTextEmail.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, b: Boolean ->
                if (!b) {
                    // Unlike the name field, a valid email keeps its highlighted background after
                    // focus leaves.
                    if (!emailHasError.value!!) {
                        updateContinueButton()
                        editTextEmail.setBackgroundResource(R.drawable.edit_text_background_highlight)
                    }
                }
            }
        binding.editTextDateOfBirth.setOnClickListener { v: View? ->
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Opens on today unless a date was picked before, in which case updateDate below moves
            // it to that date.
            val datePickerDialog = DatePickerDialog(requireContext(), { datePicker1, yr, mnth, dayOfMonth ->
                var month1 = mnth
                // The picker's month is zero-based; picking day 5 of month index 2 in year Y shows
                // "05/03/Y" and stores "03/05/Y".
                month1++
                var monthStr = month1.toString()
                var dayStr = dayOfMonth.toString()
                if (month1 < 10) {
                    monthStr = "0$month1"
                }
                if (dayOfMonth < 10) {
                    dayStr = "0$dayOfMonth"
                }
                binding.editTextDateOfBirth.setText("$dayStr/$monthStr/$yr")
                dateOfBirth =  "$monthStr/$dayStr/$yr"
                // Validation runs after the field text is set, since validateAge checks that text
                // for emptiness.
                validateAge(dateOfBirth)
                // Holds the last picked date so the dialog reopens on it. The zero-based month
                // from the picker is stored, so updateDate uses it as is.
                datePicker = DatePicker(activity)
                datePicker!!.init(yr,mnth,dayOfMonth,null);
            }, year, month, day)
            if (datePicker != null) {
                datePickerDialog.updateDate(datePicker!!.year, datePicker!!.month, datePicker!!.dayOfMonth)
            }
            datePickerDialog.show()
        }
        // Each flag observer reruns the full check, so a change in any single field re-evaluates
        // all three.
        ageHasError.observe(viewLifecycleOwner,
            Observer { ageHasError: Boolean? ->
                updateContinueButton()
            })
        nameHasError.observe(viewLifecycleOwner,
            Observer { nameHasError: Boolean? ->
                updateContinueButton()
            })
        emailHasError.observe(viewLifecycleOwner) {
            updateContinueButton()
        }
        // The age description opens a bottom sheet through the graph action.
        binding.childAgeDesc.setOnClickListener {
            NavigationHelper.navigate(findNavController(), R.id.action_childSetUpFragment_to_childSetUpBottomSheet, R.id.childSetUpBottomSheet)
        }
        val continueBtn = binding.continueBtn
        // The button is disabled before sending so repeated taps cannot start several requests.
        continueBtn.setOnClickListener { view: View? ->
            continueBtn.isEnabled = false
            continueBtn.isClickable = false
            // Removes observers that this fragment registered as owner on the view model's
            // LiveData before a new request is observed.
            removeLiveDataObservers()
            sendInvitation()
        }
    }


    private fun announceForAccessibility(conditionSpoken: String) {
        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Announcements are sent only while an accessibility service is enabled; otherwise the
        // call does nothing.
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(conditionSpoken)
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    private fun showAgeError() {
        // Sets the age error with a red label, error background and cross icon.
        ageHasError.postValue(true)
        binding.ageLabel.visibility = View.VISIBLE
        setLabelColor(
            binding.ageLabel,
            resources.getColor(R.color.accent_red, null)
        )
        binding.editTextDateOfBirth.setBackgroundResource(R.drawable.edit_text_background_error)
        binding.editTextDateOfBirth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_cross_icon, 0);
    }

    private fun addTextWatcher(editText: EditText, function: (text: String) -> Unit) {
        // Wraps doAfterTextChanged so callers get the text as a String after each edit.
        editText.doAfterTextChanged { function(it.toString()) }
    }

    private fun sendInvitation() {
        // Name and email are trimmed; dateOfBirth is sent as MM/dd/yyyy, as the picker stored it.
        val sendInvitationResult = viewModel.sendInvitationToUser(binding.editTextName.text.toString().trim(), binding.editTextEmail.text.toString().trim(), dateOfBirth)
        // Observed with the view lifecycle so the status observer is dropped when the view is
        // destroyed.
        sendInvitationResult.observe(viewLifecycleOwner, serviceStatusObserver)
    }

    private fun validateAge(dob: CharSequence) {
        // The pattern must match the MM/dd/yyyy string built by the picker callback, or parse
        // throws.
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        val date: LocalDate = LocalDate.parse(dob, formatter)
        // Period.years counts only whole years, so a child eleven months short of a birthday still
        // counts the previous year.
        val dob: Period = Period.between(date, LocalDate.now())
        val childAge = dob.years

        if (binding.editTextDateOfBirth.text.isNotEmpty()) {
            // Whole-year ages from 1 to 18 inclusive pass; zero or over 18 shows the age error.
            if (childAge in 1..18) {
                //accepted age
                ageHasError.postValue(false)
                binding.ageLabel.visibility = View.GONE
                binding.editTextDateOfBirth.setBackgroundResource(R.drawable.edit_text_background)
                binding.editTextDateOfBirth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                showAgeError()
            }
        } else if (binding.editTextDateOfBirth.text.isEmpty()) {
            // An empty field sets the error but keeps neutral styling, with no red label.
            ageHasError.postValue(true)
            binding.editTextDateOfBirth.setBackgroundResource(R.drawable.edit_text_background)
            binding.editTextDateOfBirth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            showAgeError()
        }
    }


    private fun validateName(name: String): Int {
        val enteredCharacterLength = name.trim().length
        // Maps trimmed length to a code: 0 is EMPTY, 1 to 30 is NO_ERROR, anything longer is
        // TOO_LONG.
        return when(enteredCharacterLength) {
            0 -> NameError.EMPTY.value
            in 1 .. 30 -> NameError.NO_ERROR.value
            else -> NameError.TOO_LONG.value
        }

    }

    private fun removeLiveDataObservers() {
        viewModel.getLiveData().removeObservers(this)
    }

    /**
     * Requires every flag to be false, every field to be non-empty, and the email to pass
     * isValidEmail again; any failure disables the button and sets the disabled ripple color.
     */
    private fun updateContinueButton() {
        val continueBtn = binding.continueBtn
        when {
            (!emailHasError.value!! && (!nameHasError.value!!) && !ageHasError.value!!) -> {
                // Flags may lag because they are posted, so the field texts are checked directly
                // as well.
                if (binding.editTextEmail.text!!.isNotEmpty() && binding.editTextName.text!!.isNotEmpty() && binding.editTextDateOfBirth.text.isNotEmpty()) {
                    if (StringValidationUtils.isValidEmail(
                            binding.editTextEmail.text.toString()
                        )
                    ) {
                        continueBtn.isEnabled = true
                        continueBtn.isClickable = true
                        continueBtn.setRippleColorResource(R.color.buttonPrimaryFocusedStroke)
                    } else {
                        continueBtn.isEnabled = false
                        continueBtn.isClickable = false
                        continueBtn.setRippleColorResource(R.color.buttonPrimaryDisabled)
                    }
                } else {
                    continueBtn.isEnabled = false
                    continueBtn.isClickable = false
                    continueBtn.setRippleColorResource(R.color.buttonPrimaryDisabled)
                }
            }
            else -> {
                continueBtn.isEnabled = false
                continueBtn.isClickable = false
                continueBtn.setRippleColorResource(R.color.buttonPrimaryDisabled)
            }
        }
    }

    private fun navigateToErrorSupport(apiErrorCode: String) {
        // The analytics data is built with empty values; the toolbar uses the go-back string as
        // its title.
        val errorSupportParams = ErrorAnalyticsSupportData("","","")
        val toolbarTitle = getString(R.string.go_back)
        val errorSupportUrl = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
        // Pops up to and including the parental control graph, so back from the error screen does
        // not return into this flow.
        val navOptions = NavOptions.Builder().setPopUpTo (R.id.parental_control_nav_graph, true).build()
        // The error data is serialized to JSON and carried inside the error support URI.
        val data = ErrorSupportData(apiErrorCode,"", toolbarTitle, errorSupportParams, errorSupportUrl,navOptions ).toJson()
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(data))
    }


}
