/*
 * Registers QRCodeInfoBottomSheet for injection by binding the factory of its subcomponent into
 * the AndroidInjector map, with the bottom sheet's class as the key.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.QRCodeInfoBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeQRCodeInfoBottomSheet.QRCodeInfoBottomSheetSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeQRCodeInfoBottomSheet {
  /**
   * Private constructor on an abstract class: the module is never instantiated, only read for its
   * bindings.
   */
  private ParentalControlsUIFragmentModule_ContributeQRCodeInfoBottomSheet() {}

  /**
   * The class key must be unique in a component's map, so this must be the only binding for this
   * bottom sheet.
   */
  @Binds
  @IntoMap
  @ClassKey(QRCodeInfoBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QRCodeInfoBottomSheetSubcomponent.Factory factory);

  /**
   * Its injector sets the bottom sheet's injected fields; the Factory builds a new one for each
   * request.
   */
  @Subcomponent
  public interface QRCodeInfoBottomSheetSubcomponent extends AndroidInjector<QRCodeInfoBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<QRCodeInfoBottomSheet> {
    }
  }
}
