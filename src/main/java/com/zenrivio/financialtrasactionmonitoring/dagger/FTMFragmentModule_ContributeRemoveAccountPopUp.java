/*
 * Registers RemoveAccountPopUp with dagger-android. A subcomponent typed to the pop-up is
 * declared, and its factory goes into the injector factory map under RemoveAccountPopUp.class,
 * where injection finds it.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountPopUp;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeRemoveAccountPopUp.RemoveAccountPopUpSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeRemoveAccountPopUp {
  private FTMFragmentModule_ContributeRemoveAccountPopUp() {}

  /**
   * The factory type here must be the one nested in the subcomponent named by the module
   * annotation.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoveAccountPopUp.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveAccountPopUpSubcomponent.Factory factory);

  @Subcomponent
  public interface RemoveAccountPopUpSubcomponent extends AndroidInjector<RemoveAccountPopUp> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveAccountPopUp> {}
  }
}
