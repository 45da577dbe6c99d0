/*
 * Reads an XML resource into a tree of entry, receiver and intent-filter objects. A factory turns
 * each entry tag into an Entry and each receiver tag into a Receiver. Intent-filter tags are read
 * directly into an IntentFilter from their action, category and data children. Each Entry collects
 * its Receivers and each Receiver its IntentFilters through addItem. readEntries gathers the
 * top-level Entries in a list and logs any exception instead of throwing it.
 */
package com.zenrivio.android.broadcast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PatternMatcher;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.inflater.Inflater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;

class BroadcastManifestParser extends Inflater<Object, Inflater.Parent<Object>> {
    @AnyThread
    public BroadcastManifestParser(@NonNull final Context context) {
        // The factory maps tag names to items. An entry tag needs a non-empty name and a receiver
        // tag a non-empty class, otherwise it throws IllegalArgumentException. Any other tag
        // yields null.
        super(context, new Factory<Object>() {
            @Nullable
            @Override
            public Object onCreateItem(@NonNull final String name,
                                       @NonNull final Context context,
                                       @NonNull final AttributeSet attrs) {
                switch (name) {
                    case "entry":
                        // Read without a namespace, so a plain name attribute is expected here,
                        // unlike the android: attributes read inside intent-filter.
                        final String entryName = attrs.getAttributeValue(null, "name");

                        if (TextUtils.isEmpty(entryName))
                            throw new IllegalArgumentException("No name found in <entry>.");

                        return new Entry(entryName);
                    case "receiver":
                        final String className = attrs.getAttributeValue(null, "class");

                        if (TextUtils.isEmpty(className))
                            throw new IllegalArgumentException("No class found in <receiver>.");

                        return new Receiver(className);
                    default:
                        return null;
                }
            }
        });
    }

    /**
     * The factory does not handle intent-filter tags, so they are parsed here. Every other tag
     * goes through the base Inflater path and its factory.
     */
    @AnyThread
    @Nullable
    @Override
    protected Object createItemFromNode(@NonNull final XmlPullParser parser,
                                            @NonNull final AttributeSet attrs) throws Exception {
        final String name = parser.getName();

        switch (name) {
            case "intent-filter":
                return parseIntentFilter(parser, attrs);
            default:
                return super.createItemFromNode(parser, attrs);
        }
    }

    @AnyThread
    @NonNull
    private IntentFilter parseIntentFilter(@NonNull final XmlPullParser parser,
                                           @NonNull final AttributeSet attrs) throws Exception {
        final IntentFilter filter = new IntentFilter();

        // Priority comes from android:priority; a missing attribute gives 0.
        filter.setPriority(attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "priority", 0));

        // Depth of the intent-filter start tag; its own end tag reports the same depth, which ends
        // the loop. For example, with the filter at depth 3 and an action child at depth 4, the
        // first END_TAG reporting depth 3 returns the filter.
        final int depth = parser.getDepth();
        do {
            final int event = parser.next();

            // A document that ends early still returns the filter built up to that point.
            if (XmlPullParser.END_DOCUMENT == event)
                return filter;

            if (XmlPullParser.END_TAG == event) {
                if (parser.getDepth() <= depth)
                    return filter;
            } else if (XmlPullParser.START_TAG == event) {
                // Each child's values are read from attrs while the parser is positioned on that
                // child's start tag.
                final String name = parser.getName();

                switch (name) {
                    case "action":
                        final String actionName = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "name");

                        // A missing or empty name is skipped rather than added.
                        if (!TextUtils.isEmpty(actionName))
                            filter.addAction(actionName);

                        break;
                    case "category":
                        final String categoryName = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "name");

                        if (!TextUtils.isEmpty(categoryName))
                            filter.addCategory(categoryName);

                        break;
                    // One data tag can add several parts, since each attribute present is added on
                    // its own; a tag with scheme and host adds both a scheme and an authority.
                    case "data": {
                        final String dataType = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "mimeType");

                        if (!TextUtils.isEmpty(dataType))
                            filter.addDataType(dataType);

                        final String dataScheme = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "scheme");

                        if (!TextUtils.isEmpty(dataScheme))
                            filter.addDataScheme(dataScheme);

