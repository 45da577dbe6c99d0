/*
 * Registers EULAFragment with the class-keyed injector map by declaring its subcomponent and
 * binding the subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.framework.EULAFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeEULAFragment.EULAFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEULAFragment {

    private FragmentModule_ContributeEULAFragment() {
    }

    /**
     * Lookup uses the instance's runtime class, so a subclass of EULAFragment needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(EULAFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EULAFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface EULAFragmentSubcomponent extends AndroidInjector<EULAFragment> {

        /**
         * The inherited create(instance) binds the fragment into a new subcomponent and returns it
         * as the injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EULAFragment> {
        }
    }
}
