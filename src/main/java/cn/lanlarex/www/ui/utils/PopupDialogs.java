/*
 * Static helpers that build and show sliding dialogs and drop-down popups for picking a region,
 * listing areas or workstages, and filtering by area, price or a yes/no option. Each helper
 * inflates its layout, sizes the window from screen pixels and shows it at once. showRegionDialog,
 * showAvailableAreaDialog and showAreaDialog return the Dialog so the caller can close it. The
 * filter helpers report visibility through onShowStateChanged: true right after showing, and false
 * from the dismiss listener.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.LimitWorkstagesVo;
import cn.lanlarex.www.ui.buy.widget.regionpopup.RegionPopupWindow;

import com.galnenia.urworkzkingutils.adapter.CommonTextAdapter;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.widget.AreasPopupWindow;
import com.galnenia.urworkzkingutils.widget.PricePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 通用弹窗管理器
 * 集中管理各种Dialog和PopupWindow的显示逻辑
 */
public class PopupDialogs {

    // ==================== 区域/地址选择 ====================

    public interface RegionSelectListener {
        /**
         * Gets the widget's values in the order RegionPopupWindow's callback passes them:
         * province, city, area, address, site, level and code.
         */
        void onRegionSelected(String province, String city, String district, String extra1, String extra2, int level, String code);
    }

    /**
     * 显示省市区选择弹窗(RegionPopupWindow风格)
     */
    public static Dialog showRegionDialog(final Context context, int type,
                                           String province, String city, String district,
                                           String extra1, String extra2,
                                           final RegionSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogCommonStyle);
        final Window window = dialog.getWindow();
        // Bottom gravity plus the AnimBottom animation set later makes the sheet slide up from the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);

