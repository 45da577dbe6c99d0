package com.zenrivio.solnovik.profile.protocol

import com.zenrivio.solnovik.api.InitializationException

/**
 * Posts the events to profile plugins
 */
interface IProfile {

    /**
     * post gets called when an event is generated along with its data.
     */
    fun post(profileName:String, eventData:  HashMap<String, String>)

    /**
     * Applications can call uninitialize to indicate to the plugin that they are shutting down.
     * Plugin can use this to clear resources.
     */
    fun uninitialize()

    /**
     * Applications can call this method to pass their install status to the plugin.
     */
    fun setAppInstallStatus(appInstallStatus:String)


    /**
     * Plugin can provide any initialization related steps here.
     */
    @Throws(InitializationException::class)
    fun initPlugin(globalConfig: HashMap<String, Any?>?)

    /**
     * Plugin can provide any context related attributes here.
     */
    fun getPluginAttributes():Map<String,String>?
}
