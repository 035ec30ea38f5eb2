/*
 * Turns an NMEA latitude string and its hemisphere into signed decimal degrees, keeping the raw
 * text, the hemisphere and the computed number side by side. The constructor sets the hemisphere
 * before the raw text because computing the number reads it to pick the sign.
 */
package org.beldebex.gprmc.geo;

public class GPRMCLatitude {

    private String gprmcValue;
    private double value;
    private Type type;

    public GPRMCLatitude(String gprmcValue, Type type) {
        // Must come first: setGprmcValue calls getValue, which dereferences type, so a null type
        // there throws.
        setType(type);
        setGprmcValue(gprmcValue);
    }

    public String getGprmcValue() {
        return gprmcValue;
    }

    public void setGprmcValue(String gprmcValue) {
        this.gprmcValue = gprmcValue;
        // The number is computed only here, so a later setType leaves it as it was.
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
     * The first two characters are degrees and the rest are minutes, and S negates the result.
     * For example, "4807.038" with N gives 48 + 7.038/60 = 48.1173.
     */
    private double getValue(String gprmcValue) {
        int degrees = Integer.parseInt(gprmcValue.substring(0, 2));
        double minutes = Double.parseDouble(gprmcValue.substring(2));
        // With S the sum is multiplied by -1, so "4807.038" gives -48.1173.
        return (degrees + minutes / 60) * (type.equals(Type.N) ? 1 : -1);
    }

    public enum Type {
        N, S
    }

    @Override
    public String toString() {
        return "GPRMCLatitude{" +
                "gprmcValue=" + gprmcValue +
                ", type=" + type +
                '}';
    }
}
