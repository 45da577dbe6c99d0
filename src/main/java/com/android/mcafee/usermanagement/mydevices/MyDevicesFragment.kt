/*
 * Shows the protected-devices screen, with a toolbar, a dismissible banner, a device list and an
 * add-device button. onCreate injects dependencies and gets MyDevicesViewModel from the injected
 * factory. onCreateView inflates the layout, wires the toolbar and banner, and fills the adapter
 * once from getDevicesData. A row tap or the add icon navigates through NavigationHelper, and the
 * back arrow pops the back stack. onViewCreated publishes a screen analytics event, and onStop
 * resets the screen-load start time.
 */
package com.android.mcafee.usermanagement.mydevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.mydevices.viewmodel.MyDevicesViewModel
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Receives row taps from MyDevicesAdapter through OnMyDevicesItemClickListener.
 */
class MyDevicesFragment : BaseFragment(), MyDevicesAdapter.OnMyDevicesItemClickListener {
    /**
     * Set by AndroidSupportInjection in onCreate; it must be set before ViewModelProvider reads
     * it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mMyDevicesViewModel: MyDevicesViewModel
    private lateinit var cvBannerMyDevices: CardView

    private fun goToPreviousScreen() {
        findNavController().popBackStack()
    }

    private fun initBanner(view: View) {
        cvBannerMyDevices = view.findViewById(R.id.cvBanner_myDevices)
        view.findViewById<TextView>(R.id.tvDismissBanner_myDevices)
            .setOnClickListener{ hideBanner(this@MyDevicesFragment,it) }
    }

    private fun hideBanner(fragment: MyDevicesFragment, it: View?){
        // Sets GONE rather than INVISIBLE, so the banner gives up its space in the layout.
        fragment.cvBannerMyDevices.visibility = View.GONE
    }

    private fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        val toolbarTitle: TextView = view.findViewById(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbarTitle.text = getString(R.string.my_devices)
        // The back arrow pops this fragment off the navigation back stack.
        toolbar.setNavigationOnClickListener() {navigateBack(this,it)}
    }
    private fun navigateBack(fragment: MyDevicesFragment, it: View?){
        fragment.goToPreviousScreen()
    }
    private fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvMyDevices)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
        }
        // Marks the RecyclerView's own size as not depending on adapter contents, so content
        // changes need not trigger a new measure.
        recyclerView.setHasFixedSize(true)
        val myDevicesAdapter = MyDevicesAdapter(this@MyDevicesFragment, viewAdjustmentHandler)
        recyclerView.adapter = myDevicesAdapter
        // The list is read once, when the view is built; later changes in the ViewModel appear
        // only after the view is created again.
        myDevicesAdapter.setMyDevicesList(mMyDevicesViewModel.getDevicesData())
        view.findViewById<ImageView>(R.id.ivAddDevice)
            .setOnClickListener { navigateToAddDevice(this,it) }
    }
    private fun navigateToAddDevice(fragment: MyDevicesFragment,it: View?){
        // Passes both the action id and the destination id to NavigationHelper.
        NavigationHelper.navigate(
        fragment.findNavController(),
        R.id.action_myDevicesFragment_to_addDeviceFragment,
        R.id.addDeviceFragment)
    }

    /**
     * Names the header text views that BaseFragment resizes; here that is only the
     * protected-devices title.
     */
    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.tvTitle_ProtectedDevices)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the factory is read below; onCreateView relies on
        // mMyDevicesViewModel being set here.
        AndroidSupportInjection.inject(this)
        mMyDevicesViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(MyDevicesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.my_devices_fragment, container, false)
        setupToolbar(v)
        initBanner(v)
        setupRecyclerView(v)
        return v
    }

    override fun onItemClicked(cardItem: MyDevicesDataModel) {
        // The tapped item is not passed along, so every row opens the details destination the same
        // way.
        NavigationHelper.navigate(findNavController(),
            R.id.action_myDevicesFragment_to_protectedDeviceDetailsFragment,
            R.id.protectedDeviceDetailsFragment)
    }

    /*
     * Set Screen load to current time
     */
    override fun onStop() {
        super.onStop()
        // Timing for the next screen load is measured from the moment this screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back to a rebuilt view sends the event again.
        UserManagementScreenAnalytics(
            category = "protection",
            screenName = "devices_device_list",
            screenFlow = "list"
        ).publish()

    }

}
