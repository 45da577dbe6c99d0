/*
 * Hooks AddDeviceFragment into Dagger's Android injection by declaring a subcomponent for it and
 * adding that subcomponent's factory to a map keyed by the fragment class.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.adddevice.AddDeviceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeAddDeviceFragment.AddDeviceFragmentSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeAddDeviceFragment {
  private UserManagementFragmentModule_ContributeAddDeviceFragment() {}

  /**
   * At injection time, a map lookup by AddDeviceFragment.class yields this factory, which builds
   * the subcomponent that injects the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(AddDeviceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddDeviceFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AddDeviceFragmentSubcomponent extends AndroidInjector<AddDeviceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddDeviceFragment> {}
  }
}
