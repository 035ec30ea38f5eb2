package org.fentaria.converter.application;

import javax.swing.SwingUtilities;

import org.fentaria.converter.application.gui.ConverterFrame;

/**
 * The program's start: shows the converter window on the event dispatch thread.
 */
public class ConverterApplication {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new ConverterFrame().setVisible(true);
            }
        });
    }
}
