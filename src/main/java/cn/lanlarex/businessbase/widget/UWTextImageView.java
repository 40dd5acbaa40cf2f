/*
 * Draws a placeholder for a Fresco image view: a rounded rectangle in a color chosen from the
 * text, with the first two characters of the text centered on it. The placeholder is drawn only
 * while showText is true and the text isn't empty. setImageUrl turns showText on, and the load
 * listener turns it off once an intermediate or final image is set.
 */
package cn.lanlarex.businessbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

public class UWTextImageView extends SimpleDraweeView {

    private boolean showText = true;
    private Paint fillPaint, textPaint;
    private RectF rect;
    private int[] gradientColors;
    private String text;


    public UWTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.RED);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(1);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        rect = new RectF();
        gradientColors = getResources().getIntArray(R.array.uw_text_image_colors);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(getResources().getColor(color));
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), textSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(text) && showText) {
            adjustTextSize();
            // The corner radius follows the hierarchy's rounding params, using the first corner's
            // radius, so the background matches a rounded image. Without rounding params the
            // corners are square.
            float radius = getHierarchy().getRoundingParams() == null ? 0 : getHierarchy().getRoundingParams().getCornersRadii()[0];
            rect.left = 0;
            rect.right = getWidth();
            rect.top = 0;
            rect.bottom = getHeight();
            // Background color is picked from the text's hash so the same text keeps its color
            fillPaint.setColor(gradientColors[Math.abs(text.hashCode() % gradientColors.length)]);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            if (!TextUtils.isEmpty(text)) {
                String public_text = text.length() > 2 ? text.substring(0, 2) : text;
                float textWidth = textPaint.measureText(public_text);
                float startX = getWidth() / 2 - textWidth / 2;
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Top is negative and bottom positive, so subtracting half their sum from the
                // center puts the middle of the glyph box on the view's center.
                float startY = getHeight() / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2;
                canvas.drawText(public_text, startX, startY, textPaint);
            }
        }
        // The placeholder is drawn before super.onDraw, so the image draws on top of it.
        super.onDraw(canvas);
    }

    private void adjustTextSize() {
        // Text size is about 29/102 of the shorter side in pixels, using integer math. For a 102
        // by 150 view it is 29.
        int targetTextSize = Math.min(getMeasuredHeight(), getMeasuredWidth()) * 29 / 102;
        textPaint.setTextSize(targetTextSize);
    }

    public void setImageUrl(String imageUrl) {
        showText = true;
        UWImageProcessor.loadImage(this, imageUrl, new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                showText = false;
                super.onFinalImageSet(id, imageInfo, anim);
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {
                showText = false;
                super.onIntermediateImageSet(id, imageInfo);
            }
        });
    }
}
