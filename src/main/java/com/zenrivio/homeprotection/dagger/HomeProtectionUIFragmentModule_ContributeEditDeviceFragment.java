/*
 * Makes EditDeviceFragment injectable through Dagger's Android support. A subcomponent bound to
 * the fragment is declared here, and its factory is added to the injector map under the fragment's
 * class, so the factory can be found when that fragment requests injection.
 */
package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.EditDeviceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeEditDeviceFragment.EditDeviceFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeEditDeviceFragment {
    private HomeProtectionUIFragmentModule_ContributeEditDeviceFragment() {
    }

    /**
     * Binds the factory as the map value for EditDeviceFragment.class. Dagger supplies the
     * implementation, so the method is never called directly.
     */
    @Binds
    @IntoMap
    @ClassKey(EditDeviceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EditDeviceFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface EditDeviceFragmentSubcomponent extends AndroidInjector<EditDeviceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditDeviceFragment> {
        }
    }
}
