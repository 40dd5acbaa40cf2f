/*
 * Bottom-anchored, full-width list dialog. The caller supplies option strings with setItems and a
 * click listener with setOnItemClickListener. It may add row indexes to the list returned by
 * getSelectedPositions to draw those rows in a highlight color. The title stays hidden until
 * setTitle is called, and the cancel button, a root layout tap, an outside touch and back all
 * cancel the dialog.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import java.util.ArrayList;

/**
 * 向下弹出的列表对话框
 * 用于显示选项列表
 */
public class DownDialog extends Dialog {
    private Window window;// 对话框窗口
    private TextView titleView;// 标题
    private TextView cancelView;// 取消按钮

    private ListView listView;// 选项列表
    private RelativeLayout rootLayout;// 根布局
    /**
     * Starts empty, so the adapter reports zero rows until setItems is called.
     */
    private String[] items = new String[0];// 选项数据
    /**
     * getSelectedPositions returns this list by reference, and the adapter checks it in every
     * getView call, so the caller's edits show on the next redraw.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();// 选中的位置
    private static int themeRes = R.style.Dialog;// 主题样式
    private Context context;

    /**
     * 构造函数
     * @param context 上下文
     */
    public DownDialog(Context context) {
        super(context, themeRes);
        this.context = context;
        initViews();
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }
    public TextView getCancelView() {
        return cancelView;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        setContentView(R.layout.uw_down_dialog_layout);
        adjustWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new DownItemAdapter());
        cancelView = (TextView) findViewById(R.id.cancel);
        rootLayout = (RelativeLayout) findViewById(R.id.uw_root_layout);
        titleView = (TextView) findViewById(R.id.uw_down_dialog_title);
        titleView.setVisibility(View.GONE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls cancel rather than dismiss, so an OnCancelListener set by the caller also
                // fires.
                cancel();
            }
        });

        // Taps on the root layout outside the list close the dialog the same way the cancel button
        // does.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * 调整窗口大小和位置
     * 设置窗口宽度铺满,底部对齐
     */
    public void adjustWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setItems(String[] items) {
        // Stores the array itself; the adapter reads this field on each call, so getCount and
        // getView see the new array.
        this.items = items;
    }

    /**
     * 列表适配器
     */
    private class DownItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int i) {
            return items[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A row is inflated only when no recycled view is passed in. ViewHolderUtils
                // caches the text view in the row's tag, so reused rows skip the lookup.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.uw_down_dialog_item, null);
            }
            TextView viewGet = ViewHolderUtils.findCachedView(view, android.R.id.text1);
            viewGet.setText(items[i]);
            // Example: if selectedPositions holds 2, row 2 is drawn in R.color.del and the others
            // in R.color.uw_text_color_blank. The else branch resets recycled rows that were
            // highlighted before.
            if (selectedPositions.indexOf(Integer.valueOf(i)) != -1) {
                viewGet.setTextColor(context.getResources().getColor(R.color.del));
            } else {
                viewGet.setTextColor(context.getResources().getColor(R.color.uw_text_color_blank));
            }
            return view;
        }
    }
}
