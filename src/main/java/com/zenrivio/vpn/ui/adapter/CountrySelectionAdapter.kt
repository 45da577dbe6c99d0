/*
 * Binds Country rows in a RecyclerView. The row whose countryCode matches the code given at
 * construction is marked selected and tinted, and countries with cities get a nested
 * CitySelectionAdapter list that opens from a drop-down. Tapping a row that has no cities reports
 * its adapter position to the CountrySelection listener. Tapping a city forwards the city name,
 * and the info icon asks the listener for its dialog. The selected flag is written onto the
 * Country objects themselves during binding, and the drop-down flips it without notifying the
 * adapter.
 */
package com.zenrivio.vpn.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.vpn.model.City
import com.zenrivio.vpn.model.Country
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.CountrySelectionRowItemBinding
import com.zenrivio.vpn.ui.utils.CountryFlagUtils

class CountrySelectionAdapter : RecyclerView.Adapter<CountrySelectionAdapter.ViewHolder> {

    var list = emptyList<Country>()
    /**
     * Each bind compares every row's countryCode against this with contentEquals; nothing shown
     * changes it after construction, so updateList keeps the same selection.
     */
    private var selectedCountryCode = ""
    /**
     * Every color lookup in binding and in the drop-down click uses context!!, so this must be
     * non-null before any row is bound.
     */
    private var context: Context? = null
    private var selectionListener : CountrySelectionAdapter.CountrySelection

    constructor(
        context: Context?,
        list: List<Country>,
        prevCountry: String,
        mCountrySelection : CountrySelection
    ) {
        this.list = list
        this.selectedCountryCode = prevCountry
        this.context = context
        this.selectionListener = mCountrySelection
    }

    /**
     * Holds the row's bound views once per inflation, so binding and click handlers reuse them
     * instead of looking them up again.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val view: View
        val binding: CountrySelectionRowItemBinding
        val cvCountryIcon: ImageView
        val cvCountrySelected: ImageView
        val tvCountryName: TextView
        val tvCityCount: TextView
        val ivDropDown: ImageView
        val ivInfo: ImageView
        val parentView: ConstraintLayout
        val rvCity: RecyclerView
        /**
         * Assigned at the start of each bind; the click lambdas read holder.country at click time,
         * so they act on whichever country was last bound to this holder.
         */
        lateinit var country : Country

