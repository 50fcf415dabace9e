package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * The LoTW user list: the callsigns that use LoTW, downloaded from the address in the LoTW settings
 * (a CSV of callsign, date and time) and kept in the app's files.
 */
class LotwRepository(context: Context, private val settings: SettingsStore) {
    private val file = File(context.filesDir, "lotw-users.csv")

    /** The callsigns of the list, upper case; empty before the first update. */
    fun users(): Set<String> = if (file.exists()) parse(file.readText()) else emptySet()

    /** Downloads the list and keeps it; the number of users in it. */
    fun update(): Int {
        val (code, text) = LogHelpers.sendHttpRequest(settings.lotwSettings.value.url, "GET", "", null)
        if (code !in 200..299) {
            throw IOException(if (code == -1) text else "HTTP $code")
        }
        val users = parse(text)
        if (users.isEmpty()) {
            throw IOException("the LoTW list is empty")
        }
        file.writeText(text)
        return users.size
    }

    private fun parse(text: String) = text.lineSequence().map { it.substringBefore(',').trim().uppercase() }.filter { it.isNotEmpty() }.toSet()
}

/** Updates the LoTW user list: LotwUpdated with its count, or LotwFailed. */
class LotwUpdateTask(private val repository: LotwRepository) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = try {
        LotwUpdated(repository.update())
    } catch (e: IOException) {
        LotwFailed(e.message ?: e.toString())
    }
}
