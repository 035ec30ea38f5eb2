/*
 * Turns one comma-separated GPRMC sentence into a GPRMCPacket. The whole string first goes through
 * GPRMCValidator, and parsing only proceeds when it passes. The string is then split on commas,
 * and each field is read by its position in the sentence.
 */
package org.beldebex.gprmc;

import org.fentaria.SystemException;
import org.beldebex.Parser;
import org.beldebex.gprmc.errors.ParserError;
import org.beldebex.gprmc.geo.GPRMCLatitude;
import org.beldebex.gprmc.geo.GPRMCLongitude;
import org.beldebex.gprmc.validation.GPRMCValidator;
import org.beldebex.gprmc.validation.Validator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GPRMCParser implements Parser<GPRMCPacket> {

    private static final Logger LOGGER = LoggerFactory.getLogger(GPRMCParser.class);

    private Validator validator = new GPRMCValidator();

    @Override
    public GPRMCPacket parse(String string) throws SystemException {
        LOGGER.debug(string);
        // A rejected string never reaches the split, so the fixed indexes below can rely on the
        // validator's minimum of 11 tokens.
        if (!validator.validate(string)) {
            throw new SystemException(ParserError.UNSUPPORTED_FORMAT);
        }
        String[] tokensArray = string.split(",");
        return createGPRMCPacket(tokensArray);
    }

    private GPRMCPacket createGPRMCPacket(String[] tokensArray) {
        GPRMCPacket packet = new GPRMCPacket();
        // Fields are read by position: 2 is validity, 3 and 4 are latitude and hemisphere, 5 and 6
        // are longitude and hemisphere, and 7 and 8 are speed and course.
        packet.setValidityType(GPRMCPacket.ValidityType.valueOf(tokensArray[2]));
        packet.setTimeStamp(GPRMCUtils.getTimeStamp(tokensArray));
        packet.setGPRMCLatitude(new GPRMCLatitude(tokensArray[3], GPRMCLatitude
                .Type.valueOf(tokensArray[4])));
        packet.setGPRMCLongitude(new GPRMCLongitude(tokensArray[5], GPRMCLongitude
                .Type.valueOf(tokensArray[6])));
        packet.setSpeed(Double.parseDouble(tokensArray[7]));
        packet.setCourse(Double.parseDouble(tokensArray[8]));
        return packet;
    }
}
