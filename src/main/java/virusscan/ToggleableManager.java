package virusscan;

/**
 * Base class for virus scan managers that can be enabled or disabled.
 */
public abstract class ToggleableManager {

    /** Toggle for enabling or disabling all underlying operations. */
    protected static boolean enabled = false;

    /**
     * Set this virus scan component enabled or disabled.
     *
     * @param enable Operates to enable or disable this manager.
     */
    protected void setEnabled(boolean enable) {
        // The flag is static, so changing it on any subclass instance enables or disables every
        // subclass at once.
        enabled = enable;
        // The disable hook runs only when disabling; enabling has no hook.
        if (!enable) {
            onDisabled();
        }
    }

    /**
     * Checks whether is enabled or not.
     *
     * @return Whether is enabled or not.
     */
    protected boolean isEnabled() {
        return enabled;
    }

    /**
     * Callback method when the current virus scan component is disabled.
     */
    protected abstract void onDisabled();
}
