package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.MyAccountFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects a MyAccountFragment through AndroidInjector.
 */
@Module(
  subcomponents = UserManagementFragmentModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeMyAccountFragment {
  /**
   * Never instantiated; the class exists only for its module annotation.
   */
  private UserManagementFragmentModule_ContributeMyAccountFragment() {}

  @Subcomponent
  public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {}
  }
}
