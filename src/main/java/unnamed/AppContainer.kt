package unnamed

import android.content.Context

/** The app's shared parts, each made on first use. */
class AppContainer(@JvmField val context: Context) {
    @JvmField
    val dataRepository: Lazy<DataRepository> = lazy {
        SatelliteRepository(
            SatelliteSettings(context.getSharedPreferences(SatelliteSettings.PREFERENCES, Context.MODE_PRIVATE)),
            SatelliteStore(context),
        )
    }

    /** QRZ look-ups; the address setting points them at another server. */
    @JvmField
    val qrzService: Lazy<QrzService> = lazy {
        QrzService(context.getSharedPreferences(SettingsViewModel.PREFERENCES, Context.MODE_PRIVATE).getString(QrzService.URL, QrzService.DEFAULT_URL)!!)
    }
}
