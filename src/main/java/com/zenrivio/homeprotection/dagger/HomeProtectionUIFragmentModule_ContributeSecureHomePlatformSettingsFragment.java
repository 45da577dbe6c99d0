/*
 * Enables Android injection for SecureHomePlatformSettingsFragment. It declares a subcomponent
 * typed to the fragment and contributes that subcomponent's factory to the injector map under the
 * fragment's class. A class-based lookup at injection time then finds the factory, builds the
 * subcomponent and injects the fragment's members.
 */
package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.SecureHomePlatformSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeSecureHomePlatformSettingsFragment.SecureHomePlatformSettingsFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeSecureHomePlatformSettingsFragment {
    private HomeProtectionUIFragmentModule_ContributeSecureHomePlatformSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SecureHomePlatformSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SecureHomePlatformSettingsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SecureHomePlatformSettingsFragmentSubcomponent extends AndroidInjector<SecureHomePlatformSettingsFragment> {
        /**
         * Dagger provides the implementation. Calling create with a fragment instance returns the
         * injector for that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SecureHomePlatformSettingsFragment> {
        }
    }
}