                        final String host = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "host");

                        if (!TextUtils.isEmpty(host)) {
                            final String port = attrs.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android", "port");

                            // Only host decides whether an authority is added; the port is passed
                            // as read, even when absent.
                            filter.addDataAuthority(host, port);
                        }

                        final String path = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "path");

                        // path, pathPrefix and pathPattern map to literal, prefix and simple-glob
                        // matchers respectively.
                        if (!TextUtils.isEmpty(path))
                            filter.addDataPath(path, PatternMatcher.PATTERN_LITERAL);

                        final String pathPrefix = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "pathPrefix");

                        if (!TextUtils.isEmpty(pathPrefix))
                            filter.addDataPath(pathPrefix, PatternMatcher.PATTERN_PREFIX);

                        final String pathPattern = attrs.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "pathPattern");

                        if (!TextUtils.isEmpty(pathPattern))
                            filter.addDataPath(pathPattern, PatternMatcher.PATTERN_SIMPLE_GLOB);

                        break;
                    }
                    default:
                        // Unknown children are logged and then skipped just like known ones.
                        if (Tracer.isLoggable("BroadcastManifestParser", Log.WARN))
                            Tracer.w("BroadcastManifestParser", "Unknown node of <intent-filter>: " + name);
                        break;
                }

                // Consumes the rest of the child, including any nested tags, so nested tags are
                // never read as filter children and the loop resumes after the child's end tag.
                skipElement(parser);
            }
        } while (true);
    }

    /**
     * Advances the parser to the end tag matching the element it sits on, or to the end of the
     * document. The starting depth equals the depth reported at the matching end tag, so for an
     * action tag at depth 4 the loop stops at the first END_TAG reporting depth 4 or less.
     */
    @AnyThread
    private void skipElement(@NonNull final XmlPullParser parser) throws Exception {
        final int depth = parser.getDepth();

        do {
            final int event = parser.next();

            if (XmlPullParser.END_DOCUMENT == event)
                break;

            if (XmlPullParser.END_TAG == event)
                if (parser.getDepth() <= depth)
                    break;
        } while (true);
    }

    /**
     * Implementation of Inflater<>.Parent<>.
     */
    static class Entry implements Parent<Object> {
        // Internal fields
        final String entryName;

        /**
         * Receivers in the order addItem received them.
         */
        final Collection<Receiver> receivers;

        // Constructors
        private Entry(@NonNull final String entryName) {
            this.receivers = new ArrayList<>();
            this.entryName = entryName;
        }

        @AnyThread
        @Override
        public void addItem(@NonNull final Object item) {
            // Any item that is not a Receiver is only logged, never stored.
            if (item instanceof Receiver)
                receivers.add((Receiver) item);
            else if (Tracer.isLoggable("BroadcastManifestParser", Log.WARN))
                Tracer.w("BroadcastManifestParser", "Unknown node of <entry>: " + item.getClass());
        }

        @AnyThread
        @Override
        public void onFinishInflate() {
            // Intentionally left empty.
        }
    }

    /**
     * Implementation of Inflater<>.Parent<>.
     */
    static class Receiver implements Parent<Object> {
        // Internal fields
        final String className;

        /**
         * Filters from this receiver's intent-filter children, in the order they were added.
         */
        final Collection<IntentFilter> filters;

        // Constructors
        private Receiver(@NonNull final String className) {
            this.className = className;
            this.filters = new ArrayList<>();
        }

        @AnyThread
        @Override
        public void addItem(@NonNull final Object item) {
            // Any item that is not an IntentFilter is only logged, never stored.
            if (item instanceof IntentFilter)
                filters.add((IntentFilter) item);
            else if (Tracer.isLoggable("BroadcastManifestParser", Log.WARN))
                Tracer.w("BroadcastManifestParser", "Unknown node of <receiver>: " + item.getClass());
        }

        @AnyThread
        @Override
        public void onFinishInflate() {
            // Intentionally left empty.
        }
    }

    /**
     * Inflates the resource with an anonymous root parent that keeps only Entry items, in the
     * order added. Any exception escaping inflate is logged and not rethrown. The list is then
     * returned with whatever entries it held by that point, possibly none.
     */
    @AnyThread
    public Collection<Entry> readEntries(@XmlRes final int resId) {
        final Collection<Entry> entries = new LinkedList<>();

        try {
            inflate(resId, new Parent<Object>() {
                @AnyThread
                @Override
                public void addItem(@NonNull final Object item) {
                    if (item instanceof Entry)
                        entries.add((Entry) item);
                    else if (Tracer.isLoggable("BroadcastManifestParser", Log.WARN))
                        Tracer.w("BroadcastManifestParser", "Unknown node: " + item.getClass());
                }

                @AnyThread
                @Override
                public void onFinishInflate() {
                    // Intentionally left empty.
                }
            }, true);
        } catch (final Exception exception) {
            Tracer.w("BroadcastManifestParser", "parse()", exception);
        }

        return entries;
    }
}
