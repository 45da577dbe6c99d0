/*
 * Wires NotificationPermissionFragment into dagger.android injection. The nested subcomponent
 * injects a single fragment, and its factory is contributed to the class-keyed map that the
 * dispatching injector uses to resolve injection.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.notification.NotificationPermissionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_NotificationPermissionFragment.NotificationPermissionFragmentSubcomponent.class)
public abstract class FragmentModule_NotificationPermissionFragment {

    /**
     * Never instantiated; the module only carries declarations.
     */
    private FragmentModule_NotificationPermissionFragment() {
        // empty
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationPermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NotificationPermissionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NotificationPermissionFragmentSubcomponent extends AndroidInjector<NotificationPermissionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationPermissionFragment> {

        }
    }
}
