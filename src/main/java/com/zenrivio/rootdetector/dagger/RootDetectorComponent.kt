package com.zenrivio.rootdetector.dagger

import com.zenrivio.rootdetector.action.CheckDeviceRootedAction
import com.zenrivio.rootdetector.action.GetRootedStateAction
import dagger.Subcomponent

/**
 * Every action that uses mSafetyNetManager needs its own inject method here, or its field stays
 * uninitialized.
 */
@RootDetectorScope
@Subcomponent
interface RootDetectorComponent {
    //Inject the action that will use this scoped component
    fun inject(checkDeviceRootedAction: CheckDeviceRootedAction)
    fun inject(getRootedStateAction: GetRootedStateAction)
}
