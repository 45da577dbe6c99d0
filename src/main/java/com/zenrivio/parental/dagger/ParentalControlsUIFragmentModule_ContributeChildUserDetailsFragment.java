package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildUserDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects ChildUserDetailsFragment; removing it from the including
 * module leaves that fragment without an injector.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildUserDetailsFragment.ChildUserDetailsFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildUserDetailsFragment {
  private ParentalControlsUIFragmentModule_ContributeChildUserDetailsFragment() {}

  @Subcomponent
  public interface ChildUserDetailsFragmentSubcomponent extends AndroidInjector<ChildUserDetailsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildUserDetailsFragment> {
    }
  }
}
