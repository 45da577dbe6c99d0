/*
 * Assigns the mBackgroundInitializer and mOkHttpConnections fields of a BaseApplication.
 * injectMembers asks each provider once and passes the values to two public static setters. The
 * subclass injector for BaseApplicationWithDagger calls these same setters, so any change to how
 * these fields are filled affects both application types.
 */
package com.android.mcafee.app;

import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  public BaseApplication_MembersInjector(
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    return new BaseApplication_MembersInjector(backgroundInitializerProvider, okHttpConnectionsProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The background initializer is provided and assigned first and the connections second. A
    // failure from the second provider leaves the first field already set.
    injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    injectMOkHttpConnections(instance, okHttpConnectionsProvider.get());
  }

  /**
   * This setter is public and static because BaseApplicationWithDagger_MembersInjector calls it
   * directly with its own provider's value. Changing its signature would break that class.
   */
  @InjectedFieldSignature("com.android.mcafee.app.BaseApplication.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(BaseApplication instance,
      BackgroundInitializer mBackgroundInitializer) {
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.android.mcafee.app.BaseApplication.mOkHttpConnections")
  public static void injectMOkHttpConnections(BaseApplication instance,
      OkHttpConnections mOkHttpConnections) {
    // A plain assignment with no null check, so whatever the provider returns, null included, is
    // stored as is.
    instance.mOkHttpConnections = mOkHttpConnections;
  }
}
