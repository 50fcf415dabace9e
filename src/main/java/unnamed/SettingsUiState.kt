package unnamed

/**
 * What a settings dialog's save (SettingsScreenState) hands on: its switch, its five texts (the third
 * and fifth blank as the dialog's mode says), the repository's current value and its second switch.
 */
data class SettingsUiState(
    val title: Boolean,
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
    val fifth: String,
    val saved: Any?,
    val flag: Boolean,
)

/** Where a settings dialog's saved value is read. */
fun interface PrefsRepository {
    fun currentValue(): Any?
}
