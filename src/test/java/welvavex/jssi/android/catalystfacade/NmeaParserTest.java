/*
 * Feeds NMEA text into NmeaParser as ASCII bytes and collects the positions and satellite updates
 * its listener reports. The tests check that split lines are joined, that some sentences are
 * rejected and that GSA sentences mark satellites used. Two more tests check SphericalAngles
 * ordering and equality.
 */
package welvavex.jssi.android.catalystfacade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

public class NmeaParserTest {
    private final List<PositionUpdate> positions = new ArrayList<>();
    private final List<SatelliteUpdate> updates = new ArrayList<>();
    private final NmeaParser parser = new NmeaParser(new NmeaParser.Listener() {
        @Override
        public void onPosition(PositionUpdate position) {
            positions.add(position);
        }

        @Override
        public void onSatellites(SatelliteUpdate satellites, int satellitesInView) {
            updates.add(satellites);
        }
    });

    private void feed(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        parser.feed(bytes, bytes.length);
    }

    @Test
    public void sentenceSplitAcrossReadsIsJoined() {
        // The first read ends before the checksum digits, so nothing is reported until the second
        // read completes the line with \r\n.
        feed("$GPGGA,120000.00,5230.0000,S,01310.5000,E,2,08,1.1,34.0,M,40.0,M,,*");
        feed("48\r\n");
        assertEquals(1, positions.size());
        PositionUpdate position = positions.get(0);
        // 5230.0000 S is 52 degrees 30 minutes south: -(52 + 30/60) = -52.5 degrees, reported in
        // radians; lacking station and precision fields, the position holds -1 and NaN.
        assertEquals(Math.toRadians(-52.5), position.getLatitude(), 1e-12);
        assertEquals(SolutionType.Differential, position.getSolution());
        assertEquals(-1, position.getStationId());
        assertTrue(Double.isNaN(position.getHPrecision()));
    }

    @Test
    public void badChecksumAndNoFixAreDropped() {
        // This is the sentence above with another checksum, and it is dropped; the next one has
        // fix quality 0 (no fix) and is dropped too.
        feed("$GPGGA,120000.00,5230.0000,S,01310.5000,E,2,08,1.1,34.0,M,40.0,M,,*49\r\n");
        feed("$GPGGA,120000.00,,,,,0,00,,,M,,M,,*4B\r\n");
        assertEquals(0, positions.size());
    }

    @Test
    public void gsaOfEachConstellationMarksItsSatellitesUsed() {
        // Each GSA lists the used satellites of one system, told apart by its last field. The GSV
        // then yields one update listing 02, 05 and 70, all three marked used: 02 and 05 from the
        // first GSA, 70 from the second.
        feed("$GNGSA,A,3,02,05,,,,,,,,,,,1.8,0.9,1.5,1*32\r\n");
        feed("$GNGSA,A,3,70,71,,,,,,,,,,,1.8,0.9,1.5,2*37\r\n");
        feed("$GPGSV,1,1,03,02,45,120,44,05,60,200,46,70,30,310,40*4B\r\n");
        assertEquals(1, updates.size());
        assertEquals(3, updates.get(0).getSatellites().stream().filter(Satellite::getUsed).count());
    }

    @Test
    public void anglePairsCompareInOppositeOrders() {
        SphericalAngles a = new SphericalAngles(1.0, 2.0);
        SphericalAngles b = new SphericalAngles(2.0, 1.0);
        // Swapping the pair flips the result from -1 to 1.
        assertEquals(-1, a.compareTo(b));
        assertEquals(1, b.compareTo(a));
    }

    @Test
    public void equalAnglePairsAreOneSetEntry() {
        HashSet<SphericalAngles> set = new HashSet<>();
        set.add(new SphericalAngles(1.0, 2.0));
        // A distinct but equal instance is found, so equals and hashCode agree on the two angles.
        assertTrue(set.contains(new SphericalAngles(1.0, 2.0)));
    }
}
