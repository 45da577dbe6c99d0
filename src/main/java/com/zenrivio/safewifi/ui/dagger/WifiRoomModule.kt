/*
 * Supplies the Room data access objects and their database managers to Dagger as singletons. Each
 * DAO provider pulls its DAO from the database returned by WifiDatabase.getInstance for the
 * injected Application. Each manager provider wraps the matching DAO, so Dagger must resolve a DAO
 * before it can build the manager that depends on it.
 */
package com.zenrivio.safewifi.ui.dagger

import android.app.Application

import com.zenrivio.safewifi.ui.database.WifiDBManager
import com.zenrivio.safewifi.ui.database.WifiDBManagerImpl
import com.zenrivio.safewifi.ui.database.WifiDao
import com.zenrivio.safewifi.ui.database.WifiDatabase
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManagerImpl
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDao
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManager
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManagerImpl
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class WifiRoomModule {

    @Provides
    @Singleton
    fun getWifiDAO(application: Application): WifiDao {
        // Under @Singleton, Dagger caches this result, so it runs at most once per component that
        // installs this module. The three DAO providers each call getInstance separately, so they
        // share one database only if getInstance returns the same object every time.
        return WifiDatabase.getInstance(application).wifiDao()
    }

    @Provides
    @Singleton
    fun getWifiDBManager(wifiDao: WifiDao): WifiDBManager {
        // The WifiDao argument comes from getWifiDAO above, so this manager and any other WifiDao
        // consumer receive the same cached DAO.
        return WifiDBManagerImpl(wifiDao)
    }

    @Provides
    @Singleton
    fun getTrustedWifiDAO(application: Application): TrustedWifiDao {
        return WifiDatabase.getInstance(application).trustedWifiDao()
    }

    @Provides
    @Singleton
    fun getTrustedWifiDBManager(wsDao: TrustedWifiDao): TrustedWifiDBManager {
        return TrustedWifiDBManagerImpl(wsDao)
    }

    @Provides
    @Singleton
    fun getWifiSetupDAO(application: Application): WifiSetupDao {
        return WifiDatabase.getInstance(application).wifiSetupDao()
    }

    @Provides
    @Singleton
    fun getWifiSetupDBManager(wsDao: WifiSetupDao): WifiSetupDBManager {
        return WifiSetupDBManagerImpl(wsDao)
    }

}
