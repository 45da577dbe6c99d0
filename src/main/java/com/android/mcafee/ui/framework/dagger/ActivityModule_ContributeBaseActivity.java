package com.android.mcafee.ui.framework.dagger;

import com.android.mcafee.ui.framework.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module that registers a subcomponent for BaseActivity, so AndroidInjector can inject the
 * activity.
 */
@dagger.Module(
  subcomponents = ActivityModule_ContributeBaseActivity.BaseActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeBaseActivity {
  private ActivityModule_ContributeBaseActivity() {}

  @Subcomponent(
      modules = FragmentModule.class
  )
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {}
  }
}
