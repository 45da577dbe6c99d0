package virusscan;

/**
 * Interface to receive callback messages during the initialization of the virus
 * scan module.
 */
public interface InitializationListener {
    /**
     * Called when the initialization process is about to start.
     */
    void onInitializationBegin();

    /**
     * Reports that a specific component is to be ready.
     *
     * @param tag
     *            A tag designating the component.
     * @param component
     *            The instance of the component.
     */
    void onComponentReady(String tag, Object component);

    /**
     * Called when the initialization process is complete.
     */
    void onInitializationEnd();
}
