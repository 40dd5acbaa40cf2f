/*
 * Produces a Gaussian-blurred copy of a bitmap with RenderScript. The source is first shrunk to
 * 40% of each side (for example, 1000×600 becomes 400×240). ScriptIntrinsicBlur then blurs it into
 * a second bitmap of that smaller size, and that bitmap is returned. The input bitmap is only
 * read, never written.
 */
package com.galnenia.urworkzkingutils.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtils {

    // 要使用的缩放的比例, 范围是在0-1之间
    private static final float BITMAP_SCALE = 0.4f;


    /**
     * 对bitmap进行高斯模糊
     * @param bitmap 要处理的图片
     * @param blurRadius 模糊半径,范围0-25
     */
    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float blurRadius) {

        //根据设定缩小比例缩小图片
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * BITMAP_SCALE),
                Math.round(bitmap.getHeight() * BITMAP_SCALE), false);
        //创建相同大小的已缩放Bitmap图片（用来获取高斯模糊之后的图片）
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        //初始化 RenderScript 并设置context
        RenderScript rs = RenderScript.create(context);
        //初始化高斯模糊脚本
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //创建Allocation与脚本关联RenderScript内核可以使用有效地使用复杂的数据类型
        Allocation inputBitmap = Allocation.createFromBitmap(rs, scaledBitmap);
        // This allocation is backed by outputBitmap, so the blurred pixels end up there. Both
        // allocations have the scaled size, which the blur requires of input and output.
        Allocation outputBitmapscript = Allocation.createFromBitmap(rs, outputBitmap);

// 设置高斯模糊的渲染半径
        blur.setRadius(blurRadius);
// 设置输入
        blur.setInput(inputBitmap);
// 处理的结果/将它们复制到输出分配可以显示或处理。
        blur.forEach(outputBitmapscript);
        // Copies the script result into outputBitmap before anything is destroyed. After the
        // destroy calls, the allocations, script and context can no longer be used, and the result
        // lives only in the Java bitmap.
        outputBitmapscript.copyTo(outputBitmap);
        inputBitmap.destroy();
        outputBitmapscript.destroy();
        blur.destroy();
        rs.destroy();

        return outputBitmap;
    }


}
