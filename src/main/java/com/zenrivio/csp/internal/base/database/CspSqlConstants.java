/*
 * Holds SQLite statement text as public static string arrays, one per group of tables, plus one
 * catalogue query, with no methods of its own. Each array is a script: a caller runs its
 * statements in index order, so every CREATE TABLE that an INSERT needs must come earlier in the
 * same array, as tb_keystore does before its seed rows. The arrays are mutable, non-final statics,
 * so any change a caller makes to an element is seen by every other reader for the life of the
 * class loader.
 */
package com.zenrivio.csp.internal.base.database;

/**
 * Every member is static, so the class is used through its name and never needs an instance.
 * Several tables appear in more than one array with different columns, so a table's shape depends
 * on which array created it. For example, tb_events has four columns in sql but seven in
 * reportSqlQueries, and tb_channelkeys gains channelname only in ppSqlQueries. Code that reads or
 * writes these tables must match the array that actually built the database. No statement uses IF
 * NOT EXISTS, so each CREATE fails if the table is already there.
 */
public class CspSqlConstants {

    /**
     * Full single-database schema followed by keystore seed rows. Here tb_environment declares env
     * with no type, tb_servicediscovery and tb_policy have no etag column or primary key, and
     * tb_deviceinfo has no primary key. Those tables therefore accept duplicate ids that the
     * coreSqlQueries versions reject. The two INSERTs target app_ids YOUR_APP_ID_1 and
     * YOUR_APP_ID_3, which keeps them within the UNIQUE rule on app_id. A second insert with the
     * same app_id would fail, and because the script stops there, later statements would not run.
     * Both rows carry security_version V1. Only app_id is typed, so the other quoted values are
     * stored as given.
     */
    public static String[] sql = {
            //tb_environment
            "CREATE TABLE tb_environment(env);",
            //tb_cspinstrumentation
            "CREATE TABLE tb_cspinstrumentation(apiname TEXT, timetaken INT);",
            //tb_keystore
            "CREATE TABLE tb_keystore(app_id TEXT UNIQUE, app_key, shared_key, "
                    + "vendor_id, hash_iterations, secure_padding_length, "
                    + "security_type, security_version);",
            //tb_servicediscovery
            "CREATE TABLE tb_servicediscovery(appid TEXT, routing_params TEXT, "
                    + "sdjson TEXT, ttl TEXT);",
            //tb_appid
            "CREATE TABLE tb_appid(app_id TEXT UNIQUE,"
                    + "state TEXT, ppMeteringData TEXT);",	
            //tb_appData
            "CREATE TABLE tb_appData(appid TEXT UNIQUE,"
                    + "data TEXT, lastUpdateTime TEXT);",
                    //tb_deviceinfo
            "CREATE TABLE tb_deviceinfo(deviceid TEXT, tempid TEXT, ttl TEXT, lastEnrollmentTime TEXT,"
                    + "enrollstatus TEXT);",
            //tb_devicenonceinfo
            "CREATE TABLE tb_devicenonceinfo(tempid1 TEXT, tempid2 TEXT);",
            //tb_devicecallback
            "CREATE TABLE tb_devicecallback(appid TEXT,dllpath TEXT);",
            //tb_events
            "CREATE TABLE tb_events(appId TEXT, eventType TEXT, "
                    + "sourceId TEXT default \"NULL\" , data TEXT);",
            //tb_eventupload
            "CREATE TABLE tb_eventupload(appid TEXT, eventType TEXT, "
                    + "lastUploadTime TEXT);",
            //tb_tasks
            "CREATE TABLE tb_tasks(name TEXT, lastExecution TEXT);",
            //tb_policy
            "CREATE TABLE tb_policy(appId TEXT, "
                    + "config TEXT, lastRetrievalTime TEXT, params TEXT);",
            //tb_channelkeys
            "CREATE TABLE tb_channelkeys(appid TEXT, channelsjson TEXT, ttl text);",
            //tb_appregistration
            "CREATE TABLE tb_appregistration(appid TEXT, eventid TEXT, channelname TEXT, "
                    + "token TEXT, intent_filter TEXT, methodname TEXT, "
                    + "receiver_class_name TEXT);",
            //tb_cdcstore
            "CREATE TABLE tb_cdcstore(app_id_svc_name TEXT UNIQUE, "
                    +"svc_data TEXT, action TEXT, init_params TEXT, ttl TEXT, "
                    +"refresh_interval TEXT, protected TEXT);",
            //tb_networkinfo
            "CREATE TABLE tb_networkinfo(networkid TEXT UNIQUE,"
                    + "gatewaymac TEXT,routermac TEXT,ssid TEXT,type TEXT, lastEnrollmentTime TEXT);",
            //tb_cdcapps
            "CREATE TABLE tb_cdcapps(appid TEXT ,type TEXT ,params Text,lastRegisteredTime TEXT);",
            //tb_cdcnetworkmap
            "CREATE TABLE tb_cdcnetworkmap(device_mac TEXT,gateway_mac TEXT,ipaddress TEXT,lastseentime TEXT);",
            //tb_cdcdevices
            "CREATE TABLE tb_cdcdevices(mac_address TEXT UNIQUE,mac_type TEXT,bluetooth_name TEXT,category TEXT,"
                    + "device_type TEXT,host_name TEXT,manufacturer TEXT,model TEXT,os TEXT,islocal TEXT,raw_bluetoothcod TEXT,"
                    + "raw_dhcpparameteroptions TEXT,raw_dhcpvendorname TEXT,extendedjson TEXT);",
            //tb_cdcproperties
            "CREATE TABLE tb_cdcproperties(name TEXT UNIQUE,value TEXT,lastupdated TEXT);",
                    //tb_cdcDiscoveryCache
            "CREATE TABLE tb_cdcdiscoverycache(nwid TEXT UNIQUE,deviceid TEXT,json TEXT,ttl TEXT,lastupdatedtime TEXT);",
            //tb_cspEventcontext
            "CREATE TABLE tb_cspeventcontext(appid TEXT,eventid TEXT,category TEXT,registrationdata TEXT"
                    + ",passthrudata TEXT,eventappid TEXT);",
                    //tb_cspeventcache
            "CREATE TABLE tb_cspeventcache(appid TEXT,eventid TEXT,category TEXT,eventdata TEXT,version TEXT);",
            //tb_genericCacheStore
            "CREATE TABLE tb_genericcachestore(app_id_svc_name TEXT UNIQUE, svc_type TEXT, "
                    +"init_params TEXT, svc_data TEXT, ttl TEXT, data_expiry_interval TEXT);",
             //tb_messages
            "CREATE TABLE tb_messages(cmdunqid TEXT UNIQUE,message TEXT,validitytime TEXT,ackstatus TEXT,"
            		+ "sendstatus TEXT);",
            //tb_analytics
            "CREATE TABLE tb_analytics(app_id TEXT, data TEXT);",
            //tb_partnervalues
            "CREATE TABLE tb_partnervalues(app_id TEXT, name TEXT, value TEXT);",
            //tb_telemetrystore
            "CREATE TABLE tb_telemetrystore(id TEXT UNIQUE, jsonvalue TEXT);",

            //Preloaded keystore entries
            "INSERT INTO tb_keystore(app_id,app_key,shared_key,vendor_id,hash_iterations,"
                    + "secure_padding_length,security_type,security_version) "
                +"VALUES('YOUR_APP_ID_1', "
                +"'YOUR_APP_KEY_1',"
                +"'YOUR_SHARED_KEY_1',"
                +"'YOUR_VENDOR_ID','1000','6','1','V1') ;",
            "INSERT INTO tb_keystore(app_id,app_key,shared_key,vendor_id,hash_iterations,"
                + "secure_padding_length,security_type,security_version) "
                +"VALUES('YOUR_APP_ID_3', "
                +"'YOUR_APP_KEY_1',"
                +"'YOUR_SHARED_KEY_1',"
                +"'YOUR_VENDOR_ID','1000','6','1','V1');"
    };
    
