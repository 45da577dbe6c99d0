/*
 * Injects a LogoutManagerImpl into a LogoutServiceAction. injectMembers draws one
 * LogoutManagerImpl from the stored provider and passes it to the static setter, which assigns the
 * logoutManagerImpl field.
 */
package com.zenrivio.oauth.action;

import com.zenrivio.oauth.cloudservice.logoutservice.LogoutManagerImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LogoutServiceAction_MembersInjector implements MembersInjector<LogoutServiceAction> {
  private final Provider<LogoutManagerImpl> logoutManagerImplProvider;

  public LogoutServiceAction_MembersInjector(
      Provider<LogoutManagerImpl> logoutManagerImplProvider) {
    // Kept as a provider rather than a value, so each injectMembers call fetches its
    // LogoutManagerImpl at injection time.
    this.logoutManagerImplProvider = logoutManagerImplProvider;
  }

  public static MembersInjector<LogoutServiceAction> create(
      Provider<LogoutManagerImpl> logoutManagerImplProvider) {
    return new LogoutServiceAction_MembersInjector(logoutManagerImplProvider);
  }

  @Override
  public void injectMembers(LogoutServiceAction instance) {
        injectLogoutManagerImpl(instance, logoutManagerImplProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.LogoutServiceAction.logoutManagerImpl")
        public static void injectLogoutManagerImpl(LogoutServiceAction instance,
      LogoutManagerImpl logoutManagerImpl) {
    // Assignment only; a second injection replaces the earlier reference.
    instance.logoutManagerImpl = logoutManagerImpl;
  }
}
