package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rtbishop.look4sat.bg7nta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screen's state and what its actions do: the station position (kept in the
 * "settings" preferences), the satellite data sources, the display, rig and pass filter settings.
 */
class SettingsViewModel(private val context: Context, private val repository: SatelliteRepository) : ViewModel() {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmField
    val uiState = MutableStateFlow(readState())

    /** The error that the screen shows until it is dismissed. */
    @JvmField
    val errorDialog = MutableValue(null)

    /** The message that the screen shows until it is dismissed. */
    @JvmField
    val messageDialog = MutableValue(null)

    private fun readState() = SettingsState(
        LocationSettings(GeoPosition(preferences.getString(LATITUDE, "0.0")!!.toDouble(), preferences.getString(LONGITUDE, "0.0")!!.toDouble())),
        repository.settings.sourceSettings.value,
        repository.settings.lastSync(),
        OtherSettings(
            preferences.getBoolean(UTC_TIME, false), preferences.getBoolean(SHOW_SWEEP, false),
            preferences.getBoolean(USE_SENSORS, false), preferences.getBoolean(RIG_ENABLED, false),
            preferences.getString(RIG_ADDRESS, "")!!,
        ),
        FilterSettings(preferences.getInt(HOURS_AHEAD, 24), preferences.getInt(MIN_ELEVATION, 0)),
        HOURS_CHOICES,
        screens(MAIN_SCREENS), screens(MORE_SCREENS), screens(DISABLED_SCREENS),
    )

    private fun screens(key: String): List<String> = savedScreens(preferences, key)

    private fun saveScreens(key: String, routes: List<*>) {
        preferences.edit().putString(key, routes.joinToString(",")).apply()
    }

    fun onAction(action: SettingsAction) {
        when (action.type) {
            SettingsAction.SET_POSITION -> (action.value as DoubleArray).let { savePosition(it[0], it[1]) }
            SettingsAction.SET_LOCATOR -> {
                val parsed = BoardSquareParser.parse(action.value as String)
                if (parsed is ParseSuccess) {
                    val center = centerOf(parsed.locator)
                    savePosition(center[0], center[1])
                } else {
                    showError(context.getString(R.string.prefs_locator_error))
                }
            }
            SettingsAction.POSITION_FROM_GPS -> positionFromGps()
            SettingsAction.SHOW_ERROR -> showError(action.value as String)
            SettingsAction.SAVE_SOURCES -> repository.settings.saveSourceSettings(action.value as SourceSettings)
            SettingsAction.SAVE_OTHER -> (action.value as OtherSettings).let {
                preferences.edit().putBoolean(UTC_TIME, it.utcTime).putBoolean(SHOW_SWEEP, it.showSweep)
                    .putBoolean(USE_SENSORS, it.useSensors).putBoolean(RIG_ENABLED, it.rigEnabled)
                    .putString(RIG_ADDRESS, it.rigAddress).apply()
            }
            SettingsAction.SAVE_FILTER -> (action.value as FilterSettings).let {
                preferences.edit().putInt(HOURS_AHEAD, it.hoursAhead).putInt(MIN_ELEVATION, it.minElevation).apply()
            }
            SettingsAction.IMPORT_URL -> {
                val (url, target) = action.value as Array<*>
                val current = repository.settings.sourceSettings.value
                repository.settings.saveSourceSettings(
                    if (target == 0) current.copy(customTleEnabled = true, customTleUrl = url as String)
                    else current.copy(customSatnogsEnabled = true, customSatnogsUrl = url as String)
                )
                updateData()
            }
            SettingsAction.IMPORT_SATELLITES, SettingsAction.IMPORT_TRANSCEIVERS -> importFile(action.type, action.value as Uri)
            SettingsAction.UPDATE_DATA -> updateData()
            SettingsAction.TOGGLE_SCREEN -> screens(DISABLED_SCREENS).let { disabled ->
                saveScreens(DISABLED_SCREENS, if (action.value in disabled) disabled - action.value else disabled + action.value)
            }
            SettingsAction.SAVE_SCREENS -> (action.value as Array<*>).let {
                saveScreens(MAIN_SCREENS, it[0] as List<*>)
                saveScreens(MORE_SCREENS, it[1] as List<*>)
            }
            SettingsAction.RESET_SCREENS -> preferences.edit().remove(MAIN_SCREENS).remove(MORE_SCREENS).remove(DISABLED_SCREENS).apply()
        }
        uiState.value = readState()
    }

    private fun savePosition(latitude: Double, longitude: Double) {
        preferences.edit().putString(LATITUDE, latitude.toString()).putString(LONGITUDE, longitude.toString()).apply()
    }

    private fun showError(message: String) {
        errorDialog.setValue(SettingsError(message))
    }

    /** The last known position of the gps or network provider, or an error when there is none. */
    private fun positionFromGps() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        if (location == null) {
            showError(context.getString(R.string.prefs_loc_gps_error))
        } else {
            savePosition(location.latitude, location.longitude)
            messageDialog.setValue(context.getString(R.string.prefs_loc_success))
        }
    }

    private fun updateData() = viewModelScope.launch {
        try {
            SatelliteSourceSync(repository)(this)
        } catch (e: Exception) {
            showError(e.message ?: e.toString())
        }
        uiState.value = readState()
    }

    /** Reads a TLE file or a SatNOGS transmitters file that the user picked into the store. */
    private fun importFile(type: Int, uri: Uri) = viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)!!.use { stream ->
                    if (type == SettingsAction.IMPORT_SATELLITES) {
                        repository.store.replaceTles(repository.parseTles(uri.toString(), stream))
                    } else {
                        repository.store.replaceSatnogs(repository.satnogsParser.parse(stream)!!)
                    }
                }
            }
            messageDialog.setValue(context.getString(R.string.prefs_data_import_success))
        } catch (e: Exception) {
            showError(context.getString(if (type == SettingsAction.IMPORT_SATELLITES) R.string.prefs_data_import_satellites_error else R.string.prefs_data_import_transceivers_error))
        }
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
        private const val HOURS_AHEAD = "hoursAhead"
        private const val MIN_ELEVATION = "minElevation"
        const val MAIN_SCREENS = "mainScreens"
        const val MORE_SCREENS = "moreScreens"
        const val DISABLED_SCREENS = "disabledScreens"
        private val HOURS_CHOICES = listOf(1, 6, 12, 24, 48, 72)

        /** A saved screen list (mainScreens, moreScreens or disabledScreens): routes joined by commas. */
        @JvmStatic
        fun savedScreens(preferences: SharedPreferences, key: String): List<String> =
            preferences.getString(key, "")!!.split(',').filter { it.isNotEmpty() }

        /** The latitude and longitude of the middle of a normalised 2 to 8 character locator. */
        fun centerOf(locator: String): DoubleArray {
            var lon = (locator[0] - 'A') * 20.0 - 180.0
            var lat = (locator[1] - 'A') * 10.0 - 90.0
            var lonSize = 20.0
            var latSize = 10.0
            if (locator.length >= 4) {
                lonSize = 2.0; latSize = 1.0
                lon += (locator[2] - '0') * lonSize; lat += (locator[3] - '0') * latSize
            }
            if (locator.length >= 6) {
                lonSize /= 24; latSize /= 24
                lon += (locator[4] - 'a') * lonSize; lat += (locator[5] - 'a') * latSize
            }
            if (locator.length >= 8) {
                lonSize /= 10; latSize /= 10
                lon += (locator[6] - '0') * lonSize; lat += (locator[7] - '0') * latSize
            }
            return doubleArrayOf(lat + latSize / 2, lon + lonSize / 2)
        }
    }
}
