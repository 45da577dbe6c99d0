/*
 * Keeps HTTP cookies in an in-memory CookieStore and mirrors them into one JSON object saved in
 * SharedPreferences, so they survive a restart. The constructor reads that JSON back and re-adds
 * each cookie to the in-memory store. Each add, remove or removeAll updates both the JSON and the
 * in-memory store, and writes the whole JSON back right away. Reads (get, getCookies, getURIs)
 * only consult the in-memory store. JSON entries are keyed by the cookie's host and name, so a
 * later cookie with the same host and name replaces the earlier entry.
 */
package com.zenrivio.csp.internal.base.network;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation to persist and retrieve cookies to and
 * from shared preferences.
 *
 */
public class PersistentCookieStore implements CookieStore
{

    private static final String logTag = "PersistentCookieStore";

    /**
     * Application context, kept for writing cookies back to SharedPreferences long after the
     * constructor returns.
     */
    private Context appContext;

    /**
     * Persisted form of every stored cookie, keyed by buildCookieKey; each value holds that
     * cookie's attributes.
     */
    private JSONObject cookieJson;

    /**
     * In-memory store from a fresh CookieManager, which does the actual cookie matching for the
     * read methods.
     */
    private CookieStore delegateStore;

    /**
     * Public constructor.  Requires an app context.  Restores persisted
     * cookies from the cookie store JSON kept in SharedPreferences.
     */
    public PersistentCookieStore( Context context )
    {
        this.appContext = context.getApplicationContext();

        this.delegateStore = new CookieManager().getCookieStore();
        // Starts empty so saves work when nothing was stored; if parsing fails below, this empty
        // object stays and the next persist writes only cookies added afterwards.
        this.cookieJson = new JSONObject();

        // Great time to restore the cookies
        String cookieStoreJStr = SharedPrefUtils.getCookieStoreJson(context);
        if ( !cookieStoreJStr.isEmpty() )
        {
            try
            {
                this.cookieJson = new JSONObject(cookieStoreJStr);
                this.loadCookiesFromJson();
            }
            catch (JSONException jEx)
            {
                Tracer.e(logTag, jEx.getMessage());
            }
        }
    }

    /**
     * Serialises every HttpCookie attribute into a JSON object, stores it under the host-and-name
     * key and persists the whole map at once.
     */
    private void saveCookie( URI uri, HttpCookie cookie )
    {
        JSONObject cookieJsonObj = new JSONObject();

        try
        {
            cookieJsonObj.put("name", cookie.getName());
            cookieJsonObj.put("value", cookie.getValue());
            cookieJsonObj.put("comment", cookie.getComment());
            cookieJsonObj.put("commentUrl", cookie.getCommentURL());
            cookieJsonObj.put("domain", cookie.getDomain());
            cookieJsonObj.put("maxAge", cookie.getMaxAge());
            cookieJsonObj.put("path", cookie.getPath());
            cookieJsonObj.put("portList", cookie.getPortlist());
            cookieJsonObj.put("version", cookie.getVersion());
            cookieJsonObj.put("secure", cookie.getSecure());
            cookieJsonObj.put("discard", cookie.getDiscard());

            cookieJsonObj.put("httpOnly", isCookieHttpOnly( cookie ));

            String cookieKey = buildCookieKey( uri, cookie );

            cookieJson.put(cookieKey, cookieJsonObj);
            persistCookieJson();
        }
        catch (JSONException jEx)
        {
            Tracer.e(logTag, jEx.getMessage());
        }
        catch (NoSuchFieldException nsfEx)
        {
            Tracer.e(logTag, nsfEx.getMessage());
        }
    }

