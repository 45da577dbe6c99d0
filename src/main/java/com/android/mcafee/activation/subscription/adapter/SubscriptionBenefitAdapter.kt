/*
 * Shows a fixed array of benefit strings, one row per element, and gives every row the same
 * success icon. Rows are inflated from subscription_intro_benefits_item. FeatureHolder finds its
 * views once per created row, so binding only sets text and icon.
 */
package com.android.mcafee.activation.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.activation.R
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView

/**
 * The default empty array yields zero rows.
 */
class SubscriptionBenefitAdapter(
    val data: Array<String> = emptyArray()
) : RecyclerView.Adapter<SubscriptionBenefitAdapter.FeatureHolder>() {

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {

        holder.benefit.text = data[position]
        // Set on every bind even though it never changes with position.
        holder.icon.setImageResource(R.drawable.ic_success_2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        val infoView = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscription_intro_benefits_item, parent, false)
        return FeatureHolder(infoView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class FeatureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val benefit: TextView = itemView.findViewById(R.id.subscription_benefit)
        val icon: ImageView = itemView.findViewById(R.id.imageView3)
    }
}
