/*
 * Accepts a token only if it is exactly "E" or "W". Matching is case-sensitive.
 */
package org.beldebex.gprmc.validation;

import org.beldebex.gprmc.geo.GPRMCLongitude;

public class LongitudeTypeValidator implements Validator {
    @Override
    public boolean validate(String value) {
        boolean result = true;
        try {
            GPRMCLongitude.Type.valueOf(value);
        } catch (IllegalArgumentException e) {
            result = false;
        }
        return result;
    }
}
