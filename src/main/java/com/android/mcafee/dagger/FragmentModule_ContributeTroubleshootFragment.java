/*
 * Connects TroubleshootFragment to dagger.android. Its subcomponent injects a single fragment, and
 * the factory is added to the injector map keyed by class so injection requests can be served.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.TroubleshootFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeTroubleshootFragment.TroubleshootFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTroubleshootFragment {

    /**
     * Private and empty so the module cannot be instantiated.
     */
    private FragmentModule_ContributeTroubleshootFragment() {
        // empty
    }

    /**
     * One entry under TroubleshootFragment.class. Dagger reports an error if another binding
     * contributes that same key.
     */
    @Binds
    @IntoMap
    @ClassKey(TroubleshootFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TroubleshootFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TroubleshootFragmentSubcomponent extends AndroidInjector<TroubleshootFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TroubleshootFragment> {

        }
    }
}
