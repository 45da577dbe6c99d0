/*
 * Registers a subcomponent that injects AndroidAppFilterFragment and puts its factory into the
 * AndroidInjector map under that fragment's class. A lookup by fragment class then yields the
 * factory that builds the injector.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.AndroidAppFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeAndroidAppFilterFragment.AndroidAppFilterFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeAndroidAppFilterFragment {
  private ParentalControlsUIFragmentModule_ContributeAndroidAppFilterFragment() {}

  /**
   * Each class key may appear only once in this map within a component, so a second binding for
   * this fragment would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(AndroidAppFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AndroidAppFilterFragmentSubcomponent.Factory factory);

  /**
   * The Factory creates one subcomponent per request, and that subcomponent's injector fills the
   * fragment's injected members.
   */
  @Subcomponent
  public interface AndroidAppFilterFragmentSubcomponent extends AndroidInjector<AndroidAppFilterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AndroidAppFilterFragment> {
    }
  }
}
