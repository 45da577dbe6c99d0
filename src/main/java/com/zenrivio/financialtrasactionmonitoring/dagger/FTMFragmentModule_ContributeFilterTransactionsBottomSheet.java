package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FilterTransactionsBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects FilterTransactionsBottomSheet; removing it leaves that
 * sheet with no injector when it asks for injection.
 */
@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFilterTransactionsBottomSheet.FilterTransactionsBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFilterTransactionsBottomSheet {
  private FTMFragmentModule_ContributeFilterTransactionsBottomSheet() {}

  @Subcomponent
  public interface FilterTransactionsBottomSheetSubcomponent extends AndroidInjector<FilterTransactionsBottomSheet> {
    /**
     * Factory that creates one injector per FilterTransactionsBottomSheet instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterTransactionsBottomSheet> {}
  }
}
