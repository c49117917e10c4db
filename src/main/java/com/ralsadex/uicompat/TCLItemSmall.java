/*
 * A list row built on the glow layout. The constructor reads XML attributes, inflates the compact
 * or normal child layout into this view and binds the child views. It then shows only the children
 * whose attributes are set and applies the enabled or disabled style. Focus, whether it comes from
 * the framework or from setFocusState, changes the icon alphas, the switch style and the
 * background through ItemBackgroundHelper, which depends on the item position. A visible switch is
 * made non-focusable so the row keeps focus, and dispatchKeyEvent offers each key to the switch
 * first. The row height depends on whether the description is visible, unless the layout params
 * set a positive height.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

public class TCLItemSmall extends AllCellsGlowLayout {

    /**
     * Starts as this view and can be replaced through setLayout. Background and height updates are
     * applied to it.
     */
    private RelativeLayout layout;
    private TCLListSwitch toggleSwitch;
    private AppCompatImageView leftIcon;
    private TextView title;
    private TextView descInfo;
    private TextView rightInfo;
    private View rightIcon;
    private ProgressBar progressBar;

    // End of View

    private boolean enabledState;
    private Drawable leftIconDrawable;
    private String titleText;
    private Drawable titleIcon;
    private String descInfoText;
    private Drawable rightIconDrawable;
    private String rightInfoText;
    /**
     * Passed to ItemBackgroundHelper to pick the background for this row's place in a list;
     * defaults to 0.
     */
    private int itemPosition = 0;
    private boolean switchVisible;
    private boolean showProgress;
    private float titleMaxWidth;
    private int progress;
    private int progressMax;
    private boolean compact;

    /**
     * True when the layout params carry a positive height; updateHeight then leaves the height as
     * it is.
     */
    private boolean fixedHeight;
    /**
     * Both heights are loaded from resources on first use and then cached; 0 means not yet loaded.
     */
    private int defaultHeight;
    private int descHeight;

    public TCLItemSmall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLItemSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Makes the row non-focusable and dims the visible icons to 12% alpha. The title icon uses 30
     * of 255, which is about the same.
     */
    private void applyDisabledStyle() {
        setFocusable(false);
        ItemBackgroundHelper.updateBackground(layout, false, false, itemPosition);

        if (leftIcon.getVisibility() == View.VISIBLE) {
            leftIcon.setAlpha(0.12f);
        }

        if (rightIcon.getVisibility() == View.VISIBLE) {
            rightIcon.setAlpha(0.12f);
        }

        if (titleIcon != null) {
            titleIcon.setAlpha(30);
        }

        if (toggleSwitch != null && toggleSwitch.getVisibility() == View.VISIBLE) {
            toggleSwitch.setEnabled(false);
        }
    }

    /**
     * Compact rows use the compact background. Icons return to full alpha and the title icon to
     * 255.
     */
    private void applyEnabledStyle() {
        setFocusable(true);
        if (compact) {
            ItemBackgroundHelper.updateCompactBackground(layout, false, itemPosition);
        } else {
            ItemBackgroundHelper.updateBackground(layout, false, true, itemPosition);
        }

        if (leftIcon.getVisibility() == View.VISIBLE) {
            leftIcon.setAlpha(1f);
        }

        if (rightIcon.getVisibility() == View.VISIBLE) {
            rightIcon.setAlpha(1f);
        }

        if (titleIcon != null) {
            titleIcon.setAlpha(255);
        }

        if (toggleSwitch != null && toggleSwitch.getVisibility() == View.VISIBLE) {
            // The switch is enabled again but stays non-focusable.
            toggleSwitch.setEnabled(true);
            // the item keeps the focus and hands its keys to the switch
            toggleSwitch.setFocusable(false);
        }
    }

    /**
     * Order matters: loadAttributes inflates and binds the child views that the next two steps
     * use.
     */
    private void init(Context context, AttributeSet attrs) {
        loadAttributes(context, attrs);

        applyViewAttributes();

        updateEnabledState(enabledState);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ITEM_ATTRS);

        enabledState = a.getBoolean(StyleableAttrs.ITEM_ENABLED_ATTR, true);
        // Calls super directly because this class's setEnabled styles child views that do not
        // exist yet.
        super.setEnabled(enabledState);

        leftIconDrawable = a.getDrawable(StyleableAttrs.ITEM_LEFT_ICON_ATTR);
        titleText = a.getString(StyleableAttrs.ITEM_TITLE_ATTR);
        titleIcon = a.getDrawable(StyleableAttrs.ITEM_TITLE_ICON_ATTR);
        descInfoText = a.getString(StyleableAttrs.ITEM_DESC_TEXT_ATTR);
        rightIconDrawable = a.getDrawable(StyleableAttrs.ITEM_RIGHT_ICON_ATTR);
        rightInfoText = a.getString(StyleableAttrs.ITEM_RIGHT_INFO_ATTR);
        itemPosition = a.getInt(StyleableAttrs.ITEM_POSITION_ATTR, 0);
        switchVisible = a.getBoolean(StyleableAttrs.ITEM_SWITCH_VISIBLE_ATTR, false);
        showProgress = a.getBoolean(StyleableAttrs.ITEM_SHOW_PROGRESS_ATTR, false);
        titleMaxWidth = a.getDimension(StyleableAttrs.ITEM_TITLE_MAX_WIDTH_ATTR, 0);
        progressMax = a.getInteger(StyleableAttrs.ITEM_PROGRESS_MAX_ATTR, 0);
        progress = a.getInteger(StyleableAttrs.ITEM_PROGRESS_ATTR, 0);
        compact = a.getBoolean(StyleableAttrs.ITEM_COMPACT_ATTR, false);

        a.recycle();

        int layoutId = compact ? LayoutIds.LAYOUT_COMPACT : LayoutIds.LAYOUT_NORMAL;

        // Because attachToRoot is true, the children are added to this view and the returned view
        // is this view.
        View contentView = LayoutInflater.from(context).inflate(layoutId, this, true);

        layout = this;
        leftIcon = contentView.findViewById(ViewIds.LEFT_ICON);
        title = contentView.findViewById(ViewIds.TITLE);
        descInfo = contentView.findViewById(ViewIds.DESC_INFO);
        rightIcon = contentView.findViewById(ViewIds.RIGHT_ICON);
        rightInfo = contentView.findViewById(ViewIds.RIGHT_INFO);
        toggleSwitch = contentView.findViewById(ViewIds.TOGGLE_SWITCH);
        progressBar = contentView.findViewById(ViewIds.PROGRESS_BAR);
        if (titleIcon != null) {
            // mutate lets the alpha changes below affect only this row's copy of the drawable, not
            // other users of the same resource.
            titleIcon = titleIcon.mutate();
        }

        // Also sets the height; if there are no layout params yet, setLayoutParams sets the height
        // later.
        setDescInfoText(descInfoText);
    }

    private void updateEnabledState(boolean enabled) {
        if (enabled) {
            applyEnabledStyle();
        } else {
            applyDisabledStyle();
        }
    }

    private void applyViewAttributes() {
        // Each child is made visible only when its attribute has a value; otherwise it keeps the
        // visibility set in the inflated layout.
        if (leftIconDrawable != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconDrawable);
        }

        if (!TextUtils.isEmpty(titleText)) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleText);
        }

        if (titleIcon != null) {
            int left_icon_width = (int) getResources().getDimension(DimenIds.ITEM_LEFT_ICON_WIDTH);
            int left_icon_height = (int) getResources().getDimension(DimenIds.ITEM_LEFT_ICON_HEIGHT);
            int drawablePadding = (int) getResources().getDimension(DimenIds.ITEM_LEFT_ICON_PADDING);
            // setCompoundDrawables uses the drawable's own bounds, so the icon is sized here from
            // dimension resources.
            titleIcon.setBounds(0, 0, left_icon_width, left_icon_height);
            title.setCompoundDrawables(titleIcon, null, null, null);
            title.setCompoundDrawablePadding(drawablePadding);
        }
        // 0 means no maximum width was given.
        if (titleMaxWidth != 0) {
            title.setMaxWidth((int) titleMaxWidth);
        }

        if (rightIconDrawable != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setBackgroundDrawable(rightIconDrawable);
        }

        if (!TextUtils.isEmpty(rightInfoText)) {
            rightInfo.setVisibility(View.VISIBLE);
            rightInfo.setText(rightInfoText);
        }

        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(progressMax);
            progressBar.setProgress(progress);

            // The progress number replaces any rightInfo text; for example, progress 40 shows
            // "40".
            rightInfo.setVisibility(View.VISIBLE);
            rightInfo.setText(String.valueOf(progress));
        }

        if (switchVisible) {
            // The switch mirrors the row's drawable state and stays non-focusable, so the row
            // keeps focus while the switch shows its state.
            toggleSwitch.setDuplicateParentStateEnabled(true);
            toggleSwitch.getTextContent().setIncludeFontPadding(true);
            toggleSwitch.setVisibility(View.VISIBLE);
            toggleSwitch.setFocusable(false);
            // Delegate background to parent item
            toggleSwitch.setNotSetBackground(true);
        }
    }

    private void applyFocusState(boolean hasFocus, boolean callSuperFocusChanged) {

        // Selection follows focus, so selected-state drawables match the focus.
        setSelected(hasFocus);

        int leftIconVisibility = leftIcon.getVisibility();
        if (hasFocus) {
            if (leftIconVisibility == View.VISIBLE) {
                // Focused alpha is 0.9, and 229 is about 0.9 of 255. Unfocused alphas are 0.6 for
                // the left icon, 0.3 for the right icon and 76, about 0.3 of 255, for the title
                // icon.
                leftIcon.setAlpha(0.9f);
            }
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(0.9f);
            }
            if (titleIcon != null) {
                titleIcon.setAlpha(229);
            }

            if (toggleSwitch != null) {
                if (toggleSwitch.getVisibility() == View.VISIBLE) {
                    toggleSwitch.applyFocusedStyle();
                }
            }
        } else {
            if (leftIconVisibility == View.VISIBLE) {
                leftIcon.setAlpha(0.6f);
            }
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(0.3f);
            }
            if (titleIcon != null) {
                titleIcon.setAlpha(76);
            }

            if (toggleSwitch != null) {
                if (toggleSwitch.getVisibility() == View.VISIBLE) {
                    toggleSwitch.applyNormalStyle();
                }
            }
        }

        if (compact) {
            ItemBackgroundHelper.updateCompactBackground(layout, hasFocus, itemPosition);
            // In compact rows, a disabled item re-applies the switch's disabled style after the
            // focused or normal style set above.
            if (!enabledState && toggleSwitch != null) {
                this.toggleSwitch.applyDisabledStyle();
            }
        } else {
            // The normal background is always drawn as enabled on this path.
            ItemBackgroundHelper.updateBackground(layout, hasFocus, true, itemPosition);
        }

        // Only setFocusState passes true. onFocusChanged passes false because it calls
        // super.onFocusChanged itself.
        if (callSuperFocusChanged) {
            super.focusChange(hasFocus);
        }
    }

    /**
     * 设置可视
     *
     * @param view 可改变可视的view
     */
    private void setVisible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Key events go to the visible switch first, then to this item.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (toggleSwitch != null && toggleSwitch.getVisibility() == View.VISIBLE) {
            // If handleKeyEvent returns true, the item's own dispatch is skipped.
            return toggleSwitch.handleKeyEvent(event) || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Item内部描述符
     *
     * @return TextView
     */
    public TextView getDescInfo() {
        return descInfo;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    /**
     * Item内部左边ICON
     *
     * @return AppCompatImageview
     */
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Item内部右边ICON
     *
     * @return view
     */
    public View getRightIcon() {
        return rightIcon;
    }

    /**
     * Item内部右边描述符
     *
     * @return TextView
     */
    public TextView getRightInfo() {
        return rightInfo;
    }

    public TCLListSwitch getSwitch() {
        return toggleSwitch;
    }

    public TextView getTitle() {
        return title;
    }

    void updateHeight() {
        if (fixedHeight) {
            return;
        }
        // The height is written straight into the existing params object.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        int height;
        // A visible description chooses the taller dimension resource; otherwise the default
        // height is used.
        if (descInfo.getVisibility() == View.VISIBLE) {
            if (descHeight == 0) {
                descHeight = (int) getResources().getDimension(DimenIds.ITEM_HEIGHT_WITH_DESC);
            }
            height = descHeight;
        } else {
            if (defaultHeight == 0) {
                defaultHeight = (int) getResources().getDimension(DimenIds.ITEM_HEIGHT_DEFAULT);
            }
            height = defaultHeight;
        }
        layoutParams.height = height;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passes false because the framework focus callback follows right after.
        applyFocusState(focused, false);

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public void setDescInfoText(CharSequence text) {
        // Null or empty text hides the description, and the height is checked again on every call.
        if (TextUtils.isEmpty(text)) {
            descInfo.setVisibility(GONE);
        } else {
            descInfo.setText(text);
            descInfo.setVisibility(VISIBLE);
        }
        updateHeight();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Stored so that later focus and position updates use the current enabled state.
        enabledState = enabled;
        updateEnabledState(enabled);
    }

    public void setFocusState(boolean focused) {
        applyFocusState(focused, true);
    }

    /**
     * 设置Item的位置
     *
     * @param itemPosition Item的位置
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;

        // Redraws the background with the current focus and enabled state for the new position.
        ItemBackgroundHelper.updateBackground(layout, isFocused(), enabledState, this.itemPosition);
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // For example, a height of 120 fixes the height, while 0, MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) let updateHeight overwrite it.
        fixedHeight = params.height > 0;
        updateHeight();
    }

    /**
     * Any call makes the icon visible, even if the drawable is null.
     */
    public void setLeftIconDrawable(Drawable leftIconDrawable) {
        this.leftIconDrawable = leftIconDrawable;
        if (leftIcon != null) {
            leftIcon.setImageDrawable(leftIconDrawable);
            leftIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setProgress(int progress) {
        // Ignored unless showProgress came from XML; the maximum stays as loaded.
        if (showProgress) {
            progressBar.setProgress(progress);
            rightInfo.setText(String.valueOf(progress));
        }
    }

    public void setRightIconDrawable(Drawable rightIconDrawable) {
        this.rightIconDrawable = rightIconDrawable;
        if (rightIcon != null) {
            rightIcon.setBackgroundDrawable(rightIconDrawable);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setRightInfoText(CharSequence text) {
        // Null leaves the current text. Empty text is still applied and shown.
        if (text == null) {
            return;
        }
        rightInfoText = text.toString();
        if (rightInfo != null) {
            rightInfo.setText(text);
            rightInfo.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(CharSequence text) {
        // Null is ignored; any other text, empty included, is shown and stored.
        if (text == null) {
            return;
        }
        titleText = text.toString();
        if (title != null) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        }
    }
}
