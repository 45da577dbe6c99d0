/*
 * Shows a list of breach records as RecyclerView rows, each with a site icon, a title and the
 * asset value. onCreateViewHolder inflates a row and, when a view adjustment handler is given,
 * sets body text size on the title and asset views. onBindViewHolder then fills the row for the
 * breach at that position.
 */
package com.android.mcafee.identity.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.DwsThreatsListItemBinding
import com.android.mcafee.identity.providers.ConfigProvider
import com.android.mcafee.identity.utils.URLUtil
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import java.util.Locale

class TroubleListAdapter(private var assetValue: String,
                         private var mConfigProvider: ConfigProvider,
                         private val mTroubleList: List<BreachInfo>,
                         private val mViewAdjustmentHandler: ViewAdjustmentHandler?,
                         var mAccessTokenProvider: AccessTokenFactory) :
        RecyclerView.Adapter<TroubleListAdapter.ViewHolder>() {

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = DwsThreatsListItemBinding.bind(mView)
        val mIcon: ImageView = binding.ivIcon
        val mTitle: TextView = binding.tvTitle
        val mAsset: TextView = binding.tvAssetValue
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val breachInfo: BreachInfo = mTroubleList[position]

        // The icon is requested even when the site is empty or a placeholder, so those rows still
        // trigger a load with the site string.
        PicassoUtil.loadImage(mConfigProvider.IconProviderBaseUrl.toString(),
                breachInfo.site.toString(), holder.mIcon)

        // Site values that are empty, "unknown" or "na" (case ignored, so "NA" also matches) get
        // the generic compiled-breach-list title instead of a host name.
        if (TextUtils.isEmpty(breachInfo.site)
                || breachInfo.site.equals("unknown", true)
                || breachInfo.site.equals("na", true)) {
            val string: String? = holder.itemView.context.resources?.getString(R.string.compiled_breach_list)
            holder.mTitle.text = string
        } else {
            // The title is the value URLUtil.getHostFromURL returns, with its first character
            // uppercased using the root locale.
            val siteName: String = URLUtil.getHostFromURL(breachInfo.site).
            capitalize(Locale.ROOT)
            holder.mTitle.text = siteName
        }
        // Every row shows the same asset value passed to the constructor, not a value from the
        // breach.
        holder.mAsset.text = assetValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout
                .dws_threats_list_item, parent, false)
        val holder = ViewHolder(view)
        // Text sizes are applied once per created holder, so recycled rows keep them without doing
        // it again on each bind.
        mViewAdjustmentHandler?.let {
            it.setBodyTextSize(holder.mTitle)
            it.setBodyTextSize(holder.mAsset)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mTroubleList.size
    }
}
