package org.beldebex.gprmc.validation;

public class LatitudeValidator implements Validator {
    /**
     * Accepts ddmm with an optional decimal fraction of minutes, such as "4807.038": the two
     * degree digits and the minutes that GPRMCLatitude reads.
     */
    @Override
    public boolean validate(String value) {
        return value.matches("\\d{4}(\\.\\d+)?");
    }
}
