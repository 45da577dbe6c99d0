/*
 * Lists SubscriptionFeatureInfo entries with a title and description resolved from resource ids,
 * an icon, and a background colour that alternates by position. Resources are taken from each
 * row's container context, so the adapter holds no context of its own. Text-size adjustment, when
 * a handler is given, runs once per created row.
 */
package com.android.mcafee.activation.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.activation.R
import com.android.mcafee.activation.subscription.SubscriptionFeatureInfo
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.TextView

/**
 * The default empty list yields zero rows.
 */
class SubscriptionFeatureInfoAdapter(
    val data: List<SubscriptionFeatureInfo> = ArrayList(),
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) : RecyclerView.Adapter<SubscriptionFeatureInfoAdapter.InfoHolder>() {

    override fun onBindViewHolder(holder: InfoHolder, position: Int) {
        val info = data.get(position)
        // run makes the Resources the receiver, so getString here is Resources.getString, and the
        // text is skipped only if the resources come back null.
        resourcesFor(holder)?.run {
            holder.title.text = getString(info.title)
            holder.description.text = getString(info.description)
        }
        holder.icon.setImageResource(info.iconId)
        // Set on every bind because recycled rows would otherwise keep the colour of their
        // previous position.
        holder.container.setBackgroundColor(backgroundColorFor(position, holder))
    }

    // Alternates the row background between even and odd positions.
    private fun backgroundColorFor(position: Int, holder: InfoHolder): Int {
        // Position 0 gets setting_bg_color, 1 gets white, 2 gets setting_bg_color again, and so
        // on.
        return resourcesFor(holder).getColor(if (position % 2 == 0) R.color.setting_bg_color else R.color.white)
    }

    /**
     * The container's context comes from the parent the row was inflated into.
     */
    private fun resourcesFor(holder: InfoHolder) = holder.container.context.resources

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoHolder {
        val infoView = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscription_intro_feature_info_item, parent, false)
        // Runs before the holder is built, once per view rather than once per bind.
        mViewAdjustmentHandler?.adjustTextSize(infoView)
        return InfoHolder(infoView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * findViewById infers its type from each property, so each id must resolve to a view of the
     * declared widget type.
     */
    inner class InfoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.subscription_feature_title)
        val description: TextView = itemView.findViewById(R.id.subscription_feature_desc)
        val icon: ImageView = itemView.findViewById(R.id.subscription_feature_icon)
        val container: LinearLayout = itemView.findViewById(R.id.subs_feature_into_layout)
    }
}
