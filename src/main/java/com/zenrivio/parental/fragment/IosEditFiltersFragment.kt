/*
 * A screen where a parent edits a child's app filters: a list of Android categories to block,
 * shown through AndroidEditFilterAdapter, or an iOS age rating picked in a radio group, chosen by
 * the "isIos" argument. In normal mode, saving sends an update request through the activity-scoped
 * AppFiltersViewModel and watches its LiveData status string. A "200" status opens the child
 * details screen, and any other status opens the error support screen. In screen-time mode
 * ("isScreenTimeEdit"), saving changes the entry at "pos" in the "jsonArray" argument and passes
 * the whole array back to the schedule editor. onCreate must inject before onViewCreated builds
 * the adapter and wires the save button.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.google.gson.Gson
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.AndroidEditFilterAdapter
import com.zenrivio.parental.databinding.FragmentIosEditFiltersBinding
import com.zenrivio.parental.networkservice.model.AgeRatingAndroid
import com.zenrivio.parental.networkservice.model.AgeRatingIos
import com.zenrivio.parental.networkservice.model.AgeRatingOs
import com.zenrivio.parental.networkservice.model.OsEnvironment
import com.zenrivio.parental.networkservice.model.UpdateAppFiltersRequest
import com.zenrivio.parental.networkservice.model.UpdateIOSFiltersRequest
import com.zenrivio.parental.viewmodel.AppFiltersViewModel
import dagger.android.support.AndroidSupportInjection
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class IosEditFiltersFragment : BaseFragment() {
    @Inject
    lateinit var appStateManager: AppStateManager
    /**
     * Set in onSaveClick just before saveIosFilters reads its text, so saveIosFilters must not run
     * before that assignment.
     */
    private lateinit var radioButton: RadioButton

    /**
     * Scoped to the activity, so the group id, androidAppFilters and iosFilter it holds are shared
     * with other fragments of that activity.
     */
    private lateinit var mViewModel: AppFiltersViewModel
    private var isScreenTimeEdit: Boolean = false
    /**
     * Initialized only when isIos is false, and onSaveClick reads it only in its Android branches.
     */
    private lateinit var androidFiltersAdapter: AndroidEditFilterAdapter
    private var isIos: Boolean = false
    private lateinit var mRVList: RecyclerView
    /**
     * Read from the arguments only in screen-time mode; otherwise it stays 0.
     */
    var pos : Int = 0
    private lateinit var mBinding: FragmentIosEditFiltersBinding
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    /**
     * Parsed in onViewCreated; the save methods parse the argument again into local variables that
     * shadow this field.
     */
    var jsonArray: JSONArray=JSONArray()
    var scheduleName:String=""

    /**
     * Checks the matching radio button; any other string, such as "" or "18+", changes nothing, so
     * the group keeps whatever the layout checks by default.
     */
    private fun selectAgeGroup(ageGroup: String) {
        when (ageGroup) {
            "4+" -> mBinding.iosFilterScreen.rbVersion4.isChecked = true
            "9+" -> mBinding.iosFilterScreen.rbVersion9.isChecked = true
            "12+" -> mBinding.iosFilterScreen.rbVersion12.isChecked = true
            "17+" -> mBinding.iosFilterScreen.rbVersion17.isChecked = true
        }
    }

    private fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Passes refresh=true to the child details destination, then shows the saved message once the
     * navigate call returns.
     */
    private fun navigateToChildUserDetails() {
        val bundle = Bundle()
        bundle.putBoolean("refresh", true)
        findNavController().navigate(R.id.childUserDetails,bundle)
        val mSuccessMessage = getString(R.string.schedule_saved_message)
        showSnackBar(mSuccessMessage)
    }

    /**
     * The error screen gets the code, a "go back" button label, the dashboard deep link as its
     * next screen, and options that pop the whole parental control graph inclusively. All of this
     * is serialized to JSON and carried inside the ERROR_SUPPORT URI.
     */
    private fun navigateToErrorSupport(apiErrorCode: String) {
        val analyticsData = ErrorAnalyticsSupportData("", "", "")
        val ctaLabel: String = getString(R.string.go_back)
        val deepLink: String =
            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
        val relaunchOption: NavOptions =
            NavOptions.Builder().setPopUpTo(R.id.parental_control_nav_graph, true)
                .build()
        val errorSupportData: String = ErrorSupportData(
            errorCode = apiErrorCode,
            primaryActionBtnText = ctaLabel,
            analyticsSupportData = analyticsData,
            nextScreenOfErrorScreen = deepLink,
            backBtnOfErrorScreenNext = relaunchOption
        ).toJson()
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportData))
    }

    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    // Outside of a screen-time edit the filters are sent to the server; otherwise they are
    // written into the schedule JSON that is handed back to the schedule editor.
    private fun onSaveClick(view: View, clickedView: View) {
        if (!isScreenTimeEdit) {
            // Disabling save stops a second request while one is in flight; only a non-200
            // observer result or the early return below enables it again.
            mBinding.btnSave.isEnabled = false
            mBinding.btnSave.isClickable = false
            if (!isIos) {
                // An empty list goes in the first position of OsEnvironment and the adapter's
                // updatedList() in the second.
                val bloackedList: ArrayList<String> = ArrayList()
                val blockedList = androidFiltersAdapter.updatedList()
                val osEnvironment = OsEnvironment(bloackedList, blockedList)
                val updateAppFiltersRequest = UpdateAppFiltersRequest(osEnvironment)
                // Observing with viewLifecycleOwner stops callbacks once the view is destroyed.
                val updateAppFiltersLiveData = mViewModel.updateAppFilters(updateAppFiltersRequest, mViewModel.getGroupId())
                updateAppFiltersLiveData.observe(viewLifecycleOwner, updatedAppFiltersObserver)
            } else {
                // The checked id comes from the radio group; selectAgeGroup checks one button on
                // load, but an unmatched age group leaves nothing checked, and then nothing is sent
                // and save is enabled again.
                val selectedRadioButton = view.findViewById<RadioButton>(
                    mBinding.iosFilterScreen.radioGroup.checkedRadioButtonId
                ) ?: run {
                    mBinding.btnSave.isEnabled = true
                    mBinding.btnSave.isClickable = true
                    return
                }
                this.radioButton = selectedRadioButton
                val iosAgeGroup = radioButton.text.toString()
                // The checked button's label is sent as the iOS age group with false, paired with
                // an empty Android rating.
                val ageRatingIos = AgeRatingIos(iosAgeGroup, false)
                val ageRatingAndroid = AgeRatingAndroid("", false)
                val ageRatingOs = AgeRatingOs(ageRatingIos, ageRatingAndroid)
                val updateIOSFiltersRequest = UpdateIOSFiltersRequest(ageRatingOs)
                val updateIosFiltersLiveData = mViewModel.updateIOSFilters(updateIOSFiltersRequest, mViewModel.getGroupId())
                updateIosFiltersLiveData.observe(viewLifecycleOwner, updatedIOSFiltersObserver)
            }
        } else {
            if (!isIos) {
                saveAndroidFilters()
            } else {
                // With nothing checked, screen-time mode returns quietly; the save button was
                // never disabled on this path.
                val obj = view.findViewById<RadioButton>(mBinding.iosFilterScreen.radioGroup.checkedRadioButtonId) ?: return
                radioButton=obj
                saveIosFilters()
            }
        }
    }

    /**
     * Writes the adapter's blacklist into the schedule at "pos", empties its whitelist and marks
     * it edited. Missing arguments or a non-object entry at pos throw through the !! and the cast.
     * Gson turns the list into JSON text, which JSONArray then parses into an org.json array.
     * Example: with pos 1 in a three-schedule array, only entry 1 changes and all three are sent
     * on.
     */
    private fun saveAndroidFilters() {
        val args: Bundle?=this.arguments
        val pos:Int=args!!.getInt("pos")
        var jsonArray: JSONArray=JSONArray(getArguments()?.getString("jsonArray"))
        val jsonObject: JSONObject= (jsonArray.get(pos) as JSONObject?)!!
        val gson = Gson()
        val blackList = gson.toJson(androidFiltersAdapter.getBlackList())
        jsonObject.put("blacklistedCategory", JSONArray(blackList))
        jsonObject.put("whitelistedCategory", JSONArray())
        jsonObject.put("edited",true)
        // The edited flag is set on the shared AppStateManager before navigating, so the schedule
        // editor can see that a change was made.
        appStateManager.scheduleEdited = true
        jsonArray.put(pos,jsonObject)
        val bundle= Bundle()
        bundle.putString("jsonArray",jsonArray.toString())
        findNavController().navigate(R.id.screenTimeScheduleEditFragment,bundle)
    }

    /**
     * Same flow as saveAndroidFilters, but it stores the checked button's label as "iosAgeGroup".
     */
    private fun saveIosFilters() {
        val args:Bundle?=this.arguments
        val pos:Int=args!!.getInt("pos")
        var jsonArray:JSONArray=JSONArray(getArguments()?.getString("jsonArray"))
        val jsonObject:JSONObject=(jsonArray.get(pos) as JSONObject?)!!
        jsonObject.put("iosAgeGroup", radioButton.text.toString())
        jsonObject.put("edited",true)
        appStateManager.scheduleEdited = true
        jsonArray.put(pos,jsonObject)
        val bundle=Bundle()
        bundle.putString("jsonArray",jsonArray.toString())
        findNavController().navigate(R.id.screenTimeScheduleEditFragment,bundle)
    }

    /**
     * The message goes through String.format with no arguments and is then shown on the fragment's
     * root view.
     */
    private fun showSnackBar(message: String) {
        val msg = String.format(message)
        SnackBarUtility.show(requireView(), msg, 0)
    }

    /**
     * Only the exact string "200" counts as success; null or any other value enables save again
     * and sends error code "1001".
     */
    private val updatedAppFiltersObserver = Observer<String?> { response ->
        if (response=="200"){
            navigateToChildUserDetails()
        } else{
            mBinding.btnSave.isEnabled = true
            mBinding.btnSave.isClickable = true
            navigateToErrorSupport("1001")
        }
    }
    /**
     * Same outcome rules as the Android observer, applied to the iOS age-rating request.
     */
    private val updatedIOSFiltersObserver = Observer<String?> { response ->
        if (response=="200"){
            navigateToChildUserDetails()
        } else{
            mBinding.btnSave.isEnabled = true
            mBinding.btnSave.isClickable = true
            navigateToErrorSupport("1001")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because mViewModelFactory is a lateinit injected field;
        // reading it earlier would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(AppFiltersViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIosEditFiltersBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null arguments fall back to false through the elvis operator, and so does a missing key.
        isScreenTimeEdit=arguments?.getBoolean("isScreenTimeEdit")?: false
        isIos = arguments?.getBoolean("isIos")?:  false
        // The Android mode shows the list and hides both the iOS radio screen and
        // tvViewEditFilters; the iOS mode keeps the visibility set by the inflated layout.
        if (!isIos) {
            mBinding.rvList.visibility = View.VISIBLE
            mBinding.tvViewEditFilters.visibility = View.GONE
            mBinding.iosFilterScreen.root.visibility = View.GONE

            mRVList = view.findViewById(R.id.rvList)
            mRVList.layoutManager = LinearLayoutManager(activity)
            mRVList.setHasFixedSize(true)
        }
        if (isScreenTimeEdit){
            // Screen-time mode requires arguments; the !! on them throws if they are absent.
            jsonArray = JSONArray(arguments?.getString("jsonArray"))
            pos=arguments!!.getInt("pos")
        }

        val toolbar = mBinding.toolbar.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        val title: TextView = mBinding.root.findViewById(R.id.toolbarTitle)
        title.text = getString(R.string.edit_app_filters)

        // The system back button navigates to the APP_FILTERS destination, while the toolbar arrow
        // only pops the back stack. The callback is tied to viewLifecycleOwner, so it is removed
        // with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(NavigationUri.APP_FILTERS.getUri())
            }
        })

        if (!isIos) {
            // Normal mode seeds the adapter with the view model's current androidAppFilters;
            // screen-time mode uses the filters of entry pos in the passed schedule array.
            androidFiltersAdapter = if (!isScreenTimeEdit) {
                AndroidEditFilterAdapter(
                    mViewModel.loadAppCategories(),
                    mViewModel.androidAppFilters, requireContext()
                )
            } else {
                AndroidEditFilterAdapter(
                    mViewModel.loadAppCategories(),
                    mViewModel.getScreenTimeList(pos,getArguments()?.getString("jsonArray")),requireContext()
                )
            }
            mRVList.adapter = androidFiltersAdapter
        } else {
            // Preselects the saved rating so that a save without changes still finds a checked
            // button, provided the value matches one of the four labels.
            if (!isScreenTimeEdit)
                selectAgeGroup(mViewModel.iosFilter)
            else
                selectAgeGroup(mViewModel.getScreenTimeIosFilter(pos,getArguments()?.getString("jsonArray")))
        }

        // Registered last, so the flags, pos and adapter are all set before any click can reach
        // onSaveClick.
        mBinding.btnSave.setOnClickListener { onSaveClick(view, it) }
    }
}
