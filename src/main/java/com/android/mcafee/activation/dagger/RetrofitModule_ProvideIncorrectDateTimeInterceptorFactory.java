/*
 * Supplies the IncorrectDateTimeInterceptor binding by reading an AppStateManager from its
 * provider and passing it to RetrofitModule.provideIncorrectDateTimeInterceptor. That interceptor
 * type is the input taken by the without-auth client factory in this package.
 */
package com.android.mcafee.activation.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.interceptor.IncorrectDateTimeInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitModule_ProvideIncorrectDateTimeInterceptorFactory implements Factory<IncorrectDateTimeInterceptor> {
  private final RetrofitModule module;

  private final Provider<AppStateManager> appStateManager;

  public RetrofitModule_ProvideIncorrectDateTimeInterceptorFactory(RetrofitModule module,
      Provider<AppStateManager> appStateManager) {
    this.module = module;
    this.appStateManager = appStateManager;
  }

  @Override
  public IncorrectDateTimeInterceptor get() {
    // Every call reads the AppStateManager provider again and rebuilds the interceptor; no
    // instance is kept here.
    return provideIncorrectDateTimeInterceptor(module, appStateManager.get());
  }

  public static RetrofitModule_ProvideIncorrectDateTimeInterceptorFactory create(
      RetrofitModule module, Provider<AppStateManager> appStateManager) {
    return new RetrofitModule_ProvideIncorrectDateTimeInterceptorFactory(module, appStateManager);
  }

  public static IncorrectDateTimeInterceptor provideIncorrectDateTimeInterceptor(
      RetrofitModule module, AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches injection.
    return Preconditions.checkNotNullFromProvides(module.provideIncorrectDateTimeInterceptor(appStateManager));
  }
}
