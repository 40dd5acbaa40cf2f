/*
 * Builds an off-screen share poster. init inflates the layout and shows either the product block
 * (type 1) or the merchant block. setBitmap stores the images, and setInfo fills the texts, images
 * and QR code and picks the poster height. createImage then draws the whole view into a bitmap.
 * The calls must run in that order, because setInfo needs the views found by init and the stored
 * bitmaps, and createImage reads the height that setInfo chose.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.galnenia.urworkzkingutils.R;
import com.galnenia.urworkzkingutils.entity.ShareVIewMsgVo;

public class ShareViewImg extends FrameLayout {

    private ImageView imgMainProduct;
    private ImageView imgMainMerchant;
    private ImageView imgMerchantHeader;
    private LinearLayout llProduct;
    private RelativeLayout reMerchant;
    private TextView tvTitleProduct;
    private TextView tvPrice;
    private TextView tvPriceOriginal;
    private TextView tvTitleMerchant;
    private TextView tvDescMerchant;
    private ImageView imgQrCode;

    /**
     * Poster width in pixels. The height depends on the poster type: 820 for product posters and
     * 625 for merchant ones, and it stays 820 until setInfo runs.
     */
    private final int IMAGE_WIDTH = 560;
    private int IMAGE_HEIGHT = 820;

    private Bitmap bitmapMain;
    private Bitmap bitmapMerchantHeader;

    public ShareViewImg(Context context) {
        super(context);
    }

    /**
     * Any type other than 1 shows the merchant block.
     */
    public void init(int type) {
        View view = View.inflate(getContext(), R.layout.share_view_img_layout, this);
        imgMainProduct = view.findViewById(R.id.img_main_product);
        imgMainMerchant = view.findViewById(R.id.img_main_merchant);
        imgMerchantHeader = view.findViewById(R.id.img_merchant_header);
        llProduct = view.findViewById(R.id.ll_product);
        reMerchant = view.findViewById(R.id.re_merchant);
        tvTitleProduct = view.findViewById(R.id.tv_title_product);
        tvPrice = view.findViewById(R.id.tv_price);
        tvPriceOriginal = view.findViewById(R.id.tv_price_original);
        tvTitleMerchant = view.findViewById(R.id.tv_title_merchant);
        tvDescMerchant = view.findViewById(R.id.tv_desc_merchant);
        imgQrCode = view.findViewById(R.id.img_qr_code);

        llProduct.setVisibility(type == 1 ? VISIBLE : GONE);
        reMerchant.setVisibility(type == 1 ? GONE : VISIBLE);
    }

    public void setBitmap(Bitmap bitmapMain, Bitmap bitmapMerchantHeader) {
        this.bitmapMain = bitmapMain;
        this.bitmapMerchantHeader = bitmapMerchantHeader;
    }

    /**
     * The posterType here decides which views get filled, while the type passed to init decides
     * which block is visible.
     */
    public void setInfo(ShareVIewMsgVo msgVo) {
        if (msgVo.getPosterType() == 1) {
            IMAGE_HEIGHT = 820;
            imgMainProduct.setImageBitmap(bitmapMain);
            tvTitleProduct.setText(msgVo.getTitle());
            tvPrice.setText(msgVo.getPrice());
            tvPriceOriginal.setText(getContext().getResources().getString(R.string.text_unit_rmb, msgVo.getOriginalPrice()));
            tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The original price is hidden when the current price text ends with it. For example,
            // price "¥9.9" with original "9.9" means there is no discount to show.
            tvPriceOriginal.setVisibility(msgVo.getPrice().endsWith(msgVo.getOriginalPrice()) ? GONE : VISIBLE);
        } else {
            IMAGE_HEIGHT = 625;
            imgMainMerchant.setImageBitmap(bitmapMain);
            imgMerchantHeader.setImageBitmap(bitmapMerchantHeader);
            tvTitleMerchant.setText(msgVo.getTitle());
            tvDescMerchant.setText(msgVo.getDesc());
            tvDescMerchant.setVisibility(TextUtils.isEmpty(msgVo.getDesc()) ? GONE : VISIBLE);
        }

        // Any query part of the share URL is dropped before shareCode is appended, so "a/b?id=3"
        // with code "ab" encodes "a/b?shareCode=ab".
        String qrContent = msgVo.getShareUrl();
        if (qrContent.contains("?")) {
            qrContent = qrContent.substring(0, qrContent.indexOf("?"));
        }
        qrContent = new StringBuffer()
                .append(qrContent)
                .append("?shareCode=")
                .append(msgVo.getShareCode()).toString();
        // Encoded synchronously on the calling thread, with 120 as the size.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, 120);
        imgQrCode.setImageBitmap(bitmap);
    }

    /**
     * 图片的缩放方法
     *
     * @param bgimage   ：源图片资源
     * @param newWidth  ：缩放后宽度
     * @param newHeight ：缩放后高度
     */
    public static Bitmap zoomBitmap(Bitmap bgimage, int newWidth, int newHeight) {
        // 获取这个图片的宽和高
        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, width, height, matrix, true);
    }

    /**
     * Exact measure specs force the 560-by-height size, layout positions the children without any
     * window, and draw renders into a fresh ARGB_8888 bitmap.
     */
    public Bitmap createImage() {
        int width = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH,
                View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT,
                View.MeasureSpec.EXACTLY);
        measure(width, height);
        layout(0, 0, IMAGE_WIDTH,
                IMAGE_HEIGHT);
        Bitmap bmp = Bitmap.createBitmap(IMAGE_WIDTH,
                IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        draw(canvas);
        return bmp;
    }
}
