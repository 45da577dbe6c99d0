/*
 * Produces AssetBreachFoundViewModel instances for dependency injection from one Application
 * provider. The provider is resolved anew on each get call and passed through newInstance as the
 * view model's single constructor argument.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetBreachFoundViewModel_Factory implements Factory<AssetBreachFoundViewModel> {
  private final Provider<Application> applicationProvider;

  public AssetBreachFoundViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new view model; the Application is read from the provider at that moment,
   * not when the factory was created.
   */
  @Override
  public AssetBreachFoundViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static AssetBreachFoundViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new AssetBreachFoundViewModel_Factory(applicationProvider);
  }

  public static AssetBreachFoundViewModel newInstance(Application application) {
    return new AssetBreachFoundViewModel(application);
  }
}
