package org.fentaria;

/**
 * An error code with a fixed number; SystemException reads its readable text from the messages
 * bundle.
 */
public interface ErrorCode {

    int getNumber();

}
