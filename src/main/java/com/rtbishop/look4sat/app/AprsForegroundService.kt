/*
 * A foreground service that owns one AprsConnector for its lifetime. The connector is built in
 * onCreate with two suppliers that read the APRS preferences on each call, so edited settings
 * apply without a restart. Each start command raises the foreground notification. A start with the
 * REPORT_NOW action also launches one beacon in the connector's scope. onDestroy disconnects.
 */
package com.rtbishop.look4sat.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.LocationManager
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AprsConnector
import unnamed.AprsSettings
import unnamed.CharIntPair
import unnamed.CompatUtils
import unnamed.EventSink
import unnamed.StatusHolder
import unnamed.ValueSupplier

/**
 * Keeps the APRS connection in the foreground and beacons the position on REPORT_NOW: the last
 * known fix, else the position typed into the APRS settings.
 */
class AprsForegroundService : Service() {
    /**
     * Handed to the connector, which reports its state and each beacon's outcome through these.
     */
    val status = StatusHolder()
    val events = EventSink()
    lateinit var connector: AprsConnector

    override fun onCreate() {
        super.onCreate()
        val preferences = getSharedPreferences(AprsSettings.PREFERENCES, MODE_PRIVATE)
        connector = AprsConnector(
            ValueSupplier { AprsSettings.load(preferences) },
            ValueSupplier { lastPosition() ?: AprsSettings.load(preferences).typedPosition() },
            status,
            events,
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel is created on every start command; creating a channel with an existing id
        // does not add a second one.
        val channel = NotificationChannel(CHANNEL, "APRS beacons", NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        val notification = CompatUtils.createNotificationBuilder(this)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle("APRS beacon")
            .setContentText("Reporting the position to APRS-IS")
            .build()
        // startForeground runs on every command, before any beacon is launched.
        startForeground(NOTIFICATION_ID, notification)
        if (intent?.action == ACTION_REPORT_NOW) {
            // The launched job is stored on the connector; any earlier job stored there is
            // replaced, not awaited.
            connector.job = (connector.scope as CoroutineScope).launch { connector.beaconNow() }
        }
        // START_STICKY lets the system restart the service with a null intent, and such a restart
        // sends no beacon.
        return START_STICKY
    }

    override fun onDestroy() {
        connector.disconnect()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun lastPosition(): CharIntPair? {
        val manager = getSystemService(LocationManager::class.java)!!
        return try {
            val fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            fix?.let { CharIntPair(it.latitude, it.longitude) }
        } catch (denied: SecurityException) {
            null
        }
    }

    companion object {
        const val CHANNEL = "aprs_service"
        const val ACTION_REPORT_NOW = "com.example.look4sat.aprs.REPORT_NOW"
        const val NOTIFICATION_ID = 4
    }
}
