/*
 * Works out from each database category's CREATE statements which tables that database holds, and
 * answers lookups both ways: tables for a database file, and databases for a table. initTableMaps
 * fills the two static maps under a fair lock; getDbForTable and getTablesForDb call it first, so
 * the maps are built lazily on first use. Backup and corrupt file names are derived from a
 * database path by string edits alone.
 */
package com.zenrivio.csp.internal.base.database;

import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CspDbConfig {
	
	/**
	 * Fair lock, so threads waiting to build the maps get it in arrival order.
	 */
	private static ReentrantLock dbLock;
	
	/**
	 * Maps a category to its table names; each inner map stores a name as both key and value, so
	 * it acts as a set.
	 */
	static HashMap<DBCategory, HashMap<String, String>> tablesByCategory;
	/**
	 * Reverse index from a lowercase table name to the categories whose schema creates it, again
	 * stored with the same item as key and value.
	 */
	static HashMap<String, HashMap<DBCategory, DBCategory>> categoriesByTable;
	
	static {
	    dbLock = new ReentrantLock(true);
		tablesByCategory = new HashMap<>();
		categoriesByTable = new HashMap<>();
	}
	
	/**
	 * Replaces everything from the last dot with the prefix plus ".db", e.g. "/data/core.db" with
	 * "prev" gives "/data/coreprev.db". A null or empty path, or one with no dot, gives null.
	 */
	private static String buildDbFileName(String dbFilePath, String prefix) {
	    String fileName = null;
	    
	    String suffix = prefix + ".db";
	    if (dbFilePath != null && !dbFilePath.isEmpty()) {
	        int x = dbFilePath.lastIndexOf('.');
	        
	        if (x >= 0)
	            fileName = dbFilePath.substring(0, x) + suffix;
	    }
	    return fileName;
	}
	
	/**
	 * Case-insensitive match against each category's file name, returning the first match.
	 * Categories with a null or empty file name never match, and no match gives null.
	 */
	private static DBCategory findCategoryByFileName(String filename) {
	    DBCategory dbc = null;
	    
	    for (DBCategory test : DBCategory.values()) {
	        String testFile = test.getDBFileName();
	        if (testFile != null && !testFile.isEmpty() && testFile.equalsIgnoreCase(filename)) {
	            dbc = test;
	            break;
	        }
	    }
	    
	    return dbc;
	}
	
	/**
	 * Joins the category's schema statements into one string. A category without a case here gives
	 * null, which initTableMaps skips.
	 */
	private static String getSqlQueries(DBCategory db) {
	    String sqls = null;
	    switch(db) {
	    case CORE:
	        sqls = StringUtils.arrayToString(CspSqlConstants.coreSqlQueries);
	        break;
	    case PP:
	        sqls = StringUtils.arrayToString(CspSqlConstants.ppSqlQueries);
	        break;
	    case REPORT:
	        sqls = StringUtils.arrayToString(CspSqlConstants.reportSqlQueries);
	        break;
	    case IAC:
	        sqls = StringUtils.arrayToString(CspSqlConstants.iac);
	        break;
	    default:
	        // Do nothing
	        break;
	    }
	    return sqls;
	}
	
	private static void initTableMaps() {
	    dbLock.lock();
	    try {
    	    // A filled map means an earlier call already finished the scan. Checking under the
    	    // lock keeps two concurrent first callers from scanning twice.
    	    if (tablesByCategory != null && tablesByCategory.size() > 0)
    	        return;
    	    
    	    List<DBCategory> dbs = getDbList();
    	    for (DBCategory db : dbs) {
    	        String sqls = getSqlQueries(db);
    	        if (sqls == null || sqls.isEmpty())
    	            continue;
    	        // Each key of the returned map is treated as one statement; because they are map
    	        // keys, identical statements are scanned only once.
    	        HashMap<String, Boolean> list = StringUtils.splitAndFillMap(sqls, ";");
    	        HashMap<String,String> newTables = new HashMap<>();
    	        if (list != null) {
    	            for (Map.Entry<String,Boolean> entry : list.entrySet()) {
    	                String line = entry.getKey();
    	                // Takes each "tb_" name, quoted or not, that is followed by "(", i.e. the
    	                // table name in a CREATE statement; the iac statements have no ";" between
    	                // them, so one line can hold several. Statements without one add no table.
    	                Pattern p = Pattern.compile("tb_[^\\s'(]+'?\\s*(\\()", Pattern.CASE_INSENSITIVE);
    	                Matcher m = p.matcher(line);
    	                while (m.find()) {
    	                    String test = m.group(0);
    	                    if (test != null) {
    	                        // remove the (, and any quote and spaces before it
    	                        test = test.substring(0, test.indexOf('(')).replace("'", "").trim();
    	                        // Lowercased so that lookups, which lowercase their argument,
    	                        // match; e.g. 'TB_Users' ( yields tb_users.
    	                        test = test.toLowerCase();
    	                        newTables.put(test, test);
    	                    }
    	                }
    	            }
    	        }
    	        // A category whose statements name no table still gets an entry, an empty map.
    	        tablesByCategory.put(db,  newTables);
    	        Set<String> keys = newTables.keySet();
    	        for (String name : keys) {
    	            HashMap<DBCategory,DBCategory> map = categoriesByTable.get(name);
    	            // The first category seen for a table starts a new inner map, and later
    	            // categories add to that same map.
    	            if (map == null || map.isEmpty()) {
    	                map = new HashMap<DBCategory,DBCategory>();
    	                categoriesByTable.put(name, map);
    	                map = categoriesByTable.get(name);
    	            }
    	            map.put(db, db);
    	            categoriesByTable.put(name, map);
    	        }
    	    }
    	} finally {
    	    dbLock.unlock();
    	}
	}
	
	public static String getDbBackUpFileName(String dbFilePath) {
	    return buildDbFileName(dbFilePath, "prev");
	}
	
	public static String getDbCorruptFileName(String dbFilePath) {
	    return buildDbFileName(dbFilePath, "corrupt");
	}
	
	/**
	 * Gets the databases that contain the given table, sorted in order of priority.
	 * @param table Name of the table
	 */
	public static ArrayList<DBCategory> getDbForTable(String table) {
	    ArrayList<DBCategory> dbs = new ArrayList<DBCategory>();
	    initTableMaps();
	    
	    if (table != null && !table.isEmpty()) {
	        String key = table.toLowerCase();
	        HashMap<DBCategory,DBCategory> orderedMap = categoriesByTable.get(key);
	        if (orderedMap != null && !orderedMap.isEmpty()) {
	            Set<Entry<DBCategory, DBCategory>> entries = orderedMap.entrySet();
	            for (Entry<DBCategory, DBCategory> entry : entries) {
	                dbs.add(entry.getValue());
	            }
	        }
	        // Enums sort by declaration order, so the order of DBCategory sets the priority and
	        // index 0 is the highest. An unknown, null or empty name gives an empty list.
	        if (dbs.size() >= 2)
	            Collections.sort(dbs);
	    }
	    
	    return dbs;
	}
	
	/**
	 * Gets the list of all DB categories.
	 */
	public static ArrayList<DBCategory>getDbList() {
		ArrayList<DBCategory> dbList = new ArrayList<DBCategory>();
		// Values come in declaration order, the same order getDbForTable sorts by.
		for (DBCategory db : DBCategory.values())
			dbList.add(db);
		return dbList;
	}

	public static DBCategory getPrimaryDBForTable(String table) {
	    // CORE is the fallback when the table is null, empty or in no schema. Otherwise the first,
	    // highest-priority category wins.
	    DBCategory dbc = DBCategory.CORE;
	    
	    if (table != null && !table.isEmpty() && dbc != null) {
	        List<DBCategory> dbs = getDbForTable(table);
	        if (dbs != null && !dbs.isEmpty()) {
	            dbc = dbs.get(0);
	        }
	    }
	    return dbc;
	}

    public static ArrayList<String> getTablesForDb(String dbFilename) {
           ArrayList<String> tables = new ArrayList<>();
           initTableMaps();
           if (dbFilename != null && !dbFilename.isEmpty()) {
                  // An unmatched name yields a null category. The HashMap lookup then finds
                  // nothing, so the list comes back empty.
                  DBCategory dbc = findCategoryByFileName(dbFilename.toLowerCase());
                  HashMap<String,String> map = tablesByCategory.get(dbc);
                  if (map != null && !map.isEmpty()) {
                         Set<String> entries = map.keySet();
                         for (String name : entries)
                                tables.add(name);
                  }
           }
           return tables;
    }
	
}
