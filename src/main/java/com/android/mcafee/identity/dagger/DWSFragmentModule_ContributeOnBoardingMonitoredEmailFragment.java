/*
 * Registers how OnBoardingMonitoredEmailFragment gets its dependencies with dagger.android. A
 * child subcomponent injects the fragment, and its factory goes into the class-keyed map of
 * injector factories that the dispatching injector reads when the fragment asks to be injected.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.OnBoardingMonitoredEmailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeOnBoardingMonitoredEmailFragment.OnBoardingMonitoredEmailFragmentSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeOnBoardingMonitoredEmailFragment {
  private DWSFragmentModule_ContributeOnBoardingMonitoredEmailFragment() {}

  // A component's map can hold only one entry per class key, so a second contribution for this
  // fragment would make Dagger reject the graph.
  @Binds
  @IntoMap
  @ClassKey(OnBoardingMonitoredEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingMonitoredEmailFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface OnBoardingMonitoredEmailFragmentSubcomponent
      extends AndroidInjector<OnBoardingMonitoredEmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingMonitoredEmailFragment> {}
  }
}
