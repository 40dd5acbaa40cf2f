/*
 * Fragment that shows a searchable, pull-to-refresh video list managed by a VideoListController
 * created with argument 0. Pull-to-refresh reloads the list, and the search icon passes the typed
 * text to the controller. Results for request code 998 are forwarded to the controller as a status
 * value.
 */
package com.lanlarex.anchor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanlarex.anchor.Resources2;
import com.lanlarex.anchor.pub.AnchorFragPub;
import com.lanlarex.anchor.pub.RefreshListView;

public class FragPlayList extends AnchorFragPub {

    View rootView;
    RefreshListView listView;
    EditText searchInput;

    VideoListController listController;

    @Override
    public void reset() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(Resources2.Layout2.playlist, null);

        setupViews();
        // Created after setupViews. The refresh and search listeners read listController only when
        // they fire. The host activity must be Main for the cast on the next line.
        listController = new VideoListController(getActivity(), listView, 0);
        listController.listener = ((Main)getActivity()).listener;
        listController.loadList();

        return rootView;
    }

    void setupViews(){
        listView = (RefreshListView) rootView.findViewById(Resources2.Id.lv);
        listView.setOnRefreshListener(new RefreshListView.RefreshListener() {
            @Override
            public void onRefresh() {
                listController.loadList();
            }
        });

        searchInput = (EditText)rootView.findViewById(Resources2.Id.etSearch);
        rootView.findViewById(Resources2.Id.imgSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw field text to the controller, with no trimming or check for empty
                // input.
                listController.search(searchInput.getText().toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("FragPlayList", "onActivityResult");
        // Only request 998 with RESULT_OK and non-null data is handled. The status defaults to 0
        // when the extra is missing.
        if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int status = data.getIntExtra("status", 0);
                Log.i("TAG", "onActivityResult: " + status);
                // Status values 0 and 1 are dropped. A status of 2 or higher, for example 2, is
                // passed to handleStatus.
                if (status >  1){
                    listController.handleStatus(status);
                }
            }
        }
    }
}
