package virusscan;

import com.zenrivio.dsf.scan.core.Threat;

import java.util.List;

/**
 * Interface for managing ignored state of one or more files.
 * <p>
 * A target file can be ignored so the scan should exclude it, or the ignore
 * status is cleared so the scan should include it as usual.
 */
public interface IgnoreList {
    /**
     * Represents an ignored file item.
     */
    class IgnoredItem {
        /** Target file path. */
        public String path = "";

        /** Element name of the threat. */
        public String elementName = "";

        /** Virus/malware threat name. */
        public String threatName = "";

        /** Threat type string. */
        public String threatType = "";

        /** Threat variant. */
        public String variant = "";

        /**
         * Unlike the other fields, this one is never set from a threat and stays empty unless
         * assigned directly.
         */
        public String label = "";

        /**
         * Constructor of the class.
         */
        public IgnoredItem() {
            // Nothing else to do
        }

        /**
         * Constructor with infection threat.
         *
         * @param infection The threat.
         */
        public IgnoredItem(Threat infection) {
            // Every field is read from the threat, so a null infection throws
            // NullPointerException; the label stays empty.
            this.path = infection.getInfectedObjID();
            this.threatName = infection.getName();
            this.variant = infection.getVariant();
            // This call chain requires getType() to be non-null.
            this.threatType = infection.getType().getTypeString();
            this.elementName = infection.getElementName();
        }
    }

    /**
     * Observer interface to receive changes to ignored target.
     */
    interface IgnoreListener {
        /**
         * Will be called when new item added to ignored list, or item removed.
         *
         * @param item The new item or removed item.
         */
        void onIgnoreChanged(IgnoredItem item);
    }

    /**
     * Adds input ignored item to ignoreList.
     *
     * @param item Target ignored item to be added in.
     * @return True if successfully added, otherwise false.
     */
    boolean addItem(IgnoredItem item);

    /**
     * Removes an ignore item from ignore list.
     *
     * @param item The item to be removed.
     * @return True to be removed or false.
     */
    boolean removeItem(IgnoredItem item);

    /**
     * Returns a list of all currently ignored items.
     *
     * @return A list of currently ignored items.
     */
    List<IgnoredItem> getAllIgnored();

    /**
     * Checks if input path is in ignore list.
     *
     * @param path String type of the path.
     * @return True if ignored, otherwise false.
     */
    boolean isIgnored(final String path);

    /**
     * Attaches a listener to this ignore list to receive ignore list changes.
     *
     * @param listener The listener to be attached.
     */
    void addListener(IgnoreListener listener);

    /**
     * Removes a registered ignore list listener.
     *
     * @param delegate The listener to be removed.
     */
    void removeListener(IgnoreListener delegate);

    /**
     * Clears all data within this ignore list.
     */
    void clearData();
}
