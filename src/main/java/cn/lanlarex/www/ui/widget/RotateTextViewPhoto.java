/*
 * Horizontal row that renders a string as one TextView per character, so each glyph can be rotated
 * on its own. setText rebuilds the children from the stored color, size and rotation. setTextColor
 * and setTextSize only store values, which take effect on the next setText.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竖排文字，数纵方向的TextView 。
 */
public class RotateTextViewPhoto extends LinearLayout {

    private String text;
    private int textColor;
    private int textSize;
    /**
     * 旋转度。-99表示不设置
     */
    private float rotation = -99;
    private Context context;

    public RotateTextViewPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
        rebuildViews();
    }

    private void rebuildViews() {
        removeAllViews();
        if (text == null)
            return;
        char[] textChar = text.toCharArray();
        for (int i = 0; i < textChar.length; i++) {
            TextView tv = new TextView(context);
            tv.setTextColor(textColor);
            tv.setText(this.text.substring(i, i + 1));
            if (textSize > 0) {
                tv.setTextSize(textSize);
            }

            // Rotation is applied once setRotation has stored a normalized angle; the value -99
            // leaves the children unrotated.
            if (rotation != -99) {
                tv.setRotation(rotation);
            }
            addView(tv);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * 设置字体大小。
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void setRotation(float rotation) {
        // With no children the call returns early, so the angle is not stored for later rebuilds.
        if (getChildCount() == 0) {
            return;
        }
        // Normalizes the angle to [0, 360). For angles in (0, 180] the whole row is turned 180 and
        // each character gets 180 more. E.g. 90 gives a row at 180 with children at 270, while -90
        // gives children at 270 with the row at 0.
        float realRotation = ((rotation % 360) + 360) % 360;
        int oldVisibility = getVisibility();
        setVisibility(GONE);
        if (realRotation > 0 && realRotation <= 180) {
            super.setRotation(180);
            realRotation = 180 + realRotation;
        } else {
            super.setRotation(0);
        }
        setVisibility(oldVisibility);
        this.rotation = realRotation;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setRotation(realRotation);
        }
    }
}
