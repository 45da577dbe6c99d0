package com.zenrivio.rootdetector.dagger

// Interface for the application graph that provides RootDetectorComponent
// Needs to be implemented by the Application class
interface RootDetectorComponentProvider {
    /**
     * Actions cast their Application to this type to obtain the component.
     */
    val rootDetectorComponent: RootDetectorComponent
}
