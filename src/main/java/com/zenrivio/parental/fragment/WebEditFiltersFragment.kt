/*
 * Lets the user change web filter settings in a list and save them, then shows either a
 * confirmation or an error page. The view model comes from the host activity's scope, so it
 * already carries the category list and current filters. onViewCreated passes them to the adapter.
 * A save reads the adapter's edited list, sends it with the view model's group id, and handles the
 * returned code in one observer. Both the toolbar arrow and system back simply pop the back stack.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.WebEditFiltersAdapter
import com.zenrivio.parental.databinding.FragmentWebEditFiltersBinding
import com.zenrivio.parental.networkservice.model.UpdateWebFiltersRequest
import com.zenrivio.parental.viewmodel.WebFiltersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WebEditFiltersFragment : BaseFragment() {

    /**
     * Injected in onCreate. It must be set before the view model is requested there, or the
     * lateinit access throws.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: WebFiltersViewModel
    private lateinit var rvList: RecyclerView
    private lateinit var binding: FragmentWebEditFiltersBinding
    private lateinit var webFiltersAdapter: WebEditFiltersAdapter

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    /**
     * Disables the button before sending so repeated taps cannot start a second update. Only the
     * failure branch of the observer turns it back on.
     */
    private fun onSaveClick(view: View) {
        binding.btnSave.isEnabled = false
        binding.btnSave.isClickable = false

        // The request carries what the adapter holds after the user's edits, not the view model's
        // original filters.
        val request = UpdateWebFiltersRequest(webFiltersAdapter.updatedList())
      // The observer is tied to the view lifecycle, so it stops receiving results once this view
      // is destroyed.
      viewModel.updateWebFilters(request, viewModel.getGroupId())
            .observe(viewLifecycleOwner, _updatedWebFiltersObserver)
    }

    /**
     * Only the exact string "200" counts as success. Null or any other code, for example "500",
     * re-enables Save and opens the error page.
     */
    private val _updatedWebFiltersObserver: (String?) -> Unit = { errorCode: String? ->
        if (errorCode == "200") {

            // Passes refresh = true in the argument bundle given to the child details destination.
            val bundle = Bundle().apply {
                putBoolean("refresh", true)
            }
            findNavController().navigate(R.id.childUserDetails, bundle)
            showSnackBar(getString(R.string.schedule_saved_message))
        } else {
            binding.btnSave.isEnabled = true
            binding.btnSave.isClickable = true
            // The error page always gets the fixed code "1001", whichever code the observer
            // received.
            showErrorPage("1001")
        }
    }

    private fun showSnackBar(message: String) {
        SnackBarUtility.show(requireView(), String.format(message), 0)
    }

    /**
     * Packs the error details into JSON and passes them inside the error-support URI. The details
     * include a dashboard URI and NavOptions that pop up to and including the parental control
     * graph.
     */
    private fun showErrorPage(apiErrorCode: String) {
        val data = ErrorSupportData(
            apiErrorCode,
            "",
            getString(R.string.go_back),
            ErrorAnalyticsSupportData("", "", ""),
            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString(),
            NavOptions.Builder().setPopUpTo(R.id.parental_control_nav_graph, true).build()
        ).toJson()
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Scoped to the activity rather than this fragment, so other fragments of that activity
        // that request WebFiltersViewModel, including the filter list screen, get the same
        // instance.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(
            WebFiltersViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent. The binding is kept as a field because onSaveClick and the
        // observer toggle btnSave through it.
        binding = FragmentWebEditFiltersBinding.inflate(inflater)

        rvList = binding.rvList
        rvList.layoutManager = LinearLayoutManager(getActivity())
        // Tells RecyclerView that item changes do not resize the list view itself.
        rvList.setHasFixedSize(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.edit_web_filters)

        toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        // Built after the view exists, from the view model's category list and current filters.
        // This adapter's updatedList() is what onSaveClick sends.
        webFiltersAdapter =
            WebEditFiltersAdapter(
                viewModel.getCategoryList(),
                viewModel.getWebFilters(),
                requireContext()
            )
        rvList.adapter = webFiltersAdapter

        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }

        // Registered with viewLifecycleOwner so the callback is removed when the view is
        // destroyed. System back then pops the stack just like the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }
}
