/*
 * Accepts a token only if it exactly names a GPRMCLatitude.Type constant.
 */
package org.beldebex.gprmc.validation;

import org.beldebex.gprmc.geo.GPRMCLatitude;

public class LatitudeTypeValidator implements Validator {
    @Override
    public boolean validate(String value) {
        boolean result = true;
        try {
            GPRMCLatitude.Type.valueOf(value);
        } catch (IllegalArgumentException e) {
            result = false;
        }
        return result;
    }
}
