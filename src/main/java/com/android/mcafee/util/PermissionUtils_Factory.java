/*
 * Supplies PermissionUtils, built from the Android Application taken from a provider. get()
 * resolves the Application on each call and passes it to newInstance, so each call constructs a
 * new PermissionUtils. create wraps a provider, while newInstance takes the Application directly.
 */
package com.android.mcafee.util;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionUtils_Factory implements Factory<PermissionUtils> {
  private final Provider<Application> applicationProvider;

  public PermissionUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionUtils get() {
    return newInstance(applicationProvider.get());
  }

  public static PermissionUtils_Factory create(Provider<Application> applicationProvider) {
    return new PermissionUtils_Factory(applicationProvider);
  }

  public static PermissionUtils newInstance(Application application) {
    return new PermissionUtils(application);
  }
}
