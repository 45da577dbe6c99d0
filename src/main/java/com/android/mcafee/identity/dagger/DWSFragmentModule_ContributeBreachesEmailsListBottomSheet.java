/*
 * Lets BreachesEmailsListBottomSheet be member-injected by Dagger. The nested subcomponent does
 * the injection, and bindAndroidInjectorFactory puts its factory into the injector map under the
 * sheet's class key.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.BreachesEmailsListBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeBreachesEmailsListBottomSheet.BreachesEmailsListBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeBreachesEmailsListBottomSheet {

    private DWSFragmentModule_ContributeBreachesEmailsListBottomSheet() {
    }

    // The ClassKey and the subcomponent's type argument both name BreachesEmailsListBottomSheet,
    // so the map entry yields an injector for that exact type.
    @Binds
    @IntoMap
    @ClassKey(BreachesEmailsListBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BreachesEmailsListBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface BreachesEmailsListBottomSheetSubcomponent extends AndroidInjector<BreachesEmailsListBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BreachesEmailsListBottomSheet> {
        }
    }
}
