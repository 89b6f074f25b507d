/*
 * Opens an SQLite file in the app's files directory and serves favourites, search history and name
 * lookups from it. One shared instance comes from getInstance. onCreate builds the Favorites and
 * SearchHistory tables from DatabaseConstant, while the name queries read per-origin, per-gender
 * tables and a Meaning table, none of which onCreate creates. Most read and write methods take the
 * helper's database, copy rows into plain objects and then close it, so the next call reopens it.
 * Table names are built by joining text with spaces removed, and only the values compared in WHERE
 * clauses are bound as arguments.
 */
package com.misaza.hindisongsdownloader.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misaza.hindisongsdownloader.adapters.SearchModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "databaseName";
    private static final String DATABASE_TABLE = "tableName";
    /**
     * Static, so one cached handle is shared by every DatabaseHelper object; getMyWritableDatabase
     * fills it and close clears it.
     */
    private static SQLiteDatabase myWritableDb;
    private static  DatabaseHelper mInstance;
    private Context mCxt = null;

    public DatabaseHelper(Context context) {
        // The path is absolute and under the app's files directory, so SQLiteOpenHelper opens that
        // file rather than one in its default databases folder.
        super(context, context.getFilesDir().getAbsolutePath() + File.separator + "illayaraja.db", null,
                DATABASE_VERSION);
        mCxt = context;
    }


    /**
     * Creates the instance on the first call and returns the same object afterwards, so ctx on
     * later calls is ignored.
     */
    public static DatabaseHelper getInstance(Context ctx) {

        // Use the application context so an Activity context is not leaked.
        if (mInstance == null)
            mInstance = new DatabaseHelper(ctx.getApplicationContext());
        return mInstance;
    }



    @Override
    public void onCreate(SQLiteDatabase myDB) {
        try {

            // Both statements use IF NOT EXISTS, so running them against a file that already has
            // the tables changes nothing.
            myDB.execSQL(DatabaseConstant.CREATE_FAVORITES_TABLE);
            myDB.execSQL(DatabaseConstant.CREATE_SEARCHHISTORY_TABLE);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {



    }

    public SQLiteDatabase getMyWritableDatabase() {
        // Reopens when the cached handle was never set or was closed, for example by one of the
        // methods below that close their database.
        if ((myWritableDb == null) || (!myWritableDb.isOpen())) {
            myWritableDb = getWritableDatabase();
        }

        return myWritableDb;
    }

    @Override
    public void close() {
        super.close();
        // After the helper closes, the cached handle is closed too and set to null, so the next
        // getMyWritableDatabase opens a fresh one.
        if (myWritableDb != null) {
            myWritableDb.close();
            myWritableDb = null;
        }
    }






    public Cursor fetchmodernNames(String origin, String gender) {

        // Spaces are removed from origin and gender is appended as given: ("African American",
        // "Girl") reads table AfricanAmericanGirl. The returned cursor stays open, and the caller
        // must close it.
        String tablename = origin.replaceAll(" ", "");
        String querytable = "select *from " + tablename +gender;
        return this.getMyWritableDatabase().rawQuery(querytable, null);

    }



    public String getTableName(String s, String ext) {
        // Only s is lowercased and ext goes first: ("Girl", "Arabic") gives "Arabicgirl".
        s = s.toLowerCase();
        return ext + s;
    }



    public synchronized List<BabyName> getBabyNames(String select_spinnervalue, String select_spinner_OriginValue, int from) {
        // Origin plus lowercased gender, with spaces removed: ("Girl", "Ancient Greek") gives
        // AncientGreekgirl.
        String tablename = select_spinner_OriginValue+select_spinnervalue.toLowerCase();
        tablename = tablename.replaceAll(" ", "");
        List<BabyName> result = new ArrayList<BabyName>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // A single LIMIT value returns at most the first from rows by name, so from acts as a
            // count here, not an offset. Each meaning text comes from the Meaning row whose id
            // equals the table's meaning column.
            cursor = db.rawQuery("SELECT "+tablename+".name, Meaning.meaning FROM "+tablename+" INNER JOIN Meaning ON "+tablename+".meaning=Meaning.id" +"\tORDER BY "+tablename+".name LIMIT "+from+"", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    BabyName babyNames = new BabyName();
                    babyNames.setName(cursor.getString(cursor.getColumnIndex("name")));
                    babyNames.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                    // Gender and origin are stored as labelled display text, not as the raw
                    // values.
                    babyNames.setGender("Gender : "+select_spinnervalue);
                    babyNames.setOrigin("Origin : "+select_spinner_OriginValue);
                    result.add(babyNames);

                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            // This closes the helper's shared database; SQLiteOpenHelper opens it again on the
            // next get call.
            db.close();
        }
        return result;
    }

    public synchronized List<BabyName> searchBabyNames(String search_text, String select_spinnervalue, String select_spinner_OriginValue, int from) {
        // Unlike getBabyNames, gender is not lowercased. SQLite table names ignore case, so
        // ArabicGirl and Arabicgirl name the same table.
        String tablename = select_spinner_OriginValue+select_spinnervalue;
        tablename = tablename.replaceAll(" ", "");
        List<BabyName> result = new ArrayList<BabyName>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // The search text is bound as a prefix pattern, so "Ra" matches names beginning with
            // Ra. LIMIT from,500 skips from rows and returns up to 500, so from=500 yields rows
            // 501 to 1000.
            cursor = db.rawQuery("SELECT "+tablename+".name, Meaning.meaning FROM "+tablename
                    +" INNER JOIN Meaning ON "+tablename+".meaning=Meaning.id where name like ? ORDER BY "+tablename+".name LIMIT "+from+",500", new String[]{search_text+"%"});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    BabyName babyNames = new BabyName();
                    babyNames.setName(cursor.getString(cursor.getColumnIndex("name")));
                    babyNames.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                    babyNames.setGender("Gender : "+select_spinnervalue);
                    babyNames.setOrigin("Origin : "+select_spinner_OriginValue);
                    result.add(babyNames);
                    cursor.moveToNext();
                }
            }
        } finally {
            if(cursor!=null){
                cursor.close();
            }
            db.close();
        }
        return result;
    }


    public synchronized void insertSearchHistory(SearchModel searchModel) {
        ContentValues value = new ContentValues();
        try{
            // Only text not yet stored is inserted, so history holds each search once. Any
            // exception is printed and the call returns normally.
            if (!CheckIsDataAlreadyInDBorNot(DatabaseConstant.SEARCHHISTORY_TABLE, DatabaseConstant.Search_Item_Name, searchModel.getText())){
                value.put(DatabaseConstant.Search_Item_Name, searchModel.getText());
                SQLiteDatabase myDB = this.getWritableDatabase();
                myDB.insert(DatabaseConstant.SEARCHHISTORY_TABLE, null, value);
                myDB.close();

            }}catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean CheckIsDataAlreadyInDBorNot(String TableName,
                                               String dbfield, String fieldValue) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        // Table and column are concatenated into the SQL, so they must be existing names; only the
        // value is bound as an argument.
        String Query = "Select * from " + TableName + " where " + dbfield
                + " = ?";
        Cursor cursor = sqldb.rawQuery(Query, new String[] { String.valueOf(fieldValue) });
        // Any matching row counts as present.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public synchronized ArrayList<SearchModel> getHistorySearch() {
        ArrayList<SearchModel> result = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
            cursor = db.rawQuery("SELECT * FROM "+DatabaseConstant.SEARCHHISTORY_TABLE, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {


                    SearchModel searchModel = new SearchModel(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Search_Item_Name)));
                    result.add(searchModel);
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return result;
    }

    public synchronized boolean insertFavorites(String name) {
        ContentValues value = new ContentValues();
        boolean isInserted = false;
        try{

                value.put(DatabaseConstant.Name, name);

            // The method returns true when the name was absent and the insert path was taken. A
            // duplicate, or an exception before the flag is set, returns false.
            if (!dbHasData(DatabaseConstant.FAVORITES_TABLE,DatabaseConstant.Name,name)){
                isInserted = true;
                SQLiteDatabase myDB = this.getWritableDatabase();
                myDB.insert(DatabaseConstant.FAVORITES_TABLE, null, value);
                myDB.close();

            }}catch (Exception e)
        {
            e.printStackTrace();
        }
        return isInserted;
    }

    public synchronized List<String> getFavoritesList() {
        List<String> result = new ArrayList<String>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // Highest _id comes first, so the most recently added favourite leads the list.
            cursor = db.rawQuery("SELECT * FROM "+DatabaseConstant.FAVORITES_TABLE+" ORDER BY _id DESC", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    result.add(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Name)));
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return result;
    }


    public void deleteFavoritesRow(String entry) {

        SQLiteDatabase db = getWritableDatabase();
        // Removes every row whose Name equals entry exactly; a null entry becomes the text "null"
        // through String.valueOf.
        db.execSQL("DELETE FROM " + DatabaseConstant.FAVORITES_TABLE + " WHERE " + DatabaseConstant.Name + "=?", new Object[] { String.valueOf(entry) });
        db.close();
    }


    public boolean dbHasData(String TableName,
                             String dbfield, String fieldValue) {

        String Query = "Select * from " + TableName + " where " + dbfield
                + " = ?";

        // Uses the readable handle and leaves it open, unlike the insert and query methods.
        Cursor cursor = getReadableDatabase().rawQuery(Query,
                new String[] { fieldValue });
        // A null cursor and a cursor with no first row both mean no match.
        if (cursor == null) {

            return false;
        } else  if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public void clearTableData(String tableName) {
        SQLiteDatabase db =  this.getWritableDatabase();
        // A null where clause deletes all rows, but the table itself stays.
        db.delete(tableName, null, null);
        db.close();
    }
}
