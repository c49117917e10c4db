/*
 * Read-only view of one program: service, event and channel numbers, a name, and four flags
 * (encrypted, enabled, recording, reserved). The constructor assigns nothing and there are no
 * setters, so a plain new instance reports zeros, a null name and false flags until the fields are
 * filled by other means.
 */
package com.ralsadex.tvmanager.arib;

public class AribProgramInfo {
    private int serviceId;
    private int eventId;
    private int channel;
    private String name;
    private boolean encrypted;
    private boolean enabled;
    private boolean recording;
    private boolean reserved;

    public AribProgramInfo() {
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isReserved() {
        return reserved;
    }
}
