package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects SuspiciousTransactionsDetailsFragment; removing it
 * leaves that fragment with no injector in the android injection map.
 */
@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeSuspiciousTransactionsDetailsFragment.SuspiciousTransactionsDetailsFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeSuspiciousTransactionsDetailsFragment {
  private FTMFragmentModule_ContributeSuspiciousTransactionsDetailsFragment() {}

  @Subcomponent
  public interface SuspiciousTransactionsDetailsFragmentSubcomponent extends AndroidInjector<SuspiciousTransactionsDetailsFragment> {
    /**
     * Factory that creates one injector per SuspiciousTransactionsDetailsFragment instance being
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuspiciousTransactionsDetailsFragment> {}
  }
}
