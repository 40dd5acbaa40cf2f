/*
 * Opens a tapped search result in CommentWebActivity with the headline's link, summary and image
 * path, titled with the news tab name.
 */
package cn.lanlarex.www.headline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.common.CommentWebActivity;
import cn.lanlarex.www.model.HeadlineListResults;

class SearchActivity$5 implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchActivity$5(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the list's adapter, so after a new search the position maps
        // into the newest results.
        HeadlineListResults.HeadlineInfo headlineInfo = (HeadlineListResults.HeadlineInfo) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity, CommentWebActivity.class);
        intent.putExtra("WEB_URL", headlineInfo.getHeadlines_link());
        intent.putExtra("WEB_TITLE", activity.getString(R.string.menu_tab_news));
        intent.putExtra("WEB_DESCRIPTION", headlineInfo.getHeadlines_summary());
        intent.putExtra("WEB_THUMB_URL", headlineInfo.getImg_path());
        // With CLEAR_TOP, an existing CommentWebActivity in the task is brought back and the
        // activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
