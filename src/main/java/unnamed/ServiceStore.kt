package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** One contact of the log; grid is the other station's locator, uploaded whether Wavelog has it. */
data class ServiceEntry(
    @JvmField val id: String,
    @JvmField val call: String,
    /** The time of the contact, UTC milliseconds. */
    @JvmField val time: Long,
    /** The downlink and uplink frequencies in Hz (uplink 0 when there is none). */
    @JvmField val frequency: Long,
    @JvmField val uplink: Long,
    @JvmField val mode: String,
    @JvmField val rstSent: String,
    @JvmField val rstRcvd: String,
    @JvmField val satellite: String,
    @JvmField val grid: String,
    @JvmField val uploaded: Boolean,
) {
    companion object {
        /** Kotlin's copy with one new value: mask 1535 keeps every field but the 10th, the grid. */
        @JvmStatic
        fun copyWith(entry: ServiceEntry, grid: String, @Suppress("UNUSED_PARAMETER") mask: Int) = entry.copy(grid = grid)
    }
}

/** The log, kept in the app's SQLite database "log.db". */
class ServiceStore(context: Context) : SQLiteOpenHelper(context, "log.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE log (id TEXT PRIMARY KEY, call TEXT NOT NULL, time INTEGER NOT NULL, frequency INTEGER NOT NULL, " +
                "uplink INTEGER NOT NULL, mode TEXT NOT NULL, rst_sent TEXT NOT NULL, rst_rcvd TEXT NOT NULL, " +
                "satellite TEXT NOT NULL, grid TEXT NOT NULL, uploaded INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** The entries, oldest first. */
    fun entries(): List<ServiceEntry> = readableDatabase.rawQuery("SELECT * FROM log ORDER BY time, id", null).use { c ->
        List(c.count) {
            c.moveToPosition(it)
            ServiceEntry(
                c.getString(0), c.getString(1), c.getLong(2), c.getLong(3), c.getLong(4), c.getString(5),
                c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getInt(10) != 0,
            )
        }
    }

    /** Replaces the log with these entries. */
    fun save(entries: List<ServiceEntry>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete("log", null, null)
            for (entry in entries) {
                db.insert("log", null, ContentValues().apply {
                    put("id", entry.id)
                    put("call", entry.call)
                    put("time", entry.time)
                    put("frequency", entry.frequency)
                    put("uplink", entry.uplink)
                    put("mode", entry.mode)
                    put("rst_sent", entry.rstSent)
                    put("rst_rcvd", entry.rstRcvd)
                    put("satellite", entry.satellite)
                    put("grid", entry.grid)
                    put("uploaded", entry.uploaded)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
