package org.beldebex.gprmc.validation;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import org.beldebex.gprmc.GPRMCUtils;

public class DateValidator implements Validator {
    /**
     * Accepts a real calendar date as ddmmyy, the form GPRMCUtils reads; "310294" is rejected.
     */
    @Override
    public boolean validate(String value) {
        boolean result = true;
        try {
            LocalDate.parse(value, GPRMCUtils.DATE_FORMAT);
        } catch (DateTimeParseException e) {
            result = false;
        }
        return result;
    }
}
