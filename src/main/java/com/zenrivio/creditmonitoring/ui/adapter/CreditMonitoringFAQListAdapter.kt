package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringFaqViewModel

/**
 * Credit monitoring FAQ rows: the title is always shown, and a tap on a row opens or closes its
 * answer.
 */
class CreditMonitoringFAQListAdapter(
    private val faqData: List<CreditMonitoringFaqViewModel.CreditMonitoringFAQITem>,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<CreditMonitoringFAQListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.credit_monitoring_faq_list_item, parent, false)
        mViewAdjustmentHandler?.adjustTextSize(itemView)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = faqData[position]
        holder.faqListTitle.text = item.FaqTitle
        holder.faqDesc.text = HtmlCompat.fromHtml(item.FaqDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.faqDesc.visibility = View.GONE
        holder.faqArrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
        holder.faqItemContainer.setOnClickListener {
            if (holder.faqDesc.visibility == View.GONE) {
                holder.faqDesc.visibility = View.VISIBLE
                holder.faqArrow.setImageResource(R.drawable.ic_faq_item_up_arrow)
            } else {
                holder.faqDesc.visibility = View.GONE
                holder.faqArrow.setImageResource(R.drawable.ic_faq_item_down_arrow)
            }
        }
    }

    override fun getItemCount(): Int = faqData.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val faqItemContainer: LinearLayout = itemView.findViewById(R.id.faqItemContainer)
        val faqListTitle: TextView = itemView.findViewById(R.id.faqListTitle)
        val faqDesc: TextView = itemView.findViewById(R.id.faqListDesc)
        val faqArrow: ImageView = itemView.findViewById(R.id.faqArrow)
    }
}
