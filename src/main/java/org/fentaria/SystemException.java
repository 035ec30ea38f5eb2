package org.fentaria;

import java.util.ResourceBundle;

/**
 * Unchecked, so that parsers may throw it without a throws clause. The readable message comes from
 * the messages bundle under the key "<error code class>.<number>", such as "ParserError.1".
 */
public class SystemException extends RuntimeException {
    private ErrorCode errorCode;

    public SystemException(ErrorCode errorCode) {
        super(errorCode + " (" + errorCode.getNumber() + ")");
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return ResourceBundle.getBundle("org.fentaria.messages.messages")
                .getString(errorCode.getClass().getSimpleName() + "." + errorCode.getNumber());
    }
}
