/*
 * Injects the single AppStateManager field of ActionPFSyncSuccess. Each time injectMembers runs,
 * it fetches one instance from the stored provider and writes it straight into the field through
 * the static helper.
 */
package com.android.mcafee.activation.registration.pf;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionPFSyncSuccess_MembersInjector implements MembersInjector<ActionPFSyncSuccess> {
  private final Provider<AppStateManager> mAppStateManagerProvider;

  public ActionPFSyncSuccess_MembersInjector(Provider<AppStateManager> mAppStateManagerProvider) {
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<ActionPFSyncSuccess> create(
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new ActionPFSyncSuccess_MembersInjector(mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionPFSyncSuccess instance) {
    // Each call queries the provider again, so injecting the same object twice may replace the
    // field with a different instance, depending on how the binding is scoped.
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.pf.ActionPFSyncSuccess.mAppStateManager")
  public static void injectMAppStateManager(ActionPFSyncSuccess instance,
      AppStateManager mAppStateManager) {
    // No null check; whatever the provider returns is stored.
    instance.mAppStateManager = mAppStateManager;
  }
}
