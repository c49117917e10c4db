/*
 * Enumerates the detection kinds a caller can ask for, each pairing a numeric code with a string
 * key.
 */
package app.gesture;

/**
 * 需要获取到AI算法事件类型
 */
public enum DetectType {
    /**
     * 手势
     */
    HAND(1, "DETECT_HAND"),
    /**
     * 人脸
     */
    FACE(2, "DETECT_FACE"),
    /**
     * 人体
     */
    BODY(256, "DETECT_BODY");

    /**
     * Codes 1, 2 and 256 are each a single bit.
     */
    private final int value;
    private final String key;

    DetectType(int value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
