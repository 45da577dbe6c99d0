/*
 * Creates SupportViewModel objects by passing five dependencies straight to the constructor: the
 * Application, the app state manager, a CipherLogger and two ClearPolicy values. Each get call
 * resolves every provider once and returns a new view model. The class lists javax.inject.Named in
 * its qualifier metadata, so some of its bindings are distinguished by name rather than by type
 * alone.
 */
package com.android.mcafee.ui.dashboard.settings.support;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.debug.CipherLogger;
import com.zenrivio.android.debug.FileLogger.ClearPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Resolved on every get, so each new view model receives whatever logger the binding supplies at
  // that moment.
  private final Provider<CipherLogger> cipherLoggerProvider;

  private final Provider<ClearPolicy> clearPolicyProvider;

  // Same type as clearPolicyProvider. Only argument position separates the two, so the compiler
  // cannot catch a swap between them.
  private final Provider<ClearPolicy> otherClearPolicyProvider;

  public SupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CipherLogger> cipherLoggerProvider, Provider<ClearPolicy> clearPolicyProvider,
      Provider<ClearPolicy> otherClearPolicyProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.cipherLoggerProvider = cipherLoggerProvider;
    this.clearPolicyProvider = clearPolicyProvider;
    this.otherClearPolicyProvider = otherClearPolicyProvider;
  }

  @Override
  public SupportViewModel get() {
    // Argument order matches newInstance and the constructor. Swapping the two ClearPolicy
    // arguments would compile and silently hand each policy to the other parameter.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), cipherLoggerProvider.get(), clearPolicyProvider.get(), otherClearPolicyProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CipherLogger> cipherLoggerProvider, Provider<ClearPolicy> clearPolicyProvider,
      Provider<ClearPolicy> otherClearPolicyProvider) {
    return new SupportViewModel_Factory(applicationProvider, appStateManagerProvider, cipherLoggerProvider, clearPolicyProvider, otherClearPolicyProvider);
  }

  public static SupportViewModel newInstance(Application application,
      AppStateManager appStateManager, CipherLogger cipherLogger, ClearPolicy clearPolicy,
      ClearPolicy otherClearPolicy) {
    // Constructs directly with no field injection, so the object is complete once this returns.
    return new SupportViewModel(application, appStateManager, cipherLogger, clearPolicy, otherClearPolicy);
  }
}
