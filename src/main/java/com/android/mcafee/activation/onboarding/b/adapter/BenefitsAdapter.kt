/*
 * Shows one row per BenefitData in a RecyclerView. Each row is inflated from item_benefits and
 * then filled by position with the item's description and an icon. The list is fixed when the
 * adapter is built, so the row count is simply its size.
 */
package com.android.mcafee.activation.onboarding.b.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.onboarding.b.data.BenefitData
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView

class BenefitsAdapter(private val benefits : List<BenefitData> =  ArrayList(),private val adjustmentHandler: ViewAdjustmentHandler?) : RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder>() {
    override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
        val item = benefits[position]
        holder.sortDesc.text = item.sortDesc
        // Every item shows the same icon, regardless of the item's own icon value
        holder.icon.setImageResource(R.drawable.ic_wifi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_benefits, parent, false)
        // This runs once per inflated row, not once per bind, so a text-size change stays with the
        // holder for every item later bound into it. A null handler skips the step.
        adjustmentHandler?.adjustTextSize(view)
        return BenefitsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    inner class BenefitsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val sortDesc : TextView = itemView.findViewById(R.id.sortDesc)
        val icon : ImageView = itemView.findViewById(R.id.icon)
    }

}
