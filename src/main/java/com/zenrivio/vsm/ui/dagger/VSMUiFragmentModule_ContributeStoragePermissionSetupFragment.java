package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.StoragePermissionSetupFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects StoragePermissionSetupFragment. The parent component
 * must include this module, or injection of the fragment fails.
 */
@Module(
    subcomponents = VSMUiFragmentModule_ContributeStoragePermissionSetupFragment.StoragePermissionSetupFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeStoragePermissionSetupFragment {
  private VSMUiFragmentModule_ContributeStoragePermissionSetupFragment() {}

  @Subcomponent
  public interface StoragePermissionSetupFragmentSubcomponent extends AndroidInjector<StoragePermissionSetupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoragePermissionSetupFragment> {}
  }
}
