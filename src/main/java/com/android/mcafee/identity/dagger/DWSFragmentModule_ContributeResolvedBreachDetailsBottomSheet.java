/*
 * Lets ResolvedBreachDetailsBottomSheet be injected through dagger.android. The factory bound here
 * creates the listed subcomponent for each injection request, and it is keyed by the sheet's class
 * in the map of AndroidInjector factories.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.ResolvedBreachDetailsBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeResolvedBreachDetailsBottomSheet.ResolvedBreachDetailsBottomSheetSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeResolvedBreachDetailsBottomSheet {
  private DWSFragmentModule_ContributeResolvedBreachDetailsBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ResolvedBreachDetailsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResolvedBreachDetailsBottomSheetSubcomponent.Factory factory);

  // Extending AndroidInjector for the sheet gives the subcomponent an inject method that sets the
  // sheet's injected members.
  @Subcomponent
  public interface ResolvedBreachDetailsBottomSheetSubcomponent
      extends AndroidInjector<ResolvedBreachDetailsBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResolvedBreachDetailsBottomSheet> {}
  }
}
