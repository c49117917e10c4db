/*
 * Holds a list of Integer movement values for a dynamic gesture; the setter stores the given list
 * reference as it is.
 */
package com.ralsadex.model.dispatch;

import java.util.ArrayList;

/**
 * 动态手势信息
 *
 */
public class DynamicGestureInfo {

    private ArrayList<Integer> moveInfo;

    public ArrayList<Integer> getMoveInfo() {
        return moveInfo;
    }

    public void setMoveInfo(ArrayList<Integer> moveInfo) {
        this.moveInfo = moveInfo;
    }

}
