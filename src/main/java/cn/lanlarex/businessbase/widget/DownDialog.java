/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing strings from an array in
 * a ListView. The inner adapter reads the items array and selectedPositions each time the list
 * builds a row, so rows at selected positions are drawn in a highlight color. Callers supply the
 * strings with setItems and react to taps with setOnItemClickListener. Tapping the cancel button
 * or the root layout cancels the dialog. findCachedView caches child view lookups on the row
 * view's tag.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class DownDialog extends Dialog {

    private static int theme = R.style.Dialog;
    /**
     * Starts as an empty array so getCount returns 0 before setItems is called.
     */
    private String[] items = new String[0];
    private ListView listView;
    private View rootLayout;
    private TextView titleView;
    private TextView cancelButton;
    private Window window;
    private Context context;
    /**
     * getSelectedPositions hands out this same list, so callers mark rows by changing it directly.
     * Rows match by boxed Integer equality through indexOf.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    public DownDialog(Context context) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    /**
     * initViews hides the title, so it appears only once a title is set here.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    private void initViews() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.uw_down_dialog_layout);
        configureWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        listView = (ListView) findViewById(R.id.list);
        ItemAdapter adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        cancelButton = (TextView) findViewById(R.id.cancel);
        rootLayout = findViewById(R.id.uw_root_layout);
        titleView = (TextView) findViewById(R.id.uw_down_dialog_title);
        titleView.setVisibility(View.GONE);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                DownDialog.this.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A tap on the root layout, the area around the list, also cancels, like a tap outside the
        // dialog.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                DownDialog.this.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * A transparent background lets the layout draw its own look. MATCH_PARENT width with
     * WRAP_CONTENT height and BOTTOM gravity makes a sheet along the bottom edge.
     */
    public void configureWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Stores the given array as is, without copying it. The adapter reads whatever array this
     * field holds when it builds rows.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    private class ItemAdapter extends BaseAdapter {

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

            // Inflates a row only when the list has no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uw_down_dialog_item, parent, false);
            }

            TextView textView = findCachedView(convertView, android.R.id.text1);
            textView.setText(items[position]);
            // indexOf returns -1 when the position is absent. For example, with selectedPositions
            // holding [2], row 2 gets down_dialog_btn and every other row gets
            // base_text_color_black.
            if (selectedPositions.indexOf(position) != -1) {
                textView.setTextColor(context.getResources().getColor(R.color.down_dialog_btn));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.base_text_color_black));
            }
            return convertView;
        }
    }

    /**
     * Keeps a SparseArray of id to child in the parent's tag. The first call for an id runs
     * findViewById and stores the result, and later calls return the stored view. The tag must be
     * unset or already hold such a SparseArray, or the cast fails.
     */
    public static <T extends View> T findCachedView(View parent, int id) {
        SparseArray<View> viewSparseArray = (SparseArray<View>) parent.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            parent.setTag(viewSparseArray);
        }
        View child = viewSparseArray.get(id);
        if (child == null) {
            child = parent.findViewById(id);
            viewSparseArray.put(id, child);
        }
        return (T) child;
    }
}
