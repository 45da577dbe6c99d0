/*
 * Writes an AppLocalStateManager into the mAppLocalStateManager field of an AppListViewModel.
 * injectMembers pulls one instance from the Provider per call. The static
 * injectMAppLocalStateManager performs the same write, and AppListViewModel_Factory uses it right
 * after constructing the view model.
 */
package com.zenrivio.vpn.ui.viewmodel;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppListViewModel_MembersInjector implements MembersInjector<AppListViewModel> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public AppListViewModel_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<AppListViewModel> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new AppListViewModel_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(AppListViewModel instance) {
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.viewmodel.AppListViewModel.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(AppListViewModel instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Overwrites any value already present, and no null check is made on the argument, so calling
    // it twice keeps only the second manager.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
