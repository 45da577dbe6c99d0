/*
 * Lets Dagger's Android injection inject ConnectingDeviceFragment. The module declares a
 * subcomponent for the fragment and binds that subcomponent's factory into a map keyed by the
 * fragment's class. An injector can then find the factory by class and build the subcomponent that
 * fills the fragment's fields.
 */
package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.ConnectingDeviceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeConnectingDeviceFragment.ConnectingDeviceFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeConnectingDeviceFragment {
    /**
     * Dagger only reads this module's declarations, so it is abstract and can never be
     * instantiated.
     */
    private HomeProtectionUIFragmentModule_ContributeConnectingDeviceFragment() {
    }

    /**
     * This method has no body. It only tells Dagger to publish the subcomponent factory under the
     * ConnectingDeviceFragment class key, and a second binding under the same key would be
     * rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectingDeviceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConnectingDeviceFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ConnectingDeviceFragmentSubcomponent extends AndroidInjector<ConnectingDeviceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectingDeviceFragment> {
        }
    }
}
