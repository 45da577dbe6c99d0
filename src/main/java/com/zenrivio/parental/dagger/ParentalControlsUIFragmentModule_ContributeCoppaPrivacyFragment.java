package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.CoppaFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Binds the subcomponent that injects CoppaFragment, even though the module name says privacy
 * fragment; the injected type is what counts.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeCoppaPrivacyFragment.CoppaFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeCoppaPrivacyFragment {
  private ParentalControlsUIFragmentModule_ContributeCoppaPrivacyFragment() {}

  @Subcomponent
  public interface CoppaFragmentSubcomponent extends AndroidInjector<CoppaFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CoppaFragment> {
    }
  }
}
