package unnamed

/** What the settings screen shows. filterOptions are the hours-ahead choices of the filter. */
data class SettingsState(
    @JvmField val locationState: LocationSettings = LocationSettings(GeoPosition(0.0, 0.0)),
    @JvmField val data: SourceSettings = SourceSettings(),
    @JvmField val lastSync: Long = 0L,
    @JvmField val other: OtherSettings = OtherSettings(false, false, false, false, "", "", "", "", ""),
    @JvmField val filter: FilterSettings = FilterSettings(24, 0),
    @JvmField val filterOptions: List<Int> = emptyList(),
    @JvmField val lotw: LotwSettings = LotwSettings(LotwSettings.DEFAULT_URL),
    /** The upload that waits for the user to confirm sending entries again. */
    @JvmField val uploadPrompt: UploadPrompt? = null,
    /** The saved screen order: main screens, more screens, and the screens switched off. */
    @JvmField val mainScreens: List<String> = emptyList(),
    @JvmField val moreScreens: List<String> = emptyList(),
    @JvmField val disabledScreens: List<String> = emptyList(),
)

/**
 * The station position that the settings show; isUpdating while a GPS fix is awaited, then msgId
 * names the message of its result (0 for none).
 */
data class LocationSettings(@JvmField val position: GeoPosition, @JvmField val isUpdating: Boolean = false, @JvmField val msgId: Int = 0)

/** The satellite data sources and the time of the last update. */
data class DatabaseState(val sources: SourceSettings, val lastSync: Long)

/** Where the LoTW user list is downloaded from. */
data class LotwSettings(@JvmField val url: String) {
    companion object {
        const val DEFAULT_URL = "https://lotw.arrl.org/lotw-user-activity.csv"
    }
}
