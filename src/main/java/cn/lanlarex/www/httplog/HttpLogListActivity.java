/*
 * Shows stored HTTP request logs in a vertical list and lets the user wipe them. onCreate loads
 * the logs once into the logs field and shows either the list or an empty-state message. It then
 * attaches HttpLogAdapter, which reads that same field for both the row count and the row content.
 * Clearing asks for confirmation, removes the stored logs and closes the screen instead of
 * refreshing the list.
 */
package cn.lanlarex.www.httplog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.ArrayList;

public class HttpLogListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_log)
    RecyclerView rv_log;
    @BindView(R.id.tv_no_log)
    TextView tv_no_log;

    /**
     * Null when nothing is stored; the adapter treats null as zero rows.
     */
    private ArrayList<HttpLogVo> logs;
    @BindView(R.id.tv_clear)
    TextView mTvClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        ButterKnife.bind(this);

        // Logs are read only here, so entries recorded while the screen is open appear only after
        // it is reopened.
        logs = HttpLogStore.loadLogs(this);
        if (logs == null || logs.isEmpty()) {
            rv_log.setVisibility(View.GONE);
            tv_no_log.setVisibility(View.VISIBLE);
        } else {
            rv_log.setVisibility(View.VISIBLE);
            tv_no_log.setVisibility(View.GONE);
        }
        rv_log.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_log.setLayoutManager(layoutManager);
        HttpLogAdapter adapter = new HttpLogAdapter();
        rv_log.setAdapter(adapter);

        // The clear action is shown even when there are no logs, and the activity itself is its
        // click listener.
        mTvClear.setVisibility(View.VISIBLE);
        mTvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not checked, so this works only while mTvClear is the sole view
        // using this listener.
        new AlertDialog.Builder(this).setMessage("确定要清空").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpLogStore.clearLogs(HttpLogListActivity.this);
                // Closing the screen takes the place of a list refresh, since the adapter would
                // otherwise still show the in-memory logs.
                HttpLogListActivity.this.finish();
            }
        }).setNegativeButton(R.string.cancel, null).create().show();
    }


    public class HttpLogAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHolder only ever returns an ErrorLogViewHolder.
            bindLog((ErrorLogViewHolder) holder, position);
        }

        public ErrorLogViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(HttpLogListActivity.this).inflate(R.layout.item_http_log, parent, false);
            return new ErrorLogViewHolder(itemView);
        }

        /**
         * Builds a four-line summary: the URL; the method and content type; the start time and
         * cost; the response code. A cost of 12.34 renders as "12.3ms".
         */
        public void bindLog(final ErrorLogViewHolder holder, int position) {
            HttpLogVo vo = logs.get(position);
            StringBuffer text = new StringBuffer()
                    .append(vo.getUrl()).append("\n")
                    .append(vo.getMethod()).append("   ")
                    .append(vo.getContentType()).append("\n")
                    .append(TimeFormatter.getString(vo.getStartTime(), "yyyy-MM-dd HH:mm:ss")).append("    ")
                    .append(String.format("%.1fms", vo.getCost())).append("\n")
                    .append(vo.getResponseCode());
            holder.tv_log_name.setText(text.toString());

            // Long press copies the log entry to the clipboard
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the displayed text, so the clipboard receives exactly the summary
                    // built above.
                    ClipboardUtil.copyToClipboard(HttpLogListActivity.this, holder.tv_log_name.getText().toString());
                    ToastUtil.show(HttpLogListActivity.this, "已复制");
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return logs == null ? 0 : logs.size();
        }

    }

    public class ErrorLogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_log_name)
        TextView tv_log_name;

        public ErrorLogViewHolder(View itemView) {
            super(itemView);
            // Fills tv_log_name from the row view through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }

    }
}
