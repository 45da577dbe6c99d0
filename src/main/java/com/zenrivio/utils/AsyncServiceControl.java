package com.zenrivio.utils;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenrivio.android.debug.Tracer;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps service start ids in prefs across restarts, so redelivered commands that already finished
 * are skipped.
 */
public final class AsyncServiceControl {

    private final SharedPreferences prefs;
    private final Set<Integer> pendingIds = new HashSet<Integer>();

    private long sessionId;
    private int maxFinishedId;

    public AsyncServiceControl(Context context, String profileName) {

        prefs = context.getSharedPreferences(profileName, Context.MODE_PRIVATE);

        maxFinishedId = prefs.getInt("max_finished_id", 0);

        try {
            Map<String, ?> map = prefs.getAll();
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Pending ids are kept as keys with that value; other keys, such as
                // max_finished_id, are ignored.
                if ("P.M".equals(entry.getValue())) {
                    pendingIds.add(Integer.parseInt(entry.getKey()));
                }
            }
        } catch (Exception e) {
            Tracer.w("AsyncServiceControl", "AsyncServiceControl()", e);
        }
    }

    public synchronized Token acquireToken(Service service, int flags, int id) {

        // clear previous data if service just restarted
        if ((1 == id) && (0 == flags)) {
            ++sessionId;

            maxFinishedId = 0;
            pendingIds.clear();
            prefs.edit().clear().putInt("max_finished_id", maxFinishedId).commit();
        }

        // check whether this command has been handled
        if ((id <= maxFinishedId) && (0 != flags)) {
            if (!pendingIds.contains(id)) {
                Tracer.d("AsyncServiceControl", "It's not a pending command.");
                return null;
            } else {
                Tracer.d("AsyncServiceControl", "It's a pending command.");
            }
        }

        return new Token(service, sessionId, id);
    }

    /**
     * Finishing id 5 with maxFinishedId 2 adds 3 and 4 as pending and raises the maximum to 5.
     */
    public synchronized void releaseToken(Token token) {

        if (token.sessionId == sessionId) {
            if (token.id > maxFinishedId) {
                SharedPreferences.Editor editor = prefs.edit();

                // this command has not been finished before
                int i = maxFinishedId;
                do {
                    ++i;
                    if (i < token.id) {
                        pendingIds.add(i);

                        // The stored value is empty here, while the constructor only reloads
                        // entries equal to "P.M".
                        editor.putString(String.valueOf(i), "");
                    } else {
                        break;
                    }
                } while (true);

                maxFinishedId = token.id;
                editor.putInt("max_finished_id", maxFinishedId);
                editor.commit();
            } else if (pendingIds.remove(token.id)) {
                // a pending command finished
                prefs.edit().remove(String.valueOf(token.id)).commit();
            }

            // stopSelf with the highest finished id stops the service only if no newer start id
            // has come in.
            if (pendingIds.isEmpty()) {
                Service service = token.service.get();
                if (null != service) {
                    service.stopSelf(maxFinishedId);
                }
            }
        }
    }

    public static final class Token {

        /**
         * A weak reference, so a token does not keep a destroyed service in memory.
         */
        private final WeakReference<Service> service;
        private final long sessionId;
        private final int id;

        private Token(Service service, long sessionId, int id) {

            this.service = new WeakReference<Service>(service);
            this.sessionId = sessionId;
            this.id = id;
        }
    }
}
