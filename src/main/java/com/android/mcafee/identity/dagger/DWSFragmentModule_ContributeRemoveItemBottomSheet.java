/*
 * Hooks RemoveItemBottomSheet into dagger.android injection through a child subcomponent whose
 * factory is bound into the injector factory map under the sheet's class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.RemoveItemBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeRemoveItemBottomSheet.RemoveItemBottomSheetSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeRemoveItemBottomSheet {
  private DWSFragmentModule_ContributeRemoveItemBottomSheet() {}

  // The class key must be unique within a component's map, and a second contribution for
  // RemoveItemBottomSheet would make Dagger reject the graph.
  @Binds
  @IntoMap
  @ClassKey(RemoveItemBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveItemBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface RemoveItemBottomSheetSubcomponent extends AndroidInjector<RemoveItemBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveItemBottomSheet> {}
  }
}
