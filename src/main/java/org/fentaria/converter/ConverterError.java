package org.fentaria.converter;

import org.fentaria.ErrorCode;

/**
 * Converter error codes. Each constant carries the fixed number returned by getNumber.
 */
public enum ConverterError implements ErrorCode {

    WRITE_FAILED(1);

    private int errorCode;

    ConverterError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getNumber() {
        return errorCode;
    }
}