    // Core services
    public static String[] coreSqlQueries = {


            //tb_environment
            "CREATE TABLE tb_environment(env TEXT);",
            //tb_cdcdevices
            "CREATE TABLE tb_cdcdevices(mac_address TEXT UNIQUE,mac_type TEXT,"
                    + "bluetooth_name TEXT,category TEXT,device_type TEXT,host_name TEXT,"
                    + "manufacturer TEXT,model TEXT,os TEXT,islocal TEXT,raw_bluetoothcod "
                    + "TEXT,raw_dhcpparameteroptions TEXT,raw_dhcpvendorname TEXT,"
                    + "extendedjson TEXT);",
            //tb_cdcDiscoveryCache
            "CREATE TABLE tb_cdcdiscoverycache(nwid TEXT UNIQUE,deviceid "
                    + "TEXT,json TEXT,ttl TEXT,lastupdatedtime TEXT);",
            //tb_cdcnetworkmap
            "CREATE TABLE tb_cdcnetworkmap(device_mac TEXT,gateway_mac "
                    + "TEXT,ipaddress TEXT,lastseentime TEXT);",
            //tb_cdcproperties
            "CREATE TABLE tb_cdcproperties(name TEXT UNIQUE,value TEXT,lastupdated TEXT);",
            //tb_initproperties
            "CREATE TABLE tb_initproperties(name TEXT UNIQUE,value TEXT,lastupdated TEXT);",
            //tb_sharedcid
            "CREATE TABLE tb_sharedcid(packagename TEXT UNIQUE, cid TEXT "
                    + ",lastupdated TEXT,value TEXT);",
            //tb_cspEventcache
            "CREATE TABLE tb_cspeventcache(appid TEXT,eventid TEXT,category "
                    + "TEXT,eventdata TEXT,version TEXT);",
            //tb_deviceinfo
            "CREATE TABLE tb_deviceinfo(deviceid TEXT, tempid TEXT, ttl TEXT, lastEnrollmentTime TEXT,"
                    + "enrollstatus TEXT, PRIMARY KEY (deviceid));",
            //tb_devicenonceinfo
            "CREATE TABLE tb_devicenonceinfo(tempid1 TEXT, tempid2 TEXT);",
            //tb_messages
            "CREATE TABLE tb_messages(cmdunqid TEXT UNIQUE,message TEXT,validitytime TEXT,ackstatus TEXT,"
                    + "sendstatus TEXT);",
            //tb_keystore
            "CREATE TABLE tb_keystore(app_id TEXT UNIQUE, app_key, shared_key, "
                    + "vendor_id, hash_iterations, secure_padding_length, "
                    + "security_type, security_version);",
            //tb_networkinfo
            "CREATE TABLE tb_networkinfo(networkid TEXT UNIQUE,"
                    + "gatewaymac TEXT,routermac TEXT,ssid TEXT,type TEXT, lastEnrollmentTime TEXT);",
            //tb_partnervalues
            "CREATE TABLE tb_partnervalues(app_id TEXT, name TEXT, value TEXT);",
            //tb_tasks
            "CREATE TABLE tb_tasks(name TEXT, lastExecution TEXT);",
            //tb_servicediscovery
            "CREATE TABLE tb_servicediscovery(appid TEXT, routing_params TEXT, "
                    + "sdjson TEXT, ttl TEXT, etag TEXT, PRIMARY KEY (appid));",
            //tb_policy
            "CREATE TABLE tb_policy(appId TEXT, "
                    + "config TEXT, lastRetrievalTime TEXT, params TEXT, etag TEXT, PRIMARY KEY (appId));",
            //tb_custompolicy
            "CREATE TABLE tb_custompolicy(appId TEXT, category TEXT, "
                    + "config TEXT, ttl TEXT, params TEXT, etag TEXT, respAdditionalInfo TEXT);",

             //Preloaded keystore entries
             "INSERT INTO tb_keystore(app_id,app_key,shared_key,vendor_id,hash_iterations,"
                     + "secure_padding_length,security_type,security_version) "
                     +"VALUES('YOUR_APP_ID_1', "
                     +"'YOUR_APP_KEY_1',"
                     +"'YOUR_SHARED_KEY_1',"
                     +"'YOUR_VENDOR_ID','1000','6','1','V2') ;",
             "INSERT INTO tb_keystore(app_id,app_key,shared_key,vendor_id,hash_iterations,"
                     + "secure_padding_length,security_type,security_version) "
                     +"VALUES('YOUR_APP_ID_2', "
                     +"'YOUR_APP_KEY_2',"
                     +"'YOUR_SHARED_KEY_2',"
                     +"'YOUR_VENDOR_ID','1000','6','1','V2') ;",
                 "INSERT INTO tb_keystore(app_id,app_key,shared_key,vendor_id,hash_iterations,"
                     + "secure_padding_length,security_type,security_version) "
                     +"VALUES('YOUR_APP_ID_3', "
                     +"'YOUR_APP_KEY_1',"
                     +"'YOUR_SHARED_KEY_1',"
                     +"'YOUR_VENDOR_ID','1000','6','1','V2');",

    };
    // Events and Report services 
public static String[] reportSqlQueries = {
    //tb_events
    "CREATE TABLE tb_events(appId TEXT, eventType TEXT, "
            + "sourceId TEXT default \"NULL\" , data TEXT, version TEXT , rawdata TEXT ,eventformat TEXT);",
    //tb_staging
    "CREATE TABLE tb_staging(appId TEXT, eventType TEXT, "
            + "sourceId TEXT default \"NULL\", data TEXT, version TEXT , rawdata TEXT ,eventformat TEXT);",
    //tb_eventupload
    "CREATE TABLE tb_eventupload(appid TEXT, eventType TEXT, "
            + "lastUploadTime TEXT);",
    //tb_telemetrystore
    "CREATE TABLE tb_telemetrystore(id TEXT UNIQUE, jsonvalue TEXT);",
            };
    
