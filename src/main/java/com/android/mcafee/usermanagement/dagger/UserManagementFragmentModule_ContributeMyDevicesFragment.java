/*
 * Registers MyDevicesFragment with Dagger's Android injection, declaring a subcomponent for the
 * fragment and mapping its class to that subcomponent's factory.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.mydevices.MyDevicesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeMyDevicesFragment.MyDevicesFragmentSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeMyDevicesFragment {
  private UserManagementFragmentModule_ContributeMyDevicesFragment() {}

  /**
   * This is an abstract binding: Dagger writes the supplied factory into the class-keyed injector
   * map as it is, so no method body is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(MyDevicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyDevicesFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface MyDevicesFragmentSubcomponent extends AndroidInjector<MyDevicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyDevicesFragment> {}
  }
}
