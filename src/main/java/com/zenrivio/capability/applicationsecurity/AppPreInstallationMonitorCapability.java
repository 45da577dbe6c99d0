package com.zenrivio.capability.applicationsecurity;

import android.content.pm.ApplicationInfo;

import com.zenrivio.capability.Capability;

/**
 * A capability that lets observers check an application package before it is installed.
 */
public interface AppPreInstallationMonitorCapability extends Capability {

    void registerObserver(AppPreInstallationObserver observer, int priority);

    void unregisterObserver(AppPreInstallationObserver observer);

    /**
     * Callbacks around the installation of a package.
     */
    public interface AppPreInstallationObserver {
        /**
         * @return false to reject the installation of the package at the given path.
         */
        public boolean onAppPreInstall(String path, ApplicationInfo applicationInfo);

        public void onAppPreInstallEnd(String path, ApplicationInfo applicationInfo);
    }

    /**
     * An observer with its priority; holders of a higher priority come first.
     */
    public static final class ObserverHolder implements Comparable<ObserverHolder> {
        public final AppPreInstallationObserver observer;
        public final int priority;

        public ObserverHolder(AppPreInstallationObserver observer, int priority) {
            this.observer = observer;
            this.priority = priority;
        }

        @Override
        public int compareTo(ObserverHolder other) {
            return Integer.compare(other.priority, this.priority);
        }
    }
}
