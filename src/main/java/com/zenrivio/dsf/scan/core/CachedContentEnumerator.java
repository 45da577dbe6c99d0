/*
 * Wraps another enumerator so its objects can be walked more than once. The first pass pulls from
 * the delegate and records each object. When the delegate signals the end, it is closed and
 * dropped. After that, reset replays the recorded objects instead of asking the delegate. Name,
 * content type and weight are copied at construction so they outlive the delegate.
 */
package com.zenrivio.dsf.scan.core;

import com.zenrivio.android.debug.LeakTracer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CachedContentEnumerator implements ContentEnumerator {

    private ContentEnumerator delegate;
    /**
     * Holds only the objects returned since the last reset of a live delegate. A reset before the
     * end clears it, so a replay always covers one full pass.
     */
    private final List<ScanObj> entries = new LinkedList<ScanObj>();
    /**
     * Stays null until reset is called after the delegate is dropped, so in between hasNext is
     * false and next returns null.
     */
    private Iterator<ScanObj> cachedIterator = null;

    // cached values
    private final String supportedContentType;
    private final float weight;
    private final String enumeratorName;

    public CachedContentEnumerator(ContentEnumerator delegate) {
        this.delegate = delegate;
        this.supportedContentType = this.delegate.getSupportedContentType();
        this.weight = this.delegate.getWeight();
        this.enumeratorName = "[Cached] " + this.delegate.getEnumeratorName();
        LeakTracer.m(this, "CachedContentEnumerator");
    }

    @Override
    public void close() {
        // "delegate == null" means the delegate has been fully enumerated and dropped.
        if (this.delegate != null) {
            this.entries.clear();
            this.delegate.close();
        }
    }

    @Override
    public String getEnumeratorName() {
        return this.enumeratorName;
    }

    @Override
    public String getSupportedContentType() {
        return this.supportedContentType;
    }

    @Override
    public float getWeight() {
        return this.weight;
    }

    @Override
    public boolean hasNext() {
        if (this.delegate == null) {
            return (this.cachedIterator == null) ? false : this.cachedIterator.hasNext();
        }

        final boolean ret = this.delegate.hasNext();
        if (!ret) {
            this.delegate.close();
            this.delegate = null;
        }
        return ret;
    }

    @Override
    public ScanObj next() {
        if (this.delegate == null) {
            // In replay mode, next with no remaining items returns null.
            return (this.cachedIterator == null || !this.cachedIterator.hasNext()) ? null : this.cachedIterator.next();
        }

        // Example: a delegate yielding A then B makes two calls record [A, B]. The next null here,
        // or a false hasNext, drops the delegate, and reset then replays A and B.
        final ScanObj ret = this.delegate.next();
        if (ret != null) {
            this.entries.add(ret);
        } else {
            this.delegate.close();
            this.delegate = null;
        }

        return ret;
    }

    @Override
    public void open() {
        if (this.delegate != null) {
            this.delegate.open();
        }
    }

    @Override
    public void reset() {
        // Once the delegate is exhausted, replay the cached objects; otherwise restart the delegate.
        if (this.delegate == null) {
            this.cachedIterator = this.entries.iterator();
        } else {
            this.entries.clear();
            this.delegate.reset();
        }
    }
}
