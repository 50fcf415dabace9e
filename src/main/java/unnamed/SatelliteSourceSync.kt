package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Downloads TLE and SatNOGS data from all enabled sources in parallel,
 * saves it into the store and records the time of the sync.
 */
class SatelliteSourceSync(private val repository: SatelliteRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Settings are read once, so a change made during the sync takes effect only on the next
        // run.
        val settings = repository.settings.sourceSettings.value as SourceSettings
        val txCustomOn = settings.customTleEnabled
        val satnogsCustomOn = settings.customSatnogsEnabled
        val satnogsUrl = settings.customSatnogsUrl
        val txCustomUrl = settings.customTleUrl

        // TLE sources: composite mode — fetch ALL enabled sources in parallel
        // Custom enabled → use only its URL, else all non-blank ones from DefaultSources.tle
        val txSources: Map<String, String> = if (txCustomOn && txCustomUrl.isNotBlank()) {
            mapOf("Custom" to txCustomUrl)
        } else {
            DefaultSources.tle.filterValues { it.isNotBlank() }
        }

        // Satnogs sources: composite mode — fetch ALL enabled
        // SaTNOGS custom enabled → that URL, else all non-blank ones from DefaultSources.satnogs
        val satnogsSources: Map<String, String> = if (satnogsCustomOn && satnogsUrl.isNotBlank()) {
            mapOf("SatNOGS" to satnogsUrl)
        } else {
            DefaultSources.satnogs.filterValues { it.isNotBlank() }
        }

        // Launch all tx TLE downloads in parallel
        val txDeferred = txSources.values.map { url ->
            scope.async { repository.downloadTle(url) }
        }
        // Launch all satnogs downloads in parallel
        val satnogsDeferred = satnogsSources.values.map { url ->
            scope.async { repository.downloadSatnogs(url) }
        }

        // awaitAll fails as soon as any download throws. A source that merely returns a null
        // stream does not stop the sync.
        val txDownloads = txDeferred.awaitAll()
        val satnogsDownloads = satnogsDeferred.awaitAll()

        // Only TLE failures abort the sync, and only when every TLE source failed. Because this
        // returns before anything is replaced, the stored data and the last sync time stay as they
        // were.
        if (txDownloads.none { (_, stream) -> stream != null }) {
            Errors.fail("No orbital data source could be downloaded")
            return
        }

        val sats = repository.store

        // Load TLEs from every downloaded source
        val allTles = mutableListOf<TleRecord>()
        txDownloads.forEach { (url, stream) ->
            val id = txSources.entries.firstOrNull { it.value == url }?.key ?: "Other"
            val tles = (if (stream != null) {
                repository.parseTles(url, SatelliteRepository.openStream(url, stream))
            } else {
                null
            }) ?: emptyList()
            // Store the satellite ids under this source key
            repository.settings.saveSourceSatellites(id, tles.map { it.satelliteId })
            allTles.addAll(tles)
        }

        val allData = satnogsDownloads.flatMap { (url, stream) ->
            val items = if (stream != null) {
                val parser = repository.satnogsParser
                val input = SatelliteRepository.openStream(url, stream)
                withContext(parser.dispatcher) { parser.parse(input) }
            } else {
                null
            }
            // A failed or empty SatNOGS source adds nothing here and does not abort the sync.
            items ?: emptyList()
        }

        sats.replaceTles(allTles)
        sats.replaceSatnogs(allData)

        val now = System.currentTimeMillis()
        // This runs only after both replacements have finished.
        repository.saveLastSync(now)
    }
}
