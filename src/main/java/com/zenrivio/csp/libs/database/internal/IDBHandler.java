package com.zenrivio.csp.libs.database.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

/**.
 * This is contract for database operations that should be implemented
 *
 */
public interface IDBHandler {

    /**.
     * This method will close the database connection
     * Unlike deprecated methods this method will actually close connection.
     *
     * @return Boolean : returns true if close successful otherwise false
     */
    boolean closeDB();

    /**.
     * This method is used to delete existing row/record in the DB
     *
     * @param tableName   : Name of the table in which operation need to be performed.
     * @param whereClause : A filter declaring which rows to return, formatted as an
     *                    SQL WHERE clause (excluding the WHERE itself). Passing null
     *                    will return all rows for the given table.
     * @param whereArgs   : constraint value against which values in the
     *                    database will be tested
     * @return long : value which indicates deleted row/record.
     */
    long deleteRecord(String tableName, String whereClause, String[] whereArgs);

    /**
     * This method is used to execute the sql query.This will be used for Create table statement.
     *
     * @param sqlStatment : Sql Query
     * @param bindArgs    : Array, in which as many element as the number of the question
     *                    mark(?) in the sqlStatment. The ? will be substituted by the
     *                    string values in bindArgs array.
     */
    void executeSQL(String sqlStatment, String[] bindArgs);


    /**
     * This method will return cursor by which records id retrieved
     *
     * @param selectQuery : Query of the select statement
     * @param selectionArg : You may include ?s in selection, which will be replaced by the
     *                     values from selectionArgs, in order that they appear in the selection. The values will be bound as Strings.
     * @return Cursor : required records cursor
     */
    Cursor getCursor(String selectQuery, String[] selectionArg);

    /**
     * This method will return database object
     *
     * @return SQLiteDatabase : returns the db object
     */
    SQLiteDatabase getDb();


    /**
     * @return dbName : name of the database
     */
    String getDbName();


    /**
     * This method will return the Array List(String) of the selected record
     *
     * @param selectQuery : Query of the select statement
     * @param args        : You may include ?s in selection, which will be replaced by the
     *                    values from selectionArgs, in order that they appear in the selection.
     *                    The values will be bound as Strings.
     * @return ArrayList<String> : Array Listof record string
     */
    ArrayList<String> getRowData(String selectQuery, String[] args);

    /**
     * This method will be used to insert record
     *
     * @param tableName     : name of the table
     * @param initialValues : Insert your records as a content values object
     * @return long : returns the value indicating row id
     */
    long insertRecord(String tableName, ContentValues initialValues);

    /**
     * This method will add the record and will throw exception if something bad happen
     *
     * @param args : Insert your records as a content values object
     * @return long : returns the value indicating row id
     * @throws SQLiteException : Special exception class for SQLite
     */
    long insertRecordOrThrow(String tableName, ContentValues args) throws SQLiteException;


    /**
     * This method will return database after opening and returning success
     *
     * @return boolean : returns boolean value true if DB open is successful otherwise false
     */
     boolean openDB() ;

    /**
     * This method will insert or replace record
     *
     * @param args : Insert your records as a content values object
     * @return long : returns value of row number
     */
    long replaceRecord(String tableName, ContentValues args);


    /**.
     * This method will be used to reset the Database connection.
     */
    void resetDBConnection();


    /**
     * This method is used to update existing row/record in the DB
     *
     * @param tableName   : Name of the table in which operation need to be performed
     * @param args        : Insert your records as a content values object
     * @param whereClause : A filter declaring which rows to return, formatted
     *                    as an SQL WHERE clause (excluding the WHERE itself). Passing null
     *                    will return all rows for the given table.
     * @param whereArg    : constraint value against which values in the database will be tested
     * @return long : records number which indicate number of rows updated
     */
    long updateRecord(String tableName, ContentValues args, String whereClause, String[] whereArg);
}
