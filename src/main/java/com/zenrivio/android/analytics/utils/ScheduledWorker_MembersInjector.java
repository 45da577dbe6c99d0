/*
 * Dagger-generated members injector that fills ScheduledWorker's appStateManager field after the
 * worker has been constructed elsewhere. injectMembers fetches one AppStateManager from the
 * provider per call and passes it to the static injectAppStateManager, which writes the field
 * directly. That field therefore must stay visible to this class.
 */
package com.zenrivio.android.analytics.utils;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScheduledWorker_MembersInjector implements MembersInjector<ScheduledWorker> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ScheduledWorker_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ScheduledWorker> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ScheduledWorker_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ScheduledWorker instance) {
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Static setter lets generated components inject a value they already hold, without going
   * through a provider.
   */
  @InjectedFieldSignature("com.zenrivio.android.analytics.utils.ScheduledWorker.appStateManager")
  public static void injectAppStateManager(ScheduledWorker instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
