package com.zenrivio.sdk.wifi.impl.scanner;

import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.result.WifiRisk;

import java.util.HashMap;

/**
 * Interface for Wifi detection plugins.
 */
public interface Scanner {
    /**
     * Callbacks a scanner uses to report progress and results to its owner.
     */
    interface ScanCB {
        // Reports the scanned object.
        void report(Scanner scanner, ScanObject obj);

        // Scanner is scanning
        void scanning(Scanner scanner, ScanObject obj);

        // The scan is finished. The risk finding result is returned.
        // risk can be null, which means no risk is detected.
        void finished(Scanner scanner, ScanObject obj, WifiRisk risk);
    }

    /**
     * It starts a scan, this scan should be run at background.
     * The result is passed via the callback.
     *
     * @see #setScanCB(ScanCB)
     */
    void scan(ScanObject obj);

    /**
     * Cancel scan
     */
    void cancel();

    /**
     * Returns the name of this scanner. The name is supposed to be a constant string.
     *
     * @return  the name of this scanner
     */
    String getScannerName();

    /**
     * Set callback for scanner.
     *
     * @param callback scan callback
     */
    void setScanCB(ScanCB callback);

    /**
     * Set scanner arguments
     *
     * @param args scanner arguments
     */
    void setScannerArguments(WiFiScannerArguments args);

    /**
     * Key/value bag of arguments for a scanner, tagged with an action string.
     */
    public static class WiFiScannerArguments {
        private String action;
        private HashMap<String, Object> values = new HashMap<>();

        public WiFiScannerArguments(String action) {
            this.action = action;
        }

        public Object get(String key) {
            return values.get(key);
        }

        public String getAction() {
            return action;
        }

        /**
         * Returns false when the key is missing or its value is not a Boolean. It never returns
         * null.
         */
        public Boolean getBoolean(String key) {
            if (values.containsKey(key)) {
                Object ret = values.get(key);
                if (ret instanceof Boolean) {
                    return (Boolean)ret;
                }
            }
            return false;
        }

        /**
         * Returns an empty string when the key is missing or its value is not a String. It never
         * returns null.
         */
        public String getString(String key) {
            if (values.containsKey(key)) {
                Object ret = values.get(key);
                if (ret instanceof String) {
                    return (String)ret;
                }
            }
            return "";
        }

        public void put(String key, Object value) {
            values.put(key, value);
        }
    }
}
