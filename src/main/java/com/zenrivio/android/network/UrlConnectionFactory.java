/*
 * Opens a connection for a URL and passes it through Firebase Performance instrumentation, so
 * callers get the instrumented connection.
 */
package com.zenrivio.android.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

final class UrlConnectionFactory {
    static URLConnection open(URL url) throws IOException {
        return (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }
}
