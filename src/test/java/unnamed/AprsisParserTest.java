/*
 * Checks the text exchanged with an APRS-IS server: the login line built from callsign, SSID,
 * passcode and filter, and how each received line is sorted into a text line, a verified,
 * unverified or other login reply, or nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AprsisParserTest {

    @Test
    public void loginLineCarriesCallsignSsidPasscodeAndFilter() {
        // The filter is trimmed and appended after the version. An empty SSID drops the dash, a
        // blank filter adds nothing, and a passcode of -1 is sent as given.
        assertEquals("user N0CALL-9 pass 13023 vers Look4Sat 4.6.2 r/50/10/100",
            AprsisParser.buildLoginLine("N0CALL", "9", 13023, "  r/50/10/100 "));
        assertEquals("user N0CALL pass -1 vers Look4Sat 4.6.2",
            AprsisParser.buildLoginLine("N0CALL", "", -1, "   "));
    }

    @Test
    public void serverLinesAreClassified() {
        assertEquals(new TextLine("N0CALL>APRS:!4807.38N/01131.00E-"),
            AprsisParser.parseLine("  N0CALL>APRS:!4807.38N/01131.00E-\r\n"));
        assertEquals(new VerifiedLogin("N0CALL"),
            AprsisParser.parseLine("# logresp N0CALL verified, server T2TEST"));
        assertEquals(new LoginReply("# logresp N0CALL pending"),
            AprsisParser.parseLine("# logresp N0CALL pending"));
        assertEquals(new TextLine("server full"), AprsisParser.parseLine("#   server full"));
        // Lines starting with "# aprsc" are dropped in either letter case, and so is a blank line.
        assertNull(AprsisParser.parseLine("# aprsc 2.1.14 16 Dec 2026 T2TEST 127.0.0.1:14580"));
        assertNull(AprsisParser.parseLine("# APRSC banner in capitals"));
        assertNull(AprsisParser.parseLine("   "));
    }

    @Test
    public void unverifiedLoginIsNotTakenAsVerified() {
        assertEquals(new UnverifiedLogin("N0CALL"),
            AprsisParser.parseLine("# logresp N0CALL,x unverified, server T2TEST"));
    }
}
