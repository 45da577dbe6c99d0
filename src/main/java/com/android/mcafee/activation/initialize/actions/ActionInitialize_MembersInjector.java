/*
 * Injects an InitializeManager into the mInitializeManager field of an ActionInitialize after it
 * is built, for Dagger members injection. injectMembers takes the manager from the stored provider
 * and passes it to the static injectMInitializeManager, which writes the field.
 */
package com.android.mcafee.activation.initialize.actions;

import com.android.mcafee.activation.initialize.InitializeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionInitialize_MembersInjector implements MembersInjector<ActionInitialize> {
  private final Provider<InitializeManager> initializeManagerProvider;

  public ActionInitialize_MembersInjector(Provider<InitializeManager> initializeManagerProvider) {
    this.initializeManagerProvider = initializeManagerProvider;
  }

  public static MembersInjector<ActionInitialize> create(
      Provider<InitializeManager> initializeManagerProvider) {
    return new ActionInitialize_MembersInjector(initializeManagerProvider);
  }

  @Override
  public void injectMembers(ActionInitialize instance) {
    // A new provider lookup is made for each injected instance; any sharing of the manager comes
    // from its binding's scope.
    injectMInitializeManager(instance, initializeManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.initialize.actions.ActionInitialize.mInitializeManager")
  public static void injectMInitializeManager(ActionInitialize instance,
      InitializeManager mInitializeManager) {
    // Overwrites whatever value the field held before.
    instance.mInitializeManager = mInitializeManager;
  }
}
