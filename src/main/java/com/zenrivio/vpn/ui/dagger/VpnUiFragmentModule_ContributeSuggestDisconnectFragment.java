/*
 * Registers SuggestDisconnectFragment with dagger.android by putting its subcomponent factory into
 * the class-keyed injector map.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.unsafewifi.SuggestDisconnectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeSuggestDisconnectFragment.SuggestDisconnectFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeSuggestDisconnectFragment {
    private VpnUiFragmentModule_ContributeSuggestDisconnectFragment() {

    }

    // The key is the exact class, so only instances whose runtime class is
    // SuggestDisconnectFragment match. A duplicate key for it elsewhere fails the graph build.
    @Binds
    @IntoMap
    @ClassKey(SuggestDisconnectFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SuggestDisconnectFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SuggestDisconnectFragmentSubcomponent extends AndroidInjector<SuggestDisconnectFragment> {
        /**
         * create binds the passed fragment into a new subcomponent instance.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SuggestDisconnectFragment> {
        }
    }
}
