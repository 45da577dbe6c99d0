/*
 * Sets up member injection for ChangePasswordHelpFragment through a dedicated subcomponent, whose
 * factory is contributed to the class-keyed injector map. The fragment class is the key used at
 * lookup.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.ChangePasswordHelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeChangePasswordHelpFragment.ChangePasswordHelpFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeChangePasswordHelpFragment {

    private DWSFragmentModule_ContributeChangePasswordHelpFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordHelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChangePasswordHelpFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ChangePasswordHelpFragmentSubcomponent extends AndroidInjector<ChangePasswordHelpFragment> {

        /**
         * Dagger implements this factory; its create method takes the fragment instance and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePasswordHelpFragment> {
        }
    }
}
