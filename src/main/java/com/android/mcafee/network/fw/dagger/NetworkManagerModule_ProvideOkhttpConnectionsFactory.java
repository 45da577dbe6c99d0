/*
 * Produces OkHttpConnections by delegating to NetworkManagerModule.provideOkhttpConnections with
 * an Application and an Interceptor. The factory keeps the module instance and two providers. Each
 * get resolves both providers afresh and calls the module method again. Reusing a single
 * OkHttpConnections under the Singleton scope recorded in the annotation therefore has to come
 * from whatever wraps this factory, not from this class.
 */
package com.android.mcafee.network.fw.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkManagerModule_ProvideOkhttpConnectionsFactory implements Factory<OkHttpConnections> {
  private final NetworkManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NetworkManagerModule_ProvideOkhttpConnectionsFactory(NetworkManagerModule module,
      Provider<Application> applicationProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpConnections get() {
    return provideOkhttpConnections(module, applicationProvider.get(), interceptorProvider.get());
  }

  public static NetworkManagerModule_ProvideOkhttpConnectionsFactory create(
      NetworkManagerModule module, Provider<Application> applicationProvider,
      Provider<Interceptor> interceptorProvider) {
    return new NetworkManagerModule_ProvideOkhttpConnectionsFactory(module, applicationProvider, interceptorProvider);
  }

  public static OkHttpConnections provideOkhttpConnections(NetworkManagerModule instance,
      Application application, Interceptor interceptor) {
    // A null return from the module method is rejected here with a NullPointerException rather
    // than being passed on into the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpConnections(application, interceptor));
  }
}
