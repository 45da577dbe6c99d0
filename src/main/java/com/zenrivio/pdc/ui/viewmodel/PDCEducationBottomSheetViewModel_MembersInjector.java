/*
 * Sets the mAppStateManager field of a PDCEducationBottomSheetViewModel through Dagger's
 * MembersInjector contract. Its static setter is also used by
 * PDCEducationBottomSheetViewModel_Factory right after it constructs the view model.
 */
package com.zenrivio.pdc.ui.viewmodel;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PDCEducationBottomSheetViewModel_MembersInjector implements MembersInjector<PDCEducationBottomSheetViewModel> {
  /**
   * Read on each injectMembers call and not at construction.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCEducationBottomSheetViewModel_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PDCEducationBottomSheetViewModel> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCEducationBottomSheetViewModel_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCEducationBottomSheetViewModel instance) {
    // Injecting the same instance again replaces its state manager with the provider's current
    // value.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.viewmodel.PDCEducationBottomSheetViewModel.mAppStateManager")
  public static void injectMAppStateManager(PDCEducationBottomSheetViewModel instance,
      AppStateManager mAppStateManager) {
    // No null check, so a null from the provider is stored.
    instance.mAppStateManager = mAppStateManager;
  }
}
