/*
 * Shows a bottom sheet that offers to add a phone number for text alerts or to decline. onCreate
 * injects dependencies and takes the breach-detail view model scoped to the host activity, so it
 * shares that state with the activity's other screens. onCreateView inflates the binding that
 * onViewCreated and the ChromeOS adjustment later rely on. onViewCreated wires both buttons, fills
 * the title and description from HTML string resources, and registers a one-shot layout listener
 * that fixes the sheet's height to a share of the screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.Trigger
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.IdentityTextNotificationsBottomsheetBinding
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet prompting the user to add a phone number to receive text notification alerts
 */
class IdentityTextNotificationBottomSheet : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Class.toString prefixes "class ", so TAG reads like "class
         * com...IdentityTextNotificationBottomSheet" rather than the simple name.
         */
        private val className = IdentityTextNotificationBottomSheet::class.java.toString()
        val TAG: String
            get() = className
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: BreachDetailViewModel
    private lateinit var binding: IdentityTextNotificationsBottomsheetBinding

    /**
     * Legacy mode separates block-level HTML elements with two newlines, and tags such as bold in
     * the string resources become spans.
     */
    private fun htmlToSpanned(value: String): Spanned =
        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because reading the lateinit viewModelFactory
        // earlier would throw.
        AndroidSupportInjection.inject(this)
        // Scoping to the activity rather than this fragment means the same BreachDetailViewModel
        // instance seen by the activity's other fragments is used.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[BreachDetailViewModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdentityTextNotificationsBottomsheetBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Reads binding, so it is only valid once onCreateView has run.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgsmsIcon)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.tvSmsTitle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAddPhoneNumber.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the host state was already
            // saved; navigation follows with the trigger and a source label as URI arguments.
            dismissAllowingStateLoss()
            findNavController().navigate(
                NavigationUri.URI_ADD_PHONE_NUMBER_SCREEN.getUri(
                    arrayOf(Trigger.AFTER_REMEDIATION.toString(), "text_notifications")
                )
            )
        }

        binding.btnNoThanks.setOnClickListener {
            // The cancel event is sent before dismissing, while the fragment is still attached.
            viewModel.addPhoneNumberCancelEvent("pps_phone_addition_cancel")
            dismissAllowingStateLoss()
        }

        binding.tvSmsTitle.text = htmlToSpanned(getString(R.string.identity_text_notify_title))
        binding.tvSmsDesc.text = htmlToSpanned(getString(R.string.identity_text_notify_desc))
        //set bottom sheet height to 85% of the screen height
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            // Removes itself on the first layout pass, so the height is applied once; it relies on
            // the dialog being present, since the cast result is forced with !!.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val dialog = dialog as BottomSheetDialog?
            val bottomSheet =
                dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet as View)
            val displayMetrics = requireActivity().resources.displayMetrics
            val heightPixels = displayMetrics.heightPixels
            // Example: a 2000 px tall display gives 1700 px, used both as the collapsed peek
            // height and as the content height.
            val maxHeight = (heightPixels * 0.85).toInt()
            behavior.peekHeight = maxHeight
            // A new LayoutParams replaces any previous ones on parentView, so only full width and
            // the fixed height remain.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight)
            binding.parentView.layoutParams = params
            }
        })
    }
}
