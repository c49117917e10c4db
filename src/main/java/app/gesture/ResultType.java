/*
 * Enumerates the content kinds a caller can request, each with a distinct single-bit code: 1, 2
 * and 4.
 */
package app.gesture;

/**
 * 需要获取到AI算法内容类型
 */
public enum ResultType {
    /**
     * 图像
     */
    FRAME(1),
    /**
     * 关键点
     */
    KEY_POINT(2),
    /**
     * 识别结果
     */
    CLASSIFICATION(4);

    private final int value;

    ResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
