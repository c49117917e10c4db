/*
 * Exposes twelve private fields, eleven ints and one message string, through getters only. There
 * are no setters and no constructor arguments, so Java code cannot fill them. Each field stays 0
 * or null unless something outside the Java language, such as JNI, writes it directly.
 */
package com.ralsadex.tvmanager.arib;

/**
 * An automatic display message (B-CAS EMM) as the native side returns it.
 */
public class AribAutoDisplayMessageNative {
    /**
     * position and deleteType are raw ints here, while AribMessageInfo holds the same two as
     * AribBcasEmmMsgPosition and AribBcasEmmDeleteType.
     */
    private int position;
    private int deleteType;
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

    public int getPosition() {
        return position;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getInterval() {
        return interval;
    }

    public String getMessage() {
        return message;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getColor() {
        return color;
    }

    public int getSpeed() {
        return speed;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRepeat() {
        return repeat;
    }
}
