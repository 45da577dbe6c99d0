/*
 * Creates a Dagger subcomponent for injecting DWSBreachesScanProgressFragment and adds that
 * subcomponent's factory to the injector map, keyed by the fragment class, so a request for this
 * fragment can find it.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSBreachesScanProgressFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSBreachesScanProgressFragment.DWSBreachesScanProgressFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSBreachesScanProgressFragment {

    private DWSFragmentModule_ContributeDWSBreachesScanProgressFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DWSBreachesScanProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSBreachesScanProgressFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DWSBreachesScanProgressFragmentSubcomponent extends AndroidInjector<DWSBreachesScanProgressFragment> {

        /**
         * Factory called once per injection with the fragment instance to build a fresh
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSBreachesScanProgressFragment> {
        }
    }
}
