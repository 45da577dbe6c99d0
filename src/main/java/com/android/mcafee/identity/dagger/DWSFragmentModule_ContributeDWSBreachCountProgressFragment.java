/*
 * Provides the injector for DWSBreachCountScanProgressFragment; the module's name differs from the
 * class name, but the ClassKey and the subcomponent both refer to
 * DWSBreachCountScanProgressFragment, so that is the class that gets injected.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSBreachCountScanProgressFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSBreachCountProgressFragment.DWSBreachCountScanProgressFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSBreachCountProgressFragment {

    private DWSFragmentModule_ContributeDWSBreachCountProgressFragment() {
    }

    // The map entry is found by the fragment's runtime class, so a subclass of it would not match
    // this key.
    @Binds
    @IntoMap
    @ClassKey(DWSBreachCountScanProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSBreachCountScanProgressFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DWSBreachCountScanProgressFragmentSubcomponent extends AndroidInjector<DWSBreachCountScanProgressFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSBreachCountScanProgressFragment> {
        }
    }
}
