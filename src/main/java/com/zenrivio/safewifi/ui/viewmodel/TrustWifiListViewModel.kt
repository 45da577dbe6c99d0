/*
 * Backs a trusted Wi-Fi list screen by publishing add, rename and delete events and by reading and
 * writing the trusted Wi-Fi database. Each event carries the shared Bundle LiveData, so every
 * event result reaches observers through getLiveData. Database methods run on the IO dispatcher
 * inside viewModelScope. They return LiveData at once, and postValue fills it later. Inserting a
 * network also refreshes the shared list.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiItems
import com.zenrivio.safewifi.ui.events.AddTrustedWifiEvent
import com.zenrivio.safewifi.ui.events.DeleteTrustedWifi
import com.zenrivio.safewifi.ui.events.RenameTrustedWifi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrustWifiListViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    var mTrustedWifiDBManager: TrustedWifiDBManager
) :
    AndroidViewModel(application) {

    /**
     * One stream shared by all three event methods, so callers observe a single source for every
     * event result.
     */
    private val liveData = MutableLiveData<Bundle>()
    /**
     * The same instance is reused on every getTrustedWifiList call, so each refresh posts to
     * existing observers.
     */
    private val trustedWifiList = MutableLiveData<List<TrustedWifiListModel>>()

    fun addWifiEvent(bssid: String, ssid: String) {
        val event: Event = AddTrustedWifiEvent(liveData)
        event.data.put("bssid", bssid)
        event.data.put("ssid", ssid)
        event.publish()
    }

    fun renameWifiEvent(bssid: String, nickName: String) {
        val event: Event = RenameTrustedWifi(liveData)
        event.data.put("bssid", bssid)
        event.data.put("nick_name", nickName)
        event.publish()
    }

    fun deleteWifiEvent(bssid: String) {
        val event: Event = DeleteTrustedWifi(liveData)
        event.data.put("bssid", bssid)
        event.publish()
    }

    fun getLiveData(): LiveData<Bundle> {
        return liveData
    }


    /**
     * Each call returns a new LiveData. It stays empty when the bssid is already stored, gets -2
     * when the list is full, and otherwise gets insertItem's result.
     */
    fun insertWifiToTrustedList(bssid: String, ssid: String): LiveData<Long> {
        val insertStatus = MutableLiveData<Long>()
        viewModelScope.launch(Dispatchers.IO) {
            val itemsSize = mTrustedWifiDBManager.getAllItems().size
            // At most 100 trusted networks are stored
            if (itemsSize < 100) {
                // Duplicate check: a bssid that is already stored causes no insert and posts no
                // value.
                if (mTrustedWifiDBManager.getCount(bssid) == 0) {

                    insertStatus.postValue(
                        mTrustedWifiDBManager.insertItem(
                            TrustedWifiItems(
                                0,
                                bssid,
                                ssid,
                                "",
                                1
                            )
                        )
                    )
                }
            } else {
                // -2 tells the observer that the list is full
                insertStatus.postValue(-2L)
            }
            // Runs after the insert step, so the shared list reflects the new row; it starts its
            // own coroutine.
            getTrustedWifiList()
        }
        return insertStatus
    }

    fun getTrustedWifiList(): LiveData<List<TrustedWifiListModel>> {
        viewModelScope.launch(Dispatchers.IO) {
            trustedWifiList.postValue(
            mTrustedWifiDBManager.getAllItems().map { item ->
                TrustedWifiListModel(item.id, item.ssid, item.nickName, item.bssid)
            }
            )
        }
        return trustedWifiList
    }

    /**
     * Suspends until getCount finishes on the IO dispatcher; a nonzero result means the bssid is
     * already trusted.
     */
    suspend fun checkCurrentWifiInList(bssid: String): Int =
        viewModelScope.async { withContext(Dispatchers.IO) { mTrustedWifiDBManager.getCount(bssid) } }.await()

    /**
     * Posts the nickname list once into a new LiveData for each call.
     */
    fun getWifiNicknameList(): LiveData<List<String>> {
        val nicknameList = MutableLiveData<List<String>>()
        viewModelScope.launch(Dispatchers.IO) {
            nicknameList.postValue(mTrustedWifiDBManager.getNickNameList())
        }
        return nicknameList
    }

}
