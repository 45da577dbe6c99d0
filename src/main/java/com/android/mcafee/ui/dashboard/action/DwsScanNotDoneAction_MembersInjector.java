/*
 * Fills the local state manager field of a DwsScanNotDoneAction from one provider. create builds
 * the injector, and injectMembers passes the fetched manager to the static setter, which assigns
 * it directly.
 */
package com.android.mcafee.ui.dashboard.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DwsScanNotDoneAction_MembersInjector implements MembersInjector<DwsScanNotDoneAction> {
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public DwsScanNotDoneAction_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<DwsScanNotDoneAction> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new DwsScanNotDoneAction_MembersInjector(appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(DwsScanNotDoneAction instance) {
    // The provider is read on every call, not at construction, so the manager used is the one
    // available at injection time.
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.DwsScanNotDoneAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(DwsScanNotDoneAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // The field must be visible in this package for this direct write, and a null value is kept as
    // is.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
