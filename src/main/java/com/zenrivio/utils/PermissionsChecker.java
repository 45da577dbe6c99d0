package com.zenrivio.utils;

/**
 * The permissions a feature needs before it runs, and what it needs them for (the trigger).
 */
public interface PermissionsChecker {

    /**
     * What the permissions are needed for, e.g. "Security Scan".
     */
    String getTrigger();

    /**
     * The permissions needed, as Manifest.permission names.
     */
    String[] getPermissions();
}
