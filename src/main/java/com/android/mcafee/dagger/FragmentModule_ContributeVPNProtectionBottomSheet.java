/*
 * Provides injection for VPNProtectionBottomSheet by declaring a subcomponent that injects one
 * sheet and adding its factory to the class-keyed map the dispatching injector reads.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeVPNProtectionBottomSheet.VPNProtectionBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributeVPNProtectionBottomSheet {

    /**
     * Blocks instantiation of this purely declarative module.
     */
    private FragmentModule_ContributeVPNProtectionBottomSheet() {
        // empty
    }

    /**
     * The map value is the subcomponent factory and the key is VPNProtectionBottomSheet.class.
     * Keys must not repeat across modules.
     */
    @Binds
    @IntoMap
    @ClassKey(VPNProtectionBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VPNProtectionBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface VPNProtectionBottomSheetSubcomponent extends AndroidInjector<VPNProtectionBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VPNProtectionBottomSheet> {

        }
    }
}
