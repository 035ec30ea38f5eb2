/*
 * Requires at least six characters and also the inherited parent check. Both must pass.
 */
package org.beldebex.gprmc.validation;

public class TimestampValidator extends DoubleValueValidator {
    @Override
    public boolean validate(String value) {
        boolean result = true;
        if (value.length() < 6) {
            result = false;
        }
        if (!super.validate(value)) {
            result = false;
        }
        return result;
    }
}
