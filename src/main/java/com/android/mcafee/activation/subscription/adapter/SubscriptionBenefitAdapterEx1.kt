/*
 * Fills each row with the title and icon taken from a SubsFeaturesInfo element, using the
 * subscription_intro_benefits_item_ex layout. An optional ViewAdjustmentHandler resizes text once
 * for each newly inflated row. Binding only swaps the title and icon for the row's position.
 */
package com.android.mcafee.activation.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.activation.R
import com.android.mcafee.activation.subscription.SubsFeaturesInfo
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView

/**
 * A null handler skips text-size adjustment altogether.
 */
class SubscriptionBenefitAdapterEx1(
    val data : Array<SubsFeaturesInfo> = emptyArray(),
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<SubscriptionBenefitAdapterEx1.FeatureHolder>() {

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.benefit.setText(data.get(position).title)
        holder.icon.setImageResource(data.get(position).iconId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        val infoView = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscription_intro_benefits_item_ex, parent, false)
        // Done at creation, before the holder exists, so recycled rows keep the adjusted size and
        // binding never repeats it.
        mViewAdjustmentHandler?.adjustTextSize(infoView)
        return FeatureHolder(infoView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class FeatureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val benefit: TextView = itemView.findViewById(R.id.subscription_benefit)
        /**
         * The image id differs from the plain adapter's because this layout names its icon
         * featureIcon.
         */
        val icon: ImageView = itemView.findViewById(R.id.featureIcon)
    }
}
