/*
 * Keeps element sets and transmitters in a version 1 SQLite database with one table for each. A
 * write replaces a whole table inside one transaction. A read walks a cursor into a list sized by
 * its row count and closes the cursor afterwards through use.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's database of element sets and SatNOGS transmitters. */
class SatelliteStore(context: Context) : SQLiteOpenHelper(context, "satellites.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // satellite_id is the key, so the table holds at most one element set per satellite.
        db.execSQL("CREATE TABLE tles (satellite_id INTEGER PRIMARY KEY, name TEXT NOT NULL, line1 TEXT NOT NULL, line2 TEXT NOT NULL)")
        db.execSQL(
            "CREATE TABLE transmitters (uuid TEXT PRIMARY KEY, satellite_id INTEGER, description TEXT NOT NULL, " +
                "alive INTEGER NOT NULL, downlink_low INTEGER, downlink_high INTEGER, uplink_low INTEGER, " +
                "uplink_high INTEGER, mode TEXT, invert INTEGER NOT NULL)"
        )
    }

    /**
     * Upgrades leave the tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun replaceTles(tles: List<TleRecord>) = replace("tles", tles) {
        put("satellite_id", it.satelliteId)
        put("name", it.name)
        put("line1", it.line1)
        put("line2", it.line2)
    }

    fun replaceSatnogs(transmitters: List<SatnogsTransmitter>) = replace("transmitters", transmitters) {
        put("uuid", it.uuid)
        put("satellite_id", it.satelliteId)
        put("description", it.description)
        put("alive", it.alive)
        put("downlink_low", it.downlinkLow)
        put("downlink_high", it.downlinkHigh)
        put("uplink_low", it.uplinkLow)
        put("uplink_high", it.uplinkHigh)
        put("mode", it.mode)
        put("invert", it.invert)
    }

    /** The stored element sets, by satellite id. */
    fun tles(): List<TleRecord> = readableDatabase.rawQuery("SELECT name, line1, line2, satellite_id FROM tles ORDER BY satellite_id", null).use { c ->
        List(c.count) {
            // The cursor moves to each index before that row is read, so the list follows the
            // query's order by id.
            c.moveToPosition(it)
            TleRecord(c.getString(0), c.getString(1), c.getString(2), c.getInt(3))
        }
    }

    /** A satellite's stored transmitters. */
    fun transmitters(satelliteId: Int): List<SatnogsTransmitter> = readableDatabase.rawQuery(
        "SELECT uuid, description, alive, downlink_low, downlink_high, uplink_low, uplink_high, mode, invert FROM transmitters WHERE satellite_id = ?",
        arrayOf(satelliteId.toString()),
    ).use { c ->
        fun long(column: Int) = if (c.isNull(column)) null else c.getLong(column)
        List(c.count) {
            c.moveToPosition(it)
            // Integer flags read as true when they are nonzero, and the long helper keeps NULL
            // frequencies null instead of 0.
            SatnogsTransmitter(c.getString(0), satelliteId, c.getString(1), c.getInt(2) != 0, long(3), long(4), long(5), long(6), c.getString(7), c.getInt(8) != 0)
        }
    }

    private fun <T> replace(table: String, rows: List<T>, fill: ContentValues.(T) -> Unit) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // All old rows are deleted first, so rows missing from the new list are gone
            // afterwards. If any insert throws, the transaction ends without success and the old
            // rows stay.
            db.delete(table, null, null)
            for (row in rows) {
                // With replace on conflict, two input rows with the same key leave only the later
                // one.
                db.insertWithOnConflict(table, null, ContentValues().apply { fill(row) }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
