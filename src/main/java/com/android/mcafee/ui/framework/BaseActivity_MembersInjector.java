/*
 * Injects seven dependencies into a BaseActivity: a DispatchingAndroidInjector plus six app
 * services. The providers are stored at construction or through create and are not resolved until
 * injectMembers runs. injectMembers then resolves each provider in turn and writes the value
 * through a public static setter. The setters can also be called one at a time to set a single
 * field.
 */
package com.android.mcafee.ui.framework;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Feeds the androidInjector field of the Dagger support activity base type. That type uses it to
   * inject Android components such as fragments the activity hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Its value is written to the field appStateLocalManager, and the setter's name follows that
   * field rather than this provider's type.
   */
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<DashboardCardManager> dashboardCardManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.dashboardCardManagerProvider = dashboardCardManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.notificationDBManagerProvider = notificationDBManagerProvider;
  }

  /**
   * Only wraps the seven providers in a new injector. No dependency is fetched here.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    return new BaseActivity_MembersInjector(dispatchingAndroidInjectorProvider, appLocalStateManagerProvider, backgroundInitializerProvider, dashboardCardManagerProvider, featureManagerProvider, appStateManagerProvider, notificationDBManagerProvider);}

  @Override
  public void injectMembers(BaseActivity instance) {
    // This field is declared on the Dagger activity base type, not on BaseActivity. That is why it
    // is set through that type's own injector.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // The six BaseActivity fields are then set in constructor order. If a provider throws partway
    // through, the fields after it stay unset.
    injectAppStateLocalManager(instance, appLocalStateManagerProvider.get());
    injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    injectMDashboardCardManager(instance, dashboardCardManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMNotificationDBManager(instance, notificationDBManagerProvider.get());
  }

  /**
   * The annotation names the exact field assigned below. That field must be accessible from this
   * package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.framework.BaseActivity.appStateLocalManager")
  public static void injectAppStateLocalManager(BaseActivity instance,
      AppLocalStateManager appStateLocalManager) {
    instance.appStateLocalManager = appStateLocalManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.BaseActivity.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(BaseActivity instance,
      BackgroundInitializer mBackgroundInitializer) {
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.BaseActivity.mDashboardCardManager")
  public static void injectMDashboardCardManager(BaseActivity instance,
      DashboardCardManager mDashboardCardManager) {
    instance.mDashboardCardManager = mDashboardCardManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.BaseActivity.mFeatureManager")
  public static void injectMFeatureManager(BaseActivity instance, FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.BaseActivity.mAppStateManager")
  public static void injectMAppStateManager(BaseActivity instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.BaseActivity.mNotificationDBManager")
  public static void injectMNotificationDBManager(BaseActivity instance,
      NotificationDBManager mNotificationDBManager) {
    instance.mNotificationDBManager = mNotificationDBManager;
  }
}
