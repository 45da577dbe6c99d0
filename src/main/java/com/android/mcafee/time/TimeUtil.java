package com.android.mcafee.time;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.fw.security.AppStorageEncryptor;
import com.android.fw.security.storage.AppConfig;
import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Time used where a check must hold against the server's notion of now (promo validity): the Date
 * header of the answer of the server that the configuration key EINSTEIN_BASE_URL names.
 */
public class TimeUtil {

    private static final String TIME_SERVER_URL_KEY = "EINSTEIN_BASE_URL";
    private static final int TIMEOUT_MS = 10_000;

    private final Context context;

    public TimeUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Current time in milliseconds since the epoch, as the server's answer dates it. When no server
     * answers with a date, Long.MAX_VALUE, so that no validity period counts as still running.
     * Blocks for the request.
     */
    public long getCurrentTimeFromServer() {
        String url = getTimeServerUrl();
        if (TextUtils.isEmpty(url)) {
            return Long.MAX_VALUE;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.getResponseCode();
            long date = connection.getDate();
            return date > 0 ? date : Long.MAX_VALUE;
        } catch (IOException | RuntimeException e) {
            return Long.MAX_VALUE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the key from the configuration store as SecurityModule and ConfigManagerModule set it up.
     */
    private String getTimeServerUrl() {
        AppStorageEncryptor encryptor = new AppStorageEncryptor(context,
                AppConfig.Companion.getInstance(context).getStateManagerKeyMaterial());
        ConfigManager configManager = new ConfigManager((Application) context,
                new EncryptedPreferencesSettings(context, "AppConfig", encryptor));
        return configManager.getString(TIME_SERVER_URL_KEY, "");
    }
}
