/*
 * Checks Wavelog uploads, the Wavelog key check, the LoTW user list update and the Wavelog and QRZ
 * settings against a local WavelogServer. It drives them both through the settings view model and
 * through the screens of a launched MainActivity. The view model tests save settings into the
 * shared container and send actions through run, which idles the main looper until a result shows.
 * The screen tests click buttons found by label, fill fields found by hint and wait for texts or
 * server records.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rtbishop.look4sat.MainActivity
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.rtbishop.look4sat.MainApplication
import com.rtbishop.look4sat.bg7nta.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WavelogTest {
    /**
     * launch starts MainActivity in this same application, so what the screens save can be read
     * back through container.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val container = app.appContainer()
    /**
     * secret is the key that viewModel saves by default, and the key wrong is refused. The last
     * argument is the LoTW list served, three lines of call, date and time, hence the count of 3
     * and K1ABC in lotwRepository.
     */
    private val server = WavelogServer(0, "secret", "N0CALL", "JN58TC", "W1AW,2026-12-01,12:00:00\nK1ABC,2026-11-30,08:00:00\nDL1XYZ,2026-11-29,07:00:00\n")

    @After
    fun stop() = server.close()

    /**
     * 1_765_000_000_000 ms is 2025-12-06 05:46:40 UTC, which the server's records show as 20251206
     * 054640. The record's band is 2M, which fits 145.8 MHz rather than 437.8 MHz.
     */
    private fun entry(id: String, call: String) =
        ServiceEntry(id, call, 1_765_000_000_000L, 145_800_000L, 437_800_000L, "FM", "59", "57", "ISS", "", false)

    /** The settings view model as the settings screen makes it, with the Wavelog settings given. */
    private fun viewModel(key: String = "secret", url: String = server.url()): SettingsViewModel {
        container.settings.value.saveOther(OtherSettings(false, false, false, false, "", url, key, "N0CALL", "JN58"))
        return ViewModelInitializer(container, 6).invoke(MutableCreationExtras())
    }

    /** Runs an action as the settings screen sends it; what it shows: a message, an error or the prompt. */
    private fun run(viewModel: SettingsViewModel, type: Int): Any? {
        // Both dialogs are cleared first, so one left by the previous action is not taken as this
        // action's result.
        viewModel.messageDialog.value = null
        viewModel.errorDialog.value = null
        viewModel.onAction(SettingsAction(type, null))
        // On timeout run returns null, which the assertions then show against the expected text.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A message wins over an error and an error over the prompt. Errors gain the prefix
            // error: so tests can tell them from messages.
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

        // A new entry goes alone.
        container.log.value.save(container.log.value.entries() + entry("3", "JA1AAA"))
        assertEquals(app.getString(R.string.wavelog_upload_done), run(viewModel, SettingsAction.UPLOAD_LOG))
        assertEquals("JA1AAA 20251206 054640 2M FM", server.contacts().last())
        assertEquals(3, server.contacts().size)

        // All went before: the upload waits for the user, who sends them again.
        assertEquals(UploadPrompt(0, 3), run(viewModel, SettingsAction.UPLOAD_LOG))
        // After confirming, the result is the duplicate message, the prompt is cleared and the
        // server still holds 3 records, so the resent entries add none.
        assertEquals(app.getString(R.string.wavelog_upload_duplicate), run(viewModel, SettingsAction.CONFIRM_UPLOAD))
        assertEquals(null, viewModel.uiState.value.uploadPrompt)
        assertEquals(3, server.contacts().size)

        // viewModel("wrong") saves the key wrong into the shared settings and builds a new view
        // model, whose confirmed upload gets the server's refusal.
        assertEquals("error: missing or invalid api key", run(viewModel("wrong"), SettingsAction.CONFIRM_UPLOAD))
    }

    @Test
    fun checkRefusesAWrongKey() {
        assertEquals("error: missing or invalid api key", run(viewModel("wrong"), SettingsAction.CHECK_WAVELOG))
    }

    /**
     * Uses performClick, not a touch as tap does. The !! fails the test if no button carries
     * exactly that label.
     */
    private fun click(activity: MainActivity, label: String) = find(activity.host) { it is Button && it.text == label }!!.performClick().also { idle() }

    private fun type(activity: MainActivity, hint: Int, text: String) {
        (find(activity.host) { it is EditText && it.hint == app.getString(hint) } as EditText).setText(text)
        idle()
    }

    @Test
    fun theSettingsCardsKeepTheWavelogAndQrzSettingsAndCheckTheKey() {
        val activity = launch(SettingsScreen)
        // The Wavelog card is the clickable group with a direct text child reading Wavelog.
        // Clicking it shows the fields typed below.
        find(activity.host) { it is ViewGroup && it.isClickable && (0 until it.childCount).any { i -> (it.getChildAt(i) as? TextView)?.text == "Wavelog" } }!!.performClick()
        idle()
        type(activity, R.string.prefs_wavelog_url, server.url())
        type(activity, R.string.prefs_wavelog_key, "secret")
        type(activity, R.string.prefs_wavelog_call, "N0CALL")
        type(activity, R.string.prefs_wavelog_grid, "JN58")
        click(activity, app.getString(R.string.dialog_save))
        val other = container.settings.value.otherSettings.value
        assertEquals(listOf(server.url(), "secret", "N0CALL", "JN58"), listOf(other.wavelogUrl, other.wavelogKey, other.wavelogCall, other.wavelogGrid))

        click(activity, app.getString(R.string.prefs_wavelog_check))
        waitUntil { "WaveLog: station Home (1)" in texts(activity.host) }
        click(activity, app.getString(R.string.dialog_copy))
        assertEquals("WaveLog: station Home (1)", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // Copy puts the message on the clipboard and closes it, so its text is gone from the
        // screen.
        assertFalse("WaveLog: station Home (1)" in texts(activity.host))

        click(activity, app.getString(R.string.prefs_qrz_setup))
        type(activity, R.string.prefs_qrz_cookie, "xf_session=abc")
        click(activity, app.getString(R.string.dialog_save))
        assertEquals("xf_session=abc", app.getSharedPreferences("qrz_cookie", 0).getString("cookie", null))
        assertTrue(app.getString(R.string.prefs_qrz_title) in texts(activity.host))
    }

    @Test
    fun theLogScreenUploadsOnlyTheNewContacts() {
        container.settings.value.saveOther(OtherSettings(false, false, false, false, "", server.url(), "secret", "N0CALL", "JN58"))
        // Points the QRZ URL setting at the local server under /qrz/. It uses commit, so the value
        // is written before the screen launches.
        app.getSharedPreferences(SettingsStore.PREFERENCES, Context.MODE_PRIVATE).edit().putString(QrzService.URL, server.url() + "/qrz/").commit()
        container.log.value.save(listOf(entry("1", "SP9AAA"), entry("2", "EA4BBB")))
        val activity = launch(WavelogLogScreen)
        click(activity, app.getString(R.string.prefs_wavelog_upload))
        waitUntil { app.getString(R.string.wavelog_upload_done) in texts(activity.host) }
        assertEquals(2, server.contacts().size)

        // A contact logged here has no frequency: its record has no band.
        type(activity, R.string.log_call, "ja1aaa")
        click(activity, app.getString(R.string.log_add))
        click(activity, app.getString(R.string.prefs_wavelog_upload))
        waitUntil { server.contacts().size == 3 }
        // The call typed as ja1aaa arrives upper case, and with no band there are two spaces
        // between time and mode.
        assertTrue(server.contacts().last().matches(Regex("JA1AAA \\d{8} \\d{6}  FM")))
        assertFalse(WavelogUploader.adif(container.log.value.entries().last()).contains("<freq"))
    }

    @Test
    fun lotwUpdateCountsTheServedUsers() {
        val viewModel = viewModel()
        container.settings.value.saveLotw(server.url() + "/lotw-user-activity.csv")
        // The served list has three lines, so the message is lotw_list_updated formatted with 3.
        assertEquals(app.getString(R.string.lotw_list_updated, 3), run(viewModel, SettingsAction.UPDATE_LOTW))
        assertTrue("K1ABC" in container.lotwRepository.value.users())

        server.close()
        assertTrue((run(viewModel, SettingsAction.UPDATE_LOTW) as String).startsWith("error: "))
    }
}
