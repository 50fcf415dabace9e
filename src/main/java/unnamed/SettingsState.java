package unnamed;

import java.util.List;

/** What the settings screen shows. filterOptions are the hours-ahead choices of the filter. */
public final class SettingsState {
    public final LocationSettings location;
    public final SourceSettings data;
    public final long lastSync;
    public final OtherSettings other;
    public final FilterSettings filter;
    public final List filterOptions;
    /** The saved screen order: main screens, more screens, and the screens switched off. */
    public final List mainScreens;
    public final List moreScreens;
    public final List disabledScreens;

    public SettingsState(LocationSettings location, SourceSettings data, long lastSync, OtherSettings other, FilterSettings filter, List filterOptions,
            List mainScreens, List moreScreens, List disabledScreens) {
        this.location = location;
        this.data = data;
        this.lastSync = lastSync;
        this.other = other;
        this.filter = filter;
        this.filterOptions = filterOptions;
        this.mainScreens = mainScreens;
        this.moreScreens = moreScreens;
        this.disabledScreens = disabledScreens;
    }
}