            /**
             * Table group for the pp services. tb_servicediscovery, tb_policy and tb_custompolicy
             * are written exactly as in coreSqlQueries. If both arrays run against one database,
             * the second CREATE of each of these three tables raises an error, so the two arrays
             * need separate databases or only one of them may create those tables. Because appid
             * is the PRIMARY KEY of tb_servicediscovery and appId of tb_policy, a second row for
             * the same id is rejected rather than added. tb_cdcapps declares params as Text;
             * SQLite matches type names without regard to case, so it still gets text affinity.
             */
            public static String[] ppSqlQueries = {
    //tb_appid
    "CREATE TABLE tb_appid(app_id TEXT UNIQUE,"
            + "state TEXT, ppMeteringData TEXT);",	
    //tb_appData
    "CREATE TABLE tb_appData(appid TEXT UNIQUE,"
            + "data TEXT, lastUpdateTime TEXT);",
            //tb_appregistration
    "CREATE TABLE tb_appregistration(appid TEXT, eventid TEXT, channelname TEXT, "
            + "token TEXT, intent_filter TEXT, methodname TEXT, "
            + "receiver_class_name TEXT);",
            //tb_cdcapps
    "CREATE TABLE tb_cdcapps(appid TEXT ,type TEXT ,params Text,lastRegisteredTime TEXT);",
            //tb_channelkeys
    "CREATE TABLE tb_channelkeys(appid TEXT, channelname TEXT, channelsjson TEXT, ttl text);",
            //tb_cspEventcontext
    "CREATE TABLE tb_cspeventcontext(appid TEXT,eventid TEXT,category TEXT,registrationdata TEXT"
            + ",passthrudata TEXT,eventappid TEXT);",
            //tb_devicecallback
    "CREATE TABLE tb_devicecallback(appid TEXT,dllpath TEXT);",
            //tb_cdcstore
    "CREATE TABLE tb_cdcstore(app_id_svc_name TEXT UNIQUE, "
            +"svc_data TEXT, action TEXT, init_params TEXT, ttl TEXT, "
            +"refresh_interval TEXT, protected TEXT);",
            //tb_genericCacheStore
    "CREATE TABLE tb_genericcachestore(app_id_svc_name TEXT UNIQUE, svc_type TEXT, "
            +"init_params TEXT, svc_data TEXT, ttl TEXT, data_expiry_interval TEXT);",
            //tb_servicediscovery
    "CREATE TABLE tb_servicediscovery(appid TEXT, routing_params TEXT, "
            + "sdjson TEXT, ttl TEXT, etag TEXT, PRIMARY KEY (appid));",
            //tb_policy
    "CREATE TABLE tb_policy(appId TEXT, "
            + "config TEXT, lastRetrievalTime TEXT, params TEXT, etag TEXT, PRIMARY KEY (appId));",
            //tb_custompolicy
    "CREATE TABLE tb_custompolicy(appId TEXT, category TEXT, "
            + "config TEXT, ttl TEXT, params TEXT, etag TEXT, respAdditionalInfo TEXT);"
            };

