/*
 * Holds one record's three integer g-sensor axis readings, fixed by the constructor and afterwards
 * only read through the getters.
 */
package org.fentaria;

/**
 * The three g-sensor axes of one record.
 */
public class GSensorData {
    private int x;
    private int y;
    private int z;

    public GSensorData(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
