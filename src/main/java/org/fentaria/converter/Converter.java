package org.fentaria.converter;

import java.io.File;

import org.fentaria.SystemException;

/**
 * The GUI may pass either a file or a directory as source.
 */
public interface Converter {
    /**
     * @throws SystemException if the conversion fails.
     */
    void convert(File source, File dest) throws SystemException;
}
