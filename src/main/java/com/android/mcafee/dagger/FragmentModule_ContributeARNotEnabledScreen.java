/*
 * Registers ARNotEnabledScreen for member injection by declaring its subcomponent and binding the
 * subcomponent's factory into the injector map, keyed by class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.ARNotEnabledScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeARNotEnabledScreen.ARNotEnabledScreenSubcomponent.class)
public abstract class FragmentModule_ContributeARNotEnabledScreen {

    /**
     * The private constructor prevents instantiation, because the class exists only to carry these
     * annotations.
     */
    private FragmentModule_ContributeARNotEnabledScreen() {
    }

    @Binds
    @IntoMap
    @ClassKey(ARNotEnabledScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ARNotEnabledScreenSubcomponent.Factory factory);

    /**
     * The subcomponent installs no modules of its own, so every binding it injects must come from
     * the enclosing graph.
     */
    @Subcomponent
    public interface ARNotEnabledScreenSubcomponent extends AndroidInjector<ARNotEnabledScreen> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ARNotEnabledScreen> {
        }
    }
}
