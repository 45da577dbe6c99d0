/*
 * Creates UpdateConfigManagerImpl objects from an Application, a RemoteConfigApi and an
 * ExternalToInternalEventMapConverter. get() resolves the three providers in that order and hands
 * them to newInstance, which calls the constructor directly. No module sits in between, and no
 * null check is applied, since a constructor cannot return null. newInstance also serves callers
 * that already hold the three dependencies.
 */
package com.android.mcafee.activation.configuration;

import android.app.Application;

import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi;
import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateConfigManagerImpl_Factory implements Factory<UpdateConfigManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  // Supplies the converter that becomes the third constructor argument of UpdateConfigManagerImpl.
  private final Provider<ExternalToInternalEventMapConverter> converterProvider;

  public UpdateConfigManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider,
      Provider<ExternalToInternalEventMapConverter> converterProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public UpdateConfigManagerImpl get() {
    // No instance is cached here, so every call constructs a new UpdateConfigManagerImpl and pulls
    // a value from each provider again.
    return newInstance(applicationProvider.get(), remoteConfigApiProvider.get(), converterProvider.get());
  }

  public static UpdateConfigManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider,
      Provider<ExternalToInternalEventMapConverter> converterProvider) {
    return new UpdateConfigManagerImpl_Factory(applicationProvider, remoteConfigApiProvider, converterProvider);
  }

  public static UpdateConfigManagerImpl newInstance(Application application,
      RemoteConfigApi remoteConfigApi, ExternalToInternalEventMapConverter converter) {
    return new UpdateConfigManagerImpl(application, remoteConfigApi, converter);
  }
}
