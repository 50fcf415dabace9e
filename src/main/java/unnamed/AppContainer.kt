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

    /** The app's settings, shared by every screen. */
    @JvmField
    val settings: Lazy<SettingsStore> = lazy {
        SettingsStore(context, (dataRepository.value as SatelliteRepository).settings)
    }

    /** Satellite tracking over the stored element sets. */
    @JvmField
    val tracking: Lazy<TrackingRepository> = lazy {
        TrackingRepository((dataRepository.value as SatelliteRepository).store, settings.value)
    }

    /** The log, kept in SQLite. */
    @JvmField
    val log: Lazy<ServiceStore> = lazy { ServiceStore(context) }

    /** Uploads the log to the Wavelog server of the settings. */
    @JvmField
    val uploader: Lazy<WavelogUploader> = lazy { WavelogUploader(log.value, settings.value) }

    @JvmField
    val lotwRepository: Lazy<LotwRepository> = lazy { LotwRepository(context, settings.value) }

    /** QRZ look-ups; the address setting points them at another server. */
    @JvmField
    val qrzService: Lazy<QrzService> = lazy {
        QrzService(context.getSharedPreferences(SettingsStore.PREFERENCES, Context.MODE_PRIVATE).getString(QrzService.URL, QrzService.DEFAULT_URL)!!)
    }
}
