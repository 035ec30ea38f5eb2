package org.beldebex.gprmc.validation;

/**
 * Tells whether a string, a whole sentence or one of its tokens, can be parsed.
 */
public interface Validator {

    boolean validate(String value);

}