    /**
     * Three tables keyed by pkg_id. In tb_data and tb_subscription, ON CONFLICT REPLACE turns a
     * plain INSERT into an upsert on the column pair. For example, inserting (p, k, v1) and then
     * (p, k, v2) leaves a single row for (p, k) holding v2, with the old row removed and not
     * updated in place. The same pkg_id may still appear with many different keys. tb_apps
     * declares pkg_id both UNIQUE and PRIMARY KEY but sets no conflict clause, so a repeated
     * pkg_id insert fails unless the caller chooses a conflict mode. Unlike most other statements
     * here, the last two lack a trailing semicolon.
     */
    public static String[] iac = {
    "CREATE TABLE 'tb_data' ( 'pkg_id' TEXT, 'key' TEXT, 'value' TEXT,'timestamp' TEXT, UNIQUE (pkg_id, key) ON CONFLICT REPLACE);",
    "CREATE TABLE 'tb_subscription' ( 'pkg_id' TEXT, 'notify_key' TEXT, 'intent_filter' TEXT, UNIQUE(pkg_id,notify_key) ON CONFLICT REPLACE)",
    "CREATE TABLE 'tb_apps' ( 'pkg_id' TEXT UNIQUE, 'timestamp' TEXT, PRIMARY KEY('pkg_id'))"};

    /**
     * Returns one row per table in the open database's catalogue, reading only the name column.
     * android_metadata, which Android's database layer adds itself, and sqlite_sequence, which
     * SQLite adds for AUTOINCREMENT, are filtered out, so the result lists the tables the schema
     * scripts created. For example, after ppSqlQueries runs on a fresh database, the rows are its
     * twelve table names. A caller can compare this list with the tables an array creates to
     * decide which CREATE statements have already run. Views, indexes and triggers do not have
     * type table, so they are left out.
     */
    public static String queryTableNames = "SELECT name FROM sqlite_master WHERE type='table'"
            +"AND name != 'android_metadata' AND name != 'sqlite_sequence';";
}
