/*
 * Registers an injector for PPSForegroundService with dagger.android. A subcomponent is declared
 * for the service, and its factory is bound into a map keyed by the service class, where a
 * dispatching injector finds it by class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.service.PPSForegroundService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PPSForegroundServiceModule_ContributePPSForegroundService.PPSForegroundServiceSubcomponent.class)
public abstract class PPSForegroundServiceModule_ContributePPSForegroundService {
  /**
   * The private constructor keeps the module from being instantiated; it only carries abstract
   * binding declarations.
   */
  private PPSForegroundServiceModule_ContributePPSForegroundService() {
  }

  @Binds
  @IntoMap
  @ClassKey(PPSForegroundService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PPSForegroundServiceSubcomponent.Factory factory);

  @Subcomponent
  public interface PPSForegroundServiceSubcomponent extends AndroidInjector<PPSForegroundService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PPSForegroundService> {
    }
  }
}
