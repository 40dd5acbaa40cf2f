/*
 * Lets the user pick a meeting theme from a string-array resource, or type a custom one when the
 * last entry is chosen, and returns the pick to the caller. initContent reads the incoming theme
 * text and index, fills the list and restores the selection. Item clicks update the shared theme
 * and themeId fields. The confirm header sends both back in a RESULT_OK Intent and closes the
 * screen.
 */
package cn.lanlarex.www.ui.meet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.adapter.ThemeAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.widget.MaxHeightListview;

public class MeetRoomThemeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.head_right_layout)
    LinearLayout headRightLayout;
    @BindView(R.id.meet_room_remind_list)
    MaxHeightListview meetRoomRemindList;
    private String theme;
    private int themeId;
    private String[] themes;
    @BindView(R.id.et_inout)
    EditText etInout;
    @BindView(R.id.ll_input)
    LinearLayout llInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_room_theme_layout);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        Intent intent = getIntent();
        // A missing extra falls back to index 0, the first theme.
        themeId = intent.getIntExtra("meet_theme_id", 0);
        theme = intent.getStringExtra("meet_theme");
        themes = getResources().getStringArray(R.array.meeting_room_theme_array);
        headTitle.setText(getString(R.string.meet_theme));
        headRight.setText(R.string.confirm);
        // This replaces the click listener ButterKnife.bind installed in onCreate, so header taps
        // reach onClick rather than onViewClicked.
        findViewById(R.id.head_right_layout).setOnClickListener(this);
        meetRoomRemindList = (MaxHeightListview) this.findViewById(R.id.meet_room_remind_list);
        final ThemeAdapter adapter = new ThemeAdapter(this, themes);
        meetRoomRemindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedIndex(position);
                themeId = position;
                theme = themes[position];
                // Only the last position shows the text box; e.g. with five themes, position 4
                // shows it and positions 0 to 3 hide it.
                llInput.setVisibility(position == (themes.length - 1) ? View.VISIBLE : View.GONE);
                // Cleared on every tap, so switching away from the custom entry and back loses the
                // typed text.
                etInout.setText("");
            }
        });
        meetRoomRemindList.setAdapter(adapter);
        // When the caller passes the custom index, its theme string is the earlier custom text, so
        // it is put back in the box.
        if (themeId == themes.length - 1) {
            adapter.setSelectedIndex(themes.length - 1);
            llInput.setVisibility(View.VISIBLE);
            etInout.setText(theme);
        } else {
            adapter.setSelectedIndex(themeId);
            llInput.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.head_right_layout)
    public void onViewClicked() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_right_layout) {
            String customTheme = etInout.getText().toString().trim();
            // Typed text counts only while the custom entry is selected; whitespace-only input
            // trims to empty, shows a toast and keeps the screen open.
            if (themeId == themes.length - 1) {
                if (TextUtils.isEmpty(customTheme)) {
                    ToastUtil.show(this, R.string.text_meeting_theme_null);
                    return;
                } else {
                    theme = customTheme;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("meet_theme", theme);
            intent.putExtra("meet_theme_id", themeId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
