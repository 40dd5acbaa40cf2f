/*
 * Opens a tapped headline in CommentWebActivity, passing its link, summary and image path with the
 * news tab title.
 */
package cn.lanlarex.www.headline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.common.CommentWebActivity;
import cn.lanlarex.www.model.HeadlineListResults;

class HeadlineListFragment$3 implements AdapterView.OnItemClickListener {
    final HeadlineListFragment fragment;

    HeadlineListFragment$3(HeadlineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from whatever adapter the list holds at tap time. refreshList sets a new
        // adapter for each reply but sets this listener only once, so taps follow the latest list.
        HeadlineListResults.HeadlineInfo headlineInfo = (HeadlineListResults.HeadlineInfo) parent
                .getAdapter().getItem(position);
        Intent intent = new Intent(this.fragment.getActivity(), CommentWebActivity.class);
        intent.putExtra("WEB_URL", headlineInfo.getHeadlines_link());
        intent.putExtra("WEB_TITLE", this.fragment.getString(R.string.menu_tab_news));
        intent.putExtra("WEB_DESCRIPTION", headlineInfo.getHeadlines_summary());
        intent.putExtra("WEB_THUMB_URL", headlineInfo.getImg_path());
        // If CommentWebActivity is already in the task, the activities above it are closed instead
        // of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.startActivity(intent);
    }
}
