/*
 * Focusable row that steps through a list of strings with the left and right D-pad keys, showing
 * the current one in a text view between two arrow views. initAttributes inflates one of several
 * layouts chosen by style attributes and sizes the arrows. handleKeyEvent, reached from
 * dispatchKeyEvent, turns key downs into changeValue calls and key ups into re-arming the switch;
 * canSwitch and lastChangeTime together pace a held key. setIndex and setSelectList keep the shown
 * text and its highlight or lowlight colour in step with currentIndex. Focus, enable and style
 * changes swap the background and the arrow alpha.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.util.AttrUtils;

import java.util.ArrayList;
import java.util.List;

public class TCLListSwitch extends AllCellsGlowLayout {

    private RelativeLayout layout;
    private View leftView, rightView;
    private TCLTextView textContent;  // textview show the cur value

    private Context context;
    private List<String> selectKeyValues = new ArrayList<>(); // list for the values to switch
    /**
     * May hold a value past the list size, or one set before any list exists. Readers reduce it
     * modulo the list size when the list is not empty.
     */
    private int currentIndex = -1;     // current value index
    private long lastChangeTime = 0;  //use for checkout long press event
    /**
     * Cleared after each key down and set again on key up, which lets a held key's auto-repeats be
     * told apart from a fresh press.
     */
    private boolean canSwitch = true;
    private OnChangeValueListener changeListener;
    private boolean notSetBackground = false;
    private boolean isAltStyle;
    /**
     * Negative values match no position, so no special colour applies until a setter gives a real
     * index.
     */
    private int lowlightIndex = -2;
    private int highlightIndex = -2;
    /**
     * Taken from the text view at the end of initAttributes. It is both the fallback for the
     * special colours and the colour restored for other positions.
     */
    private ColorStateList normalTextColor = null;
    private ColorStateList highlightTextColor = null;
    private ColorStateList lowlightTextColor = null;
    // switch if supports long click
    private boolean supportLongClick = true;
    private boolean needGlowAnim = false;
    private float scaleValue = 1.08f;
    /**
     * When true, setCurrentPosition also reports the change to the listener.
     */
    private boolean needSelfChangeListener = false;
    //play keypress sound
    private boolean needChangeSound = true;

    public interface OnChangeValueListener {
        void onValueChanged(int position, String selKey);
    }

    public TCLListSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLListSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    /**
     * Steps one item forward or back, wrapping around, and plays sound code 15 unless that is
     * turned off.
     */
    private void changeValue(boolean next) {
        if (textContent == null) return;
        // With long click on, a held key switches again only once more than 500 ms have passed
        // since the last recorded switch. A down at 0 ms switches, repeats at 50–500 ms are
        // dropped, and one at 550 ms switches and records 550.
        if (supportLongClick) {
            // asked on every press, so a fresh press records its time too
            if (isRepeatedPress() && !canSwitch) return;
        } else {
            // Without long click, a held key switches only once, until its key up re-arms
            // canSwitch.
            if (!canSwitch) {
                return;
            }
        }

        int size = selectKeyValues == null ? 0 : selectKeyValues.size();
        if (size == 0) {
            return;
        }

        if (needChangeSound) {
            KeypressSoundPlayer.playSound(context, 15);
        }
        // Going back adds size - 1 instead of subtracting 1, so the sum is never negative before
        // the modulo. With 3 items, index 0 becomes 2, and going forward from 2 wraps to 0.
        currentIndex = next ? currentIndex + 1 : currentIndex + size - 1;
        currentIndex = currentIndex % size;
        String text = selectKeyValues.get(currentIndex);
        textContent.setText(text);

        // set the lowlight or highlight text color
        setHighOrLowLightTextColor(currentIndex);

        // Fires on every accepted press, even when a one-item list leaves the index unchanged.
        if (changeListener != null) {
            changeListener.onValueChanged(currentIndex, text);
        }
    }

    /**
     * Reads the styleable attributes, inflates the chosen layout into this view and applies the
     * starting style. normalTextColor is read last so that it reflects the inflated text view.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        int defaultLayout, widthValue, marginValue;
        setFocusable(true);
        // disable clip view when overflow the bounding
        setClipChildren(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TCL_LIST_SWITCH);
        isAltStyle = typedArray.getBoolean(StyleableAttrs.TCL_LIST_SWITCH_ALT_STYLE, false);
        defaultLayout = isAltStyle ? LayoutIds.LIST_SWITCH_ALT : LayoutIds.LIST_SWITCH;
        final int style = typedArray.getInt(StyleableAttrs.TCL_LIST_SWITCH_STYLE, -1);
        // Only style values 1 and 2 replace the default layout, and the alt flag picks the alt
        // variant of whichever layout is used.
        switch (style) {
            case 1:
                defaultLayout = isAltStyle ? LayoutIds.LIST_SWITCH_STYLE1_ALT : LayoutIds.LIST_SWITCH_STYLE1;
                break;
            case 2:
                defaultLayout = isAltStyle ? LayoutIds.LIST_SWITCH_STYLE2_ALT : LayoutIds.LIST_SWITCH_STYLE2;
                break;
        }
        // Attaching to this view makes inflate return this view itself, so the lookups below
        // search the whole widget.
        View view = LayoutInflater.from(context).inflate(defaultLayout, this, true);

        needGlowAnim = typedArray.getBoolean(StyleableAttrs.TCL_LIST_SWITCH_NEED_GLOW_ANIM, false);

        widthValue = typedArray.getDimensionPixelOffset(StyleableAttrs.TCL_LIST_SWITCH_ARROW_SIZE, -1);
        marginValue = typedArray.getDimensionPixelOffset(StyleableAttrs.TCL_LIST_SWITCH_ARROW_MARGIN,-1);
        scaleValue = typedArray.getFloat(StyleableAttrs.TCL_LIST_SWITCH_SCALE_VALUE, 1.08f);
        needSelfChangeListener = typedArray.getBoolean(StyleableAttrs.TCL_LIST_SWITCH_NEED_SELF_CHANGE_LISTENER, false);
        typedArray.recycle();

        this.layout = this;
        super.setNeedGlowAnim(needGlowAnim);
        super.setScaleValue(scaleValue);
        leftView = view.findViewById(ViewIds.LEFT_VIEW);
        textContent = view.findViewById(ViewIds.TEXT_CONTENT);
        rightView = view.findViewById(ViewIds.RIGHT_VIEW);

        // One size sets both width and height of both arrows. -1 means the attribute was absent,
        // so the layout's own size stays.
        if (widthValue != -1) {
            ViewGroup.LayoutParams params = leftView.getLayoutParams();
            params.width = widthValue;
            params.height = widthValue;
            params = rightView.getLayoutParams();
            params.width = widthValue;
            params.height = widthValue;
        }

        // The margin goes on the outer side of each arrow: left of the left one and right of the
        // right one.
        if(marginValue!=-1){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)leftView.getLayoutParams();
            params.leftMargin = marginValue;
            params = (RelativeLayout.LayoutParams)rightView.getLayoutParams();
            params.rightMargin = marginValue;
        }

        // No list exists yet, so this only stores 0 and shows no text.
        if (currentIndex == -1) {
            setIndex(0, false);
        }

        // Alt style starts with the disabled look, and handleKeyEvent ignores its keys.
        if (isAltStyle) {
            applyDisabledStyle();
        } else {
            applyNormalStyle();
        }

        normalTextColor = textContent.getTextColors();
    }

    private boolean isRepeatedPress() {
        long current = System.currentTimeMillis();
        long passTime = current - lastChangeTime;

        // presses closer than 500ms count as a long press
        if (passTime > 500) {
            lastChangeTime = current;
            return false;
        }
        return true;
    }

    /**
     * Reduces index modulo the list size (5 with 3 items selects 2). It notifies only when
     * notifyListener is set and the reduced position differs from the old one. With an empty list
     * the raw index is kept for later, so setCurrentPosition(4) followed by a three-item
     * setSelectList shows item 1.
     */
    private void setIndex(int index, boolean notifyListener) {
        boolean change;
        int size = selectKeyValues == null ? 0 : selectKeyValues.size();
        if (size == 0) {
            currentIndex = index;
            return;
        }

        change = index % size != currentIndex % size;
        currentIndex = index % size;
        String text = selectKeyValues.get(currentIndex);
        if (textContent != null) {
            setHighOrLowLightTextColor(currentIndex);
            textContent.setText(text);
        }
        if (change && notifyListener && changeListener != null) {
            changeListener.onValueChanged(currentIndex, text);
        }
    }

    /**
     * Highlight is checked before lowlight, so if both indices equal the position, the highlight
     * colour wins. Each colour is looked up in the theme once, falling back to normalTextColor.
     */
    private void setHighOrLowLightTextColor(int index) {
        // nothing to undo while no highlight or lowlight colour was ever applied
        if (highlightIndex < 0 && lowlightIndex < 0 && highlightTextColor == null && lowlightTextColor == null) {
            return;
        }

        if (index == highlightIndex) {
            if(highlightTextColor == null) {
                highlightTextColor = AttrUtils.getColorStateList(context, ColorAttrs.HIGHLIGHT_TEXT_COLOR, normalTextColor);
            }
            textContent.setTextColor(highlightTextColor);
            invalidate();
        } else if (index == lowlightIndex) {
            if(lowlightTextColor == null) {
                lowlightTextColor = AttrUtils.getColorStateList(context, ColorAttrs.LOWLIGHT_TEXT_COLOR, normalTextColor);
            }
            textContent.setTextColor(lowlightTextColor);
            invalidate();
        } else {
            // Any other position gets the normal colour back, which is what removes an earlier
            // highlight or lowlight.
            textContent.setTextColor(normalTextColor);
        }
    }

    /**
     * Returns true for left and right so those keys do not move focus. Every other key, and every
     * key in alt style, goes on to the default dispatch.
     */
    protected boolean handleKeyEvent(KeyEvent event) {
        // skip for alt style
        if (isAltStyle) {
            return false;
        }

        int action = event.getAction();
        int code = event.getKeyCode();
        // Key up puts the arrow back to its resting alpha and re-arms canSwitch.
        if (action == KeyEvent.ACTION_UP) {
            if (KeyEvent.KEYCODE_DPAD_LEFT == code) {
                leftView.setAlpha(0.3f);
                canSwitch = true;
                return true;
            } else if (KeyEvent.KEYCODE_DPAD_RIGHT == code) {
                rightView.setAlpha(0.3f);
                canSwitch = true;
                return true;
            }
        } else {
            // Any action other than key up, including auto-repeated downs, raises the arrow to the
            // pressed alpha and tries a switch. canSwitch is cleared after changeValue, so the
            // first down is never blocked by it.
            switch (code) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    leftView.setAlpha(0.9f);
                    changeValue(false);
                    canSwitch = false;
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    changeValue(true);
                    canSwitch = false;
                    rightView.setAlpha(0.9f);
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // handleKeyEvent sees the event first, and super gets it only when it was not consumed.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * With notSetBackground set, the caller's background is kept; the arrow alpha changes either
     * way.
     */
    protected void applyDisabledStyle() {
        if (!notSetBackground) {
            layout.setBackgroundResource(DrawableIds.DISABLED_BACKGROUND);
        }
        leftView.setAlpha(0.12f);
        rightView.setAlpha(0.12f);
    }

    protected void applyFocusedStyle() {
        if (!notSetBackground) {
            layout.setBackgroundResource(DrawableIds.FOCUSED_BACKGROUND);
        }
        leftView.setAlpha(0.3f);
        rightView.setAlpha(0.3f);
    }

    public int getCurrentPosition() {
        int size = selectKeyValues == null ? 0 : selectKeyValues.size();
        // Without a list, the raw stored index is returned.
        return size != 0 ? currentIndex % size : currentIndex;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    /**
     * Returns the held list itself, the same object passed to setSelectList.
     */
    public List<String> getSelectKeyValues() {
        return selectKeyValues;
    }

    public TCLTextView getTextContent() {
        return textContent;
    }

    protected void applyNormalStyle() {
        if (!notSetBackground) {
            layout.setBackgroundResource(DrawableIds.NORMAL_BACKGROUND);
        }
        leftView.setAlpha(0.3f);
        rightView.setAlpha(0.3f);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The look is switched before super, which then notifies focus listeners.
        if (focused) {
            applyFocusedStyle();
        } else {
            applyNormalStyle();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public void setCurrentPosition(int position) {
        // Reports the change only when needSelfChangeListener is true; otherwise the position
        // changes silently.
        setIndex(position, needSelfChangeListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled switch also leaves the focus order. Re-enabling restores focusability and the
        // focused or normal look, matching current focus.
        if (!enabled) {
            setFocusable(false);
            applyDisabledStyle();
        } else {
            setFocusable(true);
            if (isFocused()) {
                applyFocusedStyle();
            } else {
                applyNormalStyle();
            }
        }
    }

    /**
     * Reapplies colours at once. Once any colour has been loaded, later calls skip the early
     * return, so setting a negative index restores the normal colour.
     */
    public void setHighlightIndex(int highlightIndex) {
        this.highlightIndex = highlightIndex;
        setHighOrLowLightTextColor(currentIndex);
    }

    public void setLowlightIndex(int lowlightIndex) {
        this.lowlightIndex = lowlightIndex;
        setHighOrLowLightTextColor(currentIndex);
    }

    public void setNeedChangeSound(boolean needChangeSound) {
        this.needChangeSound = needChangeSound;
    }

    public void setNeedSelfChangeListener(boolean needSelfChangeListener) {
        this.needSelfChangeListener = needSelfChangeListener;
    }

    /**
     * Passing false does not bring a background back; the next style change sets one again.
     */
    public void setNotSetBackground(boolean notSetBackground) {
        this.notSetBackground = notSetBackground;
        if (notSetBackground && layout != null) {
            layout.setBackgroundDrawable(null);
        }
    }

    public void setOnChangeValueListener(OnChangeValueListener l) {
        changeListener = l;
    }

    /**
     * Keeps currentIndex, so the shown item is currentIndex modulo the new size. An empty or null
     * list leaves the old text on screen.
     */
    public void setSelectList(List<String> textList) {
        this.selectKeyValues = textList;
        if (textContent == null) {
            return;
        }
        int size = selectKeyValues == null ? 0 : selectKeyValues.size();
        if (size == 0) {
            return;
        }
        String text = selectKeyValues.get(currentIndex % size);
        textContent.setText(text);
        setHighOrLowLightTextColor(currentIndex);
    }

    public void setSupportLongClick(boolean supportLongClick) {
        this.supportLongClick = supportLongClick;
    }
}
