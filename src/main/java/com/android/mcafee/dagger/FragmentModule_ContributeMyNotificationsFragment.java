/*
 * Lets MyNotificationsFragment receive its @Inject members through dagger.android. The
 * subcomponent declared here performs the injection, and the binding below files its factory in
 * the map keyed by fragment class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.myNotifications.fragments.MyNotificationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeMyNotificationsFragment.MyNotificationsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMyNotificationsFragment {

    /**
     * Private so no instance of this module can be made.
     */
    private FragmentModule_ContributeMyNotificationsFragment() {
        // empty
    }

    /**
     * The class key ties this entry to MyNotificationsFragment. A second entry with the same key
     * would stop the graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(MyNotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyNotificationsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface MyNotificationsFragmentSubcomponent extends AndroidInjector<MyNotificationsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyNotificationsFragment> {

        }
    }
}
