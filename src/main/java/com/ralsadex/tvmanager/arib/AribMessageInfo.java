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

    public AribBcasEmmMsgPosition getPosition() {
        return position;
    }

    public void setPosition(AribBcasEmmMsgPosition position) {
        this.position = position;
    }

    public AribBcasEmmDeleteType getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(AribBcasEmmDeleteType deleteType) {
        this.deleteType = deleteType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
