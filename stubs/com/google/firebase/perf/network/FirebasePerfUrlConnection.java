// Stand-in for Firebase Performance Monitoring's URL connection wrapper: the registry does not serve
// the library. Requests are not measured; the connection is returned as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
