/*
 * Shows a list of strings in a dialog pinned to the bottom of the screen, full width, with a
 * transparent window background. The constructor inflates the layout and wires the views once. The
 * inner adapter reads the items array and the selectedPositions list, and colors any item whose
 * position is in that list. Taps on the cancel button or on the root layout cancel the dialog, and
 * item taps go to a listener the caller sets.
 */
package cn.lanlarex.businessbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.businessbase.R;

import java.util.ArrayList;

public  class BottomListDialog extends Dialog {

    private static int THEME = R.style.Dialog;
    private ListView listView;
    private TextView titleView, cancelButton;
    private Window window;
    private View rootLayout;
    private Context context;

    private String[] items = new String[0];
    /**
     * Positions listed here are drawn in the highlight color. Both getters hand out this same
     * list, so callers mark items by adding positions to it.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    public BottomListDialog(Context context) {
        super(context, THEME);
        this.context = context;
        initViews();
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public ArrayList<Integer> getMarkedPositions() {
        return getSelectedPositions();
    }

    public TextView getCancelView() {
        return getCancelButton();
    }

    public TextView getCancelButton(){
        return cancelButton;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * Runs from the constructor, so the views that setTitle, setOnItemClickListener and
     * getCancelButton use exist once the dialog is built.
     */
    private void initViews() {

        setContentView(R.layout.uw_down_dialog_layout);
        configureWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new OptionAdapter());
        cancelButton = (TextView) findViewById(R.id.cancel);
        rootLayout = findViewById(R.id.uw_root_layout);
        titleView = (TextView) findViewById(R.id.uw_down_dialog_title);
        titleView.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Tapping the root layout itself also cancels the dialog, on top of the cancel button and
        // setCanceledOnTouchOutside.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();

            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Full width, wrapped height and bottom gravity keep the dialog along the bottom edge. The
     * transparent background means only the layout's own background shows.
     */
    public void configureWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private class OptionAdapter extends BaseAdapter {

        public OptionAdapter() {
        }


        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uw_down_dialog_item, parent, false);
            }
            TextView textView = findView(convertView, android.R.id.text1);
            textView.setText(items[position]);
            // indexOf takes an Object, so position is boxed to an Integer and compared by value
            // with the stored positions.
            if(selectedPositions.indexOf(position) != -1) {
                textView.setTextColor(context.getResources().getColor(R.color.down_dialog_btn));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.base_text_color_black));
            }
            return convertView;
        }
    }

    /**
     * The adapter reads this array directly in getCount and getView, so the list shows these
     * strings the next time the ListView asks the adapter.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    // Caches looked-up child views in the view's tag
    public static <T extends View> T findView(View convertView, int viewId) {

        @SuppressWarnings("unchecked")
        SparseArray<View> tag = (SparseArray<View>) convertView.getTag();
        if (null == tag) {
            tag = new SparseArray<>();
            convertView.setTag(tag);
        }
        View childView = tag.get(viewId);
        if (null == childView) {
            childView = convertView.findViewById(viewId);
            tag.put(viewId, childView);
        }

        return (T) childView;
    }

}
