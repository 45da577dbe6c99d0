/*
 * Makes SecureVPNNotificationsFragment injectable through dagger.android by mapping its class to
 * the factory of a subcomponent dedicated to injecting it.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.notificationsSettings.SecureVPNNotificationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it as a child of whatever component installs this module,
 * which is how Dagger can supply the factory bound below.
 */
@Module(subcomponents = {
        VpnUiFragmentModule_ContributeSecureVpnNotificationsSettings.SecureVPNNotificationsFragmentSubcomponent.class})
public abstract class VpnUiFragmentModule_ContributeSecureVpnNotificationsSettings {
    private VpnUiFragmentModule_ContributeSecureVpnNotificationsSettings() {

    }

    @Binds
    @IntoMap
    @ClassKey(SecureVPNNotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SecureVPNNotificationsFragmentSubcomponent.Factory factory);

    // Injects members of SecureVPNNotificationsFragment only.
    @Subcomponent
    public interface SecureVPNNotificationsFragmentSubcomponent extends AndroidInjector<SecureVPNNotificationsFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SecureVPNNotificationsFragment> {
        }
    }
}
