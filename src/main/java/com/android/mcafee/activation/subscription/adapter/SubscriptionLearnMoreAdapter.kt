/*
 * Shows a RecyclerView list of expandable FAQ rows, each with a title, a description shown only
 * while the entry's state is true, and an arrow icon. Tapping a row's title bar flips that entry's
 * state in the shared data list and rebinds every row, so the expanded state lives in the data
 * objects rather than in the views. Descriptions flagged as clickable are formatted with the
 * entry's URL, parsed as HTML, and have their link spans replaced by spans that open that URL in a
 * browser. onCreateViewHolder stores the parent context that onBindViewHolder later reads, so
 * binding relies on a holder having been created first.
 */
package com.android.mcafee.activation.subscription.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.subscription.SubLearnMoreFAQ
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog

class SubscriptionLearnMoreAdapter(
    val data: List<SubLearnMoreFAQ> = ArrayList(),
    val mProductSettings: ProductSettings,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<SubscriptionLearnMoreAdapter.SubsInfoHolder>() {
    /**
     * Assigned in onCreateViewHolder; reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: SubsInfoHolder, position: Int) {
        val item = data[position]
        val resources = getResources(holder)

        if (resources != null) {
            holder.title.text = resources.getString(item.title)
            // Only this one description takes a format argument, filled with the app name; every
            // other description string is used as is.
            if (item.description != R.string.free_user_subs_learn_more_faq2_desc)
                holder.description.text = resources.getString(item.description)
            else
                holder.description.text = String.format(
                    resources.getString(item.description),
                    Utils.getAppName(mProductSettings)
                )
            holder.description.visibility = if (item.state) View.VISIBLE else View.GONE

            // Replaces the description text set above with a linked version built from the same
            // string resource.
            if (item.isClickableSpan) {
                // The URL goes into the first format argument and an empty string into the second.
                val stringContent = String.format(resources.getString(item.description), item.clickableURL, "")
                McLog.d("SubscriptionLearnMoreAdapter", "stringContent = $stringContent")
                holder.description.setLinkTextColor(context.resources.getColor(R.color.primaryActionTextColor, context.theme))
                // A transparent highlight stops the link area from flashing a colour when tapped.
                holder.description.highlightColor = Color.TRANSPARENT
                val str = buildClickableText(context, stringContent, item.clickableURL)
                holder.description.text = str
                // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
                holder.description.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // An expanded row shows the up arrow, while a collapsed row shows the entry's own icon.
        holder.icon.setImageResource(
            if (item.state) R.drawable.ic_expand_arrow_up else item.iconId
        )

        // The position is captured at bind time, and notifyDataSetChanged rebinds all rows so
        // every description and icon reflect the new state.
        holder.faqTitleContainer.setOnClickListener {
            data[position].state = !item.state
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubsInfoHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.subs_learn_more_row_item,
                parent,
                false
            )
        // The handler, when present, adjusts text sizes once per newly inflated row.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return SubsInfoHolder(view)
    }

    private fun getResources(holder: SubsInfoHolder): Resources? {
        return holder.container.context?.resources
    }

    inner class SubsInfoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.subs_faq_row_title)
        val description: TextView = itemView.findViewById(R.id.subs_faq_row_desc)
        val icon: ImageView = itemView.findViewById(R.id.subs_faq_row_icon)
        val container: LinearLayout = itemView.findViewById(R.id.sub_faq_row_container)
        val faqTitleContainer: LinearLayout = itemView.findViewById(R.id.faq_title_container)
    }

    // Parses the HTML content and replaces every URL span with a clickable span opening urlClickable
    private fun buildClickableText(context: Context, clickableContent: String, urlClickable: String?): SpannableStringBuilder {
        // Flag 0 is the legacy HTML parsing mode.
        val str = HtmlCompat.fromHtml(clickableContent, 0)
        val strBuilder = SpannableStringBuilder(str)
        // getSpans returns an array copy, so spans can be swapped while it is walked.
        strBuilder.getSpans(0, str.length, URLSpan::class.java).forEach {
            makeLinkClickable(context, strBuilder, it, urlClickable)
        }
        return strBuilder
    }

    /**
     * The new span reuses the old span's start, end and flags, so it covers exactly the same text.
     */
    private fun makeLinkClickable(context: Context, strBuilder: SpannableStringBuilder, span: URLSpan, urlClickable: String?) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // With a null URL, tapping the link does nothing.
                urlClickable?.let {
                    CommonPhoneUtils().openBrowser(context, it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour from the superclass but drops the underline.
                ds.isUnderlineText = false
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        // Removing the URLSpan leaves the new span as the only click handler on that range.
        strBuilder.removeSpan(span)
    }
}
