/*
 * Checks GPRMCParser on whole sentences: decimal degrees, hemisphere signs, two-digit year
 * windowing and fractional seconds, and that each malformed sentence listed ends in
 * ParserError.UNSUPPORTED_FORMAT.
 */
package org.beldebex.gprmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.beldebex.gprmc.errors.ParserError;
import org.fentaria.SystemException;
import org.junit.Test;

public class GPRMCParserTest {
    /**
     * It is public because FentariaPacketParserTest builds its record from it.
     */
    public static final String SENTENCE = "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A";

    private GPRMCParser parser = new GPRMCParser();

    @Test
    public void parsesSentence() {
        GPRMCPacket packet = parser.parse(SENTENCE);

        assertEquals(GPRMCPacket.ValidityType.A, packet.getValidityType());
        assertEquals(48.1173, packet.getGPRMCLatitude().getValue(), 1e-9);
        // 11 + 31.000/60 = 11.516667, from the three degree digits.
        assertEquals(11.516667, packet.getGPRMCLongitude().getValue(), 1e-6);
        assertEquals(22.4, packet.getSpeed(), 0);
        assertEquals(84.4, packet.getCourse(), 0);
        // Year 94 is at least 80, so it reads as 1994.
        assertEquals(OffsetDateTime.of(1994, 3, 23, 12, 35, 19, 0, ZoneOffset.UTC), packet.getTimeStamp());
    }

    @Test
    public void southAndWestAreNegativeAndYearsBelow80AreAfter2000() {
        GPRMCPacket packet = parser.parse("$GPRMC,081836.50,V,3751.65,S,14507.36,W,0.0,360.0,130924,011.3,E*62");

        assertEquals(GPRMCPacket.ValidityType.V, packet.getValidityType());
        // 37 + 51.65/60 = 37.860833, negated by S.
        assertEquals(-37.860833, packet.getGPRMCLatitude().getValue(), 1e-6);
        // 145 + 7.36/60 = 145.122667, negated by W.
        assertEquals(-145.122667, packet.getGPRMCLongitude().getValue(), 1e-6);
        // Year 24 is below 80, giving 2024, and .50 seconds is 500000000 nanoseconds.
        assertEquals(OffsetDateTime.of(2024, 9, 13, 8, 18, 36, 500000000, ZoneOffset.UTC), packet.getTimeStamp());
    }

    @Test
    public void rejectsWhatTheValidatorsDoNotLetThrough() {
        // Each sentence breaks one field: an empty latitude, no '*' before the checksum, wrong
        // degree widths, a non-numeric speed, an empty course, 31 February, an unknown validity
        // and E as the latitude hemisphere.
        String[] sentences = {
                SENTENCE.replace("4807.038", ""),
                SENTENCE.replace("*6A", ",6A"),
                SENTENCE.replace("4807.038", "04807.03"),
                SENTENCE.replace("01131.000", "1131.000"),
                SENTENCE.replace("022.4", "fast"),
                SENTENCE.replace("084.4", ""),
                SENTENCE.replace("230394", "310294"),
                SENTENCE.replace(",A,", ",X,"),
                SENTENCE.replace(",N,", ",E,")
        };
        for (String sentence : sentences) {
            try {
                parser.parse(sentence);
                fail("Accepted " + sentence);
            } catch (SystemException e) {
                assertEquals(ParserError.UNSUPPORTED_FORMAT, e.getErrorCode());
            }
        }
    }
}
