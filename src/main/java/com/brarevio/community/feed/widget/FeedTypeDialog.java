/*
 * Full-screen dialog offering post types; each type opens a posting activity from the host with
 * request code 201, passing the caller-set result type. FeedPostActivity also gets an info type
 * plus any extras of the source intent. After any registered click, including the close icon, the
 * optional listener is told which view was clicked and the dialog dismisses. The context must be
 * an Activity, since it is cast to one to start activities for result.
 */
package com.brarevio.community.feed.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.FeedPostActivity;
import com.brarevio.community.feed.activity.FeedPostRecruitActivity;

/**
 * 描述：帖子类型选择弹窗
 */

public class FeedTypeDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private Intent sourceIntent;
    private OnTypeSelectedListener listener;
    private int resultType;

    public FeedTypeDialog(Context context,  Intent intent) {
        super(context, R.style.translucent_dialog);
        initView(context, intent);
    }

    public FeedTypeDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initView(context, null);
    }

    /**
     * Read at click time, so it must be set before the user picks a type; it is 0 if never set.
     */
    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    private void initView(Context context, Intent intent) {
        this.context = context;
        this.sourceIntent = intent;
        setContentView(R.layout.dialog_feed_type);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Registers the dialog as click handler for the four type options and the close icon;
        // onClick tells them apart by view id.
        for (int i : new int[]{R.id.layout_feed_type_recruit, R.id.layout_feed_type_service, R.id.layout_feed_type_law, R.id.layout_feed_type_news, R.id.iv_feed_type_close}) {
            findViewById(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_feed_type_recruit) {
            Intent intent = new Intent(context, FeedPostRecruitActivity.class);
            intent.putExtra("result_type", resultType);
            ((Activity) context).startActivityForResult(intent, 201);
        } else if (id == R.id.layout_feed_type_law) {
            startPostActivity(9);
        } else if (id == R.id.layout_feed_type_service) {
            startPostActivity(5);
        } else if (id == R.id.layout_feed_type_news) {
            startPostActivity(1);
        }

        if (listener != null)
            listener.onSelected(v);
        dismiss();
    }

    private void startPostActivity(int infoType) {
        Intent intent = new Intent(context, FeedPostActivity.class);
        intent.putExtra("infoType", infoType);
        intent.putExtra("result_type", resultType);

        // Source extras are added after infoType and result_type, so a same-named key in the
        // source intent overwrites them.
        if (sourceIntent != null)
            intent.putExtras(sourceIntent);

        ((Activity) context).startActivityForResult(intent, 201);
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onSelected(View view);
    }
}
