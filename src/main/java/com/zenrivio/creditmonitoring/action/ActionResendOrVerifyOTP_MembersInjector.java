/*
 * Fills three injected fields of an ActionResendOrVerifyOTP: the CMRepository, the AppStateManager
 * and the CoroutineScope named credit_monitoring. The injector owns only the Providers; the values
 * it obtains are handed straight to the target instance and not kept. injectMembers drives the
 * process, and each static setter can also be used on its own to set a single field.
 */
package com.zenrivio.creditmonitoring.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.creditmonitoring.CMRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionResendOrVerifyOTP_MembersInjector implements MembersInjector<ActionResendOrVerifyOTP> {
  /**
   * Stored as final, so the set of Providers an injector uses is fixed for its lifetime.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionResendOrVerifyOTP_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionResendOrVerifyOTP> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionResendOrVerifyOTP_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionResendOrVerifyOTP instance) {
    // A get() that throws stops the sequence; repository may then be set while appStateManager and
    // coroutineScope stay as they were.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionResendOrVerifyOTP.repository")
  public static void injectRepository(ActionResendOrVerifyOTP instance, CMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionResendOrVerifyOTP.appStateManager")
  public static void injectAppStateManager(ActionResendOrVerifyOTP instance,
      AppStateManager appStateManager) {
    // The previous value of the field, if any, is replaced without a check.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionResendOrVerifyOTP.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionResendOrVerifyOTP instance,
      CoroutineScope coroutineScope) {
    // Receives whatever the credit_monitoring binding yields; the method does not check it for
    // null.
    instance.coroutineScope = coroutineScope;
  }
}
