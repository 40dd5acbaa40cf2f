/*
 * Each controller owns one NetworkTask. loadList builds the request, and a success reply goes to
 * showList, which rebuilds items and a new ContentAdapter and ends the refresh; an error reply
 * only ends the refresh. keyword persists between loads, so the reload in handleStatus repeats the
 * last search. selectedItem is the row whose play button was tapped last.
 */
package com.lanlarex.anchor.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlarex.anchor.AnchorConfig;
import com.lanlarex.anchor.Resources2;
import com.lanlarex.anchor.pub.ContentAdapter;
import com.lanlarex.anchor.pub.NetworkTask;
import com.lanlarex.anchor.pub.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a video list into a RefreshListView: type 0 is the whole play list (FragPlayList), type 1 the
 * anchor's own videos (FragMySelf). A tap on a row's play button goes to the listener the host sets.
 */
public class VideoListController {

    public interface Listener {
        void onVideoClick(VideoListController controller, Map<String, Object> item);
    }

    public Listener listener;

    FragmentActivity activity;
    RefreshListView listView;
    int type;
    String keyword = "";
    NetworkTask requestTask;
    List<Map<String, Object>> items = new ArrayList<>();
    Map<String, Object> selectedItem;

    public VideoListController(FragmentActivity activity, RefreshListView listView, int type) {
        this.activity = activity;
        this.listView = listView;
        this.type = type;
        requestTask = new NetworkTask(activity, null, AnchorConfig.apiBaseUrl);
        requestTask.setListener(new NetworkTask.ResultListener() {
            @Override
            public void onSuccess(JSONObject result) {
                showList(result.getJSONArray("data"));
            }

            @Override
            public void showError(String error) {
                // The inherited showError runs first, then the list's refresh ends, as showList
                // does on success.
                super.showError(error);
                VideoListController.this.listView.onRefreshComplete();
            }
        });
    }

    public void loadList() {
        Map<String, Object> params = new HashMap<>();
        // The account is added only for type 1 with a signed-in user; with no user, the own-list
        // request goes out without it.
        if (type == 1 && AnchorConfig.currentUser != null) {
            params.put("account", AnchorConfig.currentUser.getAccount());
        }
        params.put("keyword", keyword);
        requestTask.queue(type == 1 ? "video/my_list.do" : "video/list.do", params);
    }

    public void search(String keyword) {
        // null becomes "" and other input is trimmed, so "  news " searches for "news".
        this.keyword = keyword == null ? "" : keyword.trim();
        loadList();
    }

    /**
     * Called with the status above 1 that the play screen hands back (request 998): the opened row
     * keeps it and the list is loaded again so the rows show the server's state.
     */
    public void handleStatus(int status) {
        if (selectedItem != null) {
            // The put reaches the old row map only until the reload's reply replaces items with
            // new maps.
            selectedItem.put("status", status);
        }
        loadList();
    }

    void showList(JSONArray data) {
        // A fresh list each time, so rows of the previous reply never mix in; a null data array
        // gives an empty list, and the adapter is still set.
        items = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Map<String, Object> item = new HashMap<>(data.getJSONObject(i));
                // Missing or null title, time and address become "", so those three text views
                // show blank text.
                for (String key : new String[]{"title", "time", "address"}) {
                    if (item.get(key) == null) {
                        item.put(key, "");
                    }
                }
                items.add(item);
            }
        }
        ContentAdapter adapter = new ContentAdapter(activity, items,
                type == 1 ? Resources2.Layout2.myself_item : Resources2.Layout2.playlist_item,
                new String[]{"title", "time", "address"},
                new int[]{Resources2.Id.tvTitle, Resources2.Id.tvTime, Resources2.Id.tvAddress});
        adapter.setImageBinding(new String[]{"coverUrl"}, new int[]{Resources2.Id.img}, true);
        adapter.setClickViews(new int[]{Resources2.Id.btn_play}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as an Integer index into items; selectedItem is
                // set even when no listener is attached.
                selectedItem = items.get((Integer) v.getTag());
                if (listener != null) {
                    listener.onVideoClick(VideoListController.this, selectedItem);
                }
            }
        });
        listView.setAdapter(adapter);
        listView.onRefreshComplete();
    }
}
