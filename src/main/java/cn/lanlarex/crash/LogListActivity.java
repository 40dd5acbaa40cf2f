/*
 * Lists the names of saved logs and opens LogShowActivity for the name that is tapped. onCreate
 * reads one comma-separated string through SPUtils (LOG_FILENAME, LOG_SHOW, empty default). It
 * then either shows the empty-state text or splits the string into logNames, which the inner
 * adapter reads by position. The adapter sends the framework's create and bind callbacks to typed
 * helpers that inflate the rows and set their click handlers.
 */
package cn.lanlarex.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.c.a.a.a.b_2;

import cn.lanlarex.www.utils.SPUtils;

public class LogListActivity extends Activity {
    RecyclerView recyclerView;
    TextView emptyView;
    private String[] logNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);

        recyclerView = (RecyclerView) findViewById(R.id.rv_log);
        emptyView = (TextView) findViewById(R.id.tv_no_log);

        String filenames = (String) SPUtils.get(this, "LOG_FILENAME", "LOG_SHOW", "");
        // An empty stored string means there are no logs: the list is hidden and logNames becomes
        // a zero-length array, so getItemCount returns 0. Otherwise split gives one row per name,
        // so "a,b" yields two rows; String.split drops trailing empty parts.
        if ("".equals(filenames)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            logNames = new String[0];
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            logNames = filenames.split(",");
        }


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(new LogAdapter());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's base context is whatever b_2.a returns for newBase, so resources and
        // services looked up later come from that context.
        super.attachBaseContext(b_2.a(newBase));
    }

    public class LogAdapter extends RecyclerView.Adapter {
        public LogViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(LogListActivity.this).inflate(R.layout.item_log, parent, false);
            return new LogViewHolder(view);
        }

        public void bindHolder(LogViewHolder holder, final int position) {
            holder.nameView.setText(logNames[position]);
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LogListActivity.this, LogShowActivity.class);
                    // position is final, so each handler sends the name at the index captured when
                    // the row was bound.
                    intent.putExtra("logName", logNames[position]);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // onCreate always assigns logNames, but the null check still guards a call made before
            // that.
            return logNames == null ? 0 : logNames.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast holds because onCreateViewHolder only creates LogViewHolder instances.
            bindHolder((LogViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        LogViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_log_name);
        }
    }
}
