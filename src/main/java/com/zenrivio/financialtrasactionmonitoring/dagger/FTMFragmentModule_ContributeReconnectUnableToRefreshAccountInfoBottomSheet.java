/*
 * Registers UnableToRefreshAccountInfoBottomSheet with dagger-android. The module declares a
 * subcomponent that injects that sheet and adds the subcomponent's factory to the injector factory
 * map, keyed by UnableToRefreshAccountInfoBottomSheet.class, the class whose instances the factory
 * serves.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnableToRefreshAccountInfoBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeReconnectUnableToRefreshAccountInfoBottomSheet.UnableToRefreshAccountInfoBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeReconnectUnableToRefreshAccountInfoBottomSheet {
  private FTMFragmentModule_ContributeReconnectUnableToRefreshAccountInfoBottomSheet() {}

  /**
   * The ClassKey and the subcomponent name the same sheet class; if they differed, the factory
   * would be found for one class but built for another.
   */
  @Binds
  @IntoMap
  @ClassKey(UnableToRefreshAccountInfoBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UnableToRefreshAccountInfoBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface UnableToRefreshAccountInfoBottomSheetSubcomponent extends AndroidInjector<UnableToRefreshAccountInfoBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnableToRefreshAccountInfoBottomSheet> {}
  }
}