    /**
     * Rebuilds each stored cookie and adds it to the in-memory store; any failing entry is logged
     * and skipped, so the remaining entries still load.
     */
    private void loadCookiesFromJson()
    {
        for ( Iterator<String> iter = cookieJson.keys(); iter.hasNext();)
        {
            String cookieStr = iter.next();
            try
            {
                // The limit of 2 splits only at the first '|', so a cookie name that contains '|'
                // stays whole in cookie[1].
                String[] cookie = cookieStr.split("\\|", 2);
                URI cookieUri = new URI(cookie[0]);   // cookie[0] is the URI, cookie[1] is the cookie name

                JSONObject cookieJsonObj = cookieJson.getJSONObject(cookieStr);
                // "name" is read with getString, so an entry with no name throws and is skipped;
                // the other attributes use opt getters, which fall back to "", 0 or false when
                // absent.
                HttpCookie cookieObj = new HttpCookie(
                        cookieJsonObj.getString("name"),
                        cookieJsonObj.optString("value"));
                cookieObj.setComment(cookieJsonObj.optString("comment"));
                cookieObj.setCommentURL(cookieJsonObj.optString("commentUrl"));
                cookieObj.setDomain(cookieJsonObj.optString("domain"));
                cookieObj.setMaxAge(cookieJsonObj.optLong("maxAge"));
                cookieObj.setPath(cookieJsonObj.optString("path"));
                cookieObj.setPortlist(cookieJsonObj.optString("portList"));
                cookieObj.setVersion(cookieJsonObj.optInt("version"));
                cookieObj.setSecure(cookieJsonObj.optBoolean("secure"));
                cookieObj.setDiscard(cookieJsonObj.optBoolean("discard"));
                setCookieHttpOnly( cookieObj, cookieJsonObj.optBoolean("httpOnly"));

                delegateStore.add(cookieUri, cookieObj);
            }
            catch (Exception ex)
            {
                Tracer.e(logTag, ex.getMessage());
            }
        }
    }

    private boolean isCookieHttpOnly(HttpCookie cookie) throws NoSuchFieldException
    {
        return cookie.isHttpOnly();
    }

    private static String buildCookieKey( URI uri, HttpCookie cookie )
    {
        //url + key = unique key
        String cookieKey = "";
        try
        {
            URI originalURI = null;
            originalURI = new URI("http", uri.getHost(),
                    null, null, null);
            cookieKey = originalURI.toString() + "|" + cookie.getName();
        }
        catch (Exception e)
        {
            Tracer.e(logTag, e.getMessage());
        }
        return cookieKey;
    }

    private void removeCookieFromJson( URI uri, HttpCookie cookie )
    {
        String cookieKey = PersistentCookieStore.buildCookieKey(uri, cookie);

        // Uses the same key as saveCookie, so a cookie sent from any path or scheme on that host
        // removes the matching entry.
        cookieJson.remove(cookieKey);
        this.persistCookieJson();
    }

    private void setCookieHttpOnly ( HttpCookie cookie, boolean httpOnly ) throws NoSuchFieldException
    {
        cookie.setHttpOnly(httpOnly);
    }

    private void persistCookieJson()
    {
        SharedPrefUtils.updateCookieStoreInPreference(appContext, cookieJson.toString());
    }

    @Override
    public void add( URI uri, HttpCookie cookie )
    {
        // Written to the JSON first, then to the in-memory store; both are updated for every call.
        this.saveCookie( uri, cookie );

        this.delegateStore.add( uri, cookie );
    }

    @Override
    public List<HttpCookie> get ( URI uri )
    {
        return this.delegateStore.get( uri );
    }

    @Override
    public List<HttpCookie> getCookies ()
    {
        return this.delegateStore.getCookies();
    }

    @Override
    public List<URI> getURIs ()
    {
        return this.delegateStore.getURIs();
    }

    @Override
    public boolean remove ( URI uri, HttpCookie cookie )
    {
        this.removeCookieFromJson( uri, cookie );
        // The JSON entry is dropped no matter what happens next; the returned result comes only
        // from the in-memory store.
        return this.delegateStore.remove( uri, cookie );
    }

    @Override
    public boolean removeAll ()
    {
        // Replaces the map rather than clearing it, then persists the empty JSON so cleared
        // cookies do not come back on the next start.
        cookieJson = new JSONObject();
        this.persistCookieJson();
        return this.delegateStore.removeAll();
    }

}
