/*
 * Maps animation progress to an eased value along a cubic Bezier curve whose ends are fixed at (0,
 * 0) and (1, 1). getInterpolation samples the curve's x at 4096 evenly spaced parameter values,
 * takes the first sample whose x reaches the input, and returns y at that same parameter.
 * lastIndex carries the last hit index between calls, so inputs that rise from call to call resume
 * the scan there. The cached index goes back to zero when progress moves backwards or the output
 * passes 0.999.
 */
package com.ralsadex.ff.component.animer.glow.view.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * 三阶贝塞尔曲线插值器，起点(0, 0)和终点(1, 1)固定，只需给出两个控制点。
 */
public  class BezierInterpolator implements Interpolator {
    // 第一个控制点
    private final PointF controlPoint1;
    // 第二个控制点
    private final PointF controlPoint2;
    // 上次命中插值的索引
    private int lastIndex = 0;


    /**
     * 通过两对控制点生成一个插补器
     *
     * @param controlX1 第一个控制点的x坐标
     * @param controlY1 第一个控制点的y坐标
     * @param controlX2 第二个控制点的x坐标
     * @param controlY2 第二个控制点的y坐标
     */
    public BezierInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this.controlPoint1 = new PointF();
        this.controlPoint1.x = controlX1;
        this.controlPoint1.y = controlY1;
        this.controlPoint2 = new PointF();
        this.controlPoint2.x = controlX2;
        this.controlPoint2.y = controlY2;
    }

    /**
     * 使用三阶贝塞尔曲线公式计算一个坐标分量
     *
     * @param fraction 进度
     * @param start    起始坐标
     * @param control1 第一个控制点
     * @param control2 第二个控制点
     * @param end      结束点
     * @return 当前进度对应的坐标值
     */
    public static double bezier(double fraction, double start, double control1, double control2, double end) {
        // fr is 1 - t, and the sum is the Bernstein form; with t = 0.5 and points 0, 0.25, 0.75, 1
        // it gives 0 + 0.375*0.25 + 0.375*0.75 + 0.125*1 = 0.5.
        double fr = 1 - fraction;
        return fraction * fraction * fraction * end
               + 3 * fraction * fraction * fr * control2
               + 3 * fraction * fr * fr * control1
               + fr * fr * fr * start;
    }

    @Override
    public float getInterpolation(float input) {
        int start = lastIndex;
        float x = input;
        // 输入进度小于上次命中的位置时（动画被取消后重新开始），从头查找
        if (start > 0 && bezier((start - 1) * 1.0f / 4096, 0.0, this.controlPoint1.x, this.controlPoint2.x, 1.0) >= input) {
            // x at the sample before the cached index already reaches the input, so the scan must
            // start again from zero or it would skip earlier matches.
            start = 0;
        }
        // 从上次命中的位置开始，查找第一个x坐标不小于输入进度的采样点
        for (int i = start; i < 4096; i++) {
            // x is the curve parameter, not progress; if no sample reaches the input, x ends at
            // 4095/4096 and start keeps its old value.
            x = i * 1.0f / 4096;
            double fx = bezier(x, 0.0, this.controlPoint1.x, this.controlPoint2.x, 1.0);
            if (fx >= input) {
                start = i;
                break;
            }
        }

        // 用该采样点计算y坐标
        double result = bezier(x, 0.0, this.controlPoint1.y, this.controlPoint2.y, 1.0);
        // Near the end of the curve the cache is cleared, so the next run's small inputs scan from
        // zero.
        if (result > 0.999) {
            // 动画接近结束，重置缓存的索引
            start = 0;
        }

        lastIndex = start;
        return (float) result;
    }
}
