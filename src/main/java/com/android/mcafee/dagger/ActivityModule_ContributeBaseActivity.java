/*
 * Registers BaseActivity with dagger.android's class-keyed injector map by declaring a
 * subcomponent for it and binding that subcomponent's factory into the map.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.framework.BaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeBaseActivity.BaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBaseActivity {

    private ActivityModule_ContributeBaseActivity() {
    }

    /**
     * The lookup uses the instance's runtime class, so this entry serves only objects whose class
     * is exactly BaseActivity, and subclasses need their own key.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BaseActivitySubcomponent.Factory factory);

    /**
     * Installing FragmentModule makes its fragment injector entries available inside this
     * activity's graph.
     */
    @Subcomponent(modules = FragmentModule.class)
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BaseActivity> {
        }
    }
}
