/*
 * Finds one element in an XML stream and returns its attributes as an AttributeSet. The element is
 * either the document root or the last of a chain of nested tag names. get walks the parser to
 * that element. The instantiate overloads then read a class name from one attribute of the element
 * and build that class, passing the same attribute set. Both return null when nothing matches.
 */
package com.zenrivio.android.inflater;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import java.lang.reflect.Constructor;

import org.xmlpull.v1.XmlPullParser;

public final class AttributesInflater {
    @Nullable
    public static Object
    instantiate(Context context, @XmlRes int id, String attr, String... container) throws Exception {
        // The parser is closed in finally, even when lookup or construction throws; the
        // XmlPullParser overload leaves closing to its caller.
        XmlResourceParser parser = context.getResources().getXml(id);
        try {
            return instantiate(context, parser, attr, container);
        } finally {
            parser.close();
        }
    }

    @Nullable
    public static Object
    instantiate(Context context, XmlPullParser parser, String attr, String... container) throws Exception {
        AttributeSet set = AttributesInflater.get(parser, container);
        if (null != set) {
            String className = set.getAttributeValue(null, attr);
            if (null != className) {
                Class<?> clz = context.getClassLoader().loadClass(className);
                // Only a public constructor with exactly these two parameter types is found;
                // otherwise NoSuchMethodException propagates to the caller.
                Constructor<?> constructor = clz.getConstructor(Context.class, AttributeSet.class);
                return constructor.newInstance(context, set);
            }
        }

        return null;
    }

    @Nullable
    public static AttributeSet
    get(XmlPullParser parser, String... container) throws Exception {
        int depth = 1, type;
        while (XmlPullParser.END_DOCUMENT != (type = parser.next())) {
            if (XmlPullParser.START_TAG != type) {
                continue;
            }
            int d = parser.getDepth();
            // depth is the 1-based level of the next container name still to match, so start tags
            // nested deeper than that level are skipped.
            if ( d > depth ) {
                continue;
            } else if (d < depth) {
                depth = d;
            }
            String name = parser.getName();
            // For container {"a","b"}: root <a> at depth 1 matches container[0], so depth becomes
            // 2 and the walk goes on. Child <b> at depth 2 then matches container[1], and depth
            // becomes 3, past the length, so the attributes of <b> are returned. With an empty
            // container, the first start tag (the root) is returned.
            if (0 != container.length && !name.equals(container[depth-1])) {
                continue;
            }
            if (++depth <= container.length) {
                continue;
            }
            return Xml.asAttributeSet(parser);
        }
        return null;
    }

    private AttributesInflater() {
        // Only static member accessors
    }
}
