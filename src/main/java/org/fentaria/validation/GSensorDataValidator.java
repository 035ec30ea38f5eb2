/*
 * Accepts a string of exactly three tab-separated values, each of which must parse as a base-10
 * int.
 */
package org.fentaria.validation;

import org.beldebex.gprmc.validation.Validator;

public class GSensorDataValidator implements Validator {

    @Override
    public boolean validate(String value) {
        String[] tokensArray = value.split("\t");
        return tokensArray.length == 3
                && validateGSensorAxis(tokensArray[0])
                && validateGSensorAxis(tokensArray[1])
                && validateGSensorAxis(tokensArray[2]);
    }

    private boolean validateGSensorAxis(String gSensorComponent) {
        try {
            // Accepts a leading sign but rejects an empty value and anything outside int range,
            // such as 2147483648.
            Integer.parseInt(gSensorComponent);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
