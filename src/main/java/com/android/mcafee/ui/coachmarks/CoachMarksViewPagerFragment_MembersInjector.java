/*
 * Injects two fields into an existing CoachMarksViewPagerFragment, a ViewModelProvider.Factory and
 * a Subscription, each taken from its own provider when injectMembers runs. The view model factory
 * is written first and the subscription second. If the subscription provider throws, the fragment
 * keeps the factory it was just given but its subscription field stays null. The two static inject
 * methods are independent, so a caller can set either field alone.
 */
package com.android.mcafee.ui.coachmarks;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMarksViewPagerFragment_MembersInjector implements MembersInjector<CoachMarksViewPagerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Subscription> subscriptionProvider;

  public CoachMarksViewPagerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Subscription> subscriptionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<CoachMarksViewPagerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Subscription> subscriptionProvider) {
    return new CoachMarksViewPagerFragment_MembersInjector(viewModelFactoryProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(CoachMarksViewPagerFragment instance) {
    // Each provider is asked only when its own field is about to be set, so a throw from the first
    // lookup leaves both fields untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.coachmarks.CoachMarksViewPagerFragment.subscription")
  public static void injectSubscription(CoachMarksViewPagerFragment instance,
      Subscription subscription) {
    // Direct assignment, so the subscription field must be non-private and visible from this
    // package, and the fragment must not read it before injection.
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.coachmarks.CoachMarksViewPagerFragment.viewModelFactory")
  public static void injectViewModelFactory(CoachMarksViewPagerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Also a direct write, so viewModelFactory must stay reachable from this package, and it is
    // null until injection runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
