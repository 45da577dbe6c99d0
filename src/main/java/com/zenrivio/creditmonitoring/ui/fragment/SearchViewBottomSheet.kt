package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.creditmonitoring.ui.adapter.SearchAdapter
import com.zenrivio.creditmonitoring.ui.databinding.SearchViewBottomSheetBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.SearchViewBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * State picker: lists the states, filtered by the search text; the picked state is handed back to
 * the opening screen under "state" in its saved state, and the sheet closes.
 */
class SearchViewBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SearchViewBottomSheetViewModel
    private lateinit var binding: SearchViewBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[SearchViewBottomSheetViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchViewBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val adapter = SearchAdapter(viewModel.getStateList().toMutableList(), { state ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set("state", state)
                dismiss()
            }, null)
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
}
