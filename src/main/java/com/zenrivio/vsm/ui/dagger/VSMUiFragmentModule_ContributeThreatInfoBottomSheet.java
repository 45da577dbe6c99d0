/*
 * Registers ThreatInfoBottomSheet for dagger.android injection: the class key maps to a factory
 * that creates a subcomponent dedicated to injecting one such instance.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.ThreatInfoBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeThreatInfoBottomSheet.ThreatInfoBottomSheetSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeThreatInfoBottomSheet {
  private VSMUiFragmentModule_ContributeThreatInfoBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ThreatInfoBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThreatInfoBottomSheetSubcomponent.Factory factory);

  /**
   * Declares no modules, so the bottom sheet's injected fields resolve only from bindings in the
   * parent component.
   */
  @Subcomponent
  public interface ThreatInfoBottomSheetSubcomponent extends AndroidInjector<ThreatInfoBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThreatInfoBottomSheet> {}
  }
}
