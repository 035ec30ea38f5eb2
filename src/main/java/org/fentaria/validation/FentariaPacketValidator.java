/*
 * Accepts a string of exactly four tab-separated fields, of which the first three must pass
 * GSensorDataValidator and the last must pass GPRMCValidator.
 */
package org.fentaria.validation;

import org.beldebex.gprmc.validation.GPRMCValidator;
import org.beldebex.gprmc.validation.Validator;

public class FentariaPacketValidator implements Validator {
    private Validator gSensorDataValidator = new GSensorDataValidator();
    private Validator gprmcValidator = new GPRMCValidator();

    @Override
    public boolean validate(String value) {
        String[] tokensArray = value.split("\t");

        if(tokensArray.length != 4) {
            return false;
        }

        // Splitting at the final tab leaves the three axes in front, as "1\t2\t3\t$GPRMC,..."
        // gives "1\t2\t3".
        int separatorIndex = value.lastIndexOf("\t");

        if (!gSensorDataValidator.validate(value.substring(0, separatorIndex))) {
            return false;
        }

        return gprmcValidator.validate(value.substring(separatorIndex + 1));
    }
}
