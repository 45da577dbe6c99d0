/*
 * Sets the AppStateManager and view model factory fields of a ProtectionScoreGainedBottomSheet
 * from Dagger providers. injectMembers takes a value from each provider and passes it to the
 * matching static inject method, which writes the field directly. The static methods can also be
 * called alone with a ready value. Nothing here constructs the sheet, so the instance must already
 * exist.
 */
package com.android.mcafee.pscoreui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProtectionScoreGainedBottomSheet_MembersInjector implements MembersInjector<ProtectionScoreGainedBottomSheet> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProtectionScoreGainedBottomSheet_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProtectionScoreGainedBottomSheet> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProtectionScoreGainedBottomSheet_MembersInjector(appStateManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call asks the providers again. Whether two sheets share one AppStateManager therefore
   * depends on how that binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(ProtectionScoreGainedBottomSheet instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.fragment.ProtectionScoreGainedBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(ProtectionScoreGainedBottomSheet instance,
      AppStateManager mAppStateManager) {
    // Direct assignment needs the field to be at least package-visible in the sheet, which lives
    // in this same package.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.fragment.ProtectionScoreGainedBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ProtectionScoreGainedBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
