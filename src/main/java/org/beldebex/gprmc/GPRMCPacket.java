package org.beldebex.gprmc;

import java.time.OffsetDateTime;

import org.beldebex.gprmc.geo.GPRMCLatitude;
import org.beldebex.gprmc.geo.GPRMCLongitude;

/**
 * The fields of one $GPRMC sentence, as GPRMCParser sets them.
 */
public class GPRMCPacket {
    private ValidityType validityType;
    private OffsetDateTime timeStamp;
    private GPRMCLatitude gprmcLatitude;
    private GPRMCLongitude gprmcLongitude;
    private double speed;
    private double course;

    public ValidityType getValidityType() {
        return validityType;
    }

    public void setValidityType(ValidityType validityType) {
        this.validityType = validityType;
    }

    public OffsetDateTime getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(OffsetDateTime timeStamp) {
        this.timeStamp = timeStamp;
    }

    public GPRMCLatitude getGPRMCLatitude() {
        return gprmcLatitude;
    }

    public void setGPRMCLatitude(GPRMCLatitude gprmcLatitude) {
        this.gprmcLatitude = gprmcLatitude;
    }

    public GPRMCLongitude getGPRMCLongitude() {
        return gprmcLongitude;
    }

    public void setGPRMCLongitude(GPRMCLongitude gprmcLongitude) {
        this.gprmcLongitude = gprmcLongitude;
    }

    /**
     * Speed over ground in knots.
     */
    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Course over ground in degrees.
     */
    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    /**
     * A is a valid fix, V a warning that the receiver has none.
     */
    public enum ValidityType {
        A, V
    }
}
