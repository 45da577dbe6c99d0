/*
 * Supplies a String, marked with a Named qualifier, by asking ISPSDKModule for a dialing code
 * derived from the Application. get obtains the Application from its provider and hands it with
 * the module to the static helper, which calls the module and rejects a null result.
 */
package com.zenrivio.ispsdk.dagger;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ISPSDKModule_GetDialingCodeFactory implements Factory<String> {
  private final ISPSDKModule module;

  private final Provider<Application> applicationProvider;

  public ISPSDKModule_GetDialingCodeFactory(ISPSDKModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return getDialingCode(module, applicationProvider.get());
  }

  public static ISPSDKModule_GetDialingCodeFactory create(ISPSDKModule module,
      Provider<Application> applicationProvider) {
    return new ISPSDKModule_GetDialingCodeFactory(module, applicationProvider);
  }

  public static String getDialingCode(ISPSDKModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive null here.
    return Preconditions.checkNotNullFromProvides(instance.getDialingCode(application));
  }
}
