/*
 * Wraps an output stream so that the bytes written through it are counted, and hands the total and
 * the target URL to NetworkUsageTracer when the stream is closed. Writes and flushes pass straight
 * to the wrapped stream.
 */
package com.zenrivio.android.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

final class NetworkUsageOutputStream extends OutputStream {
    @NonNull
    private final OutputStream delegate;
    @NonNull
    private final URL url;
    private long bytesWritten = 0;
    private boolean reported = false;

    NetworkUsageOutputStream(@NonNull OutputStream delegate, @NonNull URL url) {
        this.delegate = delegate;
        this.url = url;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
        super.close();

        // Reported once, only after both closes succeed; if either throws, the count is never reported.
        if (!reported) {
            reported = true;
            NetworkUsageTracer.onRequest(url, bytesWritten);
        }
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        delegate.write(b);
        // The count rises only after the delegate write returns, so a write that throws adds
        // nothing.
        bytesWritten += b.length;
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) throws IOException {
        delegate.write(b, off, len);
        // Counts len, not the array length: writing 10 bytes from offset 4 of a 100-byte array
        // adds 10.
        bytesWritten += len;
    }

    @Override
    public void write(int b) throws IOException {
        delegate.write(b);
        ++bytesWritten;
    }
}
