/*
 * Sets the mInitializeManager field of a CSPSecurityTokenFetchedForInitialize instance from a
 * provider, for Dagger members injection. It works like the ActionInitialize injector in this
 * package: injectMembers resolves an InitializeManager and passes it to the static
 * injectMInitializeManager, which assigns the field.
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
public final class CSPSecurityTokenFetchedForInitialize_MembersInjector implements MembersInjector<CSPSecurityTokenFetchedForInitialize> {
  private final Provider<InitializeManager> initializeManagerProvider;

  public CSPSecurityTokenFetchedForInitialize_MembersInjector(
      Provider<InitializeManager> initializeManagerProvider) {
    this.initializeManagerProvider = initializeManagerProvider;
  }

  public static MembersInjector<CSPSecurityTokenFetchedForInitialize> create(
      Provider<InitializeManager> initializeManagerProvider) {
    return new CSPSecurityTokenFetchedForInitialize_MembersInjector(initializeManagerProvider);
  }

  @Override
  public void injectMembers(CSPSecurityTokenFetchedForInitialize instance) {
    // Injection must happen before the instance reads mInitializeManager; until then the field
    // holds whatever the class initialised it to.
    injectMInitializeManager(instance, initializeManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.initialize.actions.CSPSecurityTokenFetchedForInitialize.mInitializeManager")
  public static void injectMInitializeManager(CSPSecurityTokenFetchedForInitialize instance,
      InitializeManager mInitializeManager) {
    // This is a plain assignment with no null check, so a null manager from the provider is stored
    // as is.
    instance.mInitializeManager = mInitializeManager;
  }
}
