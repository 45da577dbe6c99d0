// Stand-in for the OpenVPN3 client library's JNI bridge ovpncliJNI: the native engine is not served
// by any registry and is not rebuilt. Creating a client fails with UnsupportedOperationException;
// releasing handles is a no-op.
package net.alrolin.ovpn3;

public class ovpncliJNI {
    private ovpncliJNI() {
    }

    private static UnsupportedOperationException noEngine() {
        return new UnsupportedOperationException("The OpenVPN3 engine is not part of this build");
    }

    public static long new_ClientAPI_ObfuscatedVPNClient() {
        throw noEngine();
    }

    public static void delete_ClientAPI_ObfuscatedVPNClient(long cPtr) {
    }

    public static long ClientAPI_ObfuscatedVPNClient_SWIGUpcast(long cPtr) {
        return cPtr;
    }

    public static void ClientAPI_ObfuscatedVPNClient_director_connect(ClientAPI_OpenVPNClient self,
            long cPtr, boolean memOwn, boolean weakGlobal) {
        throw noEngine();
    }

    public static void ClientAPI_ObfuscatedVPNClient_change_ownership(ClientAPI_OpenVPNClient self,
            long cPtr, boolean takeOrRelease) {
    }

    public static String ClientAPI_ObfuscatedVPNClient_obfs4_cert_get(long cPtr, ClientAPI_OpenVPNClient self) {
        throw noEngine();
    }

    public static boolean ClientAPI_ObfuscatedVPNClient_obfs4_enabled_get(long cPtr, ClientAPI_OpenVPNClient self) {
        throw noEngine();
    }

    public static int ClientAPI_ObfuscatedVPNClient_obfs4_iat_mode_get(long cPtr, ClientAPI_OpenVPNClient self) {
        throw noEngine();
    }

    public static void ClientAPI_ObfuscatedVPNClient_obfs4_cert_set(long cPtr, ClientAPI_OpenVPNClient self,
            String value) {
        throw noEngine();
    }

    public static void ClientAPI_ObfuscatedVPNClient_obfs4_enabled_set(long cPtr, ClientAPI_OpenVPNClient self,
            boolean value) {
        throw noEngine();
    }

    public static void ClientAPI_ObfuscatedVPNClient_obfs4_iat_mode_set(long cPtr, ClientAPI_OpenVPNClient self,
            int value) {
        throw noEngine();
    }
}
