/*
 * Searches for a tapped hot word and puts it in the keyword field.
 */
package cn.lanlarex.www.headline;

import android.view.View;
import android.widget.AdapterView;

class SearchActivity$3 implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchActivity$3(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes hotWordResults directly, which lines up because showHotWords gives
        // the adapter that same list.
        String keyword = activity.hotWordResults.getResults().get(position).getHot_word_content();
        activity.keywordInput.setText(keyword);
        activity.search(keyword);
    }
}
