package unnamed

import com.rtbishop.look4sat.bg7nta.R
import kotlinx.serialization.KSerializer

/**
 * The app's destinations: each screen's route key (as ScreenOrdering and UiHelpers.navigationMenu
 * name it), its icon and its label. ServiceFactory(4) makes their serializer, which writes each
 * screen as its serial name. Map's icon is the only one that the files name; the others have none.
 */
abstract class Screen(val route: String, val icon: Int, val label: Int) {
    companion object {
        /** The screens in the order that the navigation settings list them. */
        val all: List<Screen> by lazy {
            listOf(SatellitesScreen, PassesScreen, RadarScreen, MutualScreen, RoamingScreen, CwDecodeScreen, WavelogLogScreen, AmSatScreen, MapDestination.INSTANCE, SettingsScreen)
        }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<Screen> = ServiceFactory(4).produce() as KSerializer<Screen>

        fun of(route: String): Screen = all.first { it.route == route }
    }
}

object AmSatScreen : Screen("AMSAT", 0, R.string.nav_amsat)

object CwDecodeScreen : Screen("CwDecode", 0, R.string.nav_cw)

object MutualScreen : Screen("Mutual", 0, R.string.nav_mutual)

object PassesScreen : Screen("Passes", 0, R.string.nav_pass)

object RadarScreen : Screen("Radar", 0, R.string.nav_radar)

object RoamingScreen : Screen("Roaming", 0, R.string.nav_roaming)

object SatellitesScreen : Screen("Satellites", 0, R.string.nav_sat)

object SettingsScreen : Screen("Settings", 0, R.string.nav_prefs)

object WavelogLogScreen : Screen("WavelogLog", 0, R.string.nav_log)
