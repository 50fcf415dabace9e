/*
 * Unit tests for four small helpers with literal inputs and expected values: the satellite name
 * registry keyed by catalogue number, SatDay equality and hashing, the fixed-capacity moving
 * average, and the Maidenhead locator conversion with its range edges.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class SmallPartsTest {

    @Test
    public void satellitesAreLookedUpByNumber() {
        assertEquals("ARISS", SatelliteRegistry.SATELLITES.get(25544));
        assertEquals("TEV2-1", SatelliteRegistry.SATELLITES.get(63217));
        assertNull(SatelliteRegistry.SATELLITES.get(1));
        assertEquals(38, SatelliteRegistry.SATELLITES.size());
    }

    @Test
    public void satDaysAreEqualByLabelAndSlots() {
        SatDay day = new SatDay("Mon", new ArrayList<>(Arrays.asList("AO-7", "SO-50")));
        assertEquals(day, new SatDay("Mon", new ArrayList<>(Arrays.asList("AO-7", "SO-50"))));
        // Equality and hash code go by value, so a copied slot list gives the same hash.
        assertEquals(day.hashCode(), new SatDay("Mon", new ArrayList<>(day.slots)).hashCode());
        assertNotEquals(day, new SatDay("Tue", day.slots));
        assertNotEquals(day, new SatDay("Mon", new ArrayList<>(Arrays.asList("AO-7"))));
    }

    @Test
    public void movingAverageDividesByCapacityAndDropsTheOldest() {
        // With capacity 4 the first add gives 8 / 4 = 2, since the sum is divided by the capacity
        // even while fewer values are held; 8, 4, 4, 4 give 20 / 4 = 5, and the fifth add drops
        // the 8, giving 16 / 4 = 4.
        MovingAverage average = new MovingAverage(4);
        assertEquals(2f, average.add(8f), 0f);
        average.add(4f);
        average.add(4f);
        assertEquals(5f, average.add(4f), 0f);
        assertEquals(4f, average.add(4f), 0f);
    }

    @Test
    public void maidenheadKeepsTheEdgesInTheLastFieldAndRefusesOutOfRange() {
        assertEquals("JN58tc36", UiHelpers.toMaidenhead(48.11, 11.61));
        // The upper edges stay in the last field, square and subsquare instead of rolling over.
        assertEquals("RR99xx99", UiHelpers.toMaidenhead(90.0, 180.0));
        assertEquals("AA00aa00", UiHelpers.toMaidenhead(-90.0, -180.0));
        assertNull(UiHelpers.toMaidenhead(90.5, 0.0));
        assertNull(UiHelpers.toMaidenhead(0.0, -180.5));
    }
}
