package com.zenrivio.csp.libs.database;

import android.database.sqlite.SQLiteDatabase;

/**.
 * This Interface is contract to initialize database
 *
 */
public interface IDbInitializer {

    /**.
     * @return int
     */
    int getDbVersion() ;


    /**.
     * @return String[]
     */
    String[] getSqlQueries() ;


    /**.
     * @param db : Instance of SQLiteDatabase
     * @param oldVersion : current Db version
     * @param newVersion : version to which Db to be upgraded
     */
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
