package unnamed

import android.content.Context

/** The app's shared parts, each made on first use. */
class AppContainer(context: Context) {
    @JvmField
    val dataRepository: Lazy<DataRepository> = lazy {
        SatelliteRepository(
            SatelliteSettings(context.getSharedPreferences(SatelliteSettings.PREFERENCES, Context.MODE_PRIVATE)),
            SatelliteStore(context),
        )
    }
}
