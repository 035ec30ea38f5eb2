/*
 * Accepts only the exact token "$GPRMC".
 */
package org.beldebex.gprmc.validation;

public class StartKeyValidator implements Validator {
    @Override
    public boolean validate(String value) {
        boolean result = true;
        if (!value.equals("$GPRMC")) {
            result = false;
        }
        return result;
    }
}
