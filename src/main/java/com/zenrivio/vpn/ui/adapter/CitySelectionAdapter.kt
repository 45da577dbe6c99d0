/*
 * Lists cities in a RecyclerView and marks the selected one. Tapping a row makes that city the
 * only selected one, redraws the list and passes the city's name to the callback. Selection is
 * kept in each City's isCitySelected flag, which this adapter changes directly in the caller's
 * list.
 */
package com.zenrivio.vpn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.zenrivio.vpn.model.City
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.CitySelectionRowBinding

@StabilityInferred(parameters = 0)
class CitySelectionAdapter(private val cityList: List<City>,
                           private val callBack: CitySelection): RecyclerView.Adapter<CitySelectionAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = cityList[position]
        // INVISIBLE rather than GONE keeps the mark's space in the row layout.
        holder.ivCitySelection.visibility = if (city.isCitySelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // The name is set for every row within cityList, the last row included.
        if (cityList.size > position) {
            holder.tvCityName.text = city.cityName
        }
        // The listener captures the position and City of this bind.
        holder.parentView.setOnClickListener {
            onRowClick(position, city, it)
        }
    }

    /**
     * Clears every other city's flag and sets the tapped one, so exactly one stays selected. The
     * whole list is redrawn because the previously selected row changes too.
     */
    private fun onRowClick(position: Int, selectedCity: City, view: View) {
        for (pos in cityList.indices) {
            cityList[pos].isCitySelected = position == pos
        }
        selectedCity.isCitySelected = true
       notifyDataSetChanged()
        callBack.citySelected(cityList[position].cityName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.city_selection_row, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = CitySelectionRowBinding.bind(view)
        val tvCityName = binding.tvCityName
        val ivCitySelection = binding.ivCitySelection
        val parentView = binding.parentView
    }

    interface CitySelection {
        fun citySelected(citySelected: String)
    }
}
