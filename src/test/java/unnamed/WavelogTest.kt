package unnamed

import android.os.Looper
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.rtbishop.look4sat.MainApplication
import com.rtbishop.look4sat.bg7nta.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WavelogTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val container = app.appContainer()
    private val server = WavelogServer(0, "secret", "N0CALL", "JN58TC", "W1AW,2026-12-01,12:00:00\nK1ABC,2026-11-30,08:00:00\nDL1XYZ,2026-11-29,07:00:00\n")

    @After
    fun stop() = server.close()

    private fun entry(id: String, call: String) =
        ServiceEntry(id, call, 1_765_000_000_000L, 145_800_000L, 437_800_000L, "FM", "59", "57", "ISS", "", false)

    /** The settings view model as the settings screen makes it, with the Wavelog settings given. */
    private fun viewModel(key: String = "secret", url: String = server.url()): SettingsViewModel {
        container.settings.value.saveOther(OtherSettings(false, false, false, false, "", url, key, "N0CALL", "JN58"))
        return ViewModelInitializer(container, 6).invoke(MutableCreationExtras())
    }

    /** Runs an action as the settings screen sends it; what it shows: a message, an error or the prompt. */
    private fun run(viewModel: SettingsViewModel, type: Int): Any? {
        viewModel.messageDialog.value = null
        viewModel.errorDialog.value = null
        viewModel.onAction(SettingsAction(type, null))
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.messageDialog.value?.let { return it }
            (viewModel.errorDialog.value as SettingsError?)?.let { return "error: " + it.message }
            viewModel.uiState.value.uploadPrompt?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun uploadSendsNewEntriesAndAsksBeforeSendingThemAgain() {
        container.log.value.save(listOf(entry("1", "W1AW"), entry("2", "K1ABC")))
        val viewModel = viewModel()
        assertEquals(app.getString(R.string.wavelog_upload_done), run(viewModel, SettingsAction.UPLOAD_LOG))
        assertEquals(listOf("W1AW 20251206 054640 2M FM", "K1ABC 20251206 054640 2M FM"), server.contacts())
        assertTrue(container.log.value.entries().all { it.uploaded })

        // Both went before: the upload waits for the user, who sends them again.
        assertEquals(UploadPrompt(0, 2), run(viewModel, SettingsAction.UPLOAD_LOG))
        assertEquals(app.getString(R.string.wavelog_upload_duplicate), run(viewModel, SettingsAction.CONFIRM_UPLOAD))
        assertEquals(null, viewModel.uiState.value.uploadPrompt)
        assertEquals(2, server.contacts().size)

        assertEquals("error: missing or invalid api key", run(viewModel("wrong"), SettingsAction.CONFIRM_UPLOAD))
    }

    @Test
    fun checkFindsTheStationProfileOfTheKey() {
        assertEquals("WaveLog: station Home (1)", run(viewModel(), SettingsAction.CHECK_WAVELOG))
        assertEquals("error: missing or invalid api key", run(viewModel("wrong"), SettingsAction.CHECK_WAVELOG))
    }

    @Test
    fun lotwUpdateCountsTheServedUsers() {
        val viewModel = viewModel()
        container.settings.value.saveLotw(server.url() + "/lotw-user-activity.csv")
        assertEquals(app.getString(R.string.lotw_list_updated, 3), run(viewModel, SettingsAction.UPDATE_LOTW))
        assertTrue("K1ABC" in container.lotwRepository.value.users())

        server.close()
        assertTrue((run(viewModel, SettingsAction.UPDATE_LOTW) as String).startsWith("error: "))
    }
}
