/*
 * Builds EulaOnRegistrationAction in two steps: the constructor takes the Application and an
 * Event, then the EulaContextService is written into a field through the members injector's static
 * helper. get performs both steps on each call, while newInstance only runs the constructor, so an
 * object made by newInstance alone has no context service yet.
 */
package com.android.mcafee.activation.eula.action;

import android.app.Application;

import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextService;
import com.android.mcafee.eventsbus.Event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaOnRegistrationAction_Factory implements Factory<EulaOnRegistrationAction> {
  private final Provider<Application> applicationProvider;

  private final Provider<Event> eventProvider;

  private final Provider<EulaContextService> eulaContextServiceProvider;

  public EulaOnRegistrationAction_Factory(Provider<Application> applicationProvider,
      Provider<Event> eventProvider, Provider<EulaContextService> eulaContextServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.eventProvider = eventProvider;
    this.eulaContextServiceProvider = eulaContextServiceProvider;
  }

  @Override
  public EulaOnRegistrationAction get() {
    // Construction has to come before field injection because the field belongs to the new
    // instance; each of the three providers is queried once per get call.
    EulaOnRegistrationAction instance = newInstance(applicationProvider.get(), eventProvider.get());
    EulaOnRegistrationAction_MembersInjector.injectEulaContextService(instance, eulaContextServiceProvider.get());
    return instance;
  }

  public static EulaOnRegistrationAction_Factory create(
      Provider<Application> applicationProvider, Provider<Event> eventProvider,
      Provider<EulaContextService> eulaContextServiceProvider) {
    return new EulaOnRegistrationAction_Factory(applicationProvider, eventProvider, eulaContextServiceProvider);
  }

  public static EulaOnRegistrationAction newInstance(Application application, Event event) {
    return new EulaOnRegistrationAction(application, event);
  }
}
