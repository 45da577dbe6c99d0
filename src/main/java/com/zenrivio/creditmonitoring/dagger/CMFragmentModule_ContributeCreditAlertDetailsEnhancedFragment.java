package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailsEnhancedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module declares a subcomponent through which AndroidInjector injects
 * CreditAlertDetailsEnhancedFragment.
 */
@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditAlertDetailsEnhancedFragment.CreditAlertDetailsEnhancedFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditAlertDetailsEnhancedFragment {
  // The private constructor ensures this module exists only as a declaration and is never
  // instantiated.
  private CMFragmentModule_ContributeCreditAlertDetailsEnhancedFragment() {}

  @Subcomponent
  public interface CreditAlertDetailsEnhancedFragmentSubcomponent extends AndroidInjector<CreditAlertDetailsEnhancedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditAlertDetailsEnhancedFragment> {}
  }
}
