/*
 * Links ChildMaxLimitBottomSheet to an injector subcomponent: the subcomponent's factory is bound
 * into the AndroidInjector map with the bottom sheet's class as key, so injecting that class finds
 * the right factory.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildMaxLimitBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildMaxLimitBottomSheet.ChildMaxLimitBottomSheetSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildMaxLimitBottomSheet {
  private ParentalControlsUIFragmentModule_ContributeChildMaxLimitBottomSheet() {}

  /**
   * The map entry is keyed by class; only one binding per key is allowed in a component's map.
   */
  @Binds
  @IntoMap
  @ClassKey(ChildMaxLimitBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildMaxLimitBottomSheetSubcomponent.Factory factory);

  /**
   * Each factory call yields a fresh subcomponent whose injector sets the bottom sheet's injected
   * fields.
   */
  @Subcomponent
  public interface ChildMaxLimitBottomSheetSubcomponent extends AndroidInjector<ChildMaxLimitBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildMaxLimitBottomSheet> {
    }
  }
}
