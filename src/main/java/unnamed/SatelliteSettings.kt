/*
 * Loads the custom source settings and the last sync time from shared preferences once, at
 * construction, and exposes them as state flows. Each save writes the preferences asynchronously
 * with apply and sets the matching flow at once, so collectors see the new value before the write
 * reaches disk.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The data-source settings and what each source delivered, kept in shared preferences. */
class SatelliteSettings(private val preferences: SharedPreferences) {
    /**
     * Missing keys read as disabled with an empty address.
     */
    private val sources = MutableStateFlow(
        SourceSettings(
            preferences.getBoolean(CUSTOM_TLE_ENABLED, false),
            preferences.getString(CUSTOM_TLE_URL, "")!!,
            preferences.getBoolean(CUSTOM_SATNOGS_ENABLED, false),
            preferences.getString(CUSTOM_SATNOGS_URL, "")!!,
        )
    )
    val sourceSettings: StateFlow<SourceSettings> = sources
    private val lastSyncFlow = MutableStateFlow(lastSync())
    val lastSyncTime: StateFlow<Long> = lastSyncFlow

    /** Keeps the custom source settings; the next sync uses them. */
    fun saveSourceSettings(settings: SourceSettings) {
        preferences.edit()
            .putBoolean(CUSTOM_TLE_ENABLED, settings.customTleEnabled)
            .putString(CUSTOM_TLE_URL, settings.customTleUrl)
            .putBoolean(CUSTOM_SATNOGS_ENABLED, settings.customSatnogsEnabled)
            .putString(CUSTOM_SATNOGS_URL, settings.customSatnogsUrl)
            .apply()
        sources.value = settings
    }

    /**
     * Returns 0 when no sync has been saved.
     */
    fun lastSync(): Long = preferences.getLong(LAST_SYNC, 0L)

    /** Records the satellite ids that the source under this key delivered. */
    fun saveSourceSatellites(key: String, ids: List<Int>) {
        // The ids are stored as one comma-separated string, so [25544, 43017] under key tle
        // becomes "25544,43017" at source_tle.
        preferences.edit().putString(SOURCE_PREFIX + key, ids.joinToString(",")).apply()
    }

    fun saveLastSync(time: Long) {
        preferences.edit().putLong(LAST_SYNC, time).apply()
        lastSyncFlow.value = time
    }

    companion object {
        const val PREFERENCES = "sources"
        const val CUSTOM_TLE_ENABLED = "customTleEnabled"
        const val CUSTOM_TLE_URL = "customTleUrl"
        const val CUSTOM_SATNOGS_ENABLED = "customSatnogsEnabled"
        const val CUSTOM_SATNOGS_URL = "customSatnogsUrl"
        const val SOURCE_PREFIX = "source_"
        const val LAST_SYNC = "lastSync"
    }
}
