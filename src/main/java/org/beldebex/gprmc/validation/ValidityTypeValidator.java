/*
 * Accepts a token only if it exactly names a GPRMCPacket.ValidityType constant.
 */
package org.beldebex.gprmc.validation;

import org.beldebex.gprmc.GPRMCPacket;

public class ValidityTypeValidator implements Validator {
    @Override
    public boolean validate(String value) {
        boolean result = true;
        try {
            GPRMCPacket.ValidityType.valueOf(value);
        } catch (IllegalArgumentException e) {
            result = false;
        }
        return result;
    }
}
