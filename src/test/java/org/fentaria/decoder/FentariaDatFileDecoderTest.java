/*
 * Builds encoded logs in memory and checks that FentariaDatFileDecoder, reading from a file or
 * from a stream, returns the same lines. Blank lines and lines without GPRMC are dropped, and the
 * rest keep their order.
 */
package org.fentaria.decoder;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.fentaria.parser.FentariaPacketParserTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FentariaDatFileDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A recorder's log: every byte of each line shifted down by 7, lines ended by a plain '\n'.
     */
    public static byte[] encode(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String line : lines) {
            for (char character : line.toCharArray()) {
                // ByteArrayOutputStream keeps only the low byte, so a tab (9) in RECORD is written
                // as byte 2.
                out.write(character - 7);
            }
            // The line end itself is written unshifted.
            out.write('\n');
        }
        return out.toByteArray();
    }

    @Test
    public void decodesFileAndStreamDroppingBlankLinesAndLinesWithoutGPRMC() throws IOException {
        String other = "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47";
        // The empty string encodes to a lone '\n', the blank line that must vanish.
        byte[] log = encode(FentariaPacketParserTest.RECORD, "", other, FentariaPacketParserTest.RECORD.replace("1024", "1000"));
        File file = folder.newFile("track.dat");
        Files.write(file.toPath(), log);
        String[] expected = {FentariaPacketParserTest.RECORD, FentariaPacketParserTest.RECORD.replace("1024", "1000")};

        FentariaDatFileDecoder decoder = new FentariaDatFileDecoder();
        assertArrayEquals(expected, decoder.decode(file));
        // Both overloads must give identical results.
        assertArrayEquals(expected, decoder.decode(new ByteArrayInputStream(log)));
    }
}
