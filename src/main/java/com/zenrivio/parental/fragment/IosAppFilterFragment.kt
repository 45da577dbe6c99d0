/*
 * Shows a child's current iOS app age rating as one of four radio buttons and, on tap, opens the
 * iOS edit-filters screen. Normally the rating comes from iosFilter on the activity-scoped
 * AppFiltersViewModel. When launched to edit a screen-time schedule, it comes from
 * getScreenTimeIosFilter using the schedule position and JSON passed in the arguments, and those
 * values are forwarded to the editor. onCreate must inject the factory before fetching the view
 * model, and onViewCreated reads the arguments before it sets up the toolbar, click handler and
 * selection. Both the toolbar arrow and the system back button go to the child user details
 * screen.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.parental.R
import com.zenrivio.parental.databinding.FragmentIosAppFilterBinding
import com.zenrivio.parental.viewmodel.AppFiltersViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.json.JSONArray

class IosAppFilterFragment() : BaseFragment() {

    /**
     * Fetched in onCreate through requireActivity(), so other fragments of the same activity
     * asking for this class get the same instance.
     */
    private lateinit var appFiltersViewModel: AppFiltersViewModel
    /**
     * jsonArray, pos and scheduleName keep these defaults unless isScreenTimeEdit is true, and
     * they are read back only when forwarding to the editor.
     */
    var jsonArray = JSONArray()
    private var isScreenTimeEdit: Boolean = false
    /**
     * When true, the toolbar is hidden and a tap opens the editor through the named navigation
     * action.
     */
    private var fromAppFilters = false
    var pos = 0
    var scheduleName: String = ""

    companion object {
        /**
         * Argument keys must match those read in onViewCreated: "pos", "name", "jsonArray",
         * "isScreenTimeEdit" and "fromAppFilters".
         */
        fun instance(
            jsonArray: String,
            isScreenTimeEdit: Boolean,
            pos: Int,
            scheduleName: String,
            fromAppFilters: Boolean
        ): IosAppFilterFragment {
            val args = Bundle()
            args.putInt("pos", pos)
            args.putString("name", scheduleName)
            args.putString("jsonArray", jsonArray)
            args.putBoolean("isScreenTimeEdit", isScreenTimeEdit)
            args.putBoolean("fromAppFilters", fromAppFilters)
            // Values travel in arguments rather than constructor parameters, so they survive when
            // the system recreates the fragment with its no-argument constructor.
            val fragment = IosAppFilterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentIosAppFilterBinding

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Checks and darkens only the button matching ageGroup, and never unchecks the others itself;
     * any other value leaves every option untouched.
     */
    private fun selectAgeGroup(ageGroup: String) {
        when (ageGroup) {
            "4+" -> {
                binding.rbVersion4.isChecked = true
                binding.tvVersion4.setTextColor(resources.getColor(R.color.black, context?.theme))
                binding.rbVersion4.setTextColor(resources.getColor(R.color.black, context?.theme))
            }

            "9+" -> {
                binding.rbVersion9.isChecked = true
                binding.tvVersion9.setTextColor(resources.getColor(R.color.black, context?.theme))
                binding.rbVersion9.setTextColor(resources.getColor(R.color.black, context?.theme))
            }

            "12+" -> {
                binding.rbVersion12.isChecked = true
                binding.tvVersion12.setTextColor(resources.getColor(R.color.black, context?.theme))
                binding.rbVersion12.setTextColor(resources.getColor(R.color.black, context?.theme))
            }

            "17+" -> {
                binding.rbVersion17.isChecked = true
                binding.tvVersion17.setTextColor(resources.getColor(R.color.black, context?.theme))
                binding.rbVersion17.setTextColor(resources.getColor(R.color.black, context?.theme))
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.root.apply {
            visibility = View.VISIBLE
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            // This looks up the whole fragment layout rather than the toolbar, so it returns the
            // first view with this id anywhere in it.
            binding.root.findViewById<TextView>(R.id.toolbarTitle)
                .setText(R.string.manage_app_filters)
            setNavigationOnClickListener(this@IosAppFilterFragment::onToolbarNavigationClick)
        }
    }

    private fun onToolbarNavigationClick(v: View) {
        navigateToChildUserDetails()
    }

    private fun navigateToChildUserDetails() {
        findNavController().navigate(NavigationUri.CHILD_USER_DETAILS_FRAGMENT.uri)
    }

    /**
     * If both flags are set, the screen-time branch wins. jsonArray is turned back into a string
     * because a Bundle cannot hold a JSONArray. Outside both modes, it navigates straight to the
     * destination id instead of through the action.
     */
    private fun openEditFilters(v: View) {
        val bundle = Bundle().apply {
            putBoolean("isIos", true)
        }
        if (isScreenTimeEdit) {
            bundle.apply {
                putInt("pos", pos)
                putString("name", scheduleName)
                putString("jsonArray", jsonArray.toString())
                putBoolean("isScreenTimeEdit", isScreenTimeEdit)
            }
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_appFilteringFragment_to_iosEditFiltersFragment,
                R.id.iosEditFiltersFragment, bundle
            )
        } else if (fromAppFilters) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_appFilteringFragment_to_iosEditFiltersFragment,
                R.id.iosEditFiltersFragment, bundle
            )
        } else {
            findNavController().navigate(R.id.iosEditFiltersFragment, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the factory is used below, because reading the lateinit field any
        // earlier throws UninitializedPropertyAccessException.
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
        binding = FragmentIosAppFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean yields false for a missing key, and the elvis covers a fragment created
        // without arguments.
        isScreenTimeEdit = arguments?.getBoolean("isScreenTimeEdit") ?: false
        fromAppFilters = arguments?.getBoolean("fromAppFilters") ?: false
        if (fromAppFilters) {
            binding.toolbar.root.visibility = View.GONE
        } else
            setupToolbar()
        if (isScreenTimeEdit) {
            jsonArray = JSONArray(arguments?.getString("jsonArray"))
            // getInt returns 0 for a missing key, and the !! fails only when arguments is null.
            pos = arguments?.getInt("pos")!!
            scheduleName = arguments?.getString("name") ?: ""
        }
        binding.appFiltersParent.setOnClickListener(this::openEditFilters)
        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and not stacked on each recreation. While registered, it replaces the default back
        // behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToChildUserDetails()
                }
            })
        // In screen-time mode, the raw argument string is passed with pos rather than the parsed
        // jsonArray field.
        if (!isScreenTimeEdit)
            selectAgeGroup(appFiltersViewModel.iosFilter)
        else
            selectAgeGroup(
                appFiltersViewModel.getScreenTimeIosFilter(
                    pos,
                    arguments?.getString("jsonArray")
                )
            )
    }
}
