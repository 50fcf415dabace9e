package unnamed

import java.util.Date

class SatelliteTrackerViewModel(
    val repository: bg2,
    val stateHolder: sp2
) : nf3() {
    /**
     * These values are read once at construction and are not refreshed afterwards.
     */
    val observerLocation = stateHolder.F.value as gn0
    var selectedSatellite: au1? = null
    var settings: tx2? = null

    val defaultPass: bu1 = iv.t()
    val uiStateFlow: dy2 = ls.e(sd1(null, (stateHolder.M.value as gu1).e, (stateHolder.M.value as gu1).d, null, defaultPass, null, null, null, 0.0, 0.0, 0.0, 0.0))
    public val passes: List<bu1> = repository.e.value as List<bu1>
    public val satellites: List<au1> = repository.j.value as List<au1>
    val updateIntervalMs: Long = 1000L
    val uiState: dy2 = uiStateFlow

    init {
        ls.O(mx0.w(this), null, c20(8, null, this), 3)
        val storedId = ((repository.l.value as mw1).g as Number).toInt()
        // A stored id of 0 counts as no selection.
        val selected = if (storedId != 0) storedId else -1
        if (satellites.isNotEmpty()) {
            if (selected == -1) {
                val pendingPass = passes.find { it.h < 100.0f && !it.l };
                if (pendingPass != null) selectSatellite(this, pendingPass.g)
            } else {
                val satelliteToFind = satellites.find { it.a.i == selected };
                if (satelliteToFind != null) selectSatellite(this, satelliteToFind)
            }
        }
    }

    suspend fun updateGroundTrack(satellite: au1, location: gn0, date: Date) {
        // The window length is q × 2.4 minutes. For example, q = 90 gives 216 minutes past date.
        val endDate = Date(date.time + (satellite.a.q * 2.4 * 60000.0).toLong())
        val time = date.time
        val endTime = endDate.time
        val positions = ls.p0(repository.a, yf2(endTime, time, satellite, location, null)) as Iterable<cu1>
        val points = ArrayList<gn0>(ls.w(positions, 10))
        for (position in positions) {
            points.add(ya3.E(position))
        }
        var value: Any?
        var segments: ArrayList<List<gn0>>
        // This is a compare-and-set retry. Segments are rebuilt from scratch on each attempt, so a
        // failed attempt leaves nothing behind.
        do {
            value = uiStateFlow.value
            val state = value as sd1
            segments = ArrayList()
            val current = ArrayList<gn0>()
            var previous: gn0? = null
            for (point in points) {
                if (previous != null) {
                    val lon = previous.b
                    // Split the track where it crosses the ±180° meridian
                    if (Math.abs(point.b - lon) > 180.0) {
                        val edge = if (lon > 0.0) 180.0 else -180.0
                        var lat = previous.a
                        var nextLon = point.b
                        if (lon > 0.0 && nextLon < 0.0) {
                            nextLon += 360.0
                        } else if (lon < 0.0 && nextLon > 0.0) {
                            nextLon -= 360.0
                        }
                        val span = nextLon - lon
                        // A near-zero span would divide by zero, so the previous latitude is kept.
                        if (!(Math.abs(span) < 1e-12)) {
                            lat += (point.a - lat) * ((edge - lon) / span)
                        }
                        current.add(gn0(lat, edge))
                        segments.add(ks.N0(current))
                        current.clear()
                        current.add(gn0(lat, -edge))
                    }
                }
                current.add(point)
                previous = point
            }
            segments.add(ks.N0(current))
        } while (!uiStateFlow.i(value, sd1.a(state, null, false, null, null, segments, null, null, 0.0, 0.0, 0.0, 0.0, 4063)))
    }

    fun selectAdjacentSatellite(previous: Boolean) {
        val list = satellites
        if (list.isEmpty()) {
            return
        }
        // If no selection is in the list, indexOf returns -1. Next then picks the first entry and
        // previous picks the last. Both ends wrap.
        val index = list.indexOf(selectedSatellite);
        if (previous) {
            if (index > 0) {
                selectSatellite(this, list[index - 1])
            } else {
                selectSatellite(this, list[list.size - 1])
            }
        } else if (index < list.size - 1) {
            selectSatellite(this, list[index + 1])
        } else {
            selectSatellite(this, list[0])
        }
    }

    suspend fun updateSatelliteDetails(
        satellite: au1,
        list: List<au1>,
        location: gn0,
        date: Date
    ) {
        val hashMap = HashMap<Any?, Any?>(list.size);
        val positionRef = cb2();
        val loadTask = xe1(list, hashMap, positionRef, this, location, date, satellite, null)
        mx0.p(loadTask)
        // Falls back to a direct repository lookup when loadTask leaves positionRef unset.
        val position = positionRef.g as cu1? ?: repository.b(satellite, location, date.time) as cu1
        var countdown = om0.T(0L);
        val satelliteId = satellite.a.i;
        val time = date.time;
        val satellitePasses = ArrayList<bu1>()
        for (candidate in passes) {
            if (candidate.j == satelliteId) {
                satellitePasses.add(candidate)
            }
        }
        // A pass is current when time is in [a, c). Otherwise the pass with the earliest start
        // after time is used.
        val currentPass = satellitePasses.toMutableList().find { time >= it.a && time < it.c };
        val pass = currentPass ?: satellitePasses.toMutableList().filter { it.a > time }.minByOrNull { it.a };
        var waiting = true
        if (pass != null) {
            // For passes flagged l, the countdown stays zero and waiting stays true.
            if (!pass.l) {
                if (date.time < pass.a) {
                    countdown = om0.T(pass.a - date.time);
                } else {
                    if (date.time < pass.c) {
                        countdown = om0.T(pass.c - date.time);
                        waiting = false
                    }
                }
            }
        }
        val shownPass = pass ?: defaultPass;
        // 57.2957... is 180/π, converting radians to degrees.
        val latitudeDeg = (position.a * 57.29577951308232);
        val longitudeDeg = (position.b * 57.29577951308232);
        val groundPoint = ya3.E(position);
        val locationText = a51.L(groundPoint.a, groundPoint.b) ?: "-- --"
        // Circular orbital speed is sqrt(GM / r), with r = 6370 km + e km, in km/s. For example, e
        // = 400 gives about 7.67.
        val details = ed1(satellite.a.i, satellite.a.a, countdown, waiting, latitudeDeg, longitudeDeg, position.f, position.e, (Math.sqrt(3.986004418E14 / ((position.e * 1000.0) + 6370000.0)) / 1000.0), locationText, groundPoint, satellite.a.q, (position.j * 57.29577951308232), position.l);
        val skyPosition = ls.K(observerLocation, date.time);
        val skyAngles = ls.J(observerLocation, date.time);
        var value: Any?
        do {
            value = uiStateFlow.value
        } while (!uiStateFlow.i(value, sd1.a(value as sd1, details, false, null, shownPass, null, position, hashMap, skyPosition.e, skyPosition.f, skyAngles.d, if (skyAngles.e <= 180.0) -skyAngles.e else 360.0 - skyAngles.e, 46)))
    }

    companion object {
        fun selectSatellite(viewModel: SatelliteTrackerViewModel, satellite: au1) {
            val interval = viewModel.updateIntervalMs;
            // Set before launching, so adjacent selection sees the new index at once.
            viewModel.selectedSatellite = satellite;
            ls.O(mx0.w(viewModel), null, SelectionAction(viewModel, satellite, interval, null, 2), 3)
        }
    }
}
