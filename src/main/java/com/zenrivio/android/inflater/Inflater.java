/*
 * Builds a tree of T objects from XML. inflate finds the target element with the same container
 * walk as AttributesInflater.get and picks the node to fill. rInflate then creates each child tag
 * recursively, adds it to its parent through Parent.addItem, and calls onFinishInflate once a
 * parent's end tag is reached. An item comes from the Factory when one is set and returns
 * non-null. Otherwise it is made by reflection from the tag name, with defaultPackage as prefix
 * for names without a dot. Resolved constructors are cached per instance.
 */
package com.zenrivio.android.inflater;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.InflateException;

import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.zenrivio.android.debug.Tracer;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class Inflater<T, P extends Inflater.Parent<T>> {
    public interface Factory<T> {
        T onCreateItem(String name, Context context, AttributeSet attrs);
    }

    public interface Parent<T> {
        void addItem(T child);
        void onFinishInflate();
    }

    private final Context context;
    /**
     * Keys are tag names as written in the XML, not the resolved class names, so a cached entry is
     * reused even after setDefaultPackage changes.
     */
    private final HashMap<String, Constructor<? extends T>> constructorCache = new HashMap<>();
    private String defaultPackage;
    private Factory<T> factory;

    public Inflater(Context context) {
        this(context, (String) null, (Factory<T>)null);
    }

    public Inflater(Context context, String defaultPackage) {
        this(context, defaultPackage, (Factory<T>)null);
    }

    public Inflater(Context context, Factory<T> factory) {
        this(context, (String)null, factory);
    }

    public Inflater(Context context, String defaultPackage, Factory<T> factory) {
        this.context = context;
        this.defaultPackage = defaultPackage;
        this.factory = factory;
    }

    @Nullable
    public T inflate(@XmlRes int id, @Nullable P root, boolean attach, String... container) throws Exception {
        XmlResourceParser parser = getContext().getResources().getXml(id);
        try {
            return inflate(parser, root, attach, container);
        } finally {
            parser.close();
        }
    }

    @Nullable
    public T inflate(XmlPullParser parser, @Nullable P root, boolean attach, String... container) throws Exception {
        // Same container walk as AttributesInflater.get: depth is the 1-based level of the next
        // container name to match.
        int depth = 1, type;
        while (XmlPullParser.END_DOCUMENT != (type = parser.next())) {
            if (XmlPullParser.START_TAG != type) {
                continue;
            }
            int d = parser.getDepth();
            if ( d > depth ) {
                continue;
            } else if (d < depth) {
                depth = d;
            }
            String name = parser.getName();
            if (0 != container.length && !name.equals(container[depth-1])) {
                continue;
            }
            if (++depth <= container.length) {
                continue;
            }
            AttributeSet set = Xml.asAttributeSet(parser);
            T result = (T) root;
            T temp = (T) root;

            // With attach or a merge tag, no item is created for this element: its children go
            // straight into root, which must be non-null.
            if (attach || "merge".equals(name)) {
                if (null == root) {
                    throw new InflateException("<merge /> can be used only with a valid root");
                }
                temp = (T) root;
            }
            else {
                temp = createItemFromTag(name, set);
                // When root is given, the new item is added to root before its own children are
                // inflated, and root is returned. Without root, the new item itself is the result.
                if (null != root) {
                    root.addItem(temp);
                } else {
                    result = temp;
                }
            }

            rInflate(parser, temp, set);

            return result;
        }
        // No element matched, so nothing was inflated and root is returned unchanged, which may be
        // null.
        return (T) root;
    }

    private T createItemByName(String name, String prefix, AttributeSet attrs) throws Exception {
        // On a cache miss, the class is loaded, its constructor resolved and stored. Later tags
        // with the same name skip both steps.
        Constructor<? extends T> constructor = constructorCache.get(name);
        if (null == constructor) {
            Class<? extends T> clz = (Class<? extends T>)context.getClassLoader()
                    .loadClass( (null != prefix) ? prefix + "." + name : name);
            constructor = findConstructor(clz);
            constructorCache.put(name, constructor);
        }
        return createInstance(constructor, attrs);
    }

    /**
     * Prefers (Context, AttributeSet), then (Context), then no-arg. Only public constructors are
     * found, and if none fits, the NoSuchMethodException of the last attempt propagates.
     */
    private Constructor<? extends T> findConstructor(Class<? extends T> clazz) throws Exception {
        try {
            return clazz.getConstructor(Context.class, AttributeSet.class);
        } catch (Exception e1) {
            try {
                return clazz.getConstructor(Context.class);
            } catch (Exception e2) {
                return clazz.getConstructor();
            }
        }
    }

    private T createInstance(Constructor<? extends T> constructor, AttributeSet attrs) throws Exception {
        // Arguments are chosen by parameter count, which matches the order in findConstructor: 2
        // means (Context, AttributeSet), 1 means (Context).
        switch (constructor.getParameterTypes().length) {
            case 2:
                return constructor.newInstance(context, attrs);
            case 1:
                return constructor.newInstance(context);
            default:
                return constructor.newInstance();
        }
    }

    protected T createItemFromNode(XmlPullParser parser, AttributeSet attrs) throws Exception {
        T item = createItemFromTag(parser.getName(), attrs);
        rInflate(parser, item, attrs);
        return item;
    }

    protected final T createItemFromTag(String name, AttributeSet attrs) throws Exception {
        try {
            // A factory may return null for names it does not handle, which falls through to
            // reflective creation.
            T item = factory != null ? factory.onCreateItem(name, context, attrs) : null;

            if (null == item) {
                // "Button" with defaultPackage "a.b" loads "a.b.Button"; "x.y.Button" is loaded as
                // written. With a null defaultPackage, the bare name is loaded.
                if (-1 == name.indexOf('.')) {
                    item = createItemByName(name, defaultPackage, attrs);
                } else {
                    item = createItemByName(name, null, attrs);
                }
            }

            return item;
        } catch (Exception e) {
            // Failures are logged only when the tag is loggable at WARN, then rethrown, so callers
            // still see the original exception.
            if (Tracer.isLoggable("Inflater", Log.WARN)) {
                Tracer.w("Inflater", "createItemFromTag(" + name + ")", e);
            }
            throw e;
        }
    }

    public Context getContext() {
        return context;
    }

    protected final void rInflate(XmlPullParser parser, T parent, AttributeSet attrs) throws Exception {
       // The depth of the element being filled. The loop stops at its matching end tag, or at end
       // of document.
       int depth = parser.getDepth();

       int type;
       // Each child start tag is handed to createItemFromNode. That call recurses through rInflate
       // and consumes the child's whole subtree, so this loop only sees direct children. A parent
       // that has children must be castable to P.
       while ((type = parser.next()) != XmlPullParser.END_DOCUMENT &&
               (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
           if (type != XmlPullParser.START_TAG) {
               continue;
           }

           ((P)parent).addItem(createItemFromNode(parser, attrs));
       }

       // onFinishInflate runs after all children are added, including for leaf items that
       // implement Parent.
       if (parent instanceof Parent) {
           ((Parent)parent).onFinishInflate();
       }
    }

    public void setDefaultPackage(String defaultPackage) {
        this.defaultPackage = defaultPackage;
    }

    public void setFactory(Factory<T> factory) {
        this.factory = factory;
    }
}
