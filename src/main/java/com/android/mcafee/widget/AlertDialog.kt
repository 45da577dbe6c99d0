package com.android.mcafee.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.android.mcafee.framework.databinding.AlertDialogBinding

/**
 * The app's alert dialog, laid out by alert_dialog: a title, a message and a primary (positive)
 * and a secondary (negative) button. Parts that are not set stay hidden. Made through [Builder].
 */
class AlertDialog private constructor(context: Context) : Dialog(context) {

    private val binding = AlertDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.pinView.visibility = View.GONE
        binding.pinViewTIL.visibility = View.GONE
        binding.resendCodeLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.animationView.visibility = View.GONE
        binding.naturalButton.visibility = View.GONE
        binding.icon.visibility = View.GONE
    }

    /**
     * Told when a link in an HTML message is tapped; the link itself is then not opened.
     */
    interface OnHyperLinkListener {
        fun hyperLinkClicked()
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var htmlMessage = false
        private var linkMessage = false
        private var hyperLinkListener: OnHyperLinkListener? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var positiveIcon: Drawable? = null
        private var negativeText: CharSequence? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var cancelable = true
        private var onCancelListener: DialogInterface.OnCancelListener? = null
        private var onKeyListener: DialogInterface.OnKeyListener? = null

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder = setTitle(context.getText(titleId))

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        /**
         * With true, the message is read as HTML.
         */
        fun enableHtmlMsg(enable: Boolean): Builder {
            htmlMessage = enable
            return this
        }

        /**
         * With true, clickable spans in the message (a Spanned message) react to taps.
         */
        fun enableSpannableWithHyperLinkMsg(enable: Boolean): Builder {
            linkMessage = enable
            return this
        }

        fun setHyperLinkListener(listener: OnHyperLinkListener?): Builder {
            hyperLinkListener = listener
            return this
        }

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            onCancelListener = listener
            return this
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Builder {
            onKeyListener = listener
            return this
        }

        /**
         * Shows the icon at the end of the positive button's text.
         */
        fun showPositiveButtonIcon(icon: Drawable?): Builder {
            positiveIcon = icon
            return this
        }

        fun create(): AlertDialog {
            val dialog = AlertDialog(context)
            val binding = dialog.binding
            dialog.setCancelable(cancelable)
            dialog.setOnCancelListener(onCancelListener)
            dialog.setOnKeyListener(onKeyListener)
            bindText(binding.title, title)
            val text = message
            bindText(binding.desc, if (htmlMessage && text != null) {
                linkSpans(Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY))
            } else {
                text
            })
            if (linkMessage || (htmlMessage && hyperLinkListener != null)) {
                binding.desc.movementMethod = LinkMovementMethod.getInstance()
            }
            bindButton(dialog, binding.primaryButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE)
            if (positiveIcon != null) {
                binding.primaryButton.icon = positiveIcon
                binding.primaryButton.iconGravity = com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_END
            }
            bindButton(dialog, binding.secondaryButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE)
            return dialog
        }

        fun show(): AlertDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }

        /**
         * With a hyperlink listener, each link of the HTML message calls it instead of opening
         * its URL.
         */
        private fun linkSpans(html: Spanned): CharSequence {
            val listener = hyperLinkListener ?: return html
            val text = SpannableStringBuilder(html)
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.hyperLinkClicked()
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return text
        }

        private fun bindText(view: android.widget.TextView, text: CharSequence?) {
            view.text = text
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * A button without text stays hidden; a button without a listener only dismisses.
         */
        private fun bindButton(
            dialog: AlertDialog,
            button: com.google.android.material.button.MaterialButton,
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?,
            which: Int
        ) {
            if (text.isNullOrEmpty()) {
                button.visibility = View.GONE
                return
            }
            button.text = text
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                if (listener != null) {
                    listener.onClick(dialog, which)
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
