/*
 * Registers HandleThreatsLearnMoreFragment for dagger.android injection by declaring its
 * subcomponent and binding that subcomponent's factory into the injector map under the fragment's
 * class.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.HandleThreatsLearnMoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeHandlingThreatsLearnMoreFragment.HandleThreatsLearnMoreFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeHandlingThreatsLearnMoreFragment {
  private VSMUiFragmentModule_ContributeHandlingThreatsLearnMoreFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HandleThreatsLearnMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HandleThreatsLearnMoreFragmentSubcomponent.Factory factory);

  /**
   * Injector for a single HandleThreatsLearnMoreFragment: Factory.create receives the fragment and
   * returns an injector whose inject call fills that fragment's fields.
   */
  @Subcomponent
  public interface HandleThreatsLearnMoreFragmentSubcomponent extends AndroidInjector<HandleThreatsLearnMoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HandleThreatsLearnMoreFragment> {}
  }
}
