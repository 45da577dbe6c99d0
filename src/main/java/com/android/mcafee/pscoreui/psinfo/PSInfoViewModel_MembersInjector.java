/*
 * Sets the AppStateManager field of an existing PSInfoViewModel. PSInfoViewModel_Factory calls the
 * static injectMAppStateManager right after construction, while injectMembers does the same using
 * its own provider.
 */
package com.android.mcafee.pscoreui.psinfo;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PSInfoViewModel_MembersInjector implements MembersInjector<PSInfoViewModel> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public PSInfoViewModel_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PSInfoViewModel> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new PSInfoViewModel_MembersInjector(appStateManagerProvider);
  }

  /**
   * Each call reads the provider anew and overwrites the field, so injecting twice replaces the
   * earlier AppStateManager.
   */
  @Override
  public void injectMembers(PSInfoViewModel instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.psinfo.PSInfoViewModel.mAppStateManager")
  public static void injectMAppStateManager(PSInfoViewModel instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
