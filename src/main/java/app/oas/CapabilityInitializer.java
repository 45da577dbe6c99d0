/*
 * Registers, at most once, a capability manager in the Framework holding a file-change monitor
 * capability and an app pre-installation monitor capability, each with two providers and a default
 * strategy. init is the only entry point. Registration is skipped when the dependency injector
 * already reports a capability manager, or when a delegate can already resolve the file-change
 * monitor capability by name.
 */
package app.oas;

import android.content.Context;

import com.zenrivio.android.framework.Framework;
import com.zenrivio.asf.applicationsecurity.ASFApplicationSecurityProvider;
import com.zenrivio.asf.filesystemsecurity.AsfFileChangeMonitorProvider;
import com.zenrivio.capability.CapabilityManagerDelegate;
import com.zenrivio.capability.CapabilityManagerImpl;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapabilityImpl;
import com.zenrivio.capability.applicationsecurity.DefaultAppPreInstallationMonitorCapabilityStrategy;
import com.zenrivio.capability.filesystemsecurity.DefaultFileChangeMonitorCapabilityStrategy;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapabilityImpl;
import com.zenrivio.systemprovider.pkginstall.SystemApplicationSecurityProvider;
import com.zenrivio.vsm.impl.DependencyInjectorHolder;
import com.zenrivio.vsm.impl.capability.VSMMediaFileChangeMonitorProvider;

public class CapabilityInitializer {
    private final Context context;

    public CapabilityInitializer(Context context) {
        this.context = context;
    }

    /**
     * The two early returns make repeat init calls a no-op once a manager exists, so capabilities
     * and providers are not added twice.
     */
    private void registerCapabilities() {
        // Skip when a capability manager is already configured
        if (DependencyInjectorHolder.getInstance().getInjector().getCapabilityManager() != null)
            return;

        CapabilityManagerDelegate delegate = new CapabilityManagerDelegate(context);
        // A non-null result under this name means another part of the program already set up
        // file-change monitoring, so nothing is built.
        FileChangeMonitorCapability capability = (FileChangeMonitorCapability) delegate.getCapability("mfe:FileChangeMonitorCapability");
        if (capability != null)
            return;

        // Capability Manager
        CapabilityManagerImpl capabilityManager = new CapabilityManagerImpl(context);
        Framework framework = Framework.getInstance(context);
        // The manager is added to the Framework first and then filled; the capabilities are
        // attached to the same object the Framework now holds.
        framework.addItem(capabilityManager);
        // File Change Monitor Capability: mfe:FileChangeMonitorCapability
        FileChangeMonitorCapabilityImpl fileChangeMonitorCapability = new FileChangeMonitorCapabilityImpl(context);
        capabilityManager.addItem(fileChangeMonitorCapability);
        // File Change Monitor Capability Providers
        fileChangeMonitorCapability.addItem(new AsfFileChangeMonitorProvider(context));
        fileChangeMonitorCapability.addItem(new VSMMediaFileChangeMonitorProvider(context));

        // File Change Monitor Capability Strategy
        fileChangeMonitorCapability.addItem(new DefaultFileChangeMonitorCapabilityStrategy());

        //App Pre Installation Capability
        AppPreInstallationMonitorCapabilityImpl appMonitorCapability = new AppPreInstallationMonitorCapabilityImpl(context);
        // The pre-install capability follows the same pattern, with the ASF and system application
        // security providers and a default strategy.
        capabilityManager.addItem(appMonitorCapability);
        //App Pre Installation Provider
        appMonitorCapability.addItem(new ASFApplicationSecurityProvider(context));
        //App Pre Installation Provider
        appMonitorCapability.addItem(new SystemApplicationSecurityProvider(context));
        //App Pre Installation Strategy
        appMonitorCapability.addItem(new DefaultAppPreInstallationMonitorCapabilityStrategy());

    }

    public void init() {
        registerCapabilities();
    }
}
