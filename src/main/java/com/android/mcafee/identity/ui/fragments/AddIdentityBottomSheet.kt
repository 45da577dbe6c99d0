/*
 * Collects one identity asset, of the type named by the "asset" argument, in a bottom sheet,
 * checks it field by field, and submits it through the shared IdentityViewModel. onCreate reads
 * the arguments and gets the activity-scoped view model. onCreateView shows the fields for the
 * asset type, refills them from the arguments and attaches text watchers and touch listeners.
 * Those listeners set validity flags that updateAddButtonState and a few inline checks turn into
 * the Add button's enabled state. Add runs addAsset, whose LiveData result goes to
 * handleAddAssetResponse: success publishes analytics and later opens the monitor screen, while
 * failure shows an error and, after repeated failures, opens the error support screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.AddAssetScreenAnalytics
import com.android.mcafee.identity.analytics.IdentityAssetActionEvents
import com.android.mcafee.identity.databinding.AddIdentityBottomSheetLayoutBinding
import com.android.mcafee.identity.ui.viewmodel.IdentityViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.util.StringValidationUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType

import dagger.android.support.AndroidSupportInjection

import java.util.Calendar

import javax.inject.Inject

/**
 * Bottom sheet to add an identity asset
 * */
class AddIdentityBottomSheet : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so every method that touches a view must run after that point; an
     * earlier use throws because the property is lateinit.
     */
    private lateinit var mBinding: AddIdentityBottomSheetLayoutBinding
    /**
     * True while the ID field shows plain text. It starts false to match the masked state that
     * onCreateView sets, and onIdFieldTouch flips it on each eye-icon tap.
     */
    private var passwordVisible: Boolean = false
    /**
     * Counts failed add responses for this fragment instance only. It is reset to 0 on success and
     * when the error support screen is opened, and it is not stored in any bundle, so a recreated
     * sheet starts again at 0.
     */
    private var errorAttemptCount: Int = 0
    @Inject
    lateinit var flowStateManager: FlowStateManager
    /**
     * Supplies the cohort inputs read in addAsset and the settings deep link used for error
     * support. It also receives the hideIdentityBreachQuickActionCard flag that is cleared after a
     * successful add.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager
    /**
     * Read only to get the app name that is formatted into the age-confirmation message.
     */
    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Whether the ID value, or the date for a date-of-birth asset, passed validation. It is
     * written by the etId watcher, validateInput and onDobValidated, and is restored from the
     * "isValid" argument. Every Add-enabling path requires it.
     */
    private var isAssetValid: Boolean = false
    /**
     * Checked only for credit card and user name assets in updateAddButtonState. It is set by the
     * email watcher, and onCreateView sets it to true when the restored email is empty, before
     * filling in the user's email.
     */
    private var isEmailValid: Boolean = false
    /**
     * Required by updateAddButtonState for driver license and date-of-birth assets. It is set from
     * viewModel.isValidLastName on restore and on every last-name edit that is shorter than 50
     * characters.
     */
    private var isLastNameValid: Boolean = false

    /**
     * Obtained against requireActivity() in onCreate, so this instance is shared with other
     * fragments of the same activity.
     */
    lateinit var viewModel: IdentityViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Filled by onEulaDataAvailable once the EULA LiveData emits, and empty until then.
     */
    private var licenseUrl = ""
    /**
     * While this stays empty, clickablePrivacy falls back to the view model's privacy notice URL.
     */
    private var privacyUrl = ""
    /**
     * Set from the "asset" argument, or empty when it is missing. It is compared against AssetType
     * values to choose which fields appear, how the ID is validated, which Add rule applies and
     * what analytics label is sent.
     */
    var assetName: String = ""
    /**
     * Copied from the "trigger" argument. It is sent with every analytics event and passed on to
     * the monitor screen, and onViewCreated reports "dashboard" only when it equals "dashboard"
     * exactly.
     */
    private var trigger: String = ""
    /**
     * Holds one of four card labels once a card radio button is checked. While it is empty, no
     * credit-card path can enable Add. For other asset types it is sent to addAsset as an empty
     * string.
     */
    private var cardType: String = ""

    /**
     * Replaced with the current time on each tap of the date field, so the picker opens on today's
     * date. onDateSet then writes the picked date into it.
     */
    private var mCal = Calendar.getInstance()

    /**
     * Span behind the privacy notice link. It prefers the EULA privacy URL and asks the view model
     * for a URL only while none has arrived.
     */
    private val clickablePrivacy = object : ClickableSpan() {
        override fun onClick(view: View) {
            if (privacyUrl.isEmpty()) {
                val url = viewModel.getPrivacyNoticeURL()
                openUrl(view, url)
            } else {
                openUrl(view, privacyUrl)
            }
        }

        // Keeps the span's default drawing, which includes its colour, but removes the underline
        // so the link reads as plain coloured text.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Saves every form value under the same keys that onCreateView reads back, then opens the
     * privacy disclosure screen. When the sheet is shown again with these as arguments, the form
     * is refilled. For example, "is_credit_card_selected" stores the checked radio button id, and
     * "privacy_policy_accepted" stores the checkbox state as the text "true" or "false".
     */
    private val clickablePrivacyDisclosure = object : ClickableSpan() {
        override fun onClick(view: View) {
            val bundle = Bundle()
            bundle.putString("asset_id", mBinding.etId.text.toString())
            bundle.putString("nick_name", mBinding.etNickName.text.toString())
            bundle.putString("last_name", mBinding.etLastName.text.toString())
            bundle.putInt("is_credit_card_selected", mBinding.creditCardGroup.checkedRadioButtonId)
            bundle.putString("privacy_policy_accepted", mBinding.checkOlder.isChecked.toString())
            bundle.putString("email_id", mBinding.etEmail.text.toString())
            bundle.putString("DOB_ID", mBinding.etDob.text.toString())
            bundle.putString("asset", assetName)
            bundle.putBoolean("isValid", isAssetValid)
            bundle.putBoolean("is_add_button_enabled", mBinding.btnAdd.isEnabled)
            // Passes the action id together with the destination id, and the snapshot bundle
            // becomes that destination's arguments.
            NavigationHelper.navigate(findNavController(),
                R.id.action_add_identity_to_identityPrivacyDisclosureFragment,
                R.id.identityPrivacyDisclosure,  bundle)
        }

        // Same drawing rule as the privacy notice link: the span keeps its colour but loses the
        // underline.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Display date dialog on date tap
     * */
    private fun onDateFieldTouch(listener: DatePickerDialog.OnDateSetListener, view: View, event: MotionEvent) : Boolean {
        // The picker opens only when the finger lifts. Returning false leaves the event
        // unconsumed, so the EditText still handles the touch itself.
        if (event.action == MotionEvent.ACTION_UP) {
            // Reset to now on every tap, so the dialog never opens on a date picked earlier.
            mCal = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(requireContext(), R.style.DatePickerTheme, listener,
                    mCal[Calendar.YEAR],
                    mCal[Calendar.MONTH],
                    mCal[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
            // The positive button is recoloured after show(), because an AlertDialog's buttons
            // exist only once the dialog is shown.
            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.pscore_blue_500))
        }
        return false
    }

    /**
     * Focus the ID field and toggle its visibility when the eye icon is tapped
     * */
    private fun onIdFieldTouch(fieldNumber: Int, view: View?, event: MotionEvent): Boolean {
        // fieldNumber is an index into compoundDrawables, whose order is start/left, top,
        // end/right, bottom; the caller passes 2 for the end-side eye icon. The touch is not
        // consumed, so the cursor still moves as usual.
        if (event.action == MotionEvent.ACTION_UP) {
            mBinding.assetInput.focus(true, R.color.asset_hint_blue_color)
            mBinding.etId.compoundDrawables[fieldNumber]?.let {
                // A tap counts as an eye tap when its raw x lies within one drawable width of the
                // field's right edge. For example, with right = 1000 and an icon 48 wide, x values
                // of 952 or more toggle visibility.
                if (event.rawX >= (mBinding.etId.right - (it.bounds.width()))) {
                    if (passwordVisible) {
                        mBinding.etId.transformationMethod = PasswordTransformationMethod.getInstance()
                        mBinding.etId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pwd_visibile_off, 0)
                    } else {
                        mBinding.etId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pwd_visibile_on, 0)
                        mBinding.etId.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                    passwordVisible = !passwordVisible
                }
            } ?: let {
                mBinding.etId.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.etId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pwd_visibile_off, 0)
            }

        }
        return false
    }

    /**
     *
     * Indicate Nick name field is in touch
     * */
    private fun onNickNameTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Touching the nickname field while the ID is invalid puts the invalid-number error on
            // the ID field, showing why Add stays off.
            if (!isAssetValid) {
                mBinding.assetInput.error = requireContext().resources.getString(R.string.invalid_number)
            }
            mBinding.nickNameTil.focus(true, R.color.asset_hint_blue_color)
        }
        return false
    }

    /**
     *
     * Indicate Last name is in touch
     * */
    private fun onLastNameTouch(v: View, event: MotionEvent): Boolean {
        // Same rule as onNickNameTouch: highlight this field and flag an invalid ID.
        if (event.action == MotionEvent.ACTION_UP) {
            mBinding.lastNameTil.focus(true, R.color.asset_hint_blue_color)
            if (!isAssetValid) {
                mBinding.assetInput.error = requireContext().resources.getString(R.string.invalid_number)
            }
        }
        return false
    }

    /**
     * Store the selected card type and enable the add button when the form is complete
     * */
    private fun onCardTypeChecked(radioGroup: RadioGroup, checkedId: Int) {
        // Maps the checked radio button id to a card label. An id that matches none of the four,
        // such as -1 after the group is cleared, leaves the previous cardType unchanged.
        when (radioGroup.checkedRadioButtonId) {
            R.id.american_express -> {
                cardType = "amex"
            }
            R.id.master_card -> {
                cardType = "mastercard"
            }
            R.id.visa -> {
                cardType = "visa"
            }
            R.id.discover -> {
                cardType = "discover"
            }
        }
        // This path only ever turns Add on. It needs a valid ID, a non-empty nickname, a card
        // type, and an age checkbox that is either hidden or checked. It never disables the
        // button.
        if (isAssetValid) {
            if ((mBinding.etNickName.text?.length ?: 0) >= 1 && cardType != "") {
                if (mBinding.checkOlder.visibility != View.GONE) {
                    if (mBinding.checkOlder.isChecked) {
                        mBinding.btnAdd.isEnabled = true
                    }
                } else {
                    mBinding.btnAdd.isEnabled = true
                }
            }
        }
    }

    /**
     * Indicate Add button is pressed
     * */
    private fun onAddClicked(view: View) {
        // The Add button's only action is to submit; all checks happened earlier, while Add was
        // being enabled.
        addAsset()
    }

    /**
     * Close the bottom sheet when cancel is pressed
     * */
    private fun onCancelClicked(view: View) {
        // The AllowingStateLoss variant still dismisses when the host's state has already been
        // saved, instead of throwing as dismiss() would.
        dismissAllowingStateLoss()
    }

    /**
     * Open web page on given url
     * */
    private fun openUrl(view:View, urlValue: String) {
        // A blank URL opens nothing.
        if (!urlValue.isBlank()) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlValue))
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context?.applicationContext?.startActivity(browserIntent)
        }
    }

    /**
     * Validate the DOB and enable the button
     *
     * @param isvalidDate if true then date is valid or invalid otherwise
     *
     * */
    private fun onDobValidated(isvalidDate : Boolean) {
        // The date stands in for the ID, so its validity is stored in isAssetValid and Add is
        // recomputed before the field's look is updated. Both branches put the calendar icon back
        // on etDob.
        if (isvalidDate) {
            isAssetValid = true
            updateAddButtonState()
            mBinding.datePickerInput.setValid(isvalidDate)
            mBinding.etDob.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_picker, 0)
        } else {
            isAssetValid = false
            updateAddButtonState()
            mBinding.datePickerInput.setError(getString(R.string.dob_error),
                    R.drawable.ic_date_picker)
            mBinding.etDob.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_picker, 0)
        }
    }

    /**
     * Set up privacy notice text with a clickable privacy link
     * */
    private fun setupPrivacyNotice() {
        // Colours are read through nullable context calls. When the fragment has no context, both
        // are null and the notice text is not set.
        val linkColor = context?.resources?.getColor(R.color.pscore_gray_500, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
            if (linkColor != null && primaryColor != null) {
                // The view model builds the styled notice around clickablePrivacy.
                // LinkMovementMethod is what makes that span respond to taps.
                val text = viewModel.privacyText(context, linkColor, primaryColor, clickablePrivacy)
                mBinding.privacyNotice.text = text
                mBinding.privacyNotice.movementMethod = LinkMovementMethod.getInstance()
            }
    }

    /**
     * Make progress bar visible
     * */
    private fun showProgress() {
        // The button text is cleared so the progress bar can show in its place. hideProgress
        // restores the "add" string.
        mBinding.btnAdd.text = ""
        mBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Post asset and show result
     * */
    private fun addAsset() {
        showProgress()
        // This sets acceptance before the result is known. It is the same flag that onCreateView
        // reads to decide whether to show the age checkbox.
        viewModel.setUserAcceptedPrivacyDisclosure(true)
        var hitCategory = ""
        // hitCategory stays empty unless the protection score feature is on, and it is sent as
        // category1 on the result events.
        if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
            hitCategory = "protection_score"
        }
        // A date-of-birth asset sends the view model's reformatting of etDob's text. Every other
        // type sends etId's raw text.
        val assetValue = if (assetName == AssetType.DATE_OF_BIRTH.value) {
            viewModel.getFormatedDate(mBinding.etDob.text.toString())
        } else
                     mBinding.etId.text.toString()

        val lastName = mBinding.etLastName.text.toString()
        // The cohort value is computed once at submit time, so both the success and the failure
        // events carry the values from the moment Add was tapped.
        val advancePlusCohort =
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser
            )
        // The email is sent for every asset type. After a restore, etEmail may hold the user's
        // email even when its field is hidden.
        val data : LiveData<Bundle> = viewModel.addAsset(AssetType.getAssetType(assetName), assetValue,
                                mBinding.etNickName.text.toString(), lastName,
                                cardType,
                                   mBinding.etEmail.text.toString()
                              )
            // Observing with viewLifecycleOwner stops callbacks once the view is destroyed. Each
            // tap creates a new LiveData and a new observer.
            data.observe(viewLifecycleOwner) { response ->
                handleAddAssetResponse(response, hitCategory, advancePlusCohort)
            }
    }

    /**
     * Build the age confirmation message with the privacy disclosure link
     * */
    private fun buildOlderMessage(clickableSpan: ClickableSpan) : SpannableStringBuilder {
        // The message is appended in this order: the age text plus a space in the secondary
        // colour, the acceptance text with the app name, a space, the disclosure link in the
        // primary colour, and a final period. A part whose colour resolved to null is left out.
        val color = context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)

        val ssBuilder = SpannableStringBuilder()
        val checkOlderMessage = context?.resources?.getString(R.string.check_older_message)+" "
        if (color != null) {
            ssBuilder.append(SpannableUtils.spanText(color, 0, checkOlderMessage.length, checkOlderMessage))
        }
        // The acceptance text is formatted with the app name from mProductSettings, and it is
        // added without a colour span.
        val msg = String.format(getString(R.string.accept_privacy_text), Utils.getAppName(mProductSettings))
        ssBuilder.append(msg)
        ssBuilder.append(" ")
        val privacyText = getString(R.string.privacy_disclosure_text)
        if (primaryColor != null) {
            ssBuilder.append(
                SpannableUtils.spanWithHyperLinkText(
                    primaryColor,
                    0,
                    privacyText.length,
                    privacyText,
                    clickableSpan
                )
            )
        }
        if (color != null) {
            ssBuilder.append(SpannableUtils.spanText(color, 0, ".".length, "."))
        }
        return ssBuilder
    }

    /**
     * Hide progress bar
     * */
    private fun hideProgress() {
        // Reverses showProgress. This runs only on the failure path, because success navigates
        // away instead.
        mBinding.btnAdd.text = getString(R.string.add)
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Navigate to error support screen
     * @param errorCode error code
     * */
    private fun navigateToErrorSupport(errorCode: String) {
        // Two pop rules are used. navEasyOptions applies to this navigation and pops back to
        // identityProtectionFragment, keeping it. navOptions, which pops the whole identity graph
        // inclusively, is packed with the settings deep link into ErrorSupportData.
        val navEasyOptions = NavOptions.Builder()
            .setPopUpTo(R.id.identityProtectionFragment, false)
            .build()

        val primaryButtonGoAction = ErrorAnalyticsSupportData(
            "scan_error",
            "scan_error_try_again",
            "identity"
        )
        val deepLinkUri = HomeScreenNavigationHelper(mAppStateManager).getSettingsUri().toString()
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.identity_nav_graph, true).build()
        val errorSupportData = ErrorSupportData(
            errorCode,
            getString(R.string.identity_protection),
            getString(R.string.go_to_settings),
            primaryButtonGoAction,
            deepLinkUri, navOptions
        )
        // The support data travels as JSON inside the ERROR_SUPPORT URI instead of in a bundle.
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()),
            navEasyOptions
        )
    }

    /**
     * Apply enable/disable add button if checkbox is checked
     * */
    private fun onCheckOlderChanged(button: CompoundButton, isChecked: Boolean) {
        // The checkbox can both enable and disable Add, so the full rule is recomputed on every
        // change.
        updateAddButtonState()
    }

    /**
     * Per-asset texts produced by viewModel.getSelectedIdentityViewData and applied by bindUiData.
     */
    data class UIData(val title: String, val desc: String, val id_hint: String, val hint_nick_name: String)

    /**
     * Bind data to the UI element
     * */
    private fun bindUiData(uiData: UIData) {
        with(mBinding) {
            identityTitle.text = uiData.title
            nickNameTil.hint = uiData.hint_nick_name
            assetInput.hint = uiData.id_hint
            identityDesc.text = uiData.desc
        }

        /**
         * SSN and credit card assets get a numeric keyboard, and every other type gets capital
         * characters. The refill block in onCreateView repeats this choice with an extra user-name
         * case.
         */
        if (assetName == AssetType.SSN.value || assetName == AssetType.CREDIT_CARD.value) {
            mBinding.etId.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            mBinding.etId.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
    }
    /**
     * Header views whose text size gets resized
     * */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
            // Only the title view is listed for header text resizing.
            return listOf(R.id.identity_title)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line, which reads the injected viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Activity scope makes this the same view model instance that the other identity screens
        // in this activity use.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdentityViewModel::class.java)
        arguments?.let {
            // A missing argument becomes an empty string rather than null.
            assetName = it.getString("asset") ?: ""
            trigger = it.getString("trigger") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        mBinding = AddIdentityBottomSheetLayoutBinding.inflate(inflater)
        // Texts and input type are bound first, and the type-specific field setup below builds on
        // them.
        bindUiData(viewModel.getSelectedIdentityViewData(assetName, requireContext()))
        // Once the disclosure has been accepted, the age checkbox is hidden. Every Add check
        // treats a GONE checkbox as satisfied.
        var isUserAccepted = viewModel.isUserAcceptedPrivacyDisclosure()
        // Remove older message if user already accepted privacy disclosure
        if (!isUserAccepted) {
            mBinding.privacyDisclosure.visibility = View.VISIBLE
            val checkOlderMessageString = buildOlderMessage(clickablePrivacyDisclosure)
            mBinding.olderMessage.text = checkOlderMessageString
            mBinding.olderMessage.movementMethod = LinkMovementMethod.getInstance()
        } else {
            mBinding.checkOlder.visibility = View.GONE
        }
        setupPrivacyNotice()
        // If credit card asset then show card types and the email field
        if (assetName == AssetType.CREDIT_CARD.value) {
            mBinding.creditCardGroup.setVisibility(View.VISIBLE)
            mBinding.emailTIL.setVisibility(View.VISIBLE)
            mBinding.etEmail.setText(viewModel.getUserEmail())
            mBinding.etId.filters = arrayOf(InputFilter.LengthFilter(4))
            mBinding.emailTIL.focus(true, R.color.asset_hint_green_color)
        }

        // A date-of-birth asset replaces the ID input with the date picker and requires a last
        // name.
        if (assetName == AssetType.DATE_OF_BIRTH.value) {
            mBinding.datePickerInput.visibility = View.VISIBLE
            mBinding.assetInput.visibility = View.GONE
            mBinding.etLastName.visibility = View.VISIBLE
            mBinding.lastNameTil.visibility = View.VISIBLE
        }

        // User names show the email field, prefilled with the user's email.
        if (assetName == AssetType.USER_NAME.value) {
            mBinding.emailTIL.visibility = View.VISIBLE
            mBinding.etEmail.setText(viewModel.getUserEmail())
            mBinding.emailTIL.focus(true, R.color.asset_hint_green_color)
        }

        // Driver licenses also require a last name.
        if (assetName == AssetType.DRIVER_LICENSE.value) {
            mBinding.etLastName.visibility = View.VISIBLE
            mBinding.lastNameTil.visibility = View.VISIBLE
        }

        // Restore previously provided user data from the arguments
        val bundle = arguments
        // This block runs whenever there are arguments, including the first open with just "asset"
        // and "trigger"; missing keys then give "", false or -1. The watchers and listeners are
        // attached only after this block, so the setText calls here do not fire them, and the
        // validity flags are restored directly instead.
        if (bundle != null) {
            mBinding.etNickName.setText(bundle.getString("nick_name", ""))
            mBinding.etLastName.setText(bundle.getString("last_name", ""))
            // Last-name validity is recomputed from the stored text rather than taken from the
            // snapshot.
            val isCorrectLastName = viewModel.isValidLastName(bundle.getString("last_name", ""))
            isLastNameValid = isCorrectLastName
            mBinding.etId.setText(bundle.getString("asset_id", ""))
            mBinding.etEmail.setText(bundle.getString("email_id", ""))
            // ID validity is trusted from the snapshot. A non-empty date below overrides it
            // through onDobValidated.
            isAssetValid = bundle.getBoolean("isValid", false)
            // A stored date is checked again with isDOBGreaterThan16Years. Its result sets
            // isAssetValid and the date field's valid or error state.
            if((bundle.getString("DOB_ID", "")).length > 0 ) {
                mBinding.etDob.setText(bundle.getString("DOB_ID", ""))
                if (viewModel.isDOBGreaterThan16Years(mBinding.etDob.text.toString())) {
                    onDobValidated(true)
                } else {
                    onDobValidated(false)
                }
            }
            // An empty stored email is marked valid and replaced with the user's email, without
            // running the email check.
            if (mBinding.etEmail.text.toString().length == 0) {
                isEmailValid = true
                mBinding.etEmail.setText(viewModel.getUserEmail())
            }
            // A stored -1 clears the group; any other value checks that radio button id.
            mBinding.creditCardGroup.check(bundle.getInt("is_credit_card_selected", -1))
            // The acceptance flag is stored as text, so only the exact string "true" re-checks the
            // box.
            mBinding.checkOlder.isChecked = arguments?.getString("privacy_policy_accepted") == "true"
            if (assetName == AssetType.SSN.value || assetName == AssetType.CREDIT_CARD.value) {
                mBinding.etId.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (assetName == AssetType.USER_NAME.value) {
                mBinding.etId.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            } else {
                mBinding.etId.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            // The ID is masked with the visibility-off icon, which matches passwordVisible
            // starting false.
            mBinding.etId.transformationMethod = PasswordTransformationMethod.getInstance()
            mBinding.etId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pwd_visibile_off, 0)
            // The Add state comes from the snapshot. It is not recomputed, so it overrides any
            // state onDobValidated set above.
            if (bundle.getBoolean("is_add_button_enabled", false)) {
                mBinding.btnAdd.isEnabled = true
            } else {
                mBinding.btnAdd.isEnabled = false
            }
        }
        val listener =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                onDateSet(view, year, month, dayOfMonth)
            }
        // The date field opens the picker on touch, and the picked date returns through onDateSet.
        mBinding.etDob.setOnTouchListener { view, motionEvent ->
            onDateFieldTouch(listener, view, motionEvent)
        }
        // Index 2 selects the end-side drawable, which is the eye icon set on etId.
        mBinding.etId.setOnTouchListener { view, event -> onIdFieldTouch(2, view, event) }
        mBinding.etNickName.setOnTouchListener { view, event -> onNickNameTouch(view, event) }
        mBinding.etLastName.setOnTouchListener { view, event -> onLastNameTouch(view, event) }
        // The suffix shows how many characters remain out of 50, the value also held by
        // nickNameTextLimit.
        mBinding.lastNameTil.suffixText = "50"
            mBinding.etLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                    // The remaining count is recomputed on every edit. For example, 12 characters
                    // shows "38".
                    mBinding.lastNameTil.suffixText = (50 - s.toString().length).toString()
                    // At exactly 50 characters the field shows the max-length error and skips the
                    // validity update and the Add recomputation.
                    if (s.toString().length == 50) {
                        mBinding.etLastName.error = requireContext().resources.getString(R.string.reached_max_length)
                    } else {
                        // A valid name turns the field green when it is non-empty and blue when it
                        // is empty. An invalid name shows the last-name error, and Add is
                        // recomputed in both cases.
                        var isCorrectLastName = viewModel.isValidLastName(s.toString())
                        isLastNameValid = isCorrectLastName
                        if (isCorrectLastName) {
                            if (s.toString().length > 0) {
                                mBinding.lastNameTil.focus(true, R.color.asset_hint_green_color)
                            } else {
                                mBinding.lastNameTil.focus(true, R.color.asset_hint_blue_color)
                            }
                        } else {
                            // Error, display the error message here
                            mBinding.lastNameTil.error = getString(R.string.last_name_error)
                        }
                        updateAddButtonState()
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        mBinding.nickNameTil.suffixText = "50"
            mBinding.etNickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same counter as the last name. errorMsg, the general error shown after a
                    // failed add, is hidden on any edit.
                    mBinding.nickNameTil.suffixText = (50 - s.toString().length).toString()
                    mBinding.errorMsg.visibility = View.GONE
                    if (s.toString().length == 50) {
                        mBinding.nickNameTil.error = requireContext().resources.getString(R.string.reached_max_length)
                        return
                    } else {
                        // For a date-of-birth asset, a nickname that contains the date text,
                        // ignoring case, is rejected. The early return skips updateAddButtonState,
                        // so Add keeps its previous state.
                        if (AssetType.DATE_OF_BIRTH.value == assetName) {
                            if (mBinding.etNickName.text.toString().contains(mBinding.etDob.text.toString(), true)) {
                                mBinding.nickNameTil.error = requireContext().resources.getString(R.string.dob_nick_name_error)
                                return
                            } else {
                                mBinding.nickNameTil.focus(true, R.color.asset_hint_green_color)
                            }
                        } else if (mBinding.etNickName.text.toString().contains(mBinding.etId.text.toString(), true)) {
                            mBinding.nickNameTil.error = requireContext().resources.getString(viewModel.getErrorText(assetName))
                            return
                        } else if (s.toString().length > 0) {
                            mBinding.nickNameTil.focus(true, R.color.asset_hint_green_color)
                        } else {
                            mBinding.nickNameTil.focus(true, R.color.asset_hint_blue_color)
                        }
                    }
                    updateAddButtonState()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        mBinding.creditCardGroup.setOnCheckedChangeListener { group, checkedId ->  onCardTypeChecked(group, checkedId) }
        mBinding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any ID edit clears the general error from an earlier failed add.
                mBinding.errorMsg.visibility = View.GONE

                // Every type except user name must first pass isValidAsset. A failure marks the
                // asset invalid and returns without changing Add.
                if (assetName != AssetType.USER_NAME.value) {
                    val validInput = viewModel.isValidAsset(mBinding.etId.text.toString())
                    if(!validInput) {
                        mBinding.assetInput.error = requireContext().resources.getString(R.string.invalid_number)
                        isAssetValid = false
                        return
                    }
                }

                // This user-name check runs for every asset type, not just user names, and a
                // failure returns the same way.
                if(!(viewModel.isValidUserName(mBinding.etId.text.toString()))) {
                    mBinding.assetInput.error = requireContext().resources.getString(R.string.invalid_username)
                    isAssetValid = false
                    return
                }

                 // The length filter is set again on each edit: 9 for SSN, 4 for credit card and
                 // 100 otherwise. Exact-length checks then go through validateInput.
                 if(assetName == AssetType.SSN.value) {
                    mBinding.etId.filters = arrayOf(InputFilter.LengthFilter(9))
                    validateInput(9)
                } else if (assetName == AssetType.CREDIT_CARD.value) {
                    mBinding.etId.filters = arrayOf(InputFilter.LengthFilter(4))
                    validateInput(4)
                } else {
                    mBinding.etId.filters = arrayOf(InputFilter.LengthFilter(100))
                    // Any other type is valid once it is non-empty. A driver license also needs a
                    // non-empty nickname and last name; only their length is checked here, not
                    // isLastNameValid.
                    if ((mBinding.etId.text?.length ?: 0) >= 1) {
                        mBinding.assetInput.focus(true, R.color.asset_hint_green_color)
                        if(assetName == AssetType.DRIVER_LICENSE.value) {
                            if ((mBinding.etNickName.text?.length ?: 0) >= 1 && (mBinding.etLastName.text?.length ?: 0) >= 1) {
                                if (mBinding.checkOlder.visibility != View.GONE) {
                                    if (mBinding.checkOlder.isChecked) {
                                        mBinding.btnAdd.isEnabled = true
                                    }
                                } else {
                                    mBinding.btnAdd.isEnabled = true
                                }
                            }
                        } else {
                            if ((mBinding.etNickName.text?.length ?: 0) >= 1) {
                                if (mBinding.checkOlder.visibility != View.GONE) {
                                    if (mBinding.checkOlder.isChecked) {
                                        mBinding.btnAdd.isEnabled = true
                                    }
                                } else {
                                    mBinding.btnAdd.isEnabled = true
                                }
                            }
                        }
                        isAssetValid= true
                    } else if ((mBinding.etId.text?.length ?: 0) < 1) {
                        isAssetValid = false
                        mBinding.btnAdd.isEnabled = false
                        mBinding.assetInput.focus(true, R.color.asset_hint_blue_color)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.btnAdd.setOnClickListener { view ->  onAddClicked(view)}
        mBinding.btnCancel.setOnClickListener { view ->  onCancelClicked(view) }
        mBinding.checkOlder.setOnCheckedChangeListener { button, isChecked -> onCheckOlderChanged(button, isChecked)}
        // Email validity is set by StringValidationUtils.isValidEmail on each edit, then Add is
        // recomputed.
        mBinding.etEmail.addTextChangedListener(MFETextWatcher(mBinding.etEmail, object : MFETextWatcher.IMFETextWatcher{
            override fun afterTextChanged(view: View?, s: Editable?) {
                isEmailValid = StringValidationUtils.isValidEmail(s.toString())
                if (!isEmailValid) {
                    mBinding.emailTIL.setError(getString(R.string.dialog_email_error))
                } else {
                    mBinding.emailTIL.setValid(true)
                }
                updateAddButtonState()
            }
        }))
        // The inflated root becomes the sheet's content view.
        return mBinding.root
    }

    /**
     * Apply the picked date to the DOB field
     * */
    private fun onDateSet(view: DatePicker, year:Int, month:Int, day:Int) {
        // month is zero-based, like Calendar.MONTH, so it is stored without any adjustment.
        mCal.set(Calendar.YEAR, year)
        mCal.set(Calendar.MONTH, month)
        mCal.set(Calendar.DAY_OF_MONTH, day)
        // getDate returns a pair: the display text to show and whether the date is valid.
        val date = viewModel.getDate(mCal)
        mBinding.etDob.setText(date.first)
        onDobValidated(isvalidDate = date.second)
    }

    /**
     * Handle the add asset response: publish analytics, then navigate or show the error
     * */
    private fun handleAddAssetResponse(response: Bundle?, hitCategory: String, advancePlusCohort: String) {
        // A null response or a missing status becomes "", which matches neither branch. Nothing
        // happens in that case, and the progress bar stays visible.
        val status = response?.getString("status") ?: ""
        // Sent as monitorType on every result event.
        val isCorrectiveAction: String = "enabled"
        if (status == Status.SUCCESS.toString()) {
            viewModel.enableToSyncDashboardAPI()
            viewModel.fetchAssetLimit()
            val data = response?.getString("response") ?: ""
            // The response JSON is parsed only to get publicId. Gson returns null for empty input,
            // and the event then sends "" as the asset id.
            val assetResponse: Asset? = Gson().fromJson(data, Asset::class.java)
            // Clearing this flag lets the identity breach quick action card show again.
            mAppStateManager.hideIdentityBreachQuickActionCard = false
            val assetTypeName = assetName
            // The three event branches differ only in assetType: bank account and user name send
            // fixed labels, and every other type sends assetName as is.
            if(assetTypeName == AssetType.BANK_ACCOUNT.value) {
                IdentityAssetActionEvents(
                    "pps_asset_added",
                        category = flowStateManager.flowState.category,
                    trigger = trigger,
                    result = "success",
                    resultDetails = "200 Success",
                    screenName = "bottom_sheet",
                        assetType = "bank_account",
                    assetId = assetResponse?.publicId ?: "",
                    monitorType = isCorrectiveAction,
                    category1 = hitCategory,
                    advancePlusPlanCohortValue = advancePlusCohort,
                ).publish()
            } else if (assetTypeName == AssetType.USER_NAME.value) {
                IdentityAssetActionEvents(
                    "pps_asset_added",
                        category = flowStateManager.flowState.category,
                    trigger = trigger,
                    result = "success",
                    resultDetails = "200 Success",
                    screenName = "bottom_sheet",
                        assetType = "user_name",
                    assetId = assetResponse?.publicId ?: "",
                    monitorType = isCorrectiveAction,
                    category1 = hitCategory,
                    advancePlusPlanCohortValue = advancePlusCohort,
                ).publish()
            } else {
                IdentityAssetActionEvents(
                    "pps_asset_added",
                        category = flowStateManager.flowState.category,
                    trigger = trigger,
                    result = "success",
                    resultDetails = "200 Success",
                    screenName = "bottom_sheet",
                    assetType = assetTypeName,
                    assetId = assetResponse?.publicId ?: "",
                    monitorType = isCorrectiveAction,
                    category1 = hitCategory,
                    advancePlusPlanCohortValue = advancePlusCohort,
                ).publish()
            }
            errorAttemptCount = 0
            // This bundle becomes the monitor screen's arguments, and it asks that screen to show
            // the celebration screen.
            val bundle = Bundle()
            bundle.putString("asset", assetName)
            bundle.putString("asset_value", mBinding.etId.text.toString())
            bundle.putString("nick_name", mBinding.etNickName.text.toString())
            bundle.putString("trigger", trigger)
            bundle.putBoolean("SHOW_PSCORE_CELEB_SCREEN", true)
            bundle.putBoolean("IS_FROM_ADD_ASSET", true)
            // Navigation waits a 3000 delay. isAdded is checked because the sheet may have been
            // dismissed during the wait, and findNavController would then fail.
            UIThreadHandler.postDelayed({
                if (isAdded) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_addIdentityBottomSheet_to_personalInfoMonitorFragment,
                        R.id.personalInfoMonitorFragment, bundle
                    )
                }
            }, 3000)
        } else if (status == Status.FAILURE.toString()) {
            val errorCode = response?.getString("error_code", "")
            val errorMsg = response?.getString("error_msg", "")
            val assetTypeName = assetName
            // Built with string templates. For example, code "500" with message "x" gives "500:
            // x", and missing values show as "null".
            val apiMsg = "$errorCode: $errorMsg"
            if (assetTypeName == AssetType.BANK_ACCOUNT.value) {
                IdentityAssetActionEvents(
                    "pps_asset_added",
                        category = flowStateManager.flowState.category,
                    trigger = trigger,
                    result = "failure",
                    resultDetails = apiMsg,
                    screenName = "bottom_sheet",
                    assetType = "bank_account",
                    assetId = "",
                    monitorType = isCorrectiveAction,
                    category1 = hitCategory,
                    advancePlusPlanCohortValue = advancePlusCohort,
                ).publish()
            } else if (assetTypeName == AssetType.USER_NAME.value) {
                IdentityAssetActionEvents(
                    "pps_asset_added",
                        category = flowStateManager.flowState.category,
                    trigger = trigger,
                    result = "failure",
                    resultDetails = apiMsg,
                    screenName = "bottom_sheet",
                    assetType = "user_name",
                    assetId = "",
                    monitorType = isCorrectiveAction,
                    category1 = hitCategory,
                    advancePlusPlanCohortValue = advancePlusCohort,
                ).publish()
            } else {
                IdentityAssetActionEvents(
                    "pps_asset_added",
                        category = flowStateManager.flowState.category,
                    trigger = trigger,
                    result = "failure",
                    resultDetails = apiMsg,
                    screenName = "bottom_sheet",
                    assetType = assetTypeName,
                    assetId = "",
                    monitorType = isCorrectiveAction,
                    category1 = hitCategory,
                    advancePlusPlanCohortValue = advancePlusCohort,
                ).publish()
            }
            // Code "409" puts an already-added message, with the localized asset name, on the ID
            // field. Any other code shows the general errorMsg view.
            if (response?.getString("error_code", "") == "409") {
                mBinding.assetInput.error =
                    requireContext().resources.getString(
                        R.string.already_added_asset_error,
                        viewModel.getLocalizedAssetName(assetName, requireContext())
                    )
            } else {
                mBinding.errorMsg.visibility = View.VISIBLE
            }
            hideProgress()
            // The count is checked before it is incremented. Failures one to three raise it to 3,
            // the fourth sees 3, opens error support and resets to 0, and the increment below then
            // leaves it at 1.
            if (errorAttemptCount >= 3) {
                // Reset the attempt count and show the error support screen
                errorAttemptCount = 0
                // "1001" is used when the response carries no error code.
                val errorCode = response?.getString("error_code", "1001") ?: "1001"
                navigateToErrorSupport(errorCode)
            }
            // Increment the error Attempt count
            errorAttemptCount++
        }
    }

    /**
     * Update the add button state based on user provided data
     * */
    private fun updateAddButtonState() {
        // Central rule for Add, which both enables and disables it. Driver license and date of
        // birth need a valid asset, a non-empty nickname and a valid last name. Credit card needs
        // a valid asset, a nickname, a card type and a valid email. User name needs a valid asset,
        // a nickname and a valid email. Any other type needs a valid asset and a nickname. In
        // every case a visible age checkbox must also be checked.
        if (assetName == AssetType.DRIVER_LICENSE.value) {
            if (isAssetValid
                && (mBinding.etNickName.text?.length ?: 0) >= 1 && isLastNameValid
            ) {
                if (mBinding.checkOlder.visibility != View.GONE) {
                    if (mBinding.checkOlder.isChecked) {
                        mBinding.btnAdd.isEnabled = true
                    } else {
                        mBinding.btnAdd.isEnabled = false
                    }
                } else {
                    mBinding.btnAdd.isEnabled = true
                }
            } else {
                mBinding.btnAdd.isEnabled = false
            }
        } else if (assetName == AssetType.DATE_OF_BIRTH.value) {
            if (isAssetValid
                && (mBinding.etNickName.text?.length ?: 0) >= 1 && isLastNameValid
            ) {
                if (mBinding.checkOlder.visibility != View.GONE) {
                    if (mBinding.checkOlder.isChecked) {
                        mBinding.btnAdd.isEnabled = true
                    } else {
                        mBinding.btnAdd.isEnabled = false
                    }
                } else {
                    mBinding.btnAdd.isEnabled = true
                }
            } else {
                mBinding.btnAdd.isEnabled = false
            }
        } else if (assetName == AssetType.CREDIT_CARD.value) {
            if (isAssetValid) {
                if ((mBinding.etNickName.text?.length ?: 0) >= 1 && cardType != "") {
                    if (mBinding.checkOlder.visibility != View.GONE) {
                        if (mBinding.checkOlder.isChecked) {
                            mBinding.btnAdd.isEnabled = isEmailValid
                        } else {
                            mBinding.btnAdd.isEnabled = false
                        }
                    } else {
                        mBinding.btnAdd.isEnabled = isEmailValid
                    }
                } else {
                    mBinding.btnAdd.isEnabled = false
                }
            } else {
                mBinding.btnAdd.isEnabled = false
            }
        } else if (assetName == AssetType.USER_NAME.value) {
            if (isAssetValid) {
                if ((mBinding.etNickName.text?.length ?: 0) >= 1) {
                    if (mBinding.checkOlder.visibility != View.GONE) {
                        if (mBinding.checkOlder.isChecked) {
                            mBinding.btnAdd.isEnabled = isEmailValid
                        } else {
                            mBinding.btnAdd.isEnabled = false
                        }
                    } else {
                        mBinding.btnAdd.isEnabled = isEmailValid
                    }
                } else {
                    mBinding.btnAdd.isEnabled = false
                }
            } else {
                mBinding.btnAdd.isEnabled = false
            }
        } else {
            if (isAssetValid) {
                if ((mBinding.etNickName.text?.length ?: 0) >= 1) {
                    if (mBinding.checkOlder.visibility != View.GONE) {
                        if (mBinding.checkOlder.isChecked) {
                            mBinding.btnAdd.isEnabled = true
                        } else {
                            mBinding.btnAdd.isEnabled = false
                        }
                    } else {
                        mBinding.btnAdd.isEnabled = true
                    }
                } else {
                    mBinding.btnAdd.isEnabled = false
                }
            } else {
                mBinding.btnAdd.isEnabled = false
            }
        }
    }

    /**
     * Adjust the view for chrome OS
     * */
    override fun adjustViewForChromeOS() {
        // On ChromeOS the base adjustment runs first, then margins and padding are added to the
        // divider, the title and the cancel button.
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.vpnHorizontalView, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.identityTitle, R.dimen.dimen_10dp)
        adjustMarginAndPadding(
            mBinding.btnCancel,
            0,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }


    /**
     * Opts this sheet into WINDOW_FLAG_SECURE; every other feature keeps the base class's answer.
     */
    override fun isFeatureEnabled(fragmentFeature: BaseBottomSheetDialogFragment.FragmentFeature): Boolean {
        return when (fragmentFeature) {
            BaseBottomSheetDialogFragment.FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing the EULA lets the privacy link switch to the received URL. The screen-view
        // event is published once per view creation.
        viewModel.getEula().observe(viewLifecycleOwner) { eula -> onEulaDataAvailable(eula) }
        AddAssetScreenAnalytics(
            if (trigger != "dashboard") "identity_settings" else "dashboard",
            viewModel.getScreenDetails(assetName),
            "details",
            "bottom_sheet"
        ).publish()
    }

    /**
     * Store the eula urls once available
     * */
    private fun onEulaDataAvailable(eulaDetails: IdentityViewModel.Eula?) {
        // A null emission is ignored, so any URLs already received are kept.
        if (eulaDetails != null) {
            this.licenseUrl = eulaDetails.licenseUrl
            this.privacyUrl = eulaDetails.privacyUrl
        }
    }

    /**
     * Validate the asset id against the expected length
     * */
    fun validateInput(expectedLength: Int) {
        // An ID of exactly the expected length is valid, a shorter one is still in progress, and a
        // longer one is an error. For a credit card, this path enables Add only once a card type
        // is chosen.
        if ((mBinding.etId.text?.length ?: 0) == expectedLength) {
            // An exact-length ID turns green. Add is enabled only when the nickname is non-empty,
            // a card type is set for credit cards, and the age checkbox is hidden or checked;
            // otherwise Add is left as it was.
            mBinding.assetInput.focus(true, R.color.asset_hint_green_color)
            if ((mBinding.etNickName.text?.length ?: 0) >= 1 && (cardType != "" || assetName != AssetType.CREDIT_CARD.value)) {
                if (mBinding.checkOlder.visibility != View.GONE) {
                    if (mBinding.checkOlder.isChecked) {
                        mBinding.btnAdd.isEnabled = true
                    }
                } else {
                    mBinding.btnAdd.isEnabled = true
                }
            }
            isAssetValid = true
        } else if ((mBinding.etId.text?.length ?: 0) < expectedLength) {
            // For example, an SSN with 7 of 9 digits marks the asset invalid, disables Add and
            // goes back to the blue hint.
            isAssetValid = false
            mBinding.btnAdd.isEnabled = false
            mBinding.assetInput.focus(true, R.color.asset_hint_blue_color)
        } else {
            // A longer ID shows the invalid-number error and marks the asset invalid, without
            // changing Add.
            isAssetValid = false
            mBinding.assetInput.error = requireContext().resources.getString(R.string.invalid_number)
        }
    }

    companion object {
        /**
         * The nickname and last-name watchers in onCreateView use the literal 50 rather than this
         * constant.
         */
        const val nickNameTextLimit = 50
    }

}
