/*
 * Holds a GPRMC longitude. It keeps the raw "dddmm.mmmm" text, its hemisphere, and the value
 * converted to signed decimal degrees. The converted value is recomputed whenever the raw text is
 * set.
 */
package org.beldebex.gprmc.geo;

public class GPRMCLongitude {

    private String gprmcValue;
    private double value;
    private Type type;

    public GPRMCLongitude(String gprmcValue, Type type) {
        // The type must be set before the value, because the conversion reads it to choose the
        // sign.
        setType(type);
        setGprmcValue(gprmcValue);
    }

    public String getGprmcValue() {
        return gprmcValue;
    }

    public void setGprmcValue(String gprmcValue) {
        this.gprmcValue = gprmcValue;
        this.value = getValue(gprmcValue);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    /**
     * The first three characters are degrees and the rest are minutes. For example, "03723.45"
     * with W gives 37 + 23.45/60 = 37.3908, which becomes -37.3908.
     */
    private double getValue(String gprmcValue) {
        int degrees = Integer.parseInt(gprmcValue.substring(0, 3));
        double minutes = Double.parseDouble(gprmcValue.substring(3));
        return (degrees + minutes / 60) * (type.equals(Type.E) ? 1 : -1);
    }

    public enum Type {
        E, W
    }

    @Override
    public String toString() {
        return "GPRMCLongitude{" +
                "gprmcValue=" + gprmcValue +
                ", type=" + type +
                '}';
    }
}
