/*
 * Turns a tab-separated record of three integer g-sensor axes and a GPRMC sentence into a
 * FentariaPacket. FentariaPacketValidator checks the whole string first; a record that fails
 * validation throws SystemException with UNSUPPORTED_FORMAT.
 */
package org.fentaria.parser;

import org.fentaria.GSensorData;
import org.fentaria.FentariaPacket;
import org.fentaria.SystemException;
import org.fentaria.validation.FentariaPacketValidator;
import org.beldebex.Parser;
import org.beldebex.gprmc.GPRMCPacket;
import org.beldebex.gprmc.GPRMCParser;
import org.beldebex.gprmc.errors.ParserError;
import org.beldebex.gprmc.validation.Validator;

public class FentariaPacketParser implements Parser<FentariaPacket> {
    private Validator validator = new FentariaPacketValidator();
    private Parser<GPRMCPacket> parser = new GPRMCParser();

    @Override
    public FentariaPacket parse(String string) {
        if (validator.validate(string)) {
            // Validation has already ensured four tokens with integer axes, so the indexing and
            // parseInt calls below cannot fail on format.
            String[] tokensArray = string.split("\t");
            GSensorData gSensorData = new GSensorData(Integer.parseInt(tokensArray[0]), Integer.parseInt(tokensArray[1]), Integer.parseInt(tokensArray[2]));
            GPRMCPacket gprmcPacket = parser.parse(tokensArray[3]);
            return new FentariaPacket(gSensorData, gprmcPacket);
        }
        throw new SystemException(ParserError.UNSUPPORTED_FORMAT);
    }
}
