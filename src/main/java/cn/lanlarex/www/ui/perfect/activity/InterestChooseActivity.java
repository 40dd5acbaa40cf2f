/*
 * Hosts the interest-tag picker by binding an InterestViewModel and a flow layout backed by
 * UserTagAdapter. The tag list arrives through setSelectTags, which merges it with the selected
 * and custom tags passed in the launching intent. From then on the adapter owns the selection, and
 * getSelectedTags and getCustomTags read straight from it. New custom tags come back through
 * onActivityResult from the editor that the adapter opens with request code 1001.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectFlowBinding;
import cn.lanlarex.www.ui.perfect.tag.UserTagAdapter;
import cn.lanlarex.www.ui.perfect.viewmodel.InterestView;
import cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel;

import java.util.ArrayList;
import java.util.Map;

public class InterestChooseActivity extends BaseActivity implements InterestView {

    private PerfectFlowBinding binding;

    private InterestViewModel presenter;

    private UserTagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PerfectFlowBinding) DataBindingUtil.setContentView(this, R.layout.activity_interest_choose);
        presenter = new InterestViewModel(this, this);
        binding.setPresenter(presenter);
        binding.setItem(this);
        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        tagAdapter = new UserTagAdapter(this);
        binding.flowLayout.setGravity(-1);
        binding.flowLayout.setItemExtra(10);
        binding.flowLayout.setLineExtra(10);
        binding.flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void setSelectTags(ArrayList<UserTag> userTags) {
        // A null or empty list leaves the adapter untouched, so the intent's selected and custom
        // tags are not shown either.
        if (userTags == null || userTags.isEmpty())
            return;
        ArrayList<UserTag> selectTags = getIntent().getParcelableArrayListExtra("SelectTags");
        ArrayList<UserTag> customTags = getIntent().getParcelableArrayListExtra("CustomTags");
        ArrayList<UserTag> customTagsR = new ArrayList<>();
        if (customTags != null)
            customTagsR.addAll(customTags);
        ArrayList<UserTag> appendTags = new ArrayList<>();
        // Type 3 tags in the fetched list are dropped and the intent's custom tags are put first.
        // For example, fetched [A type 1, B type 3] with custom [C] gives [C, A]. The removal
        // relies on UserTag.equals through removeAll.
        for (UserTag userTag : userTags) {
            if (userTag.getType() == 3) {
                appendTags.add(userTag);
            }
        }
        userTags.removeAll(appendTags);
        ArrayList<UserTag> tags = new ArrayList<>();
        tags.addAll(customTagsR);
        tags.addAll(userTags);

        // The combined list drives what is drawn. The custom list is kept apart so the adapter can
        // count it against the tag limit.
        tagAdapter.setSystemTags(tags);
        tagAdapter.setCustomTags(customTagsR);
        tagAdapter.setSelectedTags(selectTags);
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public ArrayList<UserTag> getSelectedTags() {
        return tagAdapter.getSelectedTags();
    }

    @Override
    public ArrayList<UserTag> getCustomTags() {
        return tagAdapter.getCustomTags();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A tag returned under removeCustom is added back as is. Otherwise a new type 3 custom
            // tag is built from customName with a negative id, e.g. -(5 + 1) = -6 when the adapter
            // count is 5. Because the adapter only records positive ids as removed, deleting this
            // tag later does not add it to that list.
            UserTag tag = data.getParcelableExtra("removeCustom");
            if (tag == null) {
                tag = new UserTag();
                tag.setTagName(data.getStringExtra("customName"));
                tag.setCustom(1);
                tag.setType(3);
                tag.setId(-(tagAdapter.getCount() + 1));
            }
            tagAdapter.addCustomTag(tag);
        }
    }

    @Override
    public Map<String, String> getParams(boolean nonNull) {
        return null;
    }
}
