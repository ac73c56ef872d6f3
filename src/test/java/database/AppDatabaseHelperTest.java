/*
 * Tests AppDatabaseHelper's SQLite schema. A new database opens at version 25 with the listed
 * tables. A version-20 file at the same path is upgraded in place, gaining columns and tables
 * while keeping its rows.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(1));
            }
        }
        return names;
    }

    @Test
    public void onCreateBuildsTheSchema() {
        // The first open creates the file and runs onCreate.
        SQLiteDatabase db = new AppDatabaseHelper(context).getReadableDatabase();
        assertEquals(25, db.getVersion());
        for (String table : new String[]{"cityFrom", "ticket", "charterItems", "CharterNotify", "ContentVersion",
                "DiscountTable", "InWayInquiry", "InWayVehicleTypes", "ContentList", "PacketUser", "TimeList"}) {
            assertTrue(table, !columns(db, table).isEmpty());
        }
        assertTrue(columns(db, "ticket").containsAll(java.util.Arrays.asList("timeStamps", "state", "originName", "destCode")));
    }

    @Test
    public void onUpgradeAddsTheNewColumnsToAnOldDatabase() {
        // This must be the file the helper opens. Otherwise the helper would create a fresh
        // database and onUpgrade would never run.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("MyDBName15.db"), null);
        old.execSQL("CREATE TABLE ticket (ID INTEGER primary key, route TEXT, timeStamps TEXT, state TEXT)");
        old.execSQL("CREATE TABLE PacketUser (IDUser TEXT)");
        old.execSQL("INSERT INTO ticket (route) VALUES ('kept')");
        // Version 20 is below 25, so the next open through SQLiteOpenHelper calls onUpgrade from
        // 20 to 25.
        old.setVersion(20);
        old.close();

        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        assertEquals(25, db.getVersion());
        assertTrue(columns(db, "ticket").containsAll(java.util.Arrays.asList(
                "companyTel", "dateMoveReal", "discountCode", "originName", "originCode", "destName", "destCode")));
        // charterItems and CharterNotify were absent from the old file, so the upgrade must also
        // create missing tables.
        assertTrue(columns(db, "charterItems").contains("charterVehicleModel"));
        assertTrue(columns(db, "CharterNotify").contains("params"));
        // The row inserted before the upgrade must survive, so columns are added instead of tables
        // being dropped and rebuilt.
        try (Cursor cursor = db.rawQuery("SELECT route FROM ticket", null)) {
            cursor.moveToFirst();
            assertEquals("kept", cursor.getString(0));
        }
    }
}
