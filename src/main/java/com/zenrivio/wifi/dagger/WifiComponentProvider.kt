/*
 * The application object must implement this so that WifiServiceHandler can get its WifiComponent.
 */
package com.zenrivio.wifi.dagger

interface WifiComponentProvider {
    fun provideWifiComponent(): WifiComponent
}
