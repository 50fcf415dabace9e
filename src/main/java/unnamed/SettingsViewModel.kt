/*
 * Keeps the settings screen's state and turns its actions into store writes or background jobs. On
 * creation it starts ActionCoroutine kinds 0 to 5, plus two collectors that copy the pending
 * upload prompt and the stored screen order into uiState. Each later job goes through run, whose
 * handler turns an uncaught failure into errorDialog. onAction dispatches on the action's type and
 * casts its value to the type that action carries. Results reach the user through errorDialog,
 * messageDialog (written via messages) and uploadPrompt.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rtbishop.look4sat.bg7nta.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screen's state and what its actions do. The state follows the settings store's
 * flows (ActionCoroutine kinds 0-5); the data update, the GPS position, the Wavelog upload and
 * check and the LoTW update run as ActionCoroutine kinds 6-11.
 */
class SettingsViewModel(
    @JvmField val settings: SettingsStore,
    @JvmField val repository: SatelliteRepository,
    @JvmField val uploader: WavelogUploader?,
    @JvmField val lotwRepository: LotwRepository,
) : ViewModel() {
    /**
     * The settings store's context, used for string resources and, in importFile, for the content
     * resolver.
     */
    private val context = settings.context

    /**
     * The init collectors change it with update and copy, so each one replaces only the fields it
     * owns and keeps the rest.
     */
    @JvmField
    val uiState = MutableStateFlow(SettingsState())

    /** The error that the screen shows until it is dismissed. */
    @JvmField
    val errorDialog = MutableValue(null)

    /** The message that the screen shows until it is dismissed. */
    @JvmField
    val messageDialog = MutableValue(null)

    /**
     * Writes into messageDialog, so every show call replaces the current message rather than
     * queueing behind it.
     */
    @JvmField
    val messages = SettingsMessages(context, messageDialog)

    /** The upload that waits for the user to confirm sending entries again. */
    @JvmField
    val uploadPrompt = MutableStateFlow<UploadPrompt?>(null)

    /**
     * Installed on every job that run launches: an uncaught exception becomes the error dialog,
     * showing its message or, when that is null, its toString.
     */
    private val errors = CoroutineExceptionHandler { _, e -> showError(e.message ?: e.toString()) }

    /**
     * The first six kinds start at once, each as its own coroutine under the error handler, before
     * the two collectors below.
     */
    init {
        for (kind in 0..5) run(kind)
        // Setting or clearing uploadPrompt (CONFIRM_UPLOAD, DISMISS_UPLOAD) reaches the screen
        // only through this copy into uiState.
        viewModelScope.launch { uploadPrompt.collect { prompt -> uiState.update { it.copy(uploadPrompt = prompt) } } }
        viewModelScope.launch {
            // The stored order holds three lists: index 0 for main screens, 1 for the more screens
            // and 2 for disabled ones.
            settings.screenOrder.collect { order ->
                uiState.update { it.copy(mainScreens = order[0], moreScreens = order[1], disabledScreens = order[2]) }
            }
        }
    }

    /** Runs one of ActionCoroutine's kinds in the view model's scope; a failure shows as an error. */
    fun run(kind: Int) = viewModelScope.launch(errors) { ActionCoroutine(this@SettingsViewModel, kind)(this) }

    /**
     * The action type fixes the value's type: a DoubleArray for SET_POSITION, a String for
     * SET_LOCATOR and SHOW_ERROR, an array of address and target for IMPORT_URL, a Uri for the two
     * imports and an array of two lists for SAVE_SCREENS.
     */
    fun onAction(action: SettingsAction) {
        when (action.type) {
            // Index 0 goes in as the first argument and index 1 as the second, the same
            // latitude-first order that centerOf returns.
            SettingsAction.SET_POSITION -> (action.value as DoubleArray).let { settings.savePosition(it[0], it[1]) }
            SettingsAction.SET_LOCATOR -> {
                // Only a ParseSuccess is used; any other result shows the locator error and leaves
                // the saved position as it was.
                val parsed = BoardSquareParser.parse(action.value as String)
                if (parsed is ParseSuccess) {
                    // The position saved is the middle of the locator's cell, so a four-character
                    // locator lands 1 degree east and 0.5 degree north of its square's corner.
                    val center = centerOf(parsed.locator)
                    settings.savePosition(center[0], center[1])
                } else {
                    showError(context.getString(R.string.prefs_locator_error))
                }
            }
            SettingsAction.POSITION_FROM_GPS -> run(8)
            SettingsAction.SHOW_ERROR -> showError(action.value as String)
            SettingsAction.SAVE_SOURCES -> settings.saveSources(action.value as SourceSettings)
            SettingsAction.SAVE_OTHER -> settings.saveOther(action.value as OtherSettings)
            SettingsAction.SAVE_FILTER -> settings.saveFilter(action.value as FilterSettings)
            SettingsAction.IMPORT_URL -> {
                // A target of 0 sets and enables the custom TLE address; any other target sets the
                // customSatnogs pair instead.
                val (url, target) = action.value as Array<*>
                // Copying the current source settings keeps the other address and its switch
                // unchanged.
                val current = repository.settings.sourceSettings.value
                settings.saveSources(
                    if (target == 0) current.copy(customTleEnabled = true, customTleUrl = url as String)
                    else current.copy(customSatnogsEnabled = true, customSatnogsUrl = url as String)
                )
                // The same kind 6 that UPDATE_DATA starts, launched only after the new address has
                // been saved.
                run(6)
            }
            // Both imports share importFile, which tells them apart by the action type.
            SettingsAction.IMPORT_SATELLITES, SettingsAction.IMPORT_TRANSCEIVERS -> importFile(action.type, action.value as Uri)
            SettingsAction.UPDATE_DATA -> run(6)
            SettingsAction.TOGGLE_SCREEN -> settings.toggleScreen(action.value as String)
            SettingsAction.SAVE_SCREENS -> (action.value as Array<*>).let { settings.saveScreens(it[0] as List<*>, it[1] as List<*>) }
            SettingsAction.RESET_SCREENS -> settings.resetScreens()
            SettingsAction.UPLOAD_LOG -> run(11)
            // The prompt is cleared before kind 7 starts, so the dialog closes while the upload is
            // still running.
            SettingsAction.CONFIRM_UPLOAD -> {
                uploadPrompt.value = null
                run(7)
            }
            // Clears the prompt without starting any job.
            SettingsAction.DISMISS_UPLOAD -> uploadPrompt.value = null
            SettingsAction.CHECK_WAVELOG -> run(9)
            SettingsAction.UPDATE_LOTW -> run(10)
        }
    }

    /**
     * There is one error slot, so a new error replaces any error still on screen.
     */
    fun showError(message: String) {
        errorDialog.value = SettingsError(message)
    }

    /** Says how the server took the upload. */
    fun onUploadDone(done: UploadDone) {
        // Success and duplicate each show a message and a failure shows its own message; any other
        // outcome is cast to UploadUnexpected and its body is shown.
        when (val outcome = done.outcome) {
            is UploadSuccess -> messages.show(R.string.wavelog_upload_done)
            is UploadDuplicate -> messages.show(R.string.wavelog_upload_duplicate)
            is UploadFailure -> showError(outcome.message)
            else -> showError((outcome as UploadUnexpected).body)
        }
    }

    /** Reads a TLE file or a SatNOGS transmitters file that the user picked into the store. */
    private fun importFile(type: Int, uri: Uri) = viewModelScope.launch {
        // Any exception ends in the import's own error text with no success message. This includes
        // a null stream or a null parse result, both forced with !!. The exception's own text is
        // not shown.
        try {
            // Opening and parsing run on the IO dispatcher; the messages that follow are set back
            // in the view model's scope.
            withContext(Dispatchers.IO) {
                // use closes the stream whether parsing finishes or throws.
                context.contentResolver.openInputStream(uri)!!.use { stream ->
                    if (type == SettingsAction.IMPORT_SATELLITES) {
                        // The parse finishes before replaceTles is called, so the stored TLEs
                        // change only after a whole file has been read.
                        repository.store.replaceTles(repository.parseTles(uri.toString(), stream))
                    } else {
                        repository.store.replaceSatnogs(repository.satnogsParser.parse(stream)!!)
                    }
                }
            }
            // Reached only when the IO block finished without an exception.
            messages.show(R.string.prefs_data_import_success)
        } catch (e: Exception) {
            // Picks the satellites or transceivers error text by the same type check used for
            // parsing.
            showError(context.getString(if (type == SettingsAction.IMPORT_SATELLITES) R.string.prefs_data_import_satellites_error else R.string.prefs_data_import_transceivers_error))
        }
    }

    companion object {
        /** The latitude and longitude of the middle of a normalised 2 to 8 character locator. */
        fun centerOf(locator: String): DoubleArray {
            // Field letters step 20 degrees of longitude from -180 and 10 degrees of latitude from
            // -90. For example, "JO" gives lon = 9*20-180 = 0 and lat = 14*10-90 = 50.
            var lon = (locator[0] - 'A') * 20.0 - 180.0
            var lat = (locator[1] - 'A') * 10.0 - 90.0
            var lonSize = 20.0
            var latSize = 10.0
            // Square digits add steps of 2 degrees and 1 degree, so "JO01" gives lon 0 and lat 51.
            if (locator.length >= 4) {
                lonSize = 2.0; latSize = 1.0
                lon += (locator[2] - '0') * lonSize; lat += (locator[3] - '0') * latSize
            }
            // Subsquare letters are read as lower case, as a normalised locator has them. They
            // split the square 24 by 24, in steps of 5 minutes of longitude and 2.5 minutes of
            // latitude.
            if (locator.length >= 6) {
                lonSize /= 24; latSize /= 24
                lon += (locator[4] - 'a') * lonSize; lat += (locator[5] - 'a') * latSize
            }
            // The extended digits split the subsquare again, 10 by 10.
            if (locator.length >= 8) {
                lonSize /= 10; latSize /= 10
                lon += (locator[6] - '0') * lonSize; lat += (locator[7] - '0') * latSize
            }
            // The corner plus half the last cell, latitude first; for "JO01" this is 51 + 0.5 =
            // 51.5 and 0 + 1 = 1.0.
            return doubleArrayOf(lat + latSize / 2, lon + lonSize / 2)
        }
    }
}

/** The messages that the settings screen shows in its message dialog. */
class SettingsMessages(private val context: android.content.Context, private val dialog: MutableValue) {
    fun show(resId: Int) = showText(context.getString(resId))

    /**
     * Each call overwrites the dialog's value, so a message not yet dismissed is replaced.
     */
    fun showText(text: String) {
        dialog.value = text
    }

    /**
     * The resource is formatted with this single argument.
     */
    fun showFormatted(resId: Int, arg: Any?) = showText(context.getString(resId, arg))
}
