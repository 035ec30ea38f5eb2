/*
 * Shows a fixed-size window where the user picks a source file or folder, is offered a destination
 * path, and starts a CSV conversion on a background thread. The button listeners share the path
 * fields and buttons: choosing a source enables the destination chooser and the convert button,
 * and converting disables the convert button until the worker thread ends. The frame observes each
 * converter it creates, reads each notification argument as an Integer percentage for the 0–100
 * progress bar, and shows a dialog if the conversion throws SystemException. SpringLayout
 * constraints fix the positions and, through the content pane edges, the window size.
 */
package org.fentaria.converter.application.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FilenameUtils;
import org.fentaria.SystemException;
import org.fentaria.converter.Converter;
import org.fentaria.converter.CsvConverter;

public class ConverterFrame extends JFrame implements Observer  {
    /**
     * Gap in pixels between neighbouring controls and between controls and the content pane edges.
     */
    private static final int PADDING = 5;
    /**
     * Loaded during field initialisation, before the constructor body runs, so the title and
     * button labels can be read there; a missing key throws MissingResourceException.
     */
    private ResourceBundle bundle = ResourceBundle.getBundle("org.fentaria.messages.messages");
    /**
     * Kept as a field because update() needs it after construction; the other controls stay local
     * and reach their listeners through constructor arguments.
     */
    private JProgressBar progressBar;

