/*
 * Registers AboutUsFragment with the class-keyed injector map by declaring its subcomponent and
 * exposing that subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.AboutUsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAboutUsFragment {

    private FragmentModule_ContributeAboutUsFragment() {
    }

    /**
     * This entry is keyed by AboutUsFragment exactly, and two entries with the same key in one map
     * would be rejected as duplicates.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutUsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutUsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {

        /**
         * create(instance) binds the fragment into a new subcomponent and returns it as the
         * fragment's injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutUsFragment> {
        }
    }
}
