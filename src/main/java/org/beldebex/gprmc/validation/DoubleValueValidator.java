package org.beldebex.gprmc.validation;

public class DoubleValueValidator implements Validator {
    /**
     * True when Double.parseDouble reads the value. Empty input yields false.
     */
    @Override
    public boolean validate(String value) {
        boolean result = true;
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            result = false;
        }
        return result;
    }
}
