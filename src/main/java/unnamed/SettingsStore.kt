/*
 * Loads the app's settings from private SharedPreferences into StateFlows at construction. Each
 * save method writes the preferences with apply and then publishes the new value on its flow, so
 * collectors see the change without reading the preferences again. The data sources and the last
 * sync time come from SatelliteSettings and are combined into one DatabaseState flow; saveSources
 * passes straight through to it. The screen order is kept as three comma-joined route strings and
 * is re-read after every change.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The app's settings, kept in the "settings" preferences (the data sources in the "sources" ones,
 * through SatelliteSettings): each group is a flow, so a change saved anywhere reaches every screen
 * that collects it.
 */
class SettingsStore(@JvmField val context: Context, private val sources: SatelliteSettings) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val primaryProvider = LocationManager.GPS_PROVIDER
    val fallbackProvider = LocationManager.NETWORK_PROVIDER

    /**
     * Each flow starts from the saved value, so a first collector gets it at once; as a StateFlow,
     * it skips a new value equal to the current one.
     */
    private val position = MutableStateFlow(readPosition())
    val stationPosition: StateFlow<GeoPosition> = position

    /** The data sources and the time of the last update. */
    val databaseState: Flow<DatabaseState> = combine(sources.sourceSettings, sources.lastSyncTime, ::DatabaseState)

    /** The hours-ahead choices that the pass filter offers. */
    val passesSettings: StateFlow<List<Int>> = MutableStateFlow(HOURS_CHOICES)

    private val other = MutableStateFlow(readOther())
    val otherSettings: StateFlow<OtherSettings> = other

    /**
     * When nothing is saved, the filter is 24 hours ahead with a 0° minimum elevation, matching
     * SettingsState's default.
     */
    private val filter = MutableStateFlow(FilterSettings(preferences.getInt(HOURS_AHEAD, 24), preferences.getInt(MIN_ELEVATION, 0)))
    val filterSettings: StateFlow<FilterSettings> = filter

    private val lotw = MutableStateFlow(LotwSettings(preferences.getString(LOTW_URL, LotwSettings.DEFAULT_URL)!!))
    val lotwSettings: StateFlow<LotwSettings> = lotw

    private val screens = MutableStateFlow(readScreens())

    /** The saved screen order: main screens, more screens and the screens switched off. */
    val screenOrder: StateFlow<List<List<String>>> = screens

    private fun readPosition() = GeoPosition(preferences.getString(LATITUDE, "0.0")!!.toDouble(), preferences.getString(LONGITUDE, "0.0")!!.toDouble())

    private fun readOther() = OtherSettings(
        preferences.getBoolean(UTC_TIME, false), preferences.getBoolean(SHOW_SWEEP, false),
        preferences.getBoolean(USE_SENSORS, false), preferences.getBoolean(RIG_ENABLED, false),
        preferences.getString(RIG_ADDRESS, "")!!,
        preferences.getString(WAVELOG_URL, "")!!, preferences.getString(WAVELOG_KEY, "")!!,
        preferences.getString(WAVELOG_CALL, "")!!, preferences.getString(WAVELOG_GRID, "")!!,
    )

    /**
     * The index order is fixed at 0 main, 1 more and 2 disabled, and toggleScreen reads index 2.
     */
    private fun readScreens() = listOf(MAIN_SCREENS, MORE_SCREENS, DISABLED_SCREENS).map { savedScreens(preferences, it) }

    fun savePosition(latitude: Double, longitude: Double) {
        preferences.edit().putString(LATITUDE, latitude.toString()).putString(LONGITUDE, longitude.toString()).apply()
        // Re-reading publishes the values parsed back from their stored text, which is what a
        // later start will load.
        position.value = readPosition()
    }

    fun saveSources(settings: SourceSettings) = sources.saveSourceSettings(settings)

    fun saveOther(settings: OtherSettings) {
        preferences.edit().putBoolean(UTC_TIME, settings.utcTime).putBoolean(SHOW_SWEEP, settings.showSweep)
            .putBoolean(USE_SENSORS, settings.useSensors).putBoolean(RIG_ENABLED, settings.rigEnabled)
            .putString(RIG_ADDRESS, settings.rigAddress).putString(WAVELOG_URL, settings.wavelogUrl)
            .putString(WAVELOG_KEY, settings.wavelogKey).putString(WAVELOG_CALL, settings.wavelogCall)
            .putString(WAVELOG_GRID, settings.wavelogGrid).apply()
        // Unlike the position, the given object is published as it is, without being re-read.
        other.value = settings
    }

    fun saveFilter(settings: FilterSettings) {
        preferences.edit().putInt(HOURS_AHEAD, settings.hoursAhead).putInt(MIN_ELEVATION, settings.minElevation).apply()
        filter.value = settings
    }

    fun saveLotw(url: String) {
        preferences.edit().putString(LOTW_URL, url).apply()
        lotw.value = LotwSettings(url)
    }

    fun saveScreens(main: List<*>, more: List<*>) {
        // Routes are joined with commas, so [Passes, Radar] is saved as "Passes,Radar"; the
        // disabled list is left as it was.
        preferences.edit().putString(MAIN_SCREENS, main.joinToString(",")).putString(MORE_SCREENS, more.joinToString(",")).apply()
        screens.value = readScreens()
    }

    /** Switches a screen off, or on again. */
    fun toggleScreen(route: String) {
        val disabled = screens.value[2]
        // With [Radar] disabled, toggling Radar stores an empty string, which savedScreens reads
        // back as an empty list; toggling Map stores "Radar,Map".
        preferences.edit().putString(DISABLED_SCREENS, (if (route in disabled) disabled - route else disabled + route).joinToString(",")).apply()
        screens.value = readScreens()
    }

    fun resetScreens() {
        // Once the keys are removed, all three lists read back as empty.
        preferences.edit().remove(MAIN_SCREENS).remove(MORE_SCREENS).remove(DISABLED_SCREENS).apply()
        screens.value = readScreens()
    }

    companion object {
        const val PREFERENCES = "settings"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val UTC_TIME = "utcTime"
        private const val SHOW_SWEEP = "showSweep"
        private const val USE_SENSORS = "useSensors"
        private const val RIG_ENABLED = "rigEnabled"
        private const val RIG_ADDRESS = "rigAddress"
        private const val WAVELOG_URL = "wavelogUrl"
        private const val WAVELOG_KEY = "wavelogKey"
        private const val WAVELOG_CALL = "wavelogCall"
        private const val WAVELOG_GRID = "wavelogGrid"
        private const val LOTW_URL = "lotwUrl"
        private const val HOURS_AHEAD = "hoursAhead"
        private const val MIN_ELEVATION = "minElevation"
        const val MAIN_SCREENS = "mainScreens"
        const val MORE_SCREENS = "moreScreens"
        const val DISABLED_SCREENS = "disabledScreens"
        /**
         * These are the fixed choices that passesSettings publishes.
         */
        private val HOURS_CHOICES = listOf(1, 6, 12, 24, 48, 72)

        /** A saved screen list (mainScreens, moreScreens or disabledScreens): routes joined by commas. */
        @JvmStatic
        fun savedScreens(preferences: SharedPreferences, key: String): List<String> =
            preferences.getString(key, "")!!.split(',').filter { it.isNotEmpty() }
    }
}
