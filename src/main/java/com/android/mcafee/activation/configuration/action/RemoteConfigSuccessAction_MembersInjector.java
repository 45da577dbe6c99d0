/*
 * Assigns the updateConfigManager field of a RemoteConfigSuccessAction instance that already
 * exists. A component gets this injector through create and calls injectMembers on each action.
 * That call takes one UpdateConfigManager from the provider and writes it through
 * injectUpdateConfigManager.
 */
package com.android.mcafee.activation.configuration.action;

import com.android.mcafee.activation.configuration.UpdateConfigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RemoteConfigSuccessAction_MembersInjector implements MembersInjector<RemoteConfigSuccessAction> {
  /**
   * The provider is not queried until injectMembers runs, so building the injector resolves
   * nothing.
   */
  private final Provider<UpdateConfigManager> updateConfigManagerProvider;

  public RemoteConfigSuccessAction_MembersInjector(
      Provider<UpdateConfigManager> updateConfigManagerProvider) {
    this.updateConfigManagerProvider = updateConfigManagerProvider;
  }

  public static MembersInjector<RemoteConfigSuccessAction> create(
      Provider<UpdateConfigManager> updateConfigManagerProvider) {
    return new RemoteConfigSuccessAction_MembersInjector(updateConfigManagerProvider);
  }

  @Override
  public void injectMembers(RemoteConfigSuccessAction instance) {
    // The provider is asked on every call, so whether separate actions share one manager depends
    // on how the UpdateConfigManager binding is scoped.
    injectUpdateConfigManager(instance, updateConfigManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.configuration.action.RemoteConfigSuccessAction.updateConfigManager")
  public static void injectUpdateConfigManager(RemoteConfigSuccessAction instance,
      UpdateConfigManager updateConfigManager) {
    // This is a plain field write, so the field must be visible from this package, and the value
    // is not checked for null.
    instance.updateConfigManager = updateConfigManager;
  }
}
