/*
 * Holds the table names, column names and CREATE TABLE text that DatabaseHelper uses for its
 * Favorites and SearchHistory tables.
 */
package com.misaza.hindisongsdownloader.utils;

public class DatabaseConstant {
    public static final String KEY_ID ="";
    public static final String DATA_TYPE_PRIMARY =" INTEGER PRIMARY KEY AUTOINCREMENT ,";
    public static final String DATA_TYPE_VAR  =" VARCHAR ";

    public static final String  FAVORITES_TABLE ="Favorites";
    public static final String  Name ="Name";

    public static final String  SEARCHHISTORY_TABLE ="SearchHistory";
    public static final String  Search_Item_Name ="Search_Item_Name";

    public static final String  Origin ="Origin";
    public static final String  Gender ="Gender";
    public static final String  Meaning ="Meaning";

    /**
     * Each statement spells out its own table and column names, so renaming a constant above means
     * editing the matching statement too; each table gets an auto-increment _id key plus one
     * VARCHAR column.
     */
    public static final String  CREATE_FAVORITES_TABLE = "CREATE TABLE IF NOT EXISTS Favorites(  _id  INTEGER PRIMARY KEY AUTOINCREMENT ,Name VARCHAR )";

    public static final String  CREATE_SEARCHHISTORY_TABLE = "CREATE TABLE IF NOT EXISTS SearchHistory(  _id  INTEGER PRIMARY KEY AUTOINCREMENT ,Search_Item_Name VARCHAR )";

}
