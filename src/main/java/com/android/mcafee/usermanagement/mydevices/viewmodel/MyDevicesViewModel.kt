/*
 * Supplies the my-devices screen with a fixed list of two devices, a phone entry and a laptop
 * entry, each with an icon drawable resolved against the application theme. Nothing is loaded from
 * storage or the network, and every call builds a new list.
 */
package com.android.mcafee.usermanagement.mydevices.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.mydevices.MyDevicesDataModel
import java.util.ArrayList
import javax.inject.Inject

/**
 * ViewModel for the my devices screen.
 */
class MyDevicesViewModel @Inject
constructor(application: Application) : AndroidViewModel(application) {

    fun getDevicesData(): ArrayList<MyDevicesDataModel> {
        // Both icons are resolved against the application theme, so any theme attributes in them
        // resolve the same way.
        val theme = getApplication<Application>().applicationContext.theme

        val list = arrayListOf<MyDevicesDataModel>()
        list.add(
            MyDevicesDataModel(
                1,
                getApplication<Application>().resources?.getDrawable(R.drawable.ic_iphone, theme),
                "Alex's iPhone",
                "test1",
                "IOS"
            )
        )
        list.add(
            MyDevicesDataModel(
                2,
                getApplication<Application>().resources?.getDrawable(R.drawable.ic_laptop_windows, theme),
                "Alex's laptop",
                "test2",
                "Windows"
            )
        )
        return list


    }
}
