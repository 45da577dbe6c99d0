/*
 * Supplies the TrustedWifiDao binding by asking WifiRoomModule for it with the current
 * Application. Dagger calls create once with the module and an Application provider, then calls
 * get() each time a TrustedWifiDao is needed. get() resolves the Application first and passes it
 * to the static helper, which rejects a null result.
 */
package com.zenrivio.safewifi.ui.dagger;

import android.app.Application;

import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRoomModule_GetTrustedWifiDAOFactory implements Factory<TrustedWifiDao> {
  private final WifiRoomModule module;

  private final Provider<Application> applicationProvider;

  public WifiRoomModule_GetTrustedWifiDAOFactory(WifiRoomModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrustedWifiDao get() {
    // Nothing is cached here: each call resolves the Application again and calls the module again.
    return getTrustedWifiDAO(module, applicationProvider.get());
  }

  public static WifiRoomModule_GetTrustedWifiDAOFactory create(WifiRoomModule module,
      Provider<Application> applicationProvider) {
    return new WifiRoomModule_GetTrustedWifiDAOFactory(module, applicationProvider);
  }

  public static TrustedWifiDao getTrustedWifiDAO(WifiRoomModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getTrustedWifiDAO(application));
  }
}
