// Stand-in for the OpenVPN3 client library's JNI bridge ovpncliJNI: the native engine is not served
// by any registry and is not rebuilt. It hands out client handles and keeps each client's obfs4
// settings; the engine's work is refused by ClientAPI_OpenVPNClient.connect().
package net.alrolin.ovpn3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ovpncliJNI {
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Obfs4> clients = new HashMap<>();

    private static final class Obfs4 {
        String cert = "";
        boolean enabled;
        int iatMode;
    }

    private ovpncliJNI() {
    }

    private static synchronized Obfs4 client(long cPtr) {
        Obfs4 client = clients.get(cPtr);
        if (client == null) {
            throw new IllegalStateException("No OpenVPN3 client for handle " + cPtr);
        }
        return client;
    }

    public static synchronized long new_ClientAPI_ObfuscatedVPNClient() {
        long cPtr = handles.incrementAndGet();
        clients.put(cPtr, new Obfs4());
        return cPtr;
    }

    public static synchronized void delete_ClientAPI_ObfuscatedVPNClient(long cPtr) {
        clients.remove(cPtr);
    }

    public static long ClientAPI_ObfuscatedVPNClient_SWIGUpcast(long cPtr) {
        return cPtr;
    }

    public static void ClientAPI_ObfuscatedVPNClient_director_connect(ClientAPI_OpenVPNClient self,
            long cPtr, boolean memOwn, boolean weakGlobal) {
    }

    public static void ClientAPI_ObfuscatedVPNClient_change_ownership(ClientAPI_OpenVPNClient self,
            long cPtr, boolean takeOrRelease) {
    }

    public static String ClientAPI_ObfuscatedVPNClient_obfs4_cert_get(long cPtr, ClientAPI_OpenVPNClient self) {
        return client(cPtr).cert;
    }

    public static boolean ClientAPI_ObfuscatedVPNClient_obfs4_enabled_get(long cPtr, ClientAPI_OpenVPNClient self) {
        return client(cPtr).enabled;
    }

    public static int ClientAPI_ObfuscatedVPNClient_obfs4_iat_mode_get(long cPtr, ClientAPI_OpenVPNClient self) {
        return client(cPtr).iatMode;
    }

    public static void ClientAPI_ObfuscatedVPNClient_obfs4_cert_set(long cPtr, ClientAPI_OpenVPNClient self,
            String value) {
        client(cPtr).cert = value;
    }

    public static void ClientAPI_ObfuscatedVPNClient_obfs4_enabled_set(long cPtr, ClientAPI_OpenVPNClient self,
            boolean value) {
        client(cPtr).enabled = value;
    }

    public static void ClientAPI_ObfuscatedVPNClient_obfs4_iat_mode_set(long cPtr, ClientAPI_OpenVPNClient self,
            int value) {
        client(cPtr).iatMode = value;
    }
}
