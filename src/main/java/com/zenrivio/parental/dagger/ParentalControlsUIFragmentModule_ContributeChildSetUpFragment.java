/*
 * Makes ChildSetUpFragment injectable by binding its subcomponent factory into the AndroidInjector
 * map, keyed by the fragment class, so a lookup with that class returns this factory.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildSetUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildSetUpFragment.ChildSetUpFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildSetUpFragment {
  /**
   * Private constructor on an abstract module: the class exists only to carry its bindings and is
   * never instantiated.
   */
  private ParentalControlsUIFragmentModule_ContributeChildSetUpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChildSetUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildSetUpFragmentSubcomponent.Factory factory);

  /**
   * The subcomponent's injector fills the fragment's injected members; the Factory builds one for
   * each injection.
   */
  @Subcomponent
  public interface ChildSetUpFragmentSubcomponent extends AndroidInjector<ChildSetUpFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildSetUpFragment> {
    }
  }
}
