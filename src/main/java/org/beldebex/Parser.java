/*
 * Contract for turning a raw string into a typed value.
 */
package org.beldebex;

import org.fentaria.SystemException;

public interface Parser<T> {

    T parse(String string) throws SystemException;

}
