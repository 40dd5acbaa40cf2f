/*
 * Hosts a filter header fragment above a workstage list fragment and keeps the two in step. Filter
 * parameters arrive as a serialized map in the launching intent. They are handed to both
 * fragments. Each later change reported by the header reloads the list. Keywords returned from
 * CommunitySearchActivity are passed to the header. The map toggle either closes this screen or
 * opens WorkstageMapActivity with the header's current state. Every exit path that goes through
 * clearAndFinish clears the stored map data via SpHandleZutil before finishing.
 */
package cn.lanlarex.www.ui.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.map.WorkstageMapActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.map.fragment.FilterHeaderFragment;
import cn.lanlarex.www.ui.map.fragment.WorkStageListFragment;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import java.util.HashMap;

public class CommunityListActivity extends BaseActivity implements FilterHeaderFragment.FilterCallback {
    @BindView(R.id.bg_shadow)
    View bgShadow;
    private FilterHeaderFragment filterFragment;
    private WorkStageListFragment contentFragment;
    /**
     * Only results with this request code and RESULT_OK are read as a keyword from the search
     * screen.
     */
    private int requestCode = 0x1;

    /**
     * Outer map of filter groups; the inner map stored under PARAMETER_MAP_KEY is the part the
     * list fragment uses.
     */
    private HashMap<String,HashMap<String,String>> filterParams=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_list);
        ButterKnife.bind(this);
        // Replaces the empty default with the intent extra, which is null when the extra is
        // absent; initFragments checks for that null before reading the inner map.
        filterParams= (HashMap<String,HashMap<String,String>>) getIntent().getSerializableExtra(FilterHeaderFragment.SEARCH_PARAMETER_KEY);
        initFragments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==this.requestCode&&resultCode==RESULT_OK){
            if (data != null) {
                String result = data.getStringExtra(CommunitySearchActivity.resultExtraKey);
                // The header fragment owns the filter state, so the keyword goes there rather than
                // straight to the list.
                filterFragment.setKeyword(result, false);

            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the header and list fragments, unless restored ones are already there, and hands them
     * the initial filter.
     */
    private void initFragments() {
        filterFragment = (FilterHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header);
        contentFragment = (WorkStageListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // If either lookup fails, both fragments are created fresh and added in a single
        // transaction.
        if (filterFragment == null || contentFragment == null) {
            filterFragment = new FilterHeaderFragment();

            contentFragment = new WorkStageListFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_header, filterFragment)
                    .add(R.id.fragment_container, contentFragment).commit();
        }

        // Runs for restored and new fragments alike, so the header always reports to this activity
        // and starts from filterParams.
        filterFragment.setCallback(this);
        filterFragment.restoreState(getDrawable(R.drawable.icon_map_text),filterParams);

        // Only the inner map under PARAMETER_MAP_KEY reaches the list; a null outer map passes
        // null.
        contentFragment.setFilterParams(filterParams==null?null:filterParams.get(FilterHeaderFragment.PARAMETER_MAP_KEY));
    }


    private void applyFilter(HashMap<String, String> filterParams) {
        contentFragment.updateFilterAndReload(filterParams);

    }

    @Override
    public void onToggleMap(boolean onlyFilterParams) {
        // When true, the screen closes without opening the map.
        if (onlyFilterParams){
            clearAndFinish();
            return;
        }

        Intent mapIntent = new Intent(this, WorkstageMapActivity.class);
        // The header's current state goes under the same key onCreate reads, so the map screen
        // starts with the same filter.
        mapIntent.putExtra(FilterHeaderFragment.SEARCH_PARAMETER_KEY,filterFragment.getFilterState());
        startActivity(mapIntent);
        clearAndFinish();
    }

    @Override
    public void onParamsChanged(HashMap<String, String> params) {
        // Every parameter change from the header reloads the list with the new map.
        applyFilter(params);

    }

    @Override
    public void onDropdownToggled(boolean isOpened) {
        // The shadow is shown only while a header dropdown is open.
        bgShadow.setVisibility(isOpened?View.VISIBLE:View.GONE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also clears the stored map data, as the map toggle does.
        clearAndFinish();
    }

    private void clearAndFinish(){
        // Runs before finish on both the back and map-toggle exits.
        SpHandleZutil.clearMap(this);
        finish();
    }
}
