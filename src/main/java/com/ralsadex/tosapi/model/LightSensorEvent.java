package com.ralsadex.tosapi.model;

/**
 * A light sensor reading, sent by the TV library with LIGHT_SENSOR_EVENT.
 */
public class LightSensorEvent {
    private int lightVal;
    private int lightStatus;

    public LightSensorEvent(int lightVal, int lightStatus) {
        this.lightVal = lightVal;
        this.lightStatus = lightStatus;
    }

    public int getLightVal() {
        return lightVal;
    }

    public int getLightStatus() {
        return lightStatus;
    }
}
