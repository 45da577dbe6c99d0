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
import com.zenrivio.creditmonitoring.data.States
import com.zenrivio.creditmonitoring.ui.adapter.SearchAdapter
import com.zenrivio.creditmonitoring.ui.databinding.SearchViewBottomSheetBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.SearchViewBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lists the states for the set-up form and filters them as the user types. The picked state is
 * handed back to the previous screen under the "state" key of its saved state, which
 * OnViewCreatedStateObserver reads there.
 */
class SearchViewBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SearchViewBottomSheetViewModel
    private lateinit var mBinding: SearchViewBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[SearchViewBottomSheetViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SearchViewBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        lifecycleScope.launch {
            val adapter = SearchAdapter(viewModel.getStateList().toMutableList(), ::onStateSelected, null)
            mBinding.searchRecyclerView.adapter = adapter
            mBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    adapter.filter.filter(query ?: "")
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.filter.filter(newText ?: "")
                    return true
                }
            })
        }
    }

    private fun onStateSelected(state: States) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("state", state)
        dismissAllowingStateLoss()
    }
}
