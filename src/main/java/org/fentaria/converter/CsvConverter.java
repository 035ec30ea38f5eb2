/*
 * Converts recorder logs to CSV. convert picks either one file or each .dat file of a folder, and
 * convertFile decodes a log into lines, parses each line into a packet and writes one row per
 * packet through toCsvRow. Progress reaches observers through setProgress, which keeps the last
 * percentage in a field that persists between calls.
 */
package org.fentaria.converter;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Observable;

import org.apache.commons.io.FilenameUtils;
import org.beldebex.Parser;
import org.beldebex.gprmc.GPRMCPacket;
import org.fentaria.FentariaPacket;
import org.fentaria.GSensorData;
import org.fentaria.SystemException;
import org.fentaria.decoder.Decoder;
import org.fentaria.decoder.FentariaDatFileDecoder;
import org.fentaria.parser.FentariaPacketParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts a .dat log, or each .dat log of a folder, to CSV. Observers get the progress as an
 * Integer from 0 to 100.
 */
public class CsvConverter extends Observable implements Converter {
    private static final Logger LOGGER = LoggerFactory.getLogger(CsvConverter.class);
    private static final String HEADER = "time_utc,validity,latitude,longitude,speed_knots,course,gsensor_x,gsensor_y,gsensor_z";

    private Decoder decoder = new FentariaDatFileDecoder();
    private Parser<FentariaPacket> parser = new FentariaPacketParser();
    /**
     * Starts below 0 so that the first setProgress(0) differs from it and is reported.
     */
    private int progress = -1;

    @Override
    public void convert(File source, File dest) throws SystemException {
        setProgress(0);
        if (source.isDirectory()) {
            File[] datFiles = source.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // Lowercasing first lets b.DAT match, while subfolders and other extensions
                    // are skipped.
                    return file.isFile() && FilenameUtils.isExtension(file.getName().toLowerCase(Locale.ROOT), "dat");
                }
            });
            try {
                // The folder is created with any missing parents before any CSV goes into it, and
                // an existing folder is accepted.
                Files.createDirectories(dest.toPath());
            } catch (IOException e) {
                throw writeFailed(e);
            }
            for (int i = 0; i < datFiles.length; i++) {
                File csvFile = new File(dest, FilenameUtils.getBaseName(datFiles[i].getName()) + ".csv");
                convertFile(datFiles[i], csvFile, i, datFiles.length);
            }
        } else {
            convertFile(source, dest, 0, 1);
        }
        // This is also reached for a folder without .dat files, and setProgress drops it when the
        // last record already reported 100.
        setProgress(100);
    }

    /**
     * Converts file number index of count, so that the progress runs over the whole folder.
     */
    private void convertFile(File source, File dest, int index, int count) {
        String[] lines = decoder.decode(source);
        // Creates or truncates dest, and an IOException from opening, writing or closing becomes
        // WRITE_FAILED.
        try (Writer writer = Files.newBufferedWriter(dest.toPath(), StandardCharsets.UTF_8)) {
            writer.write(HEADER + "\n");
            for (int i = 0; i < lines.length; i++) {
                // A record the parser rejects is logged with its 1-based number and skipped, and
                // later records are still written.
                try {
                    writer.write(toCsvRow(parser.parse(lines[i])));
                } catch (SystemException e) {
                    LOGGER.warn("Skipped record {} of {}: {}", i + 1, source, lines[i]);
                }
                // The value is the file index plus the fraction of its lines done, scaled over
                // count files, so one file of three lines gives 33, 66 and 100 after truncation.
                // An empty log never enters the loop, so lines.length is never a zero divisor.
                setProgress((int) ((index + (i + 1) / (double) lines.length) * 100 / count));
            }
        } catch (IOException e) {
            throw writeFailed(e);
        }
    }

    private SystemException writeFailed(IOException e) {
        LOGGER.error(e.getMessage(), e);
        return new SystemException(ConverterError.WRITE_FAILED);
    }

    /**
     * Latitude and longitude in decimal degrees, S and W negative; Locale.ROOT keeps the decimal
     * point a dot.
     */
    private String toCsvRow(FentariaPacket packet) {
        GPRMCPacket gprmcPacket = packet.getGPRMCPacket();
        GSensorData gSensorData = packet.getGSensorData();
        // %s prints speed and course through Double.toString, so 022.4 becomes 22.4, and a UTC
        // timestamp ends in Z.
        return String.format(Locale.ROOT, "%s,%s,%.6f,%.6f,%s,%s,%d,%d,%d\n",
                DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(gprmcPacket.getTimeStamp()),
                gprmcPacket.getValidityType(),
                gprmcPacket.getGPRMCLatitude().getValue(),
                gprmcPacket.getGPRMCLongitude().getValue(),
                gprmcPacket.getSpeed(),
                gprmcPacket.getCourse(),
                gSensorData.getX(),
                gSensorData.getY(),
                gSensorData.getZ());
    }

    /**
     * Tells the observers only when the percentage changes, so a long log doesn't flood the bar.
     */
    private void setProgress(int value) {
        if (value != progress) {
            progress = value;
            // Observable delivers notifyObservers only after setChanged.
            setChanged();
            notifyObservers(value);
        }
    }
}
