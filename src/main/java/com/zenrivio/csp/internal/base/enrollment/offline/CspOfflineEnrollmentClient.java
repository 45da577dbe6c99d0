/*
 * Creates a client id locally, without a server round trip, from a random UUID and a hash keyed by
 * the token key store's shared key. generate returns null when the key store, the shared key or a
 * long enough hash is missing, and otherwise a CspDeviceId holding the new id, a fresh random
 * nonce and a TTL of zero.
 */
package com.zenrivio.csp.internal.base.enrollment.offline;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspTokenKeyStore;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceId;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.security.CryptoUtils;

import java.util.Locale;
import java.util.UUID;

public class CspOfflineEnrollmentClient {

    private static final String TAG = CspOfflineEnrollmentClient.class.getSimpleName();
    private Context context;

    public CspOfflineEnrollmentClient(Context pContext) {
        context = pContext;
    }

    CspTokenKeyStore getKeyStore() {
        return CspTokenKeyStore.getTokenKeyStore(context, "e4924ad0-c513-11e3-be43-ef8523d0c858");
    }

    public CspDeviceId generate() throws Exception {
        CspTokenKeyStore tokenKeyStore = getKeyStore();
        if (tokenKeyStore == null) {
            Tracer.e(TAG, "CspTokenKeyStore object was null, so failed");
            return null;
        }
        CspDeviceId cspDeviceId = null;

        String sharedKey = tokenKeyStore.getSharedKey();
        if (sharedKey == null || sharedKey.isEmpty()) {
            Tracer.e(TAG, "sharedKey was empty, so failed");
            return null;
        }

        String mainGUID = UUID.randomUUID().toString().toLowerCase(Locale.getDefault());
        if (mainGUID == null || mainGUID.isEmpty()) {
            Tracer.e(TAG, "main guid generation empty.so failed");
            return null;
        }

        // Removing the four dashes leaves 32 hex characters, so the id's leading part has a fixed
        // length.
        mainGUID = mainGUID.replace("-", "");
        String mainGUIDComposite = mainGUID + "-";

        // Hashing the GUID together with the shared key ties the suffix to this key store; a hash
        // shorter than 10 characters ends generation with null.
        String mainGUIDHash = CryptoUtils.getHash(mainGUID + sharedKey);

        if (mainGUIDHash == null || mainGUIDHash.length() < 10 || mainGUIDComposite.length() < 2) {
            return null;
        }
        // client id is the guid, a dash, then the first 10 hash chars and the first 2 guid chars
        String macGUIDComposite = mainGUIDHash.substring(0, 10) + mainGUIDComposite.substring(0, 2);
        macGUIDComposite = macGUIDComposite.toLowerCase(Locale.getDefault());

        // For a GUID starting ab and a hash starting 0123456789, the id reads the 32-character
        // GUID, a dash, then 0123456789ab, 45 characters in all, with the hash part lowercased.
        mainGUIDComposite += macGUIDComposite;
        String nonce = UUID.randomUUID().toString();

        // set clientid
        Tracer.i(TAG, "Offline clientid has been generated :" + mainGUIDComposite);
        cspDeviceId = new CspDeviceId();
        cspDeviceId.setDeviceId(mainGUIDComposite);
        cspDeviceId.setNonce(nonce);
        cspDeviceId.setTTL(0);

        return cspDeviceId;
    }
}
