package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.IosEditFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent for IosEditFiltersFragment; the class is abstract with a private
 * constructor, so it is never instantiated.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeIosEditFiltersFragment.IosEditFiltersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeIosEditFiltersFragment {
  private ParentalControlsUIFragmentModule_ContributeIosEditFiltersFragment() {}

  @Subcomponent
  public interface IosEditFiltersFragmentSubcomponent extends AndroidInjector<IosEditFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IosEditFiltersFragment> {
    }
  }
}
