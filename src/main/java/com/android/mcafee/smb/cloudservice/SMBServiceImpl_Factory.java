/*
 * Builds SMBServiceImpl objects by constructor injection. get resolves the API, external data
 * provider and Application from the stored providers and passes them to newInstance, which calls
 * the constructor. create only stores the providers, and newInstance can be called directly with
 * ready objects. Each get builds a new SMBServiceImpl; any sharing of one instance depends on how
 * this factory is used.
 */
package com.android.mcafee.smb.cloudservice;

import android.app.Application;

import com.android.mcafee.smb.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SMBServiceImpl_Factory implements Factory<SMBServiceImpl> {
  private final Provider<SMBServiceAPI> smbServiceAPIProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<Application> applicationProvider;

  public SMBServiceImpl_Factory(Provider<SMBServiceAPI> smbServiceAPIProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<Application> applicationProvider) {
    this.smbServiceAPIProvider = smbServiceAPIProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SMBServiceImpl get() {
    // Providers are resolved left to right before the constructor runs, so a failure in any of
    // them means no instance is created.
    return newInstance(smbServiceAPIProvider.get(), externalDataProviderProvider.get(), applicationProvider.get());
  }

  public static SMBServiceImpl_Factory create(Provider<SMBServiceAPI> smbServiceAPIProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<Application> applicationProvider) {
    return new SMBServiceImpl_Factory(smbServiceAPIProvider, externalDataProviderProvider, applicationProvider);
  }

  public static SMBServiceImpl newInstance(SMBServiceAPI smbServiceAPI,
      ExternalDataProvider externalDataProvider, Application application) {
    return new SMBServiceImpl(smbServiceAPI, externalDataProvider, application);
  }
}
