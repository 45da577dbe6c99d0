/*
 * Exposes SBModule.provideSafeBrowsingManager as a SafeBrowsing binding built from the
 * Application. Unlike the other SBModule factories, this one marks its result @Nullable and passes
 * it through without a check, so get may return null.
 */
package com.zenrivio.safebrowsing.dagger;

import android.app.Application;

import com.zenrivio.sdk.sb.SafeBrowsing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata(value = "com.zenrivio.safebrowsing.dagger.SBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SBModule_ProvideSafeBrowsingManagerFactory implements Factory<SafeBrowsing> {
  private final SBModule module;

  private final Provider<Application> applicationProvider;

  public SBModule_ProvideSafeBrowsingManagerFactory(SBModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  @Nullable
  public SafeBrowsing get() {
    // The Application is resolved on each call, and whatever the module returns is handed straight
    // back, null included.
    return provideSafeBrowsingManager(module, applicationProvider.get());
  }

  public static SBModule_ProvideSafeBrowsingManagerFactory create(SBModule module,
      Provider<Application> applicationProvider) {
    return new SBModule_ProvideSafeBrowsingManagerFactory(module, applicationProvider);
  }

  @Nullable
  public static SafeBrowsing provideSafeBrowsingManager(SBModule instance, Application application) {
    // There is no checkNotNullFromProvides here, because a @Nullable provider method may yield
    // null.
    return instance.provideSafeBrowsingManager(application);
  }
}
