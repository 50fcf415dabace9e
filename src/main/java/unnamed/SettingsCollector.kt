package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes each value of one of the settings store's flows into the settings screen's state: kind 0
 * the station position, 1 the data sources and last update, 2 the hours-ahead choices, 3 the other
 * settings, 4 the pass filter, 5 the LoTW settings.
 */
class SettingsCollector(private val tracker: SettingsViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        tracker.uiState.update { state ->
            when (kind) {
                0 -> state.copy(locationState = state.locationState.copy(position = value as GeoPosition))
                1 -> (value as DatabaseState).let { state.copy(data = it.sources, lastSync = it.lastSync) }
                2 -> state.copy(filterOptions = (value as List<*>).map { it as Int })
                3 -> state.copy(other = value as OtherSettings)
                4 -> state.copy(filter = value as FilterSettings)
                else -> state.copy(lotw = value as LotwSettings)
            }
        }
    }
}
