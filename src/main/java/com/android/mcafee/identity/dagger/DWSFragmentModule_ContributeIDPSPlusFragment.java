/*
 * Contributes an injector for IDPSPlusFragment: a subcomponent performs member injection, and its
 * factory is added to the injector map under that class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.IDPSPlusFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeIDPSPlusFragment.IDPSPlusFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeIDPSPlusFragment {

    private DWSFragmentModule_ContributeIDPSPlusFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IDPSPlusFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            IDPSPlusFragmentSubcomponent.Factory factory);

    // Each create call on its factory yields a new subcomponent for the given fragment instance.
    @Subcomponent
    public interface IDPSPlusFragmentSubcomponent extends AndroidInjector<IDPSPlusFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IDPSPlusFragment> {
        }
    }
}
