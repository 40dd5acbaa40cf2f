/*
 * Bottom-anchored, full-width list dialog that shows an array of strings and colors some of them
 * as selected. The list's adapter reads the items array and the selectedPositions list on every
 * call. Callers change the dialog by calling setItems or by mutating the list from
 * getSelectedPositions, and react to taps through setOnItemClickListener. Tapping the cancel text
 * or the root layout cancels the dialog. The title row stays hidden until setTitle is called.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class ListSelectDialog extends Dialog {

    /**
     * getSelectedPositions returns this list as-is, not a copy. Positions in it are drawn in the
     * del color.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * Empty by default, so the adapter reports zero rows before setItems is called; a null array
     * would make getCount throw.
     */
    private String[] items = new String[0];

    private static int theme = R.style.Dialog;
    private Window window;
    private ListView listView;
    private TextView cancelButton;
    private RelativeLayout rootLayout;
    private Context context;
    private TextView titleView;

    public ListSelectDialog(Context context) {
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

    @Override
    public void setTitle(CharSequence title) {
        // The title view starts GONE in initViews; only this override makes it visible.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    private void initViews() {
        setContentView(R.layout.uw_down_dialog_layout);
        setupWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ItemAdapter());
        cancelButton = (TextView) findViewById(R.id.cancel);
        rootLayout = (RelativeLayout) findViewById(R.id.uw_root_layout);
        titleView= (TextView) findViewById(R.id.uw_down_dialog_title);
        titleView.setVisibility(View.GONE);
        // Both the cancel text and a tap on the root layout call cancel(), so an OnCancelListener
        // set by the caller runs in either case before the dialog closes.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * On a tap the dialog neither dismisses itself nor updates selectedPositions; the listener has
     * to do both if they are wanted.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
        listView.setOnItemClickListener(onItemClickListener);
    }



    public void setupWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public void setItems(String[] items) {
        // Only the reference changes; the adapter reads the field on each call, so it sees
        // whichever array was set last.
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
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uw_down_dialog_item, null);
            }
            // ViewFinder caches text1 in the row's tag, so a recycled row skips the lookup.
            TextView textView = ViewFinder.findView(convertView, android.R.id.text1);
            textView.setText(items[position]);

            // indexOf boxes position to an Integer and compares with equals, so matching is by
            // value. Both branches set a color because a recycled row keeps the color it had
            // before.
            if (selectedPositions.indexOf(position) != -1) {
                //已选
                textView.setTextColor(context.getResources().getColor(R.color.del));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.uw_text_color_blank));
            }
            return convertView;
        }
    }
}
