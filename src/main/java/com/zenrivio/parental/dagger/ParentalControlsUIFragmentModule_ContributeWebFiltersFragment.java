package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.WebFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects WebFiltersFragment; the editing fragment is bound by its
 * own separate module.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeWebFiltersFragment.WebFiltersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeWebFiltersFragment {
  private ParentalControlsUIFragmentModule_ContributeWebFiltersFragment() {}

  @Subcomponent
  public interface WebFiltersFragmentSubcomponent extends AndroidInjector<WebFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WebFiltersFragment> {
    }
  }
}
