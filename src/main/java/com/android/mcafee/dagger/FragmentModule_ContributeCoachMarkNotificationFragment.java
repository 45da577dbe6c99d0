/*
 * Registers CoachMarkNotificationFragment for member injection by declaring a subcomponent for it
 * and placing the subcomponent's factory into the injector map, keyed by class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.notification.CoachMarkNotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCoachMarkNotificationFragment.CoachMarkNotificationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCoachMarkNotificationFragment {

    /**
     * The private constructor stops instantiation, because the class only carries the module,
     * binding and subcomponent annotations.
     */
    private FragmentModule_ContributeCoachMarkNotificationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CoachMarkNotificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CoachMarkNotificationFragmentSubcomponent.Factory factory);

    /**
     * With no modules of its own, this subcomponent resolves every injected field from bindings in
     * its parent graph.
     */
    @Subcomponent
    public interface CoachMarkNotificationFragmentSubcomponent extends AndroidInjector<CoachMarkNotificationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoachMarkNotificationFragment> {
        }
    }
}
