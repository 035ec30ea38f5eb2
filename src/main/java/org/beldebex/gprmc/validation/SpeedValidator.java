package org.beldebex.gprmc.validation;

/**
 * Speed over ground in knots: any number that GPRMCParser reads with Double.parseDouble.
 */
public class SpeedValidator extends DoubleValueValidator {
}
