package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.DeviceDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a subcomponent so DeviceDetailsFragment can be injected through AndroidInjector.
 */
@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeDeviceDetailsFragment.DeviceDetailsFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeDeviceDetailsFragment {
    private HomeProtectionUIFragmentModule_ContributeDeviceDetailsFragment() {
    }

    @Subcomponent
    public interface DeviceDetailsFragmentSubcomponent extends AndroidInjector<DeviceDetailsFragment> {
        /**
         * The parent uses this factory to create one subcomponent per injected fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceDetailsFragment> {
        }
    }
}
