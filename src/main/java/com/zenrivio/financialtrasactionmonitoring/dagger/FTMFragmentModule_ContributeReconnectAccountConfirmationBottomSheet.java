/*
 * Wires ReconnectAccountConfirmationBottomSheet into dagger-android. It declares a subcomponent
 * whose injector targets that sheet and binds the subcomponent's factory into the class-keyed
 * injector factory map, which dagger-android consults when the sheet asks to be injected.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.ReconnectAccountConfirmationBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeReconnectAccountConfirmationBottomSheet.ReconnectAccountConfirmationBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeReconnectAccountConfirmationBottomSheet {
  private FTMFragmentModule_ContributeReconnectAccountConfirmationBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ReconnectAccountConfirmationBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReconnectAccountConfirmationBottomSheetSubcomponent.Factory factory);

  /**
   * This subcomponent only exists once the module is installed in a parent component, which is
   * where its factory becomes available.
   */
  @Subcomponent
  public interface ReconnectAccountConfirmationBottomSheetSubcomponent extends AndroidInjector<ReconnectAccountConfirmationBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReconnectAccountConfirmationBottomSheet> {}
  }
}
