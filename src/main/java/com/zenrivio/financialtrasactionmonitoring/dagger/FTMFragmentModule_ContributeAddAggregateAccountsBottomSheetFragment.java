package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AddAggregateAccountsBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects AddAggregateAccountsBottomSheetFragment; removing it
 * leaves that sheet with no injector in the android injection map.
 */
@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAddAggregateAccountsBottomSheetFragment.AddAggregateAccountsBottomSheetFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAddAggregateAccountsBottomSheetFragment {
  private FTMFragmentModule_ContributeAddAggregateAccountsBottomSheetFragment() {}

  @Subcomponent
  public interface AddAggregateAccountsBottomSheetFragmentSubcomponent extends AndroidInjector<AddAggregateAccountsBottomSheetFragment> {
    /**
     * Factory that creates one injector per AddAggregateAccountsBottomSheetFragment instance being
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAggregateAccountsBottomSheetFragment> {}
  }
}
