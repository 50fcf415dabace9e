package unnamed;

/** Receives the display settings that the other settings dialog saves. */
public interface OtherSettingsListener {
    void save(boolean utcTime, boolean showSweep, boolean useSensors);
}
