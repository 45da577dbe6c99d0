/*
 * Manages an encryption key held in the secure key store. A caller may inject a key, which is
 * stored only if AES256KeyGenerator accepts it. Otherwise a default key is generated once and
 * stored under its own entry. getEncKey prefers the injected key and falls back to the default
 * when asked to.
 */
package com.zenrivio.android.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.encryption.AES256KeyGenerator;
import com.zenrivio.android.security.store.MMSSecureKeyStoreFactory;

public class SecurityKeyInjector {
    private static final String TAG = "SecurityKeyInjector";

    private static SecurityKeyInjector instance;

    public synchronized static SecurityKeyInjector getInstance() {
        if (instance == null) {
            instance = new SecurityKeyInjector();
        }
        return instance;
    }

    public void injectSecurityEncKey(Context context, String securityKey) {
        // An invalid key is dropped without an error, which leaves any previously injected key in
        // place.
        if (AES256KeyGenerator.isValidKey(securityKey)) {
            if(Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "Set valid security enc key");
            }
           MMSSecureKeyStoreFactory.getKeyStore(context).store("fm_set_enc_key", securityKey);
        }
    }

    public String getEncKey(Context context) {
        return getEncKey(context, true);
    }

    public String getEncKey(Context context, boolean useDefault) {
        String deviceId  = MMSSecureKeyStoreFactory.getKeyStore(context).get("fm_set_enc_key");
        // With useDefault false, the injected key is returned as stored, which may be null or
        // empty.
        return useDefault && TextUtils.isEmpty((deviceId)) ? getDefaultEncKey(context) : deviceId;
    }

    private String getDefaultEncKey(Context context) {
        String defaultEncKey = MMSSecureKeyStoreFactory.getKeyStore(context).get("fm_set_default_enc_key");
        if (TextUtils.isEmpty(defaultEncKey)) {
            // The first read takes no lock. Locking on the shared instance lets only one thread at
            // a time reach generation.
            synchronized (this) {
                // another thread may have stored a key meanwhile
                defaultEncKey = MMSSecureKeyStoreFactory.getKeyStore(context).get("fm_set_default_enc_key");
                if (TextUtils.isEmpty(defaultEncKey)) {
                    defaultEncKey = generateDefaultEncKey(context);
                }
            }
        }
        return defaultEncKey;
    }

    private String generateDefaultEncKey(Context context) {
        if(Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "Generating default security enc key");
        }

        AES256KeyGenerator generator = new AES256KeyGenerator();
        // Generates a key of the SHORT length and stores it before returning, so the next read
        // finds it.
        String defaultEncKey = generator.generate(AES256KeyGenerator.KeyLength.SHORT);
        MMSSecureKeyStoreFactory.getKeyStore(context).store("fm_set_default_enc_key", defaultEncKey);
        return defaultEncKey;
    }
}
