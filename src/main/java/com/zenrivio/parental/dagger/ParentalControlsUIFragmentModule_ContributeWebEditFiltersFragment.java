package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.WebEditFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent for WebEditFiltersFragment injection; this class is never instantiated
 * and only carries the module annotation.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeWebEditFiltersFragment.WebEditFiltersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeWebEditFiltersFragment {
  private ParentalControlsUIFragmentModule_ContributeWebEditFiltersFragment() {}

  @Subcomponent
  public interface WebEditFiltersFragmentSubcomponent extends AndroidInjector<WebEditFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WebEditFiltersFragment> {
    }
  }
}
