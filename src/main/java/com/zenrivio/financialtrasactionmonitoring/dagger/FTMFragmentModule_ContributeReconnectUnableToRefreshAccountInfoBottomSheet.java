package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnableToRefreshAccountInfoBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The module name adds Reconnect, but the subcomponent it registers injects
 * UnableToRefreshAccountInfoBottomSheet; go by the type argument.
 */
@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeReconnectUnableToRefreshAccountInfoBottomSheet.UnableToRefreshAccountInfoBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeReconnectUnableToRefreshAccountInfoBottomSheet {
  private FTMFragmentModule_ContributeReconnectUnableToRefreshAccountInfoBottomSheet() {}

  @Subcomponent
  public interface UnableToRefreshAccountInfoBottomSheetSubcomponent extends AndroidInjector<UnableToRefreshAccountInfoBottomSheet> {
    /**
     * Factory that creates one injector per UnableToRefreshAccountInfoBottomSheet instance being
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnableToRefreshAccountInfoBottomSheet> {}
  }
}
