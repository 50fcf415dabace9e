/*
 * Checks how screens are split between the main bar and a second list, given saved main, secondary
 * and hidden choices. The main bar holds at most five screens, and Settings is kept and placed
 * last. Overflow moves to the front of the second list, and screens named as hidden drop out of
 * both lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ScreenOrderingTest {
    private static final List<String> ALL = Arrays.asList("Settings", "Roaming", "Map", "AMSAT",
        "Satellites", "Mutual", "Passes", "CwDecode", "Radar", "WavelogLog");

    private static ScreenLists order(List<String> main, List<String> secondary, List<String> hidden) {
        return ScreenOrdering.orderScreens(new ArrayList<>(ALL), main, secondary, hidden);
    }

    @Test
    public void defaultOrderPutsSettingsLastInTheMainBar() {
        List<String> none = Collections.emptyList();
        ScreenLists lists = order(none, none, none);
        assertEquals(Arrays.asList("Satellites", "Passes", "Radar", "Map", "Settings"), lists.visible);
        assertEquals(Arrays.asList("Mutual", "Roaming", "CwDecode", "WavelogLog", "AMSAT"), lists.hidden);
    }

    @Test
    public void settingsIsNeverDroppedAndTheMainBarHoldsAtMostFive() {
        ScreenLists lists = order(Arrays.asList("Roaming", "Map", "Settings", "AMSAT", "Radar", "Mutual"),
            Collections.emptyList(), Arrays.asList("Settings", "Passes", "Satellites"));
        assertEquals(Arrays.asList("Roaming", "Map", "AMSAT", "Radar", "Settings"), lists.visible);
        assertEquals(Arrays.asList("Mutual", "CwDecode", "WavelogLog"), lists.hidden);

        // Without Settings in the set, all five places go to the saved main screens.
        List<String> withoutSettings = new ArrayList<>(ALL.subList(1, ALL.size()));
        lists = ScreenOrdering.orderScreens(new ArrayList<>(withoutSettings),
            Arrays.asList("Satellites", "Passes", "Radar", "Map", "Mutual", "Roaming"),
            Collections.emptyList(), Collections.emptyList());
        assertEquals(Arrays.asList("Satellites", "Passes", "Radar", "Map", "Mutual"), lists.visible);
        assertEquals(Arrays.asList("Roaming", "CwDecode", "WavelogLog", "AMSAT"), lists.hidden);
    }

    @Test
    public void savedSecondaryOrderIsKept() {
        List<String> saved = Arrays.asList("AMSAT", "Map", "WavelogLog", "CwDecode", "Roaming", "Mutual");
        ScreenLists lists = order(Collections.emptyList(), saved, Collections.emptyList());
        // Map, saved in the secondary list, leaves the default main bar, which keeps the rest of
        // its defaults.
        assertEquals(Arrays.asList("Satellites", "Passes", "Radar", "Settings"), lists.visible);
        assertEquals(saved, lists.hidden);
    }
}
