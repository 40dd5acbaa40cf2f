/*
 * Static helpers that fill views from model values. The image loaders convert their dp arguments
 * to pixels, ask for a resized copy of the source at that size, and pass the same default drawable
 * in both drawable slots. The text helpers format prices and coin balances, and bindLeastListeners
 * maps a subject's listeners to head image URLs for a MutiHeadView.
 */
package com.brarevio.musicplayer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.MoneyFormatter;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.cover.HtmlTextLoadTask;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.widget.MutiHeadView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MusicBindingAdapter {

    public static void loadImage(UWImageView imageView, String src, int width, int height) {
        Context context = imageView.getContext();
        UWImageProcessor.loadImage(imageView, UWImageProcessor.uwReSize(src, DensityUtils.dp2px(context, width),
                DensityUtils.dp2px(context, height)), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
    }

    public static void loadRoundedImage(UWImageView imageView, String src, int width, int height, int corners) {
        Context context = imageView.getContext();
        int cornerRadius = DensityUtils.dp2px(context, corners);
        UWImageProcessor.loadImage(imageView, UWImageProcessor.uwReSize(src, DensityUtils.dp2px(context, width),
                DensityUtils.dp2px(context, height)), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    /**
     * Uses one pixel length for both sides and passes half of it as the last argument, so 80 px
     * gives 40.
     */
    public static void loadCircleImage(UWImageView imageView, String src, int size) {
        int dpLenght = DensityUtils.dp2px(imageView.getContext(), size);
        UWImageProcessor.loadImage(imageView, UWImageProcessor.uwReSize(src, dpLenght, dpLenght), R.drawable.uw_default_image_bg,
                R.drawable.uw_default_image_bg, dpLenght / 2);
    }

    public static void setTextAsync(TextView textView, String text) {
        new HtmlTextLoadTask(textView).execute(text);
    }

    /**
     * Returns early on a null subject or on a null or empty listener list, which leaves the view
     * showing whatever it showed before.
     */
    public static void bindLeastListeners(MutiHeadView view, SubjectVo subject) {
        if (subject == null) {
            return;
        }
        ArrayList<UserVo> users = subject.getLeastListeners();
        if (users == null || users.isEmpty()) {
            return;
        }
        ArrayList<String> stringUsers = new ArrayList<String>(users.size());
        for (UserVo userVo : users) {
            // Prefers getHeadImageUrl and falls back to getHeadImage when the URL is null or
            // empty.
            stringUsers.add(TextUtils.isEmpty(userVo.getHeadImageUrl()) ? userVo.getHeadImage() : userVo.getHeadImageUrl());
        }
        view.setOffset(-5f);
        view.setHeadSize(27f);
        view.setShowMore(true);
        view.setMembers(stringUsers);
    }

    public static void setPriceText(TextView v, BigDecimal price) {
        v.setText(MoneyFormatter.format(price));
    }

    /**
     * needUCoin must not be null. The poor-balance string is chosen only when the need exceeds the
     * balance, so an equal amount counts as enough; for example, uCoin 10 with a need of 12 picks
     * the poor format filled with "10".
     */
    public static void setUCoinBalanceText(TextView v, double uCoin, BigDecimal needUCoin) {
        // The pattern has only optional digits, so there is no grouping and no trailing zeros:
        // 12.50 prints as 12.5 and 3.0 as 3.
        DecimalFormat formatter = new DecimalFormat("###################.###########");
        v.setText(v.getContext().getString(
                needUCoin.doubleValue() > uCoin ?
                        R.string.subject_confirm_u_coin_poor_format :
                        R.string.subject_confirm_u_coin_left_format, formatter.format(uCoin)));
    }
}
