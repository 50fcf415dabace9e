package unnamed

/**
 * The public data sources, by the key under which each source's satellites are recorded; a run
 * that must not reach them (a test) points them elsewhere.
 */
object DefaultSources {
    var tle: Map<String, String> = mapOf(
        "Amateur" to "https://celestrak.org/NORAD/elements/gp.php?GROUP=amateur&FORMAT=tle",
        "Cubesat" to "https://celestrak.org/NORAD/elements/gp.php?GROUP=cubesat&FORMAT=tle",
        "Weather" to "https://celestrak.org/NORAD/elements/gp.php?GROUP=weather&FORMAT=tle",
    )
    var satnogs: Map<String, String> = mapOf(
        "SatNOGS" to "https://db.satnogs.org/api/transmitters/?format=json",
    )
}
