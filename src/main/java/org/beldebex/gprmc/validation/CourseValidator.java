package org.beldebex.gprmc.validation;

/**
 * Course over ground in degrees: any number that GPRMCParser reads with Double.parseDouble.
 */
public class CourseValidator extends DoubleValueValidator {
}
