/*
 * Shows a bottom sheet listing VPN countries supplied by CountrySelectionViewModel, and hands the
 * chosen country or city back to the previous navigation destination. Injection in onCreate must
 * run first, because onCreateView reads viewModelFactory to build the view model, asks it to load
 * the cached list, and rebuilds the adapter each time the LiveData emits. Picking an entry marks
 * it as selected, stores a "code-name" string in the previous back-stack entry's saved state and
 * pops the sheet. The sheet's height is set to 70% of the screen height on each global layout
 * pass.
 */
package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.CitySelectionAdapter
import com.zenrivio.vpn.ui.adapter.CountrySelectionAdapter
import com.zenrivio.vpn.ui.analytics.VPNBandwidthScreenAnalytics
import com.zenrivio.vpn.ui.databinding.FragmentCountrySelectionSheetBinding
import com.zenrivio.vpn.ui.fragment.VpnSecureDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CountrySelectionSheet : BaseBottomSheetDialogFragment(), CitySelectionAdapter.CitySelection {
    private lateinit var mBinding: FragmentCountrySelectionSheetBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var adapter: CountrySelectionAdapter
    lateinit var mCountrySelectionViewModel: CountrySelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, which onCreateView needs before it can create the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCountrySelectionSheetBinding.inflate(inflater)
        mCountrySelectionViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                CountrySelectionViewModel::class.java
            )

        mBinding.rvCountry.layoutManager = LinearLayoutManager(activity)
        mBinding.rvCountry.setHasFixedSize(true)

        // Loading runs before observe; LiveData hands its current value to a new observer, so a
        // list set synchronously here still reaches the observer below.
        mCountrySelectionViewModel.fetchCountryCachedList()
        mCountrySelectionViewModel.mCountryList.observe(viewLifecycleOwner) { countries ->
            val oldCountry = mCountrySelectionViewModel.getPreviousCountry()

            // A new adapter replaces the old one on each emission; the callbacks read the lateinit
            // adapter field, so they always notify whichever adapter is current.
            adapter = CountrySelectionAdapter(context, countries, oldCountry, object : CountrySelectionAdapter.CountrySelection {
                override fun countrySelection(position: Int) {
                    // Keeps exactly one entry selected: the tapped index becomes true and every
                    // other entry false.
                    for (i in 0 until countries.size) {
                        countries[i].isCountrySelected = (position == i)
                    }
                    adapter.notifyDataSetChanged()
                    // This pops the sheet, but the rest of this callback still runs synchronously,
                    // so the list is still saved and the event published.
                    returnSelectedCountry(countries[position].countryName, "", countries[position].countryCode)

                    // The "fastest" entry is added for display only and is not persisted
                    countries.firstOrNull { it.countryCode == "fas" }?.let {
                        countries.remove(it)
                    }
                    // Writes the list, including its selection flags, to the cache that the view
                    // model reads on its next fetch.
                    mCountrySelectionViewModel.saveCountryList(countries)

                    VPNBandwidthScreenAnalytics(
                        "vpn",
                        "protection",
                        "manual",
                        screenFlow = "vpn_country_selection",
                        screenName = "country_selection",
                        screenDetails = "country_selected_ctry_select",
                        screenType = "bottom_sheet"
                    ).publish()
                }

                override fun citySelection(cityName: String) {
                    // Passes empty country name and code, so the result string takes the form
                    // "-cityName".
                    returnSelectedCountry("", cityName, "")
                }

                override fun displayFastestCountryDialog() {
                    val dialog = VpnSecureDialog(isChromeOS)
                    dialog.setAutoConnectFlow(false)
                    dialog.setIsFastestCountry(true)
                    dialog.show(requireActivity().supportFragmentManager, "VpnSecureDialog")
                }
            })
            mBinding.rvCountry.adapter = adapter
        }

        // Runs on every global layout pass, so the height is applied again after each layout
        // change.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener() {
            setBottomSheetHeight(this)
        }
        return mBinding.root
    }

    /**
     * Takes the same return path as the adapter's citySelection callback.
     */
    override fun citySelected(citySelected: String) {
        returnSelectedCountry("", citySelected, "")
    }

    private fun returnSelectedCountry(
        countryName: String,
        citySelected: String,
        countryCode: String
    ) {
        // countryToReturn is always countryName, and the city falls back to it when empty:
        // ("Canada", "", "ca") returns "ca-Canada", and ("", "Paris", "") returns "-Paris".
        val countryToReturn = if (countryName.isNotEmpty()) countryName else ""
        val cityToReturn = if (citySelected.isNotEmpty()) citySelected else countryToReturn
        val countryCityReturnString = "$countryCode-$cityToReturn"
        // With no previous entry, nothing is stored, but the sheet is still popped.
        val backStackRecord = findNavController().previousBackStackEntry
        backStackRecord?.savedStateHandle?.set("countryName", countryCityReturnString)
        findNavController().popBackStack()
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Gives the base class the header view whose text size it adjusts.
        return listOf(R.id.tv_city_name_header)
    }

    private fun setBottomSheetHeight(sheet: CountrySelectionSheet) {
        // Relies on the dialog being a BottomSheetDialog that contains Material's
        // design_bottom_sheet container; both casts fail otherwise.
        val dialog = sheet.dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        val displayMetrics: DisplayMetrics = sheet.requireActivity().resources.displayMetrics
        val height = displayMetrics.heightPixels
        // For example, a display 2000 px tall gives a peek height of 1400 px.
        val peekHeight = (height * 0.7).toInt()
        behavior.peekHeight = peekHeight
        val frameLayout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            peekHeight
        )
        // Gives the root view the same height as the peek, so the sheet opens at its full size.
        mBinding.root.layoutParams = frameLayout
    }
}
