/*
 * Registers DWSAddPhoneNumberBottomSheet for Dagger member injection. The subcomponent declared
 * below injects the sheet, and the binding method adds its factory to the injector map keyed by
 * the sheet class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSAddPhoneNumberBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSAddPhoneNumberBottomSheet.DWSAddPhoneNumberBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSAddPhoneNumberBottomSheet {

    private DWSFragmentModule_ContributeDWSAddPhoneNumberBottomSheet() {
    }

    // Through IntoMap, this binding is one entry among the map entries that each sibling module
    // adds under its own class key.
    @Binds
    @IntoMap
    @ClassKey(DWSAddPhoneNumberBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSAddPhoneNumberBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface DWSAddPhoneNumberBottomSheetSubcomponent extends AndroidInjector<DWSAddPhoneNumberBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSAddPhoneNumberBottomSheet> {
        }
    }
}
