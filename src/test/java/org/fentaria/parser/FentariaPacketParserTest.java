/*
 * Checks that FentariaPacketParser splits a tab-separated record into three integer axes and the
 * GPRMC sentence. It also checks that records with a non-integer axis or too few fields are
 * rejected.
 */
package org.fentaria.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.beldebex.gprmc.GPRMCParserTest;
import org.fentaria.FentariaPacket;
import org.fentaria.SystemException;
import org.junit.Test;

public class FentariaPacketParserTest {
    /**
     * x, y and z come first, then the sentence, and the converter and decoder tests reuse it.
     */
    public static final String RECORD = "12\t-3\t1024\t" + GPRMCParserTest.SENTENCE;

    private FentariaPacketParser parser = new FentariaPacketParser();

    @Test
    public void parsesRecord() {
        FentariaPacket packet = parser.parse(RECORD);

        assertEquals(12, packet.getGSensorData().getX());
        assertEquals(-3, packet.getGSensorData().getY());
        assertEquals(1024, packet.getGSensorData().getZ());
        assertEquals(48.1173, packet.getGPRMCPacket().getGPRMCLatitude().getValue(), 1e-9);
        assertEquals(84.4, packet.getGPRMCPacket().getCourse(), 0);
    }

    @Test
    public void rejectsNonIntegerAxisAndMissingField() {
        // -3.5 is no integer, and the second record lacks z.
        String[] records = {"12\t-3.5\t1024\t" + GPRMCParserTest.SENTENCE, "12\t-3\t" + GPRMCParserTest.SENTENCE};
        for (String record : records) {
            try {
                parser.parse(record);
                fail("Accepted " + record);
            } catch (SystemException e) {
                // The text is read from the messages bundle for the error's code.
                assertEquals("The record has an unsupported format.", e.getErrorMessage());
            }
        }
    }
}
