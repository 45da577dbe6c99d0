/*
 * Creates PSInfoViewModel instances in two stages. newInstance runs the constructor with the
 * Application and AppLocalStateManager, then get sets the AppStateManager field through
 * PSInfoViewModel_MembersInjector before returning the view model.
 */
package com.android.mcafee.pscoreui.psinfo;

import android.app.Application;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PSInfoViewModel_Factory implements Factory<PSInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PSInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PSInfoViewModel get() {
    // The AppStateManager arrives only after construction. Code in the view model's constructor or
    // field initializers sees that field unset; only the Application and AppLocalStateManager are
    // available there.
    PSInfoViewModel instance = newInstance(applicationProvider.get(), appLocalStateManagerProvider.get());
    PSInfoViewModel_MembersInjector.injectMAppStateManager(instance, appStateManagerProvider.get());
    return instance;
  }

  public static PSInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PSInfoViewModel_Factory(applicationProvider, appLocalStateManagerProvider, appStateManagerProvider);
  }

  /**
   * This skips the field injection, so a view model made this way has no AppStateManager until
   * injectMAppStateManager is called on it.
   */
  public static PSInfoViewModel newInstance(Application arg0, AppLocalStateManager arg1) {
    return new PSInfoViewModel(arg0, arg1);
  }
}
