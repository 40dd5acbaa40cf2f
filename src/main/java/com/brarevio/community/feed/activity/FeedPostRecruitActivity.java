/*
 * Recruit variant of the post screen, fixed to infoType 4 and shown with its own layout, which
 * adds a title field, a label flow and a salary-unit picker. It overrides the base hooks so that
 * publishing is enabled only when both a unit and a label are selected. The labels and units come
 * from one asynchronous request. buildFeedVo extends the base post with the title, the label and
 * the salary unit.
 */
package com.brarevio.community.feed.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.adapter.FeedLabelAdapter;
import com.brarevio.community.feed.model.FeedLabelVo;
import com.brarevio.community.feed.model.FeedPostTypeVo;
import com.brarevio.community.feed.model.FeedUnitVo;
import com.brarevio.community.feed.model.FeedVo;
import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.ArrayList;

/**
 * onCreate and the rest of the flow are inherited; only the hooks below differ.
 */
public class FeedPostRecruitActivity extends FeedPostActivity {
    private EditText titleEdit;
    private UWFlowLayout flagLayout;
    private TextView recruitValueText;
    private FeedLabelAdapter labelAdapter;

    private ArrayList<FeedUnitVo> units;
    private FeedUnitVo selectedUnit;

    @Override
    protected int readInfoType() {
        // Every post from this screen is type 4, so after publishing the base finishWithResult
        // brings up RecruitActivity.
        return 4;
    }

    // Always uses the recruit layout, whatever layout is requested
    @Override
    public void setContentView(int layoutResID) {
        // The base onCreate passes the generic layout; this ignores it. The recruit layout must
        // still contain every view id the base initContent looks up.
        super.setContentView(R.layout.activity_feed_post_recruit);
    }

    @Override
    public void initContent() {
        // Subclass views are bound before super.initContent, because the base calls setupTypeViews
        // and updatePublishEnabled, and those overrides use recruitValueText and labelAdapter.
        titleEdit = findViewById(R.id.et_feed_post_title);
        flagLayout = findViewById(R.id.flow_feed_post_flag);
        recruitValueText = findViewById(R.id.tv_feed_post_recruit_value);

        labelAdapter = new FeedLabelAdapter();
        labelAdapter.setListener(new UWFlowLayout.FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Re-evaluates the button after a label tap, since a selected label is required.
                updatePublishEnabled();
            }
        });
        // Passed as-is as the spacing between items and between lines.
        int dp10 = 10;
        flagLayout.setItemExtra(dp10);
        flagLayout.setLineExtra(dp10);
        flagLayout.setAdapter(labelAdapter);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishEnabled();
            }
        });
        KeyBoardUtils.hideEnter(titleEdit);
        // infoType is already 4 here because the base onCreate reads it before initContent.
        loadRecruitTypes();
        super.initContent();
    }

    @Override
    protected void setupTypeViews() {
        // Replaces the base per-type setup; no identity or group rows are shown or hidden here.
        setHeadTitleRes(R.string.feed_type_recruit);
        recruitValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitPicker();
            }
        });
    }

    private void showUnitPicker() {
        String[] unitNames = getUnitNames();
        // Before the label and unit response arrives, units is null and the picker does not open.
        if (unitNames == null || unitNames.length == 0) {
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelButton().setText(R.string.cancel);
        dialog.setItems(unitNames);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match units because the dialog items come from getUnitNames in the
                // same order.
                selectedUnit = units.get(position);
                onUnitPicked();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void onUnitPicked() {
        if (selectedUnit == null) {
            return;
        }
        if (infoType == 4) {
            recruitValueText.setText(selectedUnit.getUnitName());
        }
        updatePublishEnabled();
    }

    private String[] getUnitNames() {
        if (units == null || units.size() == 0) {
            // Returns null for no units; showUnitPicker treats null and empty alike.
            return null;
        }
        String[] names = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            names[i] = units.get(i).getUnitName();
        }
        return names;
    }

    private void setLabels(ArrayList<FeedLabelVo> labels) {
        labelAdapter.setItems(labels);
    }

    private void setUnits(ArrayList<FeedUnitVo> units) {
        this.units = units;
    }

    @Override
    protected boolean isContentValid() {
        // Ignores the body text and photos: publishing needs a chosen unit and a selected label
        // index of 0 or more. The company check in the base still applies.
        return hasRecruitInput();
    }

    private boolean hasRecruitInput() {
        return selectedUnit != null
                && labelAdapter.getSelectedIndex() >= 0;
    }

    @Override
    protected FeedVo buildFeedVo() {
        FeedVo feedVo = super.buildFeedVo();
        feedVo.setTitle(titleEdit.getText().toString().trim());
        if (labelAdapter.getSelectedIndex() >= 0) {
            ArrayList<FeedLabelVo> labels = new ArrayList<>();
            // Sends only the single selected label, wrapped in a one-element list.
            labels.add(labelAdapter.getItem(labelAdapter.getSelectedIndex()));
            feedVo.setPostCompanyLabels(labels);
        }
        if (selectedUnit != null) {
            // The unit's id is sent as the salary type, along with its display name.
            feedVo.setSalaryType(selectedUnit.getId());
            feedVo.setSalaryTypeStr(selectedUnit.getUnitName());
        }
        return feedVo;
    }

    @Override
    protected void initGroup() {
        // The recruit layout has no group row: the post goes to no group, as the base's open-group case.
        groupId = 0;
        // Only the fields used by buildFeedVo are set; no group views are touched.
        groupName = getString(R.string.send_to_group_open);
    }

    private void loadRecruitTypes() {
        requestData(FeedManager.getInstance().getPostLabel(infoType), FeedPostTypeVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                FeedPostTypeVo typeVo = (FeedPostTypeVo) obj;
                handleTypeResponse(typeVo);
            }

            public void handleTypeResponse(FeedPostTypeVo typeVo) {
                // A null response leaves labels and units empty, so the button stays disabled.
                if (typeVo == null) {
                    return;
                }
                setLabels(typeVo.getCompanyLabel());
                setUnits(typeVo.getInfoUnit());
            }
        });
    }
}
