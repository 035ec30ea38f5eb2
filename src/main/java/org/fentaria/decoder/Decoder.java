package org.fentaria.decoder;

import java.io.File;
import java.io.InputStream;

/**
 * Turns a recorder's log into its plain text lines.
 */
public interface Decoder {

    String[] decode(File file);

    String[] decode(InputStream is);

}
