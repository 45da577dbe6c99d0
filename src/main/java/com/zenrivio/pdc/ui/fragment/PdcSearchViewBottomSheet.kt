package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.pdc.ui.adapter.PdcSearchAdapter
import com.zenrivio.pdc.ui.databinding.PdcSearchViewBottomSheetBinding
import com.zenrivio.pdc.ui.viewmodel.PdcSearchViewBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * State picker: lists the states of the device's country, filtered by the search text; the picked
 * state is handed back to the opening screen under "state" in its saved state, and the sheet closes.
 */
class PdcSearchViewBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PdcSearchViewBottomSheetViewModel
    private lateinit var binding: PdcSearchViewBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PdcSearchViewBottomSheetViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PdcSearchViewBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PdcSearchAdapter(viewModel.getStateList().toMutableList(), { state ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set("state", state)
            dismiss()
        }, viewAdjustmentHandler)
        binding.searchRecyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
    }
}
