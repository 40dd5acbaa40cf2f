/*
 * Fragment that shows the current user's header and a pull-to-refresh video list managed by a
 * VideoListController created with argument 1. onCreateView inflates the layout and wires the
 * views. It then builds the controller, gives it the host activity's listener and loads the list.
 * Tapping the user row opens a dialog filled with the user's account, name, email and phone.
 */
package com.lanlarex.anchor.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlarex.anchor.AnchorConfig;
import com.lanlarex.anchor.Resources2;
import com.lanlarex.anchor.pub.AnchorFragPub;
import com.lanlarex.anchor.pub.RefreshListView;

//个人信息
public class FragMySelf extends  AnchorFragPub {

    View rootView;
    RefreshListView listView;
    VideoListController listController;

    @Override
    public void reset() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element are not
        // applied.
        rootView = inflater.inflate(Resources2.Layout2.myself, null);

        // The refresh listeners read listController only when they fire, so wiring them before the
        // controller exists works.
        setupViews();

        listController = new VideoListController(getActivity(), listView, 1);
        // The host activity must be Main, or this cast throws ClassCastException.
        listController.listener = ((Main)getActivity()).listener;
        listController.loadList();

        return rootView;
    }

    void setupViews(){
        String s = String.format("", AnchorConfig.currentUser.getAccount(), AnchorConfig.currentUser.getTrueName());
        ((TextView)rootView.findViewById(Resources2.Id.tvUser)).setText(s);
        // Routes taps on the user row to the shared clickListener, which opens the edit dialog.
        rootView.findViewById(Resources2.Id.lyUser).setOnClickListener(clickListener);

        listView = (RefreshListView) rootView.findViewById(Resources2.Id.lv);
        listView.setOnRefreshListener(new RefreshListView.RefreshListener() {
            @Override
            public void onRefresh() {
                listController.loadList();
            }
        });

        // Tapping this view reloads the list in the same way as a pull-to-refresh.
        rootView.findViewById(Resources2.Id.rfl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listController.loadList();
            }
        });
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Other view ids are ignored, so the same listener could serve more views.
            if (v.getId() == Resources2.Id.lyUser) {
                showEditDialog();
            }
        }
    };

    void showEditDialog(){
        // Each call inflates a fresh form, so no edits carry over between dialogs.
        final LinearLayout loginForm = (LinearLayout) getActivity().getLayoutInflater().inflate(Resources2.Layout2.myself_dlg, null);

        ((EditText)loginForm.findViewById(Resources2.Id.etAccount)).setText(AnchorConfig.currentUser.getAccount());
        ((EditText)loginForm.findViewById(Resources2.Id.etTruename)).setText(AnchorConfig.currentUser.getTrueName());
        ((EditText)loginForm.findViewById(Resources2.Id.etEmail)).setText(AnchorConfig.currentUser.getEmail());
        ((EditText)loginForm.findViewById(Resources2.Id.etHp)).setText(AnchorConfig.currentUser.getPhone());

        // The positive button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setView(loginForm)
                .setPositiveButton("", null)
                .show();

    }


}
