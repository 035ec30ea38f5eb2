/*
 * Error codes raised by the GPRMC parser, each with a numeric code.
 */
package org.beldebex.gprmc.errors;

import org.fentaria.ErrorCode;

public enum ParserError implements ErrorCode {

    UNSUPPORTED_FORMAT(1);

    private int errorCode;

    ParserError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getNumber() {
        return errorCode;
    }
}
