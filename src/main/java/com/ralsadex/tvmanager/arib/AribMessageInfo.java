/*
 * Holds the same twelve fields as AribAutoDisplayMessageNative, but position and delete type are
 * typed as AribBcasEmmMsgPosition and AribBcasEmmDeleteType instead of raw ints. Only setters are
 * declared, and each stores its argument with no range or null check. Until set, the two enum
 * fields and message stay null and the ints stay 0.
 */
package com.ralsadex.tvmanager.arib;

public class AribMessageInfo {
    private AribBcasEmmMsgPosition position;
    private AribBcasEmmDeleteType deleteType;
    private int code;
    private int count;
    private int interval;
    private String message;
    private int fontSize;
    private int color;
    private int speed;
    private int x;
    private int y;
    private int repeat;

    public void setPosition(AribBcasEmmMsgPosition position) {
        this.position = position;
    }

    public void setDeleteType(AribBcasEmmDeleteType deleteType) {
        this.deleteType = deleteType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
