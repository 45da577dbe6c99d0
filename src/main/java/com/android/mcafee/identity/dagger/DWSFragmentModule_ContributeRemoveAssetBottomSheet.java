/*
 * Registers RemoveAssetBottomSheet with dagger.android. When the sheet requests injection, its
 * class selects the factory bound here, and that factory creates the subcomponent that fills the
 * sheet's injected members.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.RemoveAssetBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeRemoveAssetBottomSheet.RemoveAssetBottomSheetSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeRemoveAssetBottomSheet {
  private DWSFragmentModule_ContributeRemoveAssetBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(RemoveAssetBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveAssetBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface RemoveAssetBottomSheetSubcomponent extends AndroidInjector<RemoveAssetBottomSheet> {
    /**
     * Dagger implements this factory, and its create method takes the sheet instance and returns
     * the subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveAssetBottomSheet> {}
  }
}
