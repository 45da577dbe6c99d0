/*
 * Shows the current web filters read-only and leads to the edit screen. The view model is fetched
 * from the host activity's scope, so its category list and filters are shared with the edit
 * screen. onCreateView prepares the RecyclerView, and onViewCreated sets up the toolbar, fills the
 * list and binds the edit link. Both toolbar and system back navigate to the child user details
 * destination by URI instead of popping the stack.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.WebFiltersAdapter
import com.zenrivio.parental.viewmodel.WebFiltersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WebFiltersFragment : BaseFragment() {

  /**
   * Must be injected in onCreate before the view model lookup uses it.
   */
  @Inject
  internal lateinit var mViewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: WebFiltersViewModel
  private lateinit var rvList: RecyclerView
  private lateinit var filtersAdapter: WebFiltersAdapter

  /**
   * Navigates forward to the child details URI rather than popping, so back lands there whatever
   * screen preceded this one.
   */
  private fun navigateToUserDetails() {
    findNavController().navigate(NavigationUri.CHILD_USER_DETAILS_FRAGMENT.getUri())
  }

  private fun onBackClick(view: View) {
    navigateToUserDetails()
  }

  private fun onEditClick(view: View) {
    findNavController().navigate(R.id.action_webFilterFragment_to_webEditFiltersFragment)
  }

    /**
     * Relies on getView(), which is non-null only after onCreateView returns, so this must run
     * from onViewCreated or later. If tvEditFilters is absent, the safe calls silently skip the
     * click binding. rvList must already be set by onCreateView.
     */
    private fun setupFilterList() {

         view?.findViewById<TextView>(R.id.tvEditFilters)?.setOnClickListener {
             onEditClick(it)
         }

        // A new adapter is built each time the view is created, from whatever the shared view
        // model holds at that moment.
        filtersAdapter = WebFiltersAdapter(viewModel.getCategoryList(), viewModel.getWebFilters(), requireContext())
        rvList.adapter = filtersAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Activity scope makes this the same instance the edit screen obtains, since both use the
        // activity and the same view model class.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(
            WebFiltersViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_web_filters, container, false)

        rvList = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(getActivity())
        rvList.setHasFixedSize(true)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.manage_web_filters)

        toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        setupFilterList()

        // Tied to viewLifecycleOwner so a recreated view does not stack extra callbacks. System
        // back matches the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToUserDetails()
                }
            })
    }
}
