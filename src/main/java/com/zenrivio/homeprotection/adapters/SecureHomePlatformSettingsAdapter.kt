/*
 * Builds a settings screen from a list of three item kinds: image headers, plain text headers and
 * switch rows. Each kind is mapped to an integer view type, then to its own binding and view
 * holder. Each holder copies one model into its views. Switch rows and image headers pass taps to
 * the optional `SwitchViewHolderClickListener`. A switch row never changes its own state; it
 * reports its position and current value, and it shows a new value only after `dataList` is
 * updated and the row is bound again.
 */
package com.zenrivio.homeprotection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrivio.homeprotection.model.SecureHomeHeaderItemModel
import com.zenrivio.homeprotection.model.SecureHomePlatformHeaderModel
import com.zenrivio.homeprotection.model.SecureHomePlatformSettingsItem
import com.zenrivio.homeprotection.model.SecureHomePlatformSettingsSwitchModel
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.SecureHomeClickHeaderItemBinding
import com.zenrivio.homeprotection.ui.databinding.SecureHomeFragmentSwitchItemBinding
import com.zenrivio.homeprotection.ui.databinding.SecureHomeHeaderTextItemBinding

import unnamed.PPSAnimationUtil

/**
 * When `switchViewHolderClickListener` is null, the rows still render, but taps on switches and
 * image headers do nothing.
 */
class SecureHomePlatformSettingsAdapter(
    var dataList: List<SecureHomePlatformSettingsItem>,
    val switchViewHolderClickListener: SwitchViewHolderClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * These values link `getItemViewType` to `onCreateViewHolder` and must stay distinct; for
     * example, `VIEW_TYPE_SWITCH` (1000) always produces a `SwitchViewHolder`.
     */
    companion object {
        const val VIEW_TYPE_HEADER_IMAGE = 1001
        const val VIEW_TYPE_HEADER = 1002
        const val VIEW_TYPE_SWITCH = 1000
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The `when` has no `else` branch, so these three cases must cover every
     * `SecureHomePlatformSettingsItem` kind; adding a new kind means adding a branch here and in
     * `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is SecureHomePlatformSettingsItem.HeaderItemImage -> VIEW_TYPE_HEADER_IMAGE
            is SecureHomePlatformSettingsItem.HeaderItem -> VIEW_TYPE_HEADER
            is SecureHomePlatformSettingsItem.SwitchItem -> VIEW_TYPE_SWITCH
        }
    }

    /**
     * The safe casts make a mismatch between item kind and holder skip binding silently rather
     * than crash, so that row stays unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (item is SecureHomePlatformSettingsItem.SwitchItem) {
            (holder as? SwitchViewHolder)?.onBind(item.model)
        } else if (item is SecureHomePlatformSettingsItem.HeaderItemImage) {
            (holder as? ItemViewHolder)?.onBind(item.model)
        } else if (item is SecureHomePlatformSettingsItem.HeaderItem) {
            (holder as? ItemTextViewHolder)?.onBind(item.model)
        }
    }

    /**
     * Any view type outside the three constants throws `IllegalArgumentException`, which keeps
     * this method in step with `getItemViewType`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SWITCH -> {
                val binding = SecureHomeFragmentSwitchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SwitchViewHolder(binding)
            }

            VIEW_TYPE_HEADER_IMAGE -> {
                val binding = SecureHomeClickHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }

            VIEW_TYPE_HEADER -> {
                val binding = SecureHomeHeaderTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemTextViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class SwitchViewHolder(var binding: SecureHomeFragmentSwitchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The toggle image and the on/off text both come from `model.isToggleOn`, so what the row
         * shows is only as current as the model it was bound with.
         */
        fun onBind(model: SecureHomePlatformSettingsSwitchModel) {
            binding.tvTurnedOff.text = model.headerName
            updateToggleText(model.isToggleOn)
            // Sends the value as it was when the row was bound, not a flipped value; a row bound
            // with `true` reports `true` when tapped. `bindingAdapterPosition` is
            // `RecyclerView.NO_POSITION` (-1) if the holder is no longer bound to this adapter.
            binding.toggle.setOnClickListener {
                switchViewHolderClickListener?.onSwitchClicked(
                    bindingAdapterPosition,
                    model.isToggleOn
                )

            }
        }

        /**
         * Plays the matching Lottie animation and sets `tvDesc` to the `on` or `off` string
         * resource, keeping the image and the text in step.
         */
        private fun updateToggleText(status: Boolean) {
            if (status) {
                PPSAnimationUtil.startAnimation(binding.toggle, R.raw.toggle_on, 0, 4.0f, null)
                binding.tvDesc.text = binding.tvDesc.context.resources.getString(R.string.on)
            } else {
                PPSAnimationUtil.startAnimation(binding.toggle, R.raw.toggle_off, 0, 4.0f, null)
                binding.tvDesc.text = binding.tvDesc.context.getString(R.string.off)
            }
        }

    }

    /**
     * `onSwitchClicked` comes from switch rows and `onPrimaryWebFilterClicked` from image headers;
     * plain text headers call neither method.
     */
    interface SwitchViewHolderClickListener {
        fun onSwitchClicked(position: Int, toggleOn: Boolean)
        fun onPrimaryWebFilterClicked()
    }

    inner class ItemTextViewHolder(var binding: SecureHomeHeaderTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: SecureHomeHeaderItemModel) {
            binding.tvTitle.text = model.headerText
        }
    }

    inner class ItemViewHolder(var binding: SecureHomeClickHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Places `iconRes` as the start drawable and `drawableEnd` as the end drawable of
         * `tvTitle`, leaving top and bottom empty.
         */
        fun onBind(model: SecureHomePlatformHeaderModel) {
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    binding.tvTitle.context,
                    model.iconRes
                ), null, ContextCompat.getDrawable(
                    binding.tvTitle.context,
                    model.drawableEnd
                ), null
            )
            binding.tvTitle.text = model.headerText
            // The whole title view is the tap target, and the callback carries no position or
            // model, so every image header triggers the same action.
            binding.tvTitle.setOnClickListener {
                switchViewHolderClickListener?.onPrimaryWebFilterClicked()
            }
        }
    }

}
