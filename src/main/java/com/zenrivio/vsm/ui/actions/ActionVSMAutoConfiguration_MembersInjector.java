/*
 * Fills five fields of an ActionVSMAutoConfiguration: scheduler scan manager, permission
 * utilities, feature manager, app state manager and subscription. The five providers are captured
 * once. Each injectMembers call pulls one value from every provider in a fixed order and routes it
 * through a matching public static setter that assigns the target field directly. Of the injectors
 * shown here it needs the most providers, and it pulls SchedulerScanManager from the scan package
 * alongside the shared managers.
 */
package com.zenrivio.vsm.ui.actions;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.PermissionUtils;
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionVSMAutoConfiguration_MembersInjector implements MembersInjector<ActionVSMAutoConfiguration> {
  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  /**
   * Takes the providers by position. Swapping two of them does not compile, because each carries a
   * different type argument, so the order only has to match this signature.
   */
  public ActionVSMAutoConfiguration_MembersInjector(
      Provider<SchedulerScanManager> schedulerScanManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<ActionVSMAutoConfiguration> create(
      Provider<SchedulerScanManager> schedulerScanManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new ActionVSMAutoConfiguration_MembersInjector(schedulerScanManagerProvider, permissionUtilsProvider, featureManagerProvider, appStateManagerProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(ActionVSMAutoConfiguration instance) {
    // The scheduler is injected first and the subscription last. Injection is not atomic: if
    // permissionUtilsProvider.get() throws, only mSchedulerScanManager has been replaced, and the
    // remaining four fields keep their previous values.
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
  }

  /**
   * Writes without checks. A null argument is stored as null, and a null instance throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMAutoConfiguration.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(ActionVSMAutoConfiguration instance,
      SchedulerScanManager mSchedulerScanManager) {
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMAutoConfiguration.mPermissionUtils")
  public static void injectMPermissionUtils(ActionVSMAutoConfiguration instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMAutoConfiguration.mFeatureManager")
  public static void injectMFeatureManager(ActionVSMAutoConfiguration instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMAutoConfiguration.mAppStateManager")
  public static void injectMAppStateManager(ActionVSMAutoConfiguration instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * The annotation text records which field this setter targets and must match
   * ActionVSMAutoConfiguration.mSubscription exactly. The field itself must be accessible from
   * this package.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMAutoConfiguration.mSubscription")
  public static void injectMSubscription(ActionVSMAutoConfiguration instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }
}
