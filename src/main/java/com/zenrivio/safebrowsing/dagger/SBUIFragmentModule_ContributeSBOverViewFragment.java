package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SafeBrowsingOverViewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects SafeBrowsingOverViewFragment when this module is
 * installed.
 */
@Module(
  subcomponents = SBUIFragmentModule_ContributeSBOverViewFragment.SafeBrowsingOverViewFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBOverViewFragment {
  private SBUIFragmentModule_ContributeSBOverViewFragment() {}

  @Subcomponent
  public interface SafeBrowsingOverViewFragmentSubcomponent extends AndroidInjector<SafeBrowsingOverViewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SafeBrowsingOverViewFragment> {}
  }
}
