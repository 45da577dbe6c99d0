/*
 * Connects WebCategoryFiltersFragment to Dagger's Android injection. A subcomponent is declared
 * for the fragment, and its factory is bound into a map keyed by WebCategoryFiltersFragment.class.
 * The injector resolves that factory by class and uses the resulting subcomponent to fill the
 * fragment.
 */
package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.WebCategoryFiltersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeWebCategoryFiltersFragment.WebCategoryFiltersFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeWebCategoryFiltersFragment {
    private HomeProtectionUIFragmentModule_ContributeWebCategoryFiltersFragment() {
    }

    /**
     * This abstract binding has no body. It exists only so Dagger enters the factory into the
     * class-keyed map for this fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(WebCategoryFiltersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WebCategoryFiltersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface WebCategoryFiltersFragmentSubcomponent extends AndroidInjector<WebCategoryFiltersFragment> {
        /**
         * create takes the fragment and returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebCategoryFiltersFragment> {
        }
    }
}
