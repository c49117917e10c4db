/*
 * Single-method listener through which an EvaBean result is delivered.
 */
package app.gesture.listener;

import com.ralsadex.bean.EvaBean;

public interface ResultListener {
    void onResult(EvaBean bean);
}
