/*
 * Reads a file whose lines have every byte shifted by one constant per line, shifts each line
 * back, and keeps only the lines that then contain "$GPRMC". decode(File) opens the stream and
 * hands it to decode(InputStream), which pulls lines with readLine and turns each into text with
 * decodeLine. Errors are logged rather than thrown, so callers get an empty or partial array.
 */
package org.fentaria.decoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FentariaDatFileDecoder implements Decoder {
    private static final Logger LOGGER = LoggerFactory.getLogger(FentariaDatFileDecoder.class);

    @Override
    public String[] decode(File file) {
        // Returned unchanged when the file cannot be opened.
        String[] lines = new String[0];
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                lines = decode(fis);
            } finally {
                // The stream is closed here whatever decode does, since decode(InputStream) never
                // closes it.
                IOUtils.closeQuietly(fis);
            }
        } catch (FileNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return lines;
    }

    @Override
    public String[] decode(InputStream is) {
        List<String> lines = new LinkedList<>();
        try {
            Integer[] line;
            while ((line = readLine(is)) != null) {
                String decodedLine = decodeLine(line);
                if(decodedLine != null) {
                    LOGGER.debug(decodedLine);
                    lines.add(decodedLine);
                }
            }
        } catch (IOException e) {
            // An IOException mid-stream keeps the lines decoded before it.
            LOGGER.error(e.getMessage(), e);
        }
        return lines.toArray(new String[0]);
    }

    // The shift is derived from the third-to-last character of the line; a line shorter than that,
    // such as a blank one, holds no "$GPRMC" and is dropped.
    private String decodeLine(Integer[] line) {
        if (line.length < 3) {
            return null;
        }
        // For example, a third-to-last byte of 40 gives offset 2, so bytes 40 and 41 become 42 and
        // 43; the offset can also be zero or negative.
        int offset = 42 - line[line.length - 3];
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer character : line) {
            stringBuilder.append((char)(character + offset));
        }
        String result = stringBuilder.toString();
        if(!result.contains("$GPRMC")) {
            return null;
        }
        return result;
    }

    private Integer[] readLine(InputStream is) throws IOException {
        List<Integer> bytes = new LinkedList<>();
        int currentByte = is.read();

        // The '\n' ends the line and is not stored, while any other byte, including '\r', is kept.
        while (currentByte != '\n' && currentByte != -1) {
            bytes.add(currentByte);
            currentByte = is.read();
        }

        // null only at end of stream with nothing read, so a blank line in the middle yields an
        // empty array and the loop goes on, and a last line without '\n' is still returned.
        if(currentByte == -1 && bytes.isEmpty()) {
            return null;
        }
        return bytes.toArray(new Integer[0]);
    }
}
