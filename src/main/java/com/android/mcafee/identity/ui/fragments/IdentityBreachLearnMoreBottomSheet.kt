/*
 * Shows an educational bottom sheet for one breach type, which it reads as a string from the
 * fragment arguments. onCreate sets breachType, and every later step branches on that string:
 * analytics details in onCreateView, and description, title and illustration in onViewCreated.
 * breachType is assigned only when an arguments bundle exists, so the sheet must be shown with
 * arguments or the first read of the lateinit field throws. The single button dismisses the sheet,
 * and on Chrome OS the icon layout and the parent's bottom padding are adjusted.
 */
package com.android.mcafee.identity.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.IdentityBreachLearnMoreBottomSheetBinding
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IdentityBreachLearnMoreBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {

        /**
         * Class.toString() gives "class " followed by the fully qualified name, and getTAG returns
         * that text as the tag.
         */
        private val className = IdentityBreachLearnMoreBottomSheet::class.java.toString()

        fun getTAG(): String {
            return className
        }

    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: IdentityBreachLearnMoreBottomSheetBinding

    private lateinit var breachType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        arguments?.let {
            // If the key is missing or its value is null, the type falls back to "TXT_PWD_KNOWN".
            breachType = it.getString("breach_type") ?: "TXT_PWD_KNOWN"
        }
    }

    /**
     * Both branches resolve to the same resource. The text is parsed as HTML by toSpanned before
     * it is displayed.
     */
    private fun getBreachDescription(): String {
        return getString(
            when (breachType) {
                "TXT_PWD_KNOWN" -> R.string.identity_breach_learn_more_desc_plain_text_known
                else -> R.string.identity_breach_learn_more_desc_plain_text_known
            }

        )
    }

    /**
     * The five listed types use illo0050, and any other value, for example "HASH_PWD_KNOWN", uses
     * illo0051. If the fragment is detached, theme is null and the drawable resolves without theme
     * attributes.
     */
    private fun getBreachIllustration(): Drawable? {
        val theme = context?.theme
        return ResourcesCompat.getDrawable(
            resources, when (breachType) {
                "EMAIL_PII_KNOWN", "TXT_PWD_KNOWN", "TXT_PWD_UNKNOWN", "HASH_PWD_UNKNOWN", "EMAIL_PII_UNKNOWN" -> R.drawable.illo0050
                else -> R.drawable.illo0051
            }, theme)
    }

    /**
     * "EMAIL_PII_KNOWN" and "EMAIL_PII_UNKNOWN" get the change-password titles. Every other type,
     * including unknown ones, gets the generic learn-more title.
     */
    private fun getBreachTitle(): String {
        return getString(
            when (breachType) {
                "EMAIL_PII_KNOWN" -> R.string.change_password_title
                "EMAIL_PII_UNKNOWN" -> R.string.changing_password_title
                else -> R.string.identity_breach_learn_more_title
            }

        )
    }

    private fun toSpanned(value: String): Spanned = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = IdentityBreachLearnMoreBottomSheetBinding.inflate(inflater)
        // A screen event is published every time the view is created, so recreating the view
        // publishes it again. A type not listed below is reported with empty details.
        IdentityScreenAnalytics(
            screenType = "education",
            screenName = "breach_detail_learn_more",
            screenDetails = when(breachType) {
                "TXT_PWD_KNOWN" -> "plaintext_pwd_known"
                "TXT_PWD_UNKNOWN" -> "plaintext_pwd_unknown"
                "HASH_PWD_UNKNOWN" -> "hashed_pwd_unknown_urgent"
                "HASH_PWD_KNOWN" -> "hashed_pwd_known"
                "EMAIL_PII_KNOWN" -> "pii_known"
                "EMAIL_PII_UNKNOWN" -> "pii_unknown"
                else -> ""
            }).publish()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.identityBreachLearnMoreDesc.text = toSpanned(getBreachDescription())
        binding.strongPasswordTipsTitle.text = getBreachTitle()
        binding.statusIcon.setImageDrawable(getBreachIllustration())
        // The qualified this refers to the fragment rather than the click listener's receiver.
        binding.btnGotIt.setOnClickListener { dismissOnClick(this@IdentityBreachLearnMoreBottomSheet) }
    }

    private fun dismissOnClick(dialog: IdentityBreachLearnMoreBottomSheet) {
        dialog.dismissAllowingStateLoss()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.statusIcon)
        // This sets the parent's bottom padding to zero.
        adjustMarginAndPadding(binding.identityLearnMoreParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(0).build()
        )

    }

    /**
     * The base class resizes the title view identified by this id.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.strongPasswordTipsTitle)
    }
}
