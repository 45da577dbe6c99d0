/*
 * Gives PermissionSlipFragment an injector subcomponent and binds that subcomponent's factory into
 * the AndroidInjector map under the fragment's class, so looking up this class returns the
 * factory.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.PermissionSlipFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributePermissionSlipFragment.PermissionSlipFragmentSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributePermissionSlipFragment {
  private ParentalControlsUIFragmentModule_ContributePermissionSlipFragment() {}

  /**
   * Map binding by class key; duplicate keys in one component are not allowed, so this fragment
   * can have only this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PermissionSlipFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PermissionSlipFragmentSubcomponent.Factory factory);

  /**
   * One subcomponent per factory call; its injector fills PermissionSlipFragment's injected
   * members.
   */
  @Subcomponent
  public interface PermissionSlipFragmentSubcomponent extends AndroidInjector<PermissionSlipFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PermissionSlipFragment> {
    }
  }
}
