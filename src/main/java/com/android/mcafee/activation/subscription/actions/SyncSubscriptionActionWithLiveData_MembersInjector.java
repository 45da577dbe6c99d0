/*
 * Fills in the SubscriptionManager dependency of a SyncSubscriptionActionWithLiveData that already
 * exists. The injector holds one provider, and each injectMembers call takes one value from it and
 * writes that value straight into the instance's mSubscriptionManager field.
 */
package com.android.mcafee.activation.subscription.actions;

import com.android.mcafee.activation.subscription.SubscriptionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncSubscriptionActionWithLiveData_MembersInjector implements MembersInjector<SyncSubscriptionActionWithLiveData> {
  /**
   * The provider is asked again on every injectMembers call, so whether separate actions share one
   * manager depends on how that binding is scoped, not on this class.
   */
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SyncSubscriptionActionWithLiveData_MembersInjector(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<SyncSubscriptionActionWithLiveData> create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SyncSubscriptionActionWithLiveData_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(SyncSubscriptionActionWithLiveData instance) {
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.actions.SyncSubscriptionActionWithLiveData.mSubscriptionManager")
  public static void injectMSubscriptionManager(SyncSubscriptionActionWithLiveData instance,
      SubscriptionManager mSubscriptionManager) {
    // A plain field write that overwrites any earlier value. The field must be visible from this
    // package, because the assignment is direct.
    instance.mSubscriptionManager = mSubscriptionManager;
  }
}
