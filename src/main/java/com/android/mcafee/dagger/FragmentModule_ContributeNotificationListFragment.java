/*
 * Connects NotificationListFragment to dagger.android injection. A per-fragment subcomponent is
 * declared, and its factory goes into the class-keyed injector map so the dispatching injector can
 * find it.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.notification.NotificationListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNotificationListFragment {

    /**
     * Private constructor; only the annotations on this class are used.
     */
    private FragmentModule_ContributeNotificationListFragment() {
        // empty
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NotificationListFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NotificationListFragmentSubcomponent extends AndroidInjector<NotificationListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationListFragment> {

        }
    }
}