    public ConverterFrame() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setTitle(bundle.getString("title"));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);
        SpringLayout layoutManager = new SpringLayout();
        getContentPane().setLayout(layoutManager);
        addControls(layoutManager);
        pack();
        // Centring uses the packed size, so pack() must come first; for example a 1920-pixel-wide
        // screen and a 400-pixel-wide frame give x = (1920 - 400) / 2 = 760.
        setLocation((int) ((screenSize.width - getSize().getWidth()) / 2), (int) ((screenSize.height - getSize().getHeight()) / 2));
    }

    private void addControls(SpringLayout layoutManager) {
        JTextField sourcePath = new JTextField(20);
        sourcePath.setEditable(false);
        JButton sourceButton = new JButton(bundle.getString("source_button"));

        JTextField destPath = new JTextField(20);
        destPath.setEditable(false);
        JButton destButton = new JButton(bundle.getString("dest_button"));
        // Stays disabled until a source has been chosen, which also fills in a suggested
        // destination.
        destButton.setEnabled(false);

        JButton convertButton = new JButton(bundle.getString("convert_button"));
        convertButton.setEnabled(false);

        sourceButton.addActionListener(new SourceButtonActionListener(sourcePath, destPath, destButton, convertButton));
        destButton.addActionListener(new DestButtonActionListener(destPath));
        convertButton.addActionListener(new ConvertButtonActionListener(convertButton, sourcePath, destPath));

        progressBar = new JProgressBar(0, 100);
        progressBar.setStringPainted(true);
        getContentPane().add(sourcePath);
        getContentPane().add(sourceButton);
        getContentPane().add(destPath);
        getContentPane().add(destButton);
        getContentPane().add(progressBar);
        getContentPane().add(convertButton);

        layoutManager.putConstraint(SpringLayout.NORTH, sourcePath, PADDING, SpringLayout.NORTH, getContentPane());
        layoutManager.putConstraint(SpringLayout.WEST, sourcePath, PADDING, SpringLayout.WEST, getContentPane());

        layoutManager.putConstraint(SpringLayout.NORTH, sourceButton, PADDING, SpringLayout.NORTH, getContentPane());
        layoutManager.putConstraint(SpringLayout.WEST, sourceButton, PADDING, SpringLayout.EAST, sourcePath);

        layoutManager.putConstraint(SpringLayout.NORTH, destPath, PADDING, SpringLayout.SOUTH, sourcePath);
        layoutManager.putConstraint(SpringLayout.WEST, destPath, PADDING, SpringLayout.WEST, getContentPane());

        layoutManager.putConstraint(SpringLayout.WEST, destButton, PADDING, SpringLayout.EAST, destPath);
        layoutManager.putConstraint(SpringLayout.NORTH, destButton, PADDING, SpringLayout.SOUTH, sourceButton);

        // The bar is tied to both sides with 10-pixel insets, so its width follows the content
        // pane width set further down.
        layoutManager.putConstraint(SpringLayout.EAST, progressBar, -10, SpringLayout.EAST, getContentPane());
        layoutManager.putConstraint(SpringLayout.WEST, progressBar, 10, SpringLayout.WEST, getContentPane());
        layoutManager.putConstraint(SpringLayout.NORTH, progressBar, 10, SpringLayout.SOUTH, destPath);

        layoutManager.putConstraint(SpringLayout.EAST, convertButton, -PADDING, SpringLayout.EAST, getContentPane());
        layoutManager.putConstraint(SpringLayout.NORTH, convertButton, 10, SpringLayout.SOUTH, progressBar);
        // Tying the content pane's south edge to the convert button gives pack() the window
        // height.
        layoutManager.putConstraint(SpringLayout.SOUTH, getContentPane(), PADDING, SpringLayout.SOUTH, convertButton);

        // Compares label lengths in characters, not pixel widths, and a tie picks the source
        // button; labels of 6 and 7 characters pick the destination button, whose right edge then
        // sets the window width.
        JButton widestButton = (sourceButton.getText().length() >= destButton.getText().length()) ? sourceButton : destButton;
        layoutManager.putConstraint(SpringLayout.EAST, getContentPane(), PADDING, SpringLayout.EAST, widestButton);
    }

    @Override
    public void update(Observable o, Object arg) {
        // A non-Integer argument throws ClassCastException and null throws NullPointerException on
        // unboxing; the value is copied into a final local so the Runnable can capture it.
        final int progress = (Integer)arg;
        // The converter notifies from its own thread; the bar is changed on the event dispatch
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                progressBar.setValue(progress);
            }
        });
    }

    /**
     * On approval fills the source field, suggests a destination and enables both the destination
     * and convert buttons; cancelling leaves every field and button as it was.
     */
    private class SourceButtonActionListener implements ActionListener {
        private JTextField sourcePath;
        private JTextField destPath;
        private JButton destButton;
        private JButton convertButton;

        private SourceButtonActionListener(JTextField sourcePath, JTextField destPath, JButton destButton, JButton convertButton) {
            this.sourcePath = sourcePath;
            this.destPath = destPath;
            this.destButton = destButton;
            this.convertButton = convertButton;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int result = fileChooser.showOpenDialog(ConverterFrame.this);
            if (result == JFileChooser.APPROVE_OPTION) {
                String selectedPath = fileChooser.getSelectedFile().getAbsolutePath();
                sourcePath.setText(selectedPath);
                // Moves the caret to the end so the tail of a long path stays visible in the
                // 20-column field.
                sourcePath.setCaretPosition(sourcePath.getDocument().getLength());
                destButton.setEnabled(true);

                final String destinationName;

                // A folder gets a suffix and a file gets its extension replaced: /data/trips
                // becomes /data/trips_csv, /data/log.dat becomes /data/log.csv, and /data/log
                // becomes /data/log.csv.
                if (fileChooser.getSelectedFile().isDirectory()) {
                    destinationName = selectedPath + "_csv";
                } else {
                    destinationName = FilenameUtils.removeExtension(selectedPath) + ".csv";
                }
                destPath.setText(destinationName);
                convertButton.setEnabled(true);
            }
        }
    }

    /**
     * Only replaces the destination text; the convert button was already enabled by the source
     * step.
     */
    private class DestButtonActionListener implements ActionListener {
        private JTextField destPath;

        private DestButtonActionListener(JTextField destPath) {
            this.destPath = destPath;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            // A save dialog, so the chosen name need not exist yet.
            int result = fileChooser.showSaveDialog(ConverterFrame.this);
            if(result == JFileChooser.APPROVE_OPTION) {
                destPath.setText(fileChooser.getSelectedFile().getAbsolutePath());
                destPath.setCaretPosition(destPath.getDocument().getLength());
                System.out.println(fileChooser.getSelectedFile().getName());
            }
        }
    }

    private class ConvertButtonActionListener implements ActionListener {
        private JButton convertButton;
        private JTextField sourcePath;
        private JTextField destPath;

        private ConvertButtonActionListener(JButton convertButton, JTextField sourcePath, JTextField destPath) {
            this.convertButton = convertButton;
            this.sourcePath = sourcePath;
            this.destPath = destPath;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Disabled first so another click cannot start a second conversion while this one
            // runs.
            convertButton.setEnabled(false);
            // A new converter is made for each click, and the frame registers as its observer to
            // receive its progress.
            final Converter converter = new CsvConverter();
            ((Observable) converter).addObserver(ConverterFrame.this);
            // Runs off the event dispatch thread so the window keeps repainting and progress
            // updates can show during the conversion.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        converter.convert(new File(sourcePath.getText()), new File(destPath.getText()));
                    } catch (SystemException e) {
                        // The dialog is posted to the event dispatch thread because this code runs
                        // on the worker thread.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                JOptionPane.showMessageDialog(ConverterFrame.this, e.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        });
                    } finally {
                        // Runs on success and on failure, so the button comes back in every case;
                        // an exception other than SystemException still propagates after this and
                        // ends the thread without a dialog.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                convertButton.setEnabled(true);

                            }
                        });
                    }
                }
            });
            // start() returns at once, so the listener hands control straight back to the event
            // dispatch thread.
            thread.start();
        }
    }
}
