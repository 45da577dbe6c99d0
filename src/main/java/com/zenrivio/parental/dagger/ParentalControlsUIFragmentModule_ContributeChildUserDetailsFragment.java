/*
 * Declares an injector subcomponent for ChildUserDetailsFragment and places its factory in the
 * AndroidInjector map under that fragment's class, letting injection of the fragment find its
 * factory by type.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildUserDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildUserDetailsFragment.ChildUserDetailsFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildUserDetailsFragment {
  private ParentalControlsUIFragmentModule_ContributeChildUserDetailsFragment() {}

  /**
   * Map binding keyed by the fragment class; duplicate keys in one component's map are rejected,
   * so this must be the only entry for it.
   */
  @Binds
  @IntoMap
  @ClassKey(ChildUserDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildUserDetailsFragmentSubcomponent.Factory factory);

  /**
   * One subcomponent is built per factory call; its injector sets the fragment's injected fields.
   */
  @Subcomponent
  public interface ChildUserDetailsFragmentSubcomponent extends AndroidInjector<ChildUserDetailsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildUserDetailsFragment> {
    }
  }
}
