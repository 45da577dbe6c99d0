/*
 * Fills the appStateManager, mAppLocalStateManager and mPermissionUtils fields of an
 * AttackNotificationWorker from three providers stored by the constructor or by create. Each
 * injectMembers call fetches one value from each provider and passes it to a static setter that
 * assigns the field directly, so the worker's fields must be reachable from this package. The
 * setters can also be called singly to replace one dependency without touching the other two.
 */
package com.zenrivio.safewifi.ui.action.unsafe;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AttackNotificationWorker_MembersInjector implements MembersInjector<AttackNotificationWorker> {
  private final Provider<AppStateManager> appStateManagerProvider;
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;
  private final Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * Holds the providers as given and calls none of them, so building the injector does no provider
   * work until injectMembers runs.
   */
  public AttackNotificationWorker_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<AttackNotificationWorker> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new AttackNotificationWorker_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider, permissionUtilsProvider);
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.unsafe.AttackNotificationWorker.appStateManager")
  public static void injectAppStateManager(AttackNotificationWorker instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.unsafe.AttackNotificationWorker.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(AttackNotificationWorker instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.unsafe.AttackNotificationWorker.mPermissionUtils")
  public static void injectMPermissionUtils(AttackNotificationWorker instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * Makes three gets and three assignments, in field order. A throw from permissionUtilsProvider
   * leaves the first two fields set and mPermissionUtils unchanged. A null instance fails only
   * after appStateManagerProvider's get has run.
   */
  @Override
  public void injectMembers(AttackNotificationWorker instance) {
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }
}
