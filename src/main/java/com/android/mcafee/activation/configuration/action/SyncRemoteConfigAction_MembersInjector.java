/*
 * Assigns the remoteConfigManager field of a SyncRemoteConfigAction instance that already exists.
 * A component gets this injector through create and calls injectMembers on each action. That call
 * takes one RemoteConfigManager from the provider and writes it through injectRemoteConfigManager.
 */
package com.android.mcafee.activation.configuration.action;

import com.android.mcafee.activation.configuration.RemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SyncRemoteConfigAction_MembersInjector implements MembersInjector<SyncRemoteConfigAction> {
  /**
   * The provider is not queried until injectMembers runs, so building the injector resolves
   * nothing.
   */
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public SyncRemoteConfigAction_MembersInjector(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<SyncRemoteConfigAction> create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new SyncRemoteConfigAction_MembersInjector(remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(SyncRemoteConfigAction instance) {
    // The provider is asked on every call, so whether separate actions share one manager depends
    // on how the RemoteConfigManager binding is scoped.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.configuration.action.SyncRemoteConfigAction.remoteConfigManager")
  public static void injectRemoteConfigManager(SyncRemoteConfigAction instance,
      RemoteConfigManager remoteConfigManager) {
    // This is a plain field write, so the field must be visible from this package, and the value
    // is not checked for null.
    instance.remoteConfigManager = remoteConfigManager;
  }
}