        window.setContentView(R.layout.layout_region);
        RegionPopupWindow popup = window.findViewById(R.id.regionPpw);
        popup.setRegionParams(type, province, city, district, extra1, extra2);
        popup.setOnForkClickListener(new RegionPopupWindow.OnForkClickListener() {
            @Override
            public void onForkClick() {
                // The close control only dismisses. The listener is not called, so the caller
                // hears nothing when the user backs out.
                dialog.dismiss();
            }
        });
        popup.setOnRpwItemClickListener(new RegionPopupWindow.OnRpwItemClickListener() {
            @Override
            public void onRegionSelected(String province, String city, String area, String addr, String site, int currentLevel, String code) {
                // The listener runs before dismiss, so it gets the values while the dialog is
                // still showing.
                listener.onRegionSelected(province, city, area, addr, site, currentLevel, code);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PhoneZutil.getScreenPix(context).widthPixels;
        // Height is four fifths of the screen, in integer math: a 1080 by 2400 screen gives a 1080
        // by 1920 sheet.
        params.height = PhoneZutil.getScreenPix(context).heightPixels * 4 / 5;
        window.setBackgroundDrawableResource(R.color.white);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        return dialog;
    }

    // ==================== 可选社区/可用区域列表 ====================

    /**
     * 显示可选社区列表(简单List风格)
     */
    public static Dialog showAvailableAreaDialog(final Context context, List<String> data) {
        final Dialog dialog = new Dialog(context, R.style.DialogCommonStyle);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setContentView(R.layout.layout_area_available);
        ImageView imgClose = window.findViewById(R.id.img_close);
        ListView listView = window.findViewById(R.id.listview_data);
        // Neither close nor confirm passes a result back; both just cancel, so this dialog only
        // displays a list.
        TextView tvConfirm = window.findViewById(R.id.tv_confim);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // The rows come straight from data, so an empty list shows an empty sheet.
        CommonTextAdapter mAdapter = new CommonTextAdapter(context, data);
        listView.setAdapter(mAdapter);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PhoneZutil.getScreenPix(context).widthPixels;
        params.height = PhoneZutil.getScreenPix(context).heightPixels * 4 / 5;
        window.setBackgroundDrawableResource(R.color.white);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        return dialog;
    }

    // ==================== 工位类型选择 ====================

    /**
     * 显示工位类型选择(可选区域弹窗复用)
     */
    public static void showWorkstageDialog(Context context, List<LimitWorkstagesVo> list) {
        List<String> data = new ArrayList<>();
        // Null or empty input returns without showing anything, and the list created above is
        // discarded.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Both branches build the same list, one name per item in input order. It uses the Chinese
        // stage name when PhoneZutil reports Chinese and the English name otherwise. The stream
        // form needs API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = list.stream().map(PhoneZutil.isChinese() ? LimitWorkstagesVo::getStageName
                    : LimitWorkstagesVo::getStageNameEn).collect(Collectors.toList());
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (PhoneZutil.isChinese()) {
                    data.add(list.get(i).getStageName());
                } else {
                    data.add(list.get(i).getStageNameEn());
                }
            }
        }
        showAvailableAreaDialog(context, data);
    }

    // ==================== 区域筛选弹窗 ====================

    public interface AreaSelectListener {
        void onAreaSelected(HashMap<String, String> selectedItem, String areaTitle);
        void onShowStateChanged(boolean isShowing);
    }

    /**
     * 显示区域筛选弹窗(从顶部弹出)
     */
    public static Dialog showAreaDialog(final Context context, int offsetTop,
                                         HashMap<String, HashMap<String, String>> data,
                                         HashMap<String, String> selectedItem,
                                         final AreaSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogCommonStyle);
        // Unlike the bottom sheets, no gravity is set here; TOP gravity is applied in the second
        // attribute pass below.
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_area_community);

        AreasPopupWindow popup = window.findViewById(R.id.areasPpw);
        popup.setData(data, selectedItem);
        popup.setOnRpwSelectClickListener(new AreasPopupWindow.OnRpwSelectClickListener() {
            @Override
            public void onRpwSelected(HashMap<String, String> selected, String title) {
                listener.onAreaSelected(selected, title);
                dialog.cancel();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PhoneZutil.getScreenPix(context).widthPixels;
        params.height = PhoneZutil.getScreenPix(context).heightPixels * 2 / 3;
        window.setBackgroundDrawableResource(R.color.white);
        // This first pass applies the screen width and two thirds of the screen height, for
        // example 1600 pixels on a 2400 pixel screen.
        window.setAttributes(params);

        // The second pass re-reads the attributes and pins the window to the top, offsetTop pixels
        // down. It also sets the width to MATCH_PARENT, replacing the pixel width above while
        // keeping the height.
        params = window.getAttributes();
        params.x = 0;
        params.y = offsetTop;
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimTop);
        // Clearing the dim flag leaves the content behind the dialog undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Fires on any close, including the cancel after a selection and outside touches,
                // because cancel ends in dismiss.
                listener.onShowStateChanged(false);
            }
        });
        dialog.show();
        // Sent after show, so the caller hears true only once the dialog is on screen.
        listener.onShowStateChanged(true);
        return dialog;
    }

    // ==================== 价格筛选弹窗 ====================

    public interface PriceSelectListener {
        void onPriceSelected(HashMap<String, Integer> selected, String priceTitle);
        void onShowStateChanged(boolean isShowing);
    }

    /**
     * 显示价格筛选弹窗(PopupWindow)
     */
    public static void showPricePopup(final Context context,
                                       HashMap<String, Integer> selectedItem,
                                       View anchor,
                                       final PriceSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_price_community, null);
        final PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The price choices come from the price_Interval string array and go to the price widget
        // together with the current selection.
        final String[] priceIntervals = context.getResources().getStringArray(R.array.price_Interval);
        popup.setContentView(contentView);
        PricePopupWindow pricePopupWindow = contentView.findViewById(R.id.pricePpw);
        pricePopupWindow.setData(priceIntervals, selectedItem);
        pricePopupWindow.setOnRpwSelectClickListener(new PricePopupWindow.OnRpwSelectClickListener() {
            @Override
            public void onRpwSelected(HashMap<String, Integer> selected, String title) {
                listener.onPriceSelected(selected, title);
                // Listener first, then dismiss, which reports false through the dismiss listener
                // registered below.
                popup.dismiss();
            }
        });
        // Focusable plus outside-touchable lets a tap outside, or back, close the popup, which
        // then reports false.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.AnimTop);
        // Shown below anchor at full width, and the true state is reported right after.
        popup.showAsDropDown(anchor);
        listener.onShowStateChanged(true);
        // Registered after showAsDropDown, but it still covers every later dismissal, including
        // the one after a selection.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onShowStateChanged(false);
            }
        });
    }

    // ==================== 更多筛选弹窗 ====================

    public interface MoreSelectListener {
        void onMoreOptionSelected(String moreTitle);
        void onShowStateChanged(boolean isShowing);
    }

    /**
     * 显示更多筛选弹窗(PopupWindow)
     */
    public static void showMorePopup(final Context context,
                                     String selectedItem,
                                     View anchor,
                                     final MoreSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_more_community, null);
        // The two checkboxes work as single-choice buttons: the current choice is pre-checked, and
        // a click on either one ends the popup.
        final PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CheckBox checkbox1 = contentView.findViewById(R.id.checkbox1);
        CheckBox checkbox2 = contentView.findViewById(R.id.checkbox2);

        // Only the exact string "true" checks the second box; null or any other value checks the
        // first.
        if (selectedItem != null) {
            if (selectedItem.equals("true")) {
                checkbox2.setChecked(true);
            } else {
                checkbox1.setChecked(true);
            }
        } else {
            checkbox1.setChecked(true);
        }

        checkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each box reports a fixed string, "false" for the first and "true" for the
                // second, matching how selectedItem is read, then closes the popup.
                listener.onMoreOptionSelected("false");
                popup.dismiss();
            }
        });
        checkbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreOptionSelected("true");
                popup.dismiss();
            }
        });
        popup.setContentView(contentView);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.AnimTop);
        popup.showAsDropDown(anchor);
        listener.onShowStateChanged(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onShowStateChanged(false);
            }
        });
    }
}
