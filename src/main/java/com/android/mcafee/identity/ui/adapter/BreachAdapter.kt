package com.android.mcafee.identity.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.BreachListItemBinding
import com.android.mcafee.identity.providers.ConfigProvider
import com.android.mcafee.identity.ui.listeners.OnBreachListItemClickListener
import com.android.mcafee.identity.utils.URLUtil
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import java.util.Locale

/**
 * Lists breaches, one row each: the site's icon and name, the breached asset and a tag when a
 * password was exposed. A tap hands the row's breach to the click listener.
 */
class BreachAdapter(
    private val configProvider: ConfigProvider,
    breaches: List<BreachInfo>,
    private val onClickListener: OnBreachListItemClickListener,
    private val viewAdjustmentHandler: ViewAdjustmentHandler?,
    val accessTokenProvider: AccessTokenFactory
) : RecyclerView.Adapter<BreachAdapter.ViewHolder>() {

    private val items = ArrayList<BreachInfo>(breaches)

    class ViewHolder(val binding: BreachListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows the given breaches in place of the current ones.
     */
    fun setData(breaches: List<BreachInfo>) {
        val copy = ArrayList(breaches)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BreachListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        viewAdjustmentHandler?.let {
            it.setBodyTextSize(binding.tvSiteName)
            it.setBodyTextSize(binding.tvAssetValue)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val breach = items[position]
        holder.binding.breach = breach
        PicassoUtil.loadImage(configProvider.IconProviderBaseUrl, breach.site, holder.binding.imgSiteLogo)
        holder.binding.tvSiteName.text =
            if (TextUtils.isEmpty(breach.site) || breach.site.equals("unknown", true) || breach.site.equals("na", true)) {
                holder.itemView.context.getString(R.string.compiled_breach_list)
            } else {
                URLUtil.getHostFromURL(breach.site).replaceFirstChar { it.titlecase(Locale.ROOT) }
            }
        holder.binding.tvAssetValue.text = breach.assetValue
        holder.binding.tvPasswordBreachTag.visibility = if (breach.passwordAvailable) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClickListener.onItemClick(breach) }
    }

    override fun getItemCount(): Int = items.size
}
