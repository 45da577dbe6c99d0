package com.zenrivio.csp.libs.database.internal;

import android.content.Context;

import com.zenrivio.csp.libs.database.IDbInitializer;

import java.util.HashMap;

/**.
 * Factory class to create any of the Database handle
 *
 */
public class CspDBFactory {

        /**.
         * Hash map to store the SQL Db Helper class
         */
        private static HashMap<String, CspDBHandler> handlers = new HashMap<String, CspDBHandler>();


        /**.
         *
         * @param context
         *            : context
         * @param dbName
         *      : name of the database
         * @param iDbInitializer
         *            : Interface from caller for creating and upgrading the db
         * @return CspDBHandler : return Db Helper class
         * @throws Exception  : Any exception occurred while creating Db
         */
        public static synchronized CspDBHandler getDbHandler(Context context, String dbName,  IDbInitializer iDbInitializer)
                throws Exception {

            // Checked before the cache lookup, so a null initializer fails even when a handler
            // already exists.
            if (iDbInitializer == null) {
                throw new Exception("IDbInitializer is null");
            }

            // One handler per database name, shared process-wide; the map is guarded only by this
            // method's class lock.
            CspDBHandler handler = handlers.get(dbName);

            if (handler == null) {
                handler = new CspDBHandler(context, dbName, iDbInitializer);
                handlers.put(dbName, handler);
            } else {
                // A later caller's initializer replaces the earlier one for every holder of this
                // handler, but the version and create queries captured in the first constructor
                // stay as they were.
                handler.setIDbInitializer(iDbInitializer);
            }

            return handler;
        }
    }
