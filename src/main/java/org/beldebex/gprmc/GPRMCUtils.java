package org.beldebex.gprmc;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;

public final class GPRMCUtils {

    /**
     * ddmmyy. GPS time begins in 1980, so the two-digit years 80 to 99 are read as 1980 to 1999
     * and 00 to 79 as 2000 to 2079.
     */
    public static final DateTimeFormatter DATE_FORMAT = new DateTimeFormatterBuilder()
            .appendPattern("ddMM")
            .appendValueReduced(ChronoField.YEAR, 2, 2, 1980)
            .toFormatter()
            .withResolverStyle(ResolverStyle.STRICT);

    /**
     * hhmmss with an optional decimal fraction of a second, such as "123519" or "123519.50".
     */
    private static final DateTimeFormatter TIME_FORMAT = new DateTimeFormatterBuilder()
            .appendPattern("HHmmss")
            .optionalStart()
            .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
            .optionalEnd()
            .toFormatter()
            .withResolverStyle(ResolverStyle.STRICT);

    private GPRMCUtils() {
    }

    /**
     * The UTC date and time of a sentence split on commas: token 1 is the time and token 9 the
     * date.
     */
    public static OffsetDateTime getTimeStamp(String[] tokens) {
        LocalDate date = LocalDate.parse(tokens[9], DATE_FORMAT);
        LocalTime time = LocalTime.parse(tokens[1], TIME_FORMAT);
        return LocalDateTime.of(date, time).atOffset(ZoneOffset.UTC);
    }
}
