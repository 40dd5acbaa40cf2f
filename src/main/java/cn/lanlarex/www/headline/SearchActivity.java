/*
 * Searches headlines by keyword and offers hot words from the server as shortcuts. Request
 * callbacks store their replies in hotWordResults and headlineResults and post messages 1 and 2 to
 * SearchHandler. showHotWords and showSearchResults turn those fields into the grid and the list.
 * A keyword comes from the search button or a hot word tap; both fill the input and call search.
 */
package cn.lanlarex.www.headline;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.HeadlineListResults;
import cn.lanlarex.www.model.HeadlineListResults;
import cn.lanlarex.www.model.HotWordResults;
import cn.lanlarex.www.service.ApiRequest;

import java.util.ArrayList;

public class SearchActivity extends LanlaRexBaseActivity {
    public static final String TAG = SearchActivity.class.getSimpleName();

    HotWordResults hotWordResults;
    HeadlineListResults headlineResults;
    SearchHandler handler;

    EditText keywordInput;
    private ImageView searchButton;
    private GridView hotWordGrid;
    private ListView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headline_search_layout);
        setMiddleTitle(getString(R.string.select_submit_txt));

        // Created before the views and the hot word request, since the callbacks post to it.
        handler = new SearchHandler(this);

        initViews();

        loadHotWords();
    }

    private void initViews() {
        keywordInput = (EditText) findViewById(R.id.headline_search_keyword);
        searchButton = (ImageView) findViewById(R.id.headline_search_btn);
        hotWordGrid = (GridView) findViewById(R.id.hot_word_grid_view);
        resultList = (ListView) findViewById(R.id.headline_search_results);

        searchButton.setOnClickListener(new SearchActivity$1(this));
    }

    final void search(String keyword) {
        // Only null and "" are skipped; whitespace is not trimmed here, and SearchActivity$1 trims
        // before calling.
        if(keyword == null || "".equals(keyword)) {
            return;
        }

        new ApiRequest(this, new SearchActivity$4(this)).searchHeadlines(keyword);
    }

    private void loadHotWords() {
        new ApiRequest(this, new SearchActivity$2(this)).getHotWords();
    }

    final void showHotWords() {
        // A missing or empty hot word list leaves the grid as it was.
        if(hotWordResults != null && hotWordResults.getResults() != null && hotWordResults.getResults().size() > 0) {
            HotWordAdapter adapter = new HotWordAdapter(this, hotWordResults.getResults());
            // A transparent selector hides the grid's default tap highlight.
            hotWordGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            hotWordGrid.setAdapter(adapter);

            hotWordGrid.setOnItemClickListener(new SearchActivity$3(this));
        }
    }

    final void showSearchResults() {
        if(headlineResults != null && headlineResults.getResults() != null && headlineResults.getResults().size() > 0) {
            HeadlineAdapter adapter = new HeadlineAdapter(this, headlineResults.getResults(), resultList);
            resultList.setAdapter(adapter);

            resultList.setOnItemClickListener(new SearchActivity$5(this));
        } else {
            // An empty adapter clears earlier results when a search finds nothing; the old click
            // listener stays but has no items to fire on.
            resultList.setAdapter(new HeadlineAdapter(SearchActivity.this, new ArrayList<HeadlineListResults.HeadlineInfo>(), resultList));
        }
    }

}
