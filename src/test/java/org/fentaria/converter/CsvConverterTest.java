/*
 * Runs CsvConverter on logs built with FentariaDatFileDecoderTest.encode from
 * FentariaPacketParserTest.RECORD. It checks the written CSV lines, the progress sent to observers
 * and which files of a folder are converted. It also checks that unwritable destinations end in
 * ConverterError.WRITE_FAILED with its bundle message.
 */
package org.fentaria.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.fentaria.SystemException;
import org.fentaria.decoder.FentariaDatFileDecoderTest;
import org.fentaria.parser.FentariaPacketParserTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvConverterTest {
    private static final String HEADER = "time_utc,validity,latitude,longitude,speed_knots,course,gsensor_x,gsensor_y,gsensor_z";
    /**
     * RECORD as a row: the latitude has six decimals, and 022.4 and 084.4 are printed as 22.4 and
     * 84.4.
     */
    private static final String ROW = "1994-03-23T12:35:19Z,A,48.117300,11.516667,22.4,84.4,12,-3,1024";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CsvConverter converter = new CsvConverter();

    private File writeLog(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // An axis of x makes the parser reject this middle record.
        String rejected = FentariaPacketParserTest.RECORD.replace("-3", "x");
        Files.write(file.toPath(), FentariaDatFileDecoderTest.encode(FentariaPacketParserTest.RECORD, rejected,
                FentariaPacketParserTest.RECORD.replace("1024", "1000")));
        return file;
    }

    private List<String> read(File file) throws IOException {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void convertsFileSkippingRejectedRecord() throws IOException {
        File source = writeLog(folder.getRoot(), "track.dat");
        File dest = new File(folder.getRoot(), "track.csv");
        final List<Object> progress = new ArrayList<>();
        converter.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                progress.add(arg);
            }
        });

        converter.convert(source, dest);

        // The rejected middle record leaves no row.
        assertEquals(Arrays.asList(HEADER, ROW, ROW.replace("1024", "1000")), read(dest));
        // With three records, 1/3, 2/3 and 3/3 of 100 truncate to 33, 66 and 100, and the closing
        // 100 is not sent twice.
        assertEquals(Arrays.<Object>asList(0, 33, 66, 100), progress);
    }

    @Test
    public void convertsFolderOfDatFiles() throws IOException {
        File logs = folder.newFolder("logs");
        writeLog(logs, "a.dat");
        writeLog(logs, "b.DAT");
        // It lacks the .dat extension, so no CSV is made for it.
        Files.write(new File(logs, "notes.txt").toPath(), "not a log".getBytes(StandardCharsets.UTF_8));
        // It does not exist yet, and convert creates it.
        File dest = new File(folder.getRoot(), "logs_csv");

        converter.convert(logs, dest);

        String[] written = dest.list();
        Arrays.sort(written);
        assertEquals(Arrays.asList("a.csv", "b.csv"), Arrays.asList(written));
        // The header plus the two accepted rows.
        assertEquals(3, read(new File(dest, "b.csv")).size());
    }

    @Test
    public void unwritableDestinationThrowsWriteFailed() throws IOException {
        File source = writeLog(folder.newFolder("logs"), "track.dat");
        // A folder as the destination of one file, and a folder's destination under a regular file.
        File[][] conversions = {{source, folder.newFolder("existing")}, {source.getParentFile(), new File(source, "logs_csv")}};
        for (File[] conversion : conversions) {
            try {
                // The first fails when opening a writer on a folder, and the second when creating
                // a folder beneath track.dat.
                converter.convert(conversion[0], conversion[1]);
                fail("Wrote " + conversion[1]);
            } catch (SystemException e) {
                assertEquals(ConverterError.WRITE_FAILED, e.getErrorCode());
                // Read from the messages bundle under ConverterError.1.
                assertEquals("The destination can't be created or written.", e.getErrorMessage());
            }
        }
    }
}
