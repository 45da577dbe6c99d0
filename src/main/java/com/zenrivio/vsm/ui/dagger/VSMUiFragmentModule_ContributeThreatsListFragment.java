/*
 * Adds an injector factory for ThreatsListFragment to the dagger.android map and declares the
 * subcomponent that factory creates.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.ThreatsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeThreatsListFragment.ThreatsListFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeThreatsListFragment {
  private VSMUiFragmentModule_ContributeThreatsListFragment() {}

  /**
   * The key must match the fragment's runtime class exactly; if the key and the subcomponent type
   * refer to different classes, injection finds no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ThreatsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThreatsListFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ThreatsListFragmentSubcomponent extends AndroidInjector<ThreatsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThreatsListFragment> {}
  }
}
