/*
 * Registers DeviceDetailsFragment for Android injection. It binds a subcomponent factory into the
 * class-keyed injector map, so that looking up DeviceDetailsFragment.class yields the factory that
 * creates the subcomponent injecting that fragment.
 */
package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.DeviceDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeDeviceDetailsFragment.DeviceDetailsFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeDeviceDetailsFragment {
    private HomeProtectionUIFragmentModule_ContributeDeviceDetailsFragment() {
    }

    /**
     * Maps DeviceDetailsFragment.class to the subcomponent factory. Each class key may appear only
     * once across all contributing modules.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceDetailsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DeviceDetailsFragmentSubcomponent extends AndroidInjector<DeviceDetailsFragment> {
        /**
         * Dagger implements this factory. Its create method takes the fragment instance and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceDetailsFragment> {
        }
    }
}
