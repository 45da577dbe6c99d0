/*
 * Lists the detail entries of a credit alert, binding each
 * CreditAlertDetailViewModel.AlertAdapterValue into a data-bound row layout by position. The list
 * is given at construction, and its size is the row count.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.AlertDetailItemsBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel

@StabilityInferred(parameters = 0)
class CreditAlertsDetailAdapter(private var alertDataValues: List<CreditAlertDetailViewModel.AlertAdapterValue>,
                                private val viewAdjustmentHandler: ViewAdjustmentHandler?) :
                            RecyclerView.Adapter<CreditAlertsDetailAdapter.ViewHolder>(){

    class ViewHolder(view:View): RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder from the inflated row and reused on every rebind.
         */
        var itemBinding: AlertDetailItemsBinding = AlertDetailItemsBinding.bind(itemView)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.alert_detail_items, viewGroup, false)
        viewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val lp= viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        // The last row gets a 30dp bottom margin and the others get 4dp; with 5 entries, only
        // position 4 gets 30dp. This is set on every bind because holders are reused.
        lp.bottomMargin = viewHolder.itemView.context.resources.getDimension(if(position != alertDataValues.size-1) R.dimen.dimen_4dp else R.dimen.dimen_30dp).toInt()
        viewHolder.itemView.layoutParams = lp

        val alertAdapterValue = alertDataValues[position]
        // Hands the entry to the layout's data-binding variable, whose expressions fill the row's
        // views.
        viewHolder.itemBinding.setItemModel(alertAdapterValue)
    }

    override fun getItemCount(): Int {
        return alertDataValues.size
    }

}
