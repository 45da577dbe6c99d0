/*
 * Holds a queue of scan objects of one content type that are pushed in with add rather than
 * produced by the enumerator itself. next moves each object from the pending queue to a consumed
 * list, and reset puts the consumed objects back at the tail of the queue. splitEnumerator drains
 * another enumerator into one such enumerator per content type. The methods that touch the two
 * collections are synchronized on the instance.
 */
package com.zenrivio.dsf.scan.core;

import com.zenrivio.android.debug.LeakTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class PassiveContentEnumerator implements ContentEnumerator {

    private final String contentType;

    private final Queue<ScanObj> pendingObjs = new LinkedList<ScanObj>();
    private final List<ScanObj> consumedObjs = new LinkedList<ScanObj>();

    /**
     * Reads until next returns null rather than checking hasNext, and skips types absent from a
     * non-null filter. Objects keep source order within each group, but the returned list follows
     * HashMap iteration order, which is unspecified. The source is closed afterward.
     */
    public static List<PassiveContentEnumerator> splitEnumerator(
            ContentEnumerator enumerator, List<String> contentTypeFilter) {
        final Map<String, PassiveContentEnumerator> encs = new HashMap<String, PassiveContentEnumerator>();

        enumerator.open();
        for (;;) {
            final ScanObj object = enumerator.next();
            if (object == null) {
                break;
            }
            final String contentType = object.getContentType();
            if (contentTypeFilter != null
                    && !contentTypeFilter.contains(contentType)) {
                continue;
            }
            PassiveContentEnumerator enc = encs.get(contentType);
            if (enc == null) {
                enc = new PassiveContentEnumerator(contentType);
                encs.put(contentType, enc);
            }
            enc.add(object);
        }
        enumerator.close();

        return new ArrayList<PassiveContentEnumerator>(encs.values());
    }

    public PassiveContentEnumerator(String contentType) {
        this.contentType = contentType;
        LeakTracer.m(this, "PassiveContentEnumerator");
    }

    public synchronized boolean add(ScanObj object) {
        if (object == null) {
            return false;
        }

        // Objects of any other content type are refused, so every queued object matches
        // getSupportedContentType.
        if (!object.getContentType().equals(this.contentType)) {
            return false;
        }

        return this.pendingObjs.add(object);
    }

    public synchronized void clear() {
        this.consumedObjs.clear();
        this.pendingObjs.clear();
    }

    @Override
    public void close() {

    }

    @Override
    public String getEnumeratorName() {
        return "PassiveContentEnumerator";
    }

    @Override
    public String getSupportedContentType() {
        return this.contentType;
    }

    @Override
    public float getWeight() {
        return 1.0f;
    }

    @Override
    public synchronized boolean hasNext() {
        return !this.pendingObjs.isEmpty();
    }

    @Override
    public synchronized ScanObj next() {
        final ScanObj o = this.pendingObjs.poll();
        if (o != null) {
            this.consumedObjs.add(o);
        }
        return o;
    }

    @Override
    public void open() {

    }

    @Override
    public synchronized void reset() {
        // Example: with pending [A, B, C], one next call followed by reset leaves pending [B, C,
        // A], since consumed objects are appended after what remains.
        this.pendingObjs.addAll(this.consumedObjs);
        this.consumedObjs.clear();
    }

}
