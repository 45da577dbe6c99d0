package com.android.mcafee.identity.ui.fragments

import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.IdpsPlusViewpagerItemBinding
import com.android.mcafee.identity.ui.viewmodel.IDPSPlusViewModel
import com.android.mcafee.ui.ViewAdjustmentHandler

/**
 * This class implements Data adapter for Viewpager to show the carousel items
 *
 * @param [data] which contains carousel data
 * @param [mViewAdjustmentHandler] used for adjusting UI elements per screen size
 */
class IDPSPlusViewPagerAdapter(
            val data: List<IDPSPlusViewModel.CarouselViewData>,
            private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarouselVH).binding.dwsImages.setImageResource(data[position].resource)
        holder.binding.dwsTitle.text = data[position].title
        // Descriptions are HTML; legacy mode turns anchor tags into URLSpans, which are replaced
        // below.
        holder.binding.dwsInfoDesc1.text = HtmlCompat.fromHtml(data[position].desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // LinkMovementMethod is needed for the spans to respond to taps inside the TextView.
        holder.binding.dwsInfoDesc1.movementMethod = LinkMovementMethod.getInstance()
        // The cast holds because fromHtml returns a Spanned that the TextView keeps as a Spannable
        // once a movement method is set.
        replaceUrlSpans(holder.binding.dwsInfoDesc1.text as Spannable)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.idps_plus_viewpager_item, parent, false)
        val viewHolder = CarouselVH(view)
        // Size adjustments run once per created holder, not on every bind, because they depend
        // only on the screen and not on the item.
        viewHolder.binding.run {
            mViewAdjustmentHandler?.setHeaderTextSize(dwsTitle)
            mViewAdjustmentHandler?.setBodyTextSize(dwsInfoDesc1)
            mViewAdjustmentHandler?.adjustLayoutParam(dwsImages)
            mViewAdjustmentHandler?.adjustMinHeightAndWidth(dwsImages)
        }
        return viewHolder
    }

    inner class CarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = IdpsPlusViewpagerItemBinding.bind(itemView)
    }

    /**
     * This class implements a URLSpan drawn without underline
     *
     */
    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Accepts a TextBlock, locates each span of class URLSpan, stores their details
     * and removes them, then adds custom spans that open the urls without underline
     */
    private fun replaceUrlSpans(textBlock: Spannable) {
        // The spans are collected first, so removing and adding spans inside the loop does not
        // change the array being iterated.
        val spans = textBlock.getSpans(0, textBlock.length, URLSpan::class.java)
        for (urlSpan in spans) {
            val spanStart = textBlock.getSpanStart(urlSpan)
            val spanEnd = textBlock.getSpanEnd(urlSpan)
            textBlock.removeSpan(urlSpan)
            // The replacement takes the same start and end, so the tappable range and the target
            // URL stay the same and only the underline is dropped.
            textBlock.setSpan(URLSpanNoUnderline(urlSpan.url), spanStart, spanEnd, 0)
        }
    }
}
