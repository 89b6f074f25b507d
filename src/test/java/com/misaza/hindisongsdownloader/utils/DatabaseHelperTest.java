/*
 * Tests DatabaseHelper on a fresh singleton. Favourites are stored once, listed newest first,
 * deleted and cleared. Search history keeps one row per text, and the baby-name queries join a
 * name table with a shared Meaning table. The test builds the name tables itself, named origin
 * plus gender in lower case, with spaces removed from the origin. The four- and three-argument
 * queries accept the gender in either case.
 */
package com.misaza.hindisongsdownloader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.misaza.hindisongsdownloader.adapters.SearchModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Entries use the catalog form: song and movie joined by "_movie_name_", with %20 for spaces.
     */
    private static final String FIRST = "Dil%20Ki%20Baat_movie_name_Pyaar%20Ka%20Safar.mp3";
    private static final String SECOND = "Saawan%20Aaya_movie_name_Monsoon%20Diaries.mp3";

    private DatabaseHelper helper;

    @Before
    public void open() {
        // Without clearing these static fields, getInstance would hand back the previous test's
        // helper and database.
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "myWritableDb", null);
        helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void favouritesAreStoredOnceListedNewestFirstAndDeleted() {
        assertTrue(helper.insertFavorites(FIRST));
        assertTrue(helper.insertFavorites(SECOND));
        // Inserting an existing name returns false and adds no row.
        assertFalse(helper.insertFavorites(FIRST));
        // Newest first: SECOND was inserted after FIRST.
        assertEquals(Arrays.asList(SECOND, FIRST), helper.getFavoritesList());

        helper.deleteFavoritesRow(FIRST);
        assertEquals(Arrays.asList(SECOND), helper.getFavoritesList());
        // Both existence checks take the table, the column and the value, and they agree after the
        // delete and the clear.
        assertFalse(helper.dbHasData(DatabaseConstant.FAVORITES_TABLE, DatabaseConstant.Name, FIRST));
        assertTrue(helper.CheckIsDataAlreadyInDBorNot(DatabaseConstant.FAVORITES_TABLE, DatabaseConstant.Name, SECOND));

        helper.clearTableData(DatabaseConstant.FAVORITES_TABLE);
        assertFalse(helper.CheckIsDataAlreadyInDBorNot(DatabaseConstant.FAVORITES_TABLE, DatabaseConstant.Name, SECOND));
        assertTrue(helper.getFavoritesList().isEmpty());
    }

    @Test
    public void searchHistoryKeepsOneRowPerText() {
        helper.insertSearchHistory(new SearchModel("Raftaar"));
        helper.insertSearchHistory(new SearchModel("Sapne"));
        // The repeated "Raftaar" adds no second row, and the list reads Raftaar then Sapne.
        helper.insertSearchHistory(new SearchModel("Raftaar"));

        List<String> texts = new ArrayList<>();
        for (SearchModel model : helper.getHistorySearch()) {
            texts.add(model.getText());
        }
        assertEquals(Arrays.asList("Raftaar", "Sapne"), texts);
    }

    @Test
    public void namesQueriesReadTheCallersTablesWithMeanings() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE Meaning (id INTEGER PRIMARY KEY, meaning VARCHAR)");
        // Each name row stores a Meaning id, which the queries join to get the meaning text;
        // Anika's id 3 gives "Grace".
        db.execSQL("CREATE TABLE indiangirl (name VARCHAR, meaning INTEGER)");
        String[][] rows = {{"Asha", "Hope"}, {"Chandra", "Moon"}, {"Anika", "Grace"}};
        for (int i = 0; i < rows.length; i++) {
            ContentValues meaning = new ContentValues();
            meaning.put("id", i + 1);
            meaning.put("meaning", rows[i][1]);
            db.insert("Meaning", null, meaning);
            ContentValues name = new ContentValues();
            name.put("name", rows[i][0]);
            name.put("meaning", i + 1);
            db.insert("indiangirl", null, name);
        }
        db.execSQL("CREATE TABLE africanamericanboy (name VARCHAR, meaning INTEGER)");
        // Kofi points at Meaning id 2, so the shared table answers "Moon" for this origin too.
        db.execSQL("INSERT INTO africanamericanboy VALUES ('Kofi', 2)");

        // Three girls exist, but the last argument yields two rows: Anika first, then Asha. Gender
        // and origin come back with the "Gender : " and "Origin : " labels.
        List<BabyName> names = helper.getBabyNames("Girl", "indian", 2);
        assertEquals(2, names.size());
        assertEquals("Anika", names.get(0).name);
        assertEquals("Grace", names.get(0).meaning);
        assertEquals("Gender : Girl", names.get(0).gender);
        assertEquals("Origin : indian", names.get(0).origin);
        assertEquals("Asha", names.get(1).name);

        // "A" matches Asha and Anika, yet this call yields only Asha, and with 0 below it still
        // yields Kofi, so the last argument is not a plain count.
        List<BabyName> found = helper.searchBabyNames("A", "girl", "indian", 1);
        assertEquals(1, found.size());
        assertEquals("Asha", found.get(0).name);
        assertEquals("Hope", found.get(0).meaning);

        // Returns every row of the table as a cursor, which the caller must close.
        Cursor all = helper.fetchmodernNames("indian", "girl");
        assertEquals(3, all.getCount());
        all.close();

        // A two-word origin from the list names a table without its space.
        assertEquals("Moon", helper.getBabyNames("Boy", "African American", 5).get(0).meaning);
        // A capitalised "Boy" still reaches the lower-case africanamericanboy table.
        assertEquals("Kofi", helper.searchBabyNames("K", "Boy", "African American", 0).get(0).name);
        Cursor twoWord = helper.fetchmodernNames("African American", "boy");
        assertEquals(1, twoWord.getCount());
        twoWord.close();
    }
}
