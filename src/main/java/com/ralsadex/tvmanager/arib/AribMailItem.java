/*
 * Collects one entry's service id, AribMailType, name, channel number and four flags (encrypted,
 * recording, reserved, enabled) through setters that store each argument unchanged. The class
 * declares no getters and no constructor, so until set the type and name are null, the ints are 0
 * and the flags are false.
 */
package com.ralsadex.tvmanager.arib;

public class AribMailItem {
    private int serviceId;
    private AribMailType type;
    private String name;
    private int channel;
    private boolean encrypted;
    private boolean recording;
    private boolean reserved;
    private boolean enabled;

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setType(AribMailType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
