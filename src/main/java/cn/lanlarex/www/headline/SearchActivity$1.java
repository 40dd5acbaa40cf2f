/*
 * Runs a search from the search button with the trimmed keyword, and writes the trimmed text back
 * so the field shows what was searched.
 */
package cn.lanlarex.www.headline;

import android.view.View;

class SearchActivity$1 implements View.OnClickListener {
    final SearchActivity activity;

    SearchActivity$1(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String keyword = activity.keywordInput.getText().toString().trim();
        activity.keywordInput.setText(keyword);
        activity.search(keyword);
    }
}
