/*
 * Adds the Factory of SBPermissionSetupFragmentSubcomponent to the class-keyed map of
 * AndroidInjector factories, so SBPermissionSetupFragment can be injected by looking up its class.
 */
package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SBUIFragmentModule_ContributeSBUIPermissionSetupScreen.SBPermissionSetupFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBUIPermissionSetupScreen {
  private SBUIFragmentModule_ContributeSBUIPermissionSetupScreen() {}

  @Binds
  @IntoMap
  @ClassKey(SBPermissionSetupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SBPermissionSetupFragmentSubcomponent.Factory factory);

  /**
   * This subcomponent has no modules of its own, so it injects SBPermissionSetupFragment only from
   * bindings visible in its parent component.
   */
  @Subcomponent
  public interface SBPermissionSetupFragmentSubcomponent extends AndroidInjector<SBPermissionSetupFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SBPermissionSetupFragment> {}
  }
}
