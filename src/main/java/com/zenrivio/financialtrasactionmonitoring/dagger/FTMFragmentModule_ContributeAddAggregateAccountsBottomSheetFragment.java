/*
 * Makes AddAggregateAccountsBottomSheetFragment injectable through dagger-android. It declares a
 * subcomponent for that fragment and contributes the subcomponent's factory to the class-keyed map
 * of injector factories, so the fragment's injection request finds the factory under its own
 * class.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AddAggregateAccountsBottomSheetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAddAggregateAccountsBottomSheetFragment.AddAggregateAccountsBottomSheetFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAddAggregateAccountsBottomSheetFragment {
  private FTMFragmentModule_ContributeAddAggregateAccountsBottomSheetFragment() {}

  /**
   * The bound factory type must match the subcomponent listed in the module annotation, or Dagger
   * cannot build the binding.
   */
  @Binds
  @IntoMap
  @ClassKey(AddAggregateAccountsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddAggregateAccountsBottomSheetFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AddAggregateAccountsBottomSheetFragmentSubcomponent extends AndroidInjector<AddAggregateAccountsBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAggregateAccountsBottomSheetFragment> {}
  }
}
