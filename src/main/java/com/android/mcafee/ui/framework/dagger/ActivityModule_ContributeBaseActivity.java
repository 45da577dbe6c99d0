/*
 * Registers a factory for a subcomponent that injects BaseActivity in the class-keyed map of
 * AndroidInjector factories. That subcomponent includes FragmentModule, so fragment bindings
 * resolve inside the activity's subcomponent.
 */
package com.android.mcafee.ui.framework.dagger;

import com.android.mcafee.dagger.FragmentModule;
import com.android.mcafee.ui.framework.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeBaseActivity.BaseActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeBaseActivity {
  /**
   * The private constructor means the module is read only for its annotations and is never
   * instantiated.
   */
  private ActivityModule_ContributeBaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseActivitySubcomponent.Factory factory);

  @Subcomponent(
      modules = FragmentModule.class
  )
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {}
  }
}
