/*
 * Lists saved assets of one type, showing each asset's value and label with a delete button that
 * hands the asset to an OnDeleteAssetListener. The single assetType string passed in decides,
 * through getValue, which field of each Asset's Value is shown, so every row in one adapter reads
 * the same field. The adapter does not remove anything itself: the listener gets the Asset, and
 * the list given at construction stays as it is.
 */
package com.android.mcafee.identity.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.listeners.OnDeleteAssetListener
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.Value

class AssetListAdapter(
    private var data: List<Asset>,
    private var assetType: String,
    private val listener: OnDeleteAssetListener,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?
) :
    RecyclerView.Adapter<AssetListAdapter.AssetsViewHolder>() {

    /**
     * Set from the parent's context whenever a row view is created.
     */
    var mContext: Context? = null

    inner class AssetsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val value: TextView = itemView.findViewById(R.id.asset)
        val nickName: TextView = itemView.findViewById(R.id.nick_name)
        val delete: ImageView = itemView.findViewById(R.id.delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetsViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dws_asset_list_item, parent, false)

        // Text sizes are adjusted once per inflated view, when a handler was given; a null handler
        // leaves the layout's sizes.
        mViewAdjustmentHandler?.adjustTextSize(itemView)

        return AssetsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AssetsViewHolder, position: Int) {
        holder.value.text = getValue(data[position].value, assetType)
        holder.nickName.text = data[position].label
        // The lambda captures the position as it was when this row was bound.
        holder.delete.setOnClickListener {
            deleteAssetAt(position)
        }
    }

    /**
     * Only notifies the listener; the row stays until the data changes.
     */
    private fun deleteAssetAt(position: Int) {
        listener.onDeleteAsset(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Picks the Value field that matches assetType by comparing it with each AssetType's value
     * string. A null value, a null field or a type not listed here all give an empty string; for
     * example, assetType equal to AssetType.SSN.value with value.ssn null yields "". Only bank
     * account numbers pass through DWSUtility masking. Every other field is returned as held, and
     * credit cards show only the lastFour field.
     */
    fun getValue(value: Value?, assetType: String): String {
        if (value == null)
            return ""

        if (assetType == AssetType.SSN.value) {
            return value.ssn ?: ""
        } else if (assetType == AssetType.DRIVER_LICENSE.value) {
            return value.driver_lic ?: ""
        } else if (assetType == AssetType.PASSPORT.value) {
            return value.passport ?: ""
        } else if (assetType == AssetType.TAX_ID.value) {
            return value.taxID ?: ""
        } else if (assetType == AssetType.CREDIT_CARD.value) {
            return value.lastFour ?: ""
        } else if (assetType == AssetType.BANK_ACCOUNT.value) {
            return DWSUtility().getMaskedAssetValue(AssetType.BANK_ACCOUNT.value, value.bankAccount ?: "")
        } else if (assetType == AssetType.HEALTH_ID.value) {
            return value.healthId ?: ""
        } else if (assetType == AssetType.DATE_OF_BIRTH.value) {
            return value.dob ?: ""
        } else if (assetType == AssetType.NATIONAL_ID.value) {
            return value.nationalId ?: ""
        } else if (assetType == AssetType.USER_NAME.value) {
            return value.userName ?: ""
        } else
            return ""
    }
}
