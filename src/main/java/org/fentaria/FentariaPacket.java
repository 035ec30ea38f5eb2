package org.fentaria;

import org.beldebex.gprmc.GPRMCPacket;

/**
 * One record of a .dat log: the g-sensor axes and the GPRMC sentence recorded with them.
 */
public class FentariaPacket {
    private GSensorData gSensorData;
    private GPRMCPacket gprmcPacket;

    public FentariaPacket(GSensorData gSensorData, GPRMCPacket gprmcPacket) {
        this.gSensorData = gSensorData;
        this.gprmcPacket = gprmcPacket;
    }

    public GSensorData getGSensorData() {
        return gSensorData;
    }

    public GPRMCPacket getGPRMCPacket() {
        return gprmcPacket;
    }
}
