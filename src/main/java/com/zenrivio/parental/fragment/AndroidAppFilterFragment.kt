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
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.AndroidFiltersAdapter
import com.zenrivio.parental.viewmodel.AppFiltersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.json.JSONArray

/**
 * Shows the Android app categories of a child, each blocked or allowed, either for the child's
 * default filters or for one screen-time schedule, and opens the edit-filters screen for Android.
 * Embedded under app filters it has no toolbar; on its own, its toolbar and back lead to the child
 * user details, as on the iOS page.
 */
class AndroidAppFilterFragment : BaseFragment() {

    private lateinit var appFiltersViewModel: AppFiltersViewModel
    var jsonArray = JSONArray()
    private var isScreenTimeEdit: Boolean = false
    private var fromAppFilters = false
    var pos = 0
    var scheduleName: String = ""

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Same argument keys as IosAppFilterFragment.instance.
         */
        fun instance(
            jsonArray: String,
            isScreenTimeEdit: Boolean,
            pos: Int,
            scheduleName: String,
            fromAppFilters: Boolean
        ): AndroidAppFilterFragment {
            val args = Bundle()
            args.putInt("pos", pos)
            args.putString("name", scheduleName)
            args.putString("jsonArray", jsonArray)
            args.putBoolean("isScreenTimeEdit", isScreenTimeEdit)
            args.putBoolean("fromAppFilters", fromAppFilters)
            val fragment = AndroidAppFilterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        appFiltersViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(
            AppFiltersViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_android_app_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isScreenTimeEdit = arguments?.getBoolean("isScreenTimeEdit") ?: false
        fromAppFilters = arguments?.getBoolean("fromAppFilters") ?: false
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        if (fromAppFilters) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
            toolbar.navigationContentDescription = getString(R.string.go_back)
            view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.manage_app_filters)
            toolbar.setNavigationOnClickListener { navigateToChildUserDetails() }
        }
        scheduleName = arguments?.getString("name") ?: ""
        if (isScreenTimeEdit) {
            jsonArray = JSONArray(arguments?.getString("jsonArray"))
            pos = arguments?.getInt("pos") ?: 0
        }
        val blockedList = if (isScreenTimeEdit)
            appFiltersViewModel.getScreenTimeList(pos, arguments?.getString("jsonArray"))
        else
            appFiltersViewModel.androidAppFilters
        val rvList: RecyclerView = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(activity)
        rvList.adapter = AndroidFiltersAdapter(
            appFiltersViewModel.loadAppCategories(), blockedList, requireContext()
        )
        view.findViewById<View>(R.id.tvEditFilters).setOnClickListener(this::openEditFilters)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToChildUserDetails()
                }
            })
    }

    private fun navigateToChildUserDetails() {
        findNavController().navigate(NavigationUri.CHILD_USER_DETAILS_FRAGMENT.uri)
    }

    /**
     * The edit screen gets "isIos" = false; in screen-time edit mode the schedule goes with it.
     */
    private fun openEditFilters(v: View) {
        val bundle = Bundle().apply {
            putBoolean("isIos", false)
        }
        if (isScreenTimeEdit) {
            bundle.apply {
                putInt("pos", pos)
                putString("name", scheduleName)
                putString("jsonArray", jsonArray.toString())
                putBoolean("isScreenTimeEdit", isScreenTimeEdit)
            }
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_appFilteringFragment_to_iosEditFiltersFragment,
            R.id.iosEditFiltersFragment, bundle
        )
    }
}
