/*
 * Sets up a BaseApplicationWithDagger once it has been constructed. BaseApplicationWithDagger is a
 * subclass of BaseApplication, so its injectMembers first sets the two inherited fields through
 * BaseApplication_MembersInjector's static setters and then sets its own androidInjector field.
 * One call therefore covers the parent's fields and this class's field together, and the parent
 * injector does not have to run separately on the same object.
 */
package com.android.mcafee.app;

import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseApplicationWithDagger_MembersInjector implements MembersInjector<BaseApplicationWithDagger> {
  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * Supplies the DispatchingAndroidInjector<Object> that the application keeps in its
   * androidInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseApplicationWithDagger_MembersInjector(
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseApplicationWithDagger> create(
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseApplicationWithDagger_MembersInjector(backgroundInitializerProvider, okHttpConnectionsProvider, androidInjectorProvider);
  }

  /**
   * The parent fields are assigned before the subclass field. If any provider throws partway
   * through, the fields already written stay set and the remaining ones stay untouched.
   */
  @Override
  public void injectMembers(BaseApplicationWithDagger instance) {
    // This reuses the parent injector's public static setters instead of assigning the inherited
    // fields here, so the logic for BaseApplication's fields lives in one place.
    BaseApplication_MembersInjector.injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    BaseApplication_MembersInjector.injectMOkHttpConnections(instance, okHttpConnectionsProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.app.BaseApplicationWithDagger.androidInjector")
  public static void injectAndroidInjector(BaseApplicationWithDagger instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // A direct field write that replaces any earlier injector with the one just taken from the
    // provider.
    instance.androidInjector = androidInjector;
  }
}
