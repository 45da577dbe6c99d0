/*
 * Wires PdcSearchViewBottomSheet into Dagger Android injection. The module declares a subcomponent
 * for that sheet and puts the subcomponent's factory into a multibound map keyed by the sheet's
 * class. Dagger only reads the annotations, and nothing creates the module.
 */
package com.zenrivio.pdc.ui.dagger;

import com.zenrivio.pdc.ui.fragment.PdcSearchViewBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PDCUIFragmentModule_ContributePdcSearchViewBottomSheet.PdcSearchViewBottomSheetSubcomponent.class
)
public abstract class PDCUIFragmentModule_ContributePdcSearchViewBottomSheet {
  private PDCUIFragmentModule_ContributePdcSearchViewBottomSheet() {}

  /**
   * The factory is looked up by the sheet's exact class. Injecting a subclass needs its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(PdcSearchViewBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PdcSearchViewBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface PdcSearchViewBottomSheetSubcomponent
      extends AndroidInjector<PdcSearchViewBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdcSearchViewBottomSheet> {}
  }
}
