/*
 * Supplies the SafelistDao by passing the Application from its provider to
 * WifiSafelistModule.providesSafelistDAO. The binding carries singleton scope metadata, yet get
 * itself goes through the module again on each call.
 */
package com.zenrivio.wifi.dagger;

import android.app.Application;

import com.zenrivio.wifi.safelist.data.SafelistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiSafelistModule_ProvidesSafelistDAOFactory implements Factory<SafelistDao> {
  private final WifiSafelistModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public SafelistDao get() {
    // The Application is resolved first, and only then does the module method run with it.
    return providesSafelistDAO(module, applicationProvider.get());
  }

  public WifiSafelistModule_ProvidesSafelistDAOFactory(WifiSafelistModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static WifiSafelistModule_ProvidesSafelistDAOFactory create(WifiSafelistModule module,
      Provider<Application> applicationProvider) {
    return new WifiSafelistModule_ProvidesSafelistDAOFactory(module, applicationProvider);
  }

  public static SafelistDao providesSafelistDAO(WifiSafelistModule module,
      Application application) {
    // If the module method returns null, checkNotNullFromProvides throws rather than passing null
    // on to dependents such as the SafelistService binding.
    return Preconditions.checkNotNullFromProvides(module.providesSafelistDAO(application));
  }
}
