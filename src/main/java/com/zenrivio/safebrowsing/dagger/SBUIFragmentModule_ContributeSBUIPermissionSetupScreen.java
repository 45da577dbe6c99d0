package com.zenrivio.safebrowsing.dagger;

import com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the injector subcomponent for SBPermissionSetupFragment once this module is installed.
 */
@Module(
  subcomponents = SBUIFragmentModule_ContributeSBUIPermissionSetupScreen.SBPermissionSetupFragmentSubcomponent.class
)
public abstract class SBUIFragmentModule_ContributeSBUIPermissionSetupScreen {
  private SBUIFragmentModule_ContributeSBUIPermissionSetupScreen() {}

  @Subcomponent
  public interface SBPermissionSetupFragmentSubcomponent extends AndroidInjector<SBPermissionSetupFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SBPermissionSetupFragment> {}
  }
}
