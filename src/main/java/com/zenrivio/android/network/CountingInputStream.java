/*
 * Wraps a response body stream and counts the bytes that read and skip hand to the caller. When
 * the stream is first closed, it reports one total for the URL to NetworkUsageTracer. A mark and
 * reset pair rolls the running count back to the mark, but the highest count reached is kept, so
 * bytes read again after a reset are not counted twice.
 */
package com.zenrivio.android.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Monitors the network usage per successful http response.
 */
final class CountingInputStream extends InputStream
{
    /**
     * URL passed to NetworkUsageTracer together with the final byte count.
     */
    private final URL url;

    private final InputStream stream;

    /**
     * Highest byte count reached so far; it is updated only at reset and close, so it can lag
     * behind bytesRead until one of them runs.
     */
    private long totalBytes = 0;

    private long bytesRead = 0;
    /**
     * Value of bytesRead at the last mark, restored by reset.
     */
    private long markedBytes = 0;

    /**
     * Makes repeated close calls report only once.
     */
    private boolean reported = false;

	@Override
	public int read() throws IOException {
		final int result = stream.read();
		// End of stream (-1) adds nothing to the count.
		if(-1 != result) {
			bytesRead++;
		}
		return result;
	}

	@Override
	public int read(@NonNull byte[] buffer) throws IOException
	{
		final int result = stream.read(buffer);
		if(-1 != result) {
			bytesRead+=result;
		}
		return result;
	}

	@Override
	public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
		final int result = stream.read(buffer, offset, length);
		if(-1 != result) {
			bytesRead+=result;
		}
		return result;
	}

	CountingInputStream(final InputStream source, final URL url)
    {
        this.stream = source;
        this.url = url;
    }

    /**
     * @see java.io.InputStream#available()
     */
    @Override
    public int available() throws IOException
    {
        return stream.available();
    }

    /**
     * @see java.io.InputStream#close()
     */
    @Override
    public void close() throws IOException
    {
        // If closing the wrapped stream throws, the report below is skipped and reported stays
        // false, so a later close tries again.
        stream.close();
        super.close();

        // Example: read 150 bytes after a mark at 100, reset, then reread 30. The reset sets
        // totalBytes to 150 and bytesRead to 100, the reread brings bytesRead to 130, and max
        // gives 150 to report.
        totalBytes = Math.max(totalBytes, bytesRead);
        if (!reported) {
            reported = true;
            NetworkUsageTracer.onResponse(url, totalBytes);
        }
    }

    /**
     * @see java.io.InputStream#mark(int)
     */
    @Override
    public void mark(int readlimit)
    {
        stream.mark(readlimit);
        markedBytes = bytesRead;
    }

    /**
     * @see java.io.InputStream#markSupported()
     */
    @Override
    public boolean markSupported()
    {
        return stream.markSupported();
    }

    /**
     * @see java.io.InputStream#reset()
     */
    @Override
    public void reset() throws IOException
    {
        stream.reset();
        // Keeps the furthest point reached before rewinding, so the bytes between mark and reset
        // stay counted once.
        totalBytes = Math.max(totalBytes, bytesRead);
        bytesRead = markedBytes;
    }

    /**
     * @see java.io.InputStream#skip(long)
     */
    @Override
    public long skip(long n) throws IOException
    {
        long result = stream.skip(n);
        bytesRead += result;
        return result;
    }
}
