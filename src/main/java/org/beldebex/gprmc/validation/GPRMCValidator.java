/*
 * Checks a whole GPRMC sentence. It first checks the "$GPRMC" marker and the '*' position, then
 * requires at least 11 comma tokens, then hands each token to the validator at the same index.
 */
package org.beldebex.gprmc.validation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GPRMCValidator implements Validator {

    private static final Logger LOGGER = LoggerFactory.getLogger(GPRMCValidator.class);

    /**
     * The array order must match the token order, since token i is checked by validators[i].
     */
    private final Validator[] validators = {
            new StartKeyValidator(),
            new TimestampValidator(),
            new ValidityTypeValidator(),
            new LatitudeValidator(),
            new LatitudeTypeValidator(),
            new LongitudeValidator(),
            new LongitudeTypeValidator(),
            new SpeedValidator(),
            new CourseValidator(),
            new DateValidator()
    };

    @Override
    public boolean validate(String gprmcString) {
        // The '*' must be the third character from the end, as in "...*6A", where the last two
        // characters follow it.
        if (!gprmcString.contains("$GPRMC") || gprmcString.charAt(gprmcString.length() - 3) != '*') {
            return false;
        } else {
            String[] tokensArray = gprmcString.split(",");
            if (tokensArray.length < 11) {
                LOGGER.warn("The string has unsupported format");
                return false;
            }
            // Because there are at least 11 tokens, only the first ten are checked, and any tokens
            // after that are not.
            for (int i = 0; i < Math.min(tokensArray.length, validators.length); i++) {
                if (!validators[i].validate(tokensArray[i])) {
                    return false;
                }
            }
        }
        return true;
    }

}
