package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.WebCategoryFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a subcomponent so WebCategoryFiltersFragment can be injected through AndroidInjector.
 */
@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeWebCategoryFiltersFragment.WebCategoryFiltersFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeWebCategoryFiltersFragment {
    private HomeProtectionUIFragmentModule_ContributeWebCategoryFiltersFragment() {
    }

    @Subcomponent
    public interface WebCategoryFiltersFragmentSubcomponent extends AndroidInjector<WebCategoryFiltersFragment> {
        /**
         * The parent uses this factory to create one subcomponent per injected fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebCategoryFiltersFragment> {
        }
    }
}
