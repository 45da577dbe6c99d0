package com.zenrivio.sdk.framework.config;

/**
 * This class is for framework content parsing from RAW folder
 * 
 *
 */
public class SDKCommonConfig {

    /**
     * Fields are set only in the constructor and never changed afterwards.
     */
    private boolean isConfigFileEncrypted;
    private int configFileRawId;
    /**
     * The key names the attribute in the encrypted file that holds the preferences XML; it is only
     * required when the file is encrypted.
     */
    private String sdkConfigKey;

    /**
     * Constructor
     * @param isConfigFileEncrypted decrypt the config file
     * @param configFileRawId resource id of the config file
     * @param sdkConfigKey config key
     */
    public SDKCommonConfig(boolean isConfigFileEncrypted, int configFileRawId, String sdkConfigKey) {
        this.isConfigFileEncrypted = isConfigFileEncrypted;
        this.configFileRawId = configFileRawId;
        this.sdkConfigKey = sdkConfigKey;
    }

    /**
     * Returns the resource ID of the config file.
     * @return resource ID
     */
    public int getConfigFileRawId() {
        return configFileRawId;
    }

    /**
     * Returns the config key that is assigned to the config file.
     * @return sdk config key
     */
    public String getSdkConfigKey() {
        return sdkConfigKey;
    }

    /**
     * Checks if the config file is to be decrypted.
     * @return decrypt the config file
     */
    public boolean isConfigFileEncrypted() {
        return isConfigFileEncrypted;
    }

}
