package unnamed;

/** Receives the rig settings that the extra settings dialog saves. */
public interface ExtraSettingsListener {
    void save(boolean rigEnabled, String rigAddress);
}
