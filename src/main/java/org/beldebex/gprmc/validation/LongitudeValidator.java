package org.beldebex.gprmc.validation;

public class LongitudeValidator implements Validator {
    /**
     * Accepts dddmm with an optional decimal fraction of minutes, such as "01131.000": the three
     * degree digits and the minutes that GPRMCLongitude reads.
     */
    @Override
    public boolean validate(String value) {
        return value.matches("\\d{5}(\\.\\d+)?");
    }
}
