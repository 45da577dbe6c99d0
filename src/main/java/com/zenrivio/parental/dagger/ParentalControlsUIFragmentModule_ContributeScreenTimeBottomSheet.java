/*
 * Connects ParentScreenTimeBottomSheet to an injector subcomponent, whose factory is bound into
 * the AndroidInjector map keyed by that class, so a lookup by the bottom sheet's type finds it.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ParentScreenTimeBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the nested subcomponent here is what makes it a child of any component that includes this
 * module.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeScreenTimeBottomSheet.ParentScreenTimeBottomSheetSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeScreenTimeBottomSheet {
  private ParentalControlsUIFragmentModule_ContributeScreenTimeBottomSheet() {}

  /**
   * Keyed by class; only one binding per key may exist in a component's map.
   */
  @Binds
  @IntoMap
  @ClassKey(ParentScreenTimeBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ParentScreenTimeBottomSheetSubcomponent.Factory factory);

  /**
   * The Factory makes one subcomponent per injection, and its injector fills the bottom sheet's
   * injected members.
   */
  @Subcomponent
  public interface ParentScreenTimeBottomSheetSubcomponent extends AndroidInjector<ParentScreenTimeBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ParentScreenTimeBottomSheet> {
    }
  }
}
