package unnamed;

/** Receives the data sources that the dialog saves. */
public interface DataSourcesListener {
    void save(boolean useCustomSatellites, boolean useCustomTransceivers, String satellitesUrl, String transceiversUrl);
}
