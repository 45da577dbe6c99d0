package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildUsersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent for ChildUsersFragment injection; the private constructor keeps this
 * class a pure annotation carrier.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildUsersFragment.ChildUsersFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildUsersFragment {
  private ParentalControlsUIFragmentModule_ContributeChildUsersFragment() {}

  @Subcomponent
  public interface ChildUsersFragmentSubcomponent extends AndroidInjector<ChildUsersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildUsersFragment> {
    }
  }
}
