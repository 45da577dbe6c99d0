/*
 * Registers MyAccountFragment for Dagger's Android injection. A subcomponent is declared for the
 * fragment, and its factory is mapped under MyAccountFragment.class.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.MyAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeMyAccountFragment {
  private UserManagementFragmentModule_ContributeMyAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountFragmentSubcomponent.Factory factory);

  /**
   * The nested Factory, published by the binding above, is what builds this subcomponent for a
   * given fragment instance.
   */
  @Subcomponent
  public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {}
  }
}