        constructor(view: View):super(view) {
            this.view = view
            binding = CountrySelectionRowItemBinding.bind(view)
            cvCountryIcon = binding.cvCountryFlag
            cvCountrySelected = binding.cvCountrySelected
            tvCountryName = binding.tvCountryName
            tvCityCount = binding.tvCityCount
            ivDropDown = binding.ivDropDown
            ivInfo = binding.ivInfo
            parentView = binding.parentView
            rvCity = binding.rvCity
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.country_selection_row_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.country = list[position]
        // This overwrites the flag on the shared Country object. A row expanded through the
        // drop-down therefore loses its flag on the next bind unless its code matches
        // selectedCountryCode.
        holder.country.isCountrySelected = holder.country.countryCode.contentEquals(selectedCountryCode)

        // The map value is a pair whose first element is the flag drawable; with no entry the icon
        // is left as the recycled holder had it.
        val flagEntry = CountryFlagUtils.countryMap[holder.country.countryCode]
        flagEntry?.let {
            holder.cvCountryIcon.setImageResource(it.first)  // Set the flag resource
        }

        holder.tvCountryName.text = list[position].countryName

        // Only a "fas" entry at position 0 gets the info icon and the fastest_server drawable
        // instead of a flag. Every other row hides the info icon, so recycled holders do not carry
        // it over.
        if (holder.country.countryCode.contentEquals("fas") && position == 0) {
            holder.ivInfo.visibility = View.VISIBLE
            holder.ivInfo.setImageResource(R.drawable.info_outline)
            holder.cvCountryIcon.setImageResource(com.zenrivio.vpn.ui.R.drawable.fastest_server)
            holder.tvCountryName.text = list[position].countryName
        }else {
            holder.ivInfo.visibility = View.GONE
        }

        // Every bind starts collapsed, so a recycled holder that was expanded does not show
        // another country's cities.
        holder.rvCity.visibility = View.GONE
        if (holder.country.isCityExits) {
            holder.ivDropDown.visibility = View.VISIBLE
            holder.tvCityCount.visibility = View.VISIBLE
            holder.ivDropDown.setImageResource(R.drawable.blue_drop_down)
            // The count is the number of city names, e.g. three names give "3".
            holder.tvCityCount.text = holder.country.cityName.size.toString()

            //city adapter
            holder.rvCity.layoutManager = LinearLayoutManager(context)
            holder.rvCity.setHasFixedSize(true)
            // A fresh list is built on each bind with every City unselected, so city selection is
            // not kept across binds.
            val cities = mutableListOf<City>()
            holder.country.cityName.forEach { cityName ->
                cities.add(City(cityName, false))
            }
            // A new CitySelectionAdapter is created per bind, and its callback passes on only the
            // city name, not the country it belongs to.
            holder.rvCity.adapter = CitySelectionAdapter(cities, object : CitySelectionAdapter.CitySelection{
                override fun citySelected(citySelected: String) {
                    selectionListener.citySelection(citySelected)

                }

            })
        }else {
            holder.ivDropDown.visibility = View.GONE
            holder.tvCityCount.visibility = View.GONE
        }

        holder.ivInfo.setOnClickListener {
            selectionListener.displayFastestCountryDialog()
        }

        // Expands or collapses by changing only this holder's views and flag; the checkmark is not
        // touched here, and the next bind recomputes the state from selectedCountryCode.
        holder.ivDropDown.setOnClickListener{
            if(!holder.country.isCountrySelected) {
                holder.country.isCountrySelected = true
                holder.rvCity.visibility = View.VISIBLE
                holder.ivDropDown.setImageResource(R.drawable.white_drop_down)
                holder.parentView.setBackgroundColor(ContextCompat.getColor(context!!, com.zenrivio.vpn.ui.R.color.primaryColor))
                holder.tvCountryName.setTextColor(ContextCompat.getColor(context!!, com.zenrivio.vpn.ui.R.color.white))
            }else {
                holder.country.isCountrySelected = false
                holder.rvCity.visibility = View.GONE
                holder.ivDropDown.setImageResource(R.drawable.blue_drop_down)
                holder.parentView.setBackgroundColor(ContextCompat.getColor(context!!, com.zenrivio.vpn.ui.R.color.white))
                holder.tvCountryName.setTextColor(ContextCompat.getColor(context!!, com.zenrivio.vpn.ui.R.color.desc_text_color))
            }
        }

        //Single selection for countries without cities
        holder.parentView.setOnClickListener {
            // Countries with cities can be chosen only through their city list. adapterPosition is
            // read at click time, not the position captured at bind.
            if (!holder.country.isCityExits) {
                selectionListener.countrySelection(holder.adapterPosition)
            }
        }

        //Update UI for selected country
        if (holder.country.isCountrySelected) {
            holder.parentView.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    com.zenrivio.vpn.ui.R.color.primaryColor
                )
            )
            holder.tvCountryName.setTextColor(
                ContextCompat.getColor(context!!, com.zenrivio.vpn.ui.R.color.white)
            )
            holder.cvCountrySelected.visibility = View.VISIBLE
            holder.cvCountrySelected.setImageResource(com.zenrivio.vpn.ui.R.drawable.checkmarkcircle)
            if (position == 0) {
                holder.ivInfo.setImageResource(R.drawable.info_white)
            }
        } else {

            holder.parentView.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    com.zenrivio.vpn.ui.R.color.white
                )
            )
            holder.tvCountryName.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    com.zenrivio.vpn.ui.R.color.gray_900
                )
            )
            holder.cvCountrySelected.visibility =View.GONE
            if (position == 0) {
                holder.ivInfo.setImageResource(R.drawable.info_outline)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list reference and rebinds every row; the selected code is unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updatedList: List<Country>) {
       this.list = updatedList
        this.notifyDataSetChanged()
    }

    /**
     * Implemented by the host to receive country taps, city taps and info-icon taps.
     */
    interface CountrySelection{
        fun countrySelection(position: Int)
        fun citySelection(cityName : String)
        fun displayFastestCountryDialog()
    }

    companion object
}
