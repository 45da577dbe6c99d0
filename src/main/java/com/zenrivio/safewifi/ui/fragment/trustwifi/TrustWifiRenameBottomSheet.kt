/*
 * Shows a bottom sheet where the user types a nickname for one trusted Wi-Fi network, identified
 * by its bssid and ssid arguments. onCreate injects dependencies, builds the view model, reads the
 * arguments and publishes a screen analytics event. onViewCreated wires the buttons, observes the
 * view model's list of nicknames already in use, and attaches a text watcher that keeps the save
 * button and field styling in step with the typed text. onSaveClick then does one of three things:
 * it flags a duplicate, returns the trimmed nickname to the previous navigation entry, or clears
 * blank input.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.TrustedWifiRenameBottomSheetBinding
import com.zenrivio.safewifi.ui.viewmodel.TrustWifiListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet that lets the user give a trusted Wi-Fi network a nickname.
 */
class TrustWifiRenameBottomSheet : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so every method that reads it, including adjustViewForChromeOS,
     * must run after that callback.
     */
    private lateinit var mBinding: TrustedWifiRenameBottomSheetBinding

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, and it must be set before mViewModel
     * is built there.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mViewModel: TrustWifiListViewModel

    /**
     * Refreshed by the observer set up in onViewCreated. Until the first value arrives the list is
     * empty, so no nickname counts as a duplicate.
     */
    private var wifiNicknames: List<String> = emptyList()

    /**
     * Both fields are set only when arguments exist. Without arguments, reading them in
     * onSaveClick throws, because they are lateinit.
     */
    private lateinit var bssid: String
    private lateinit var ssid: String

    private fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    private fun onCancelImageClick(view: View) {
        dismissSheet()
    }

    private fun onCancelClick(view: View) {
        dismissSheet()
    }

    private fun onSaveClick(twEmailEdittext: TextInputLayout, twRenameEditext: EditText, view: View) {
        val wifiNickname = mBinding.twRenameEditext.text.toString()
        // The duplicate check compares the trimmed text, so "Home " is matched against "Home"; the
        // saved value below is the trimmed text.
        if (wifiNicknames.contains(wifiNickname.trim())) {

            // On the duplicate path the error text is shown, and the box stroke, hint colour and
            // end icon switch to error styling. The text watcher undoes all of this on the next
            // edit.
            mBinding.nameAlreadyExist.visibility = View.VISIBLE

            twEmailEdittext.setBoxStrokeColor(Color.parseColor("#FF3838"))
            twEmailEdittext.hintTextColor = ColorStateList.valueOf(Color.parseColor("#FF3838"))
            twRenameEditext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_cross_icon, 0);
        } else if (wifiNickname.trim().isNotEmpty()) {
            // Example: input "  Office " that matches no nickname is stored as "Office" under
            // these three keys, next to the network's bssid and ssid.
            val bundle = Bundle()
            bundle.putString("renamed_wifi_bssid", bssid)
            bundle.putString("renamed_wifi_ssid", ssid)
            bundle.putString("renamed_wifi_text", wifiNickname.trim())
            // Hand the new nickname back to the previous screen
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "renamed_wifi", bundle
            )
            // If there is no previous back stack entry, nothing is stored, but the sheet is still
            // dismissed.
            dismissSheet()
        } else {
            // Blank or whitespace-only input lands here. Clearing it fires the text watcher with
            // empty text, which disables the save button.
            mBinding.twRenameEditext.text?.clear()
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // Only the title gets new margins when the layout is adjusted for ChromeOS.
        val marginTop = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val marginBottom = resources.getDimension(R.dimen.dimen_5dp).toInt()

        adjustMarginAndPadding(
            mBinding.twRenameTitle, ViewAdjustmentUtils.Margin.Builder()
                .setTop(marginTop)
                .setBottom(marginBottom)
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // The title is the only header handed to the base class for text resizing.
        return listOf(com.zenrivio.safewifi.ui.R.id.tw_rename_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(TrustWifiListViewModel::class.java)
        arguments?.let {
            // getString returns null for a missing key, and toString() turns that into the text
            // "null".
            bssid = it.getString("bssid").toString()
            ssid = it.getString("ssid").toString()
        }
        // Published on every onCreate, so recreating the fragment publishes the event again.
        WifiScreenAnalytics(
            category = "protection",
            trigger = "manual",
            screenName = "nickname_this_wifi",
            screenType = "form",
            feature = "trusted_wi-fi"
        ).publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TrustedWifiRenameBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mBinding.cancelImage.setOnClickListener { v: View -> onCancelImageClick(v)}
        mBinding.btnCancel.setOnClickListener { v: View -> onCancelClick(v)}

        val saveBtn = mBinding.btnSave
        val twEmailEdittext = mBinding.twEmailEdittext
        val nameAlreadyExist = mBinding.nameAlreadyExist
        val twRenameEditext = mBinding.twRenameEditext

        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        mViewModel.getWifiNicknameList().observe(this@TrustWifiRenameBottomSheet.viewLifecycleOwner) { list ->
            wifiNicknames = list
        }

        val mTextWatcher = MFETextWatcher(
            twRenameEditext,
            object : MFETextWatcher.IMFETextWatcher {
                override fun afterTextChanged(view: View?, s: Editable?) {
                    // This check uses the untrimmed text, so spaces alone enable save. onSaveClick
                    // then treats that input as blank.
                    if (s.toString().isNotEmpty()) {
                        saveBtn.setBackgroundColor(
                            ResourcesCompat.getColor(
                                this@TrustWifiRenameBottomSheet.resources,
                                R.color.primaryColor,
                                this@TrustWifiRenameBottomSheet.context?.theme
                            )
                        )
                        saveBtn.isEnabled = true
                        saveBtn.isClickable = true
                        twEmailEdittext.setBoxStrokeColor(Color.parseColor("#4258FF"))
                        twEmailEdittext.hintTextColor = ColorStateList.valueOf(Color.parseColor("#4258FF"))

                    } else {
                        saveBtn.setBackgroundColor(
                            ResourcesCompat.getColor(
                                this@TrustWifiRenameBottomSheet.resources,
                                R.color.primaryColorDisabled,
                                this@TrustWifiRenameBottomSheet.context?.theme
                            )
                        )
                        saveBtn.isEnabled = false
                        saveBtn.isClickable = false
                        twEmailEdittext.setBoxStrokeColor(Color.parseColor("#D1CCCC"))
                        twEmailEdittext.hintTextColor = ColorStateList.valueOf(Color.parseColor("#D1CCCC"))
                    }

                    // Runs after both branches on every edit, removing any duplicate error icon
                    // and message left by an earlier save attempt.
                    twRenameEditext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    nameAlreadyExist.visibility = View.GONE
                }
            }
        )

        twRenameEditext.addTextChangedListener(mTextWatcher)

        // The two fields are captured from the binding above so the click handler can apply error
        // styling to them.
        mBinding.btnSave.setOnClickListener { v: View -> onSaveClick(twEmailEdittext, twRenameEditext, v)}
    }
}
