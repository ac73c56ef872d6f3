package ticket;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.AppDatabaseHelper;

import time.Clock;

import java.util.ArrayList;

/**
 * The tickets of AppDatabaseHelper's ticket table that still wait for their alarm. timeStamps holds
 * a ticket's time in Unix seconds; state becomes "dispatched" once SyncService has been handed it.
 */
public class TicketStore {

    private static final String DISPATCHED = "dispatched";
    /**
     * New rows may have a NULL state. Since NULL <> ? is NULL in SQL, the IS NULL test is what
     * counts them as pending.
     */
    private static final String PENDING = "(state IS NULL OR state <> ?)";

    private final AppDatabaseHelper helper;

    public TicketStore(Context context) {
        helper = new AppDatabaseHelper(context);
    }

    /**
     * The pending tickets whose time has come, oldest first.
     */
    public ArrayList<TicketItem> getTickets() {
        // Rows stay pending until markDispatched, so calling this again returns them again.
        ArrayList<TicketItem> tickets = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // timeStamps is cast to an integer; as text, "999" would sort after "1000".
        Cursor cursor = db.rawQuery("SELECT ID, route, dateMove, timeMove FROM ticket WHERE " + PENDING
                        + " AND CAST(timeStamps AS INTEGER) <= ? ORDER BY CAST(timeStamps AS INTEGER)",
                new String[]{DISPATCHED, String.valueOf(Clock.now())});
        try {
            while (cursor.moveToNext()) {
                tickets.add(new TicketItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
        return tickets;
    }

    public void markDispatched(long id) {
        ContentValues values = new ContentValues();
        values.put("state", DISPATCHED);
        // An unknown id updates no row.
        helper.getWritableDatabase().update("ticket", values, "ID = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The time of the next pending ticket in Unix seconds, or "0" when none is left.
     */
    public String getTimestamp() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT timeStamps FROM ticket WHERE " + PENDING
                + " ORDER BY CAST(timeStamps AS INTEGER) LIMIT 1", new String[]{DISPATCHED});
        try {
            // A NULL timeStamps on the first pending row also yields "0".
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return "0";
    }
}
