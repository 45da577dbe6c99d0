/*
 * Supplies injection for IosAppFilterFragment by putting its subcomponent factory into the
 * AndroidInjector map, keyed by the fragment's class, so injecting that class picks up this
 * factory.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.IosAppFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeIosAppFilterFragment.IosAppFilterFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeIosAppFilterFragment {
  private ParentalControlsUIFragmentModule_ContributeIosAppFilterFragment() {}

  /**
   * Class-keyed map entry; a component may hold only one binding per key, so this must be the only
   * entry for this fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(IosAppFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IosAppFilterFragmentSubcomponent.Factory factory);

  /**
   * Built fresh by its Factory for each injection; the resulting injector fills the fragment's
   * injected members.
   */
  @Subcomponent
  public interface IosAppFilterFragmentSubcomponent extends AndroidInjector<IosAppFilterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IosAppFilterFragment> {
    }
  }
}
