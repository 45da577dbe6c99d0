package com.zenrivio.plugin

/**
 * Optional version information that a plugin package provides through [CONCRETE_CLASS].
 */
interface PluginCompatibility {
    /**
     * App version that the plugin targets.
     */
    val targetAppVersion: String?

    /**
     * App version that the plugin requires.
     */
    val requiredAppVersion: String?


    companion object {

        // Fully qualified name of the implementing class that a plugin package is expected to
        // ship.
        const val CONCRETE_CLASS = "com.zenrivio.plugin.ConcretePluginCompatibility"
    }
}
