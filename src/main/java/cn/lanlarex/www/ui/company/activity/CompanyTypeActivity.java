/*
 * Lets the user pick company categories from a list loaded from the server. The rules are: at
 * least one category, at most five, and all under the same parent. The starting selection is
 * rebuilt from the comma-separated type names and ids of a passed CompanyVo, plus any
 * "tempSelected" list. When the type list arrives, one CompanyTypeLayout per top-level type is
 * filled with a CategoryFlowAdapter that shares the selection list and toggles entries through
 * CategorySelectListener. Saving returns the selection to the caller or writes it back, depending
 * on the intent.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.CompanyTypeLayout;
import cn.lanlarex.www.ui.company.adapter.CategoryFlowAdapter;
import cn.lanlarex.www.ui.company.models.ChildCompayCategoryBean;
import cn.lanlarex.www.ui.company.models.CompanyTypeVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyTypeActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_back_sign)
    TextView mHeadBackSign;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * This list is shared live with every CategoryFlowAdapter and with onSelect. Changes made
     * through any one of them are seen by all the others.
     */
    private ArrayList<ChildCompayCategoryBean> selectedCategories = new ArrayList<>();
    private List<CompanyTypeVo> categories;
    private CompanyVo companyVo;

    /**
     * Holds one layout per top-level type, kept in the same order as categories.
     */
    private List<CompanyTypeLayout> categoryLayouts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_type);
        ButterKnife.bind(this);

        companyVo = (CompanyVo) getIntent().getParcelableExtra("CompanyVo");
        // Both strings must be present. The names and ids are then paired by position, for example
        // type "A,B" with typeIds "3,7" gives (3,"A") and (7,"B").
        if (companyVo != null
            && !TextUtils.isEmpty(companyVo.getType())
            && !TextUtils.isEmpty(companyVo.getTypeIds())) {

            String[] cateStrs = companyVo.getType().split(",");
            String[] cateIdStrs = companyVo.getTypeIds().split(",");
            // Pairing stops at the shorter array, so extra names or ids are dropped. A non-numeric
            // id makes parseInt throw.
            for (int i = 0, length = Math.min(cateStrs.length, cateIdStrs.length); i < length; i++) {
                ChildCompayCategoryBean childCompayCategoryBean = new ChildCompayCategoryBean();
                childCompayCategoryBean.setId(Integer.parseInt(cateIdStrs[i]));
                childCompayCategoryBean.setCategoryName(cateStrs[i]);
                selectedCategories.add(childCompayCategoryBean);
            }
        }
        // Entries from "tempSelected" are appended after those from the CompanyVo, so the same
        // category can appear twice at this point.
        ArrayList<ChildCompayCategoryBean> cats = getIntent().getParcelableArrayListExtra("tempSelected");
        if (cats != null) {
            selectedCategories.addAll(cats);
        }
        initContent();
        loadTypes();
    }

    private void loadTypes() {
        categories = new ArrayList<>();
        requestData(CompanyManager.getInstance().getCompanyTypes(), new TypeToken<List<CompanyTypeVo>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object companyTypeVos) {
                handleTypes((List<CompanyTypeVo>) companyTypeVos);
            }

            public void handleTypes(List<CompanyTypeVo> companyTypeVos) {

                categories = companyTypeVos;
                showCategoryLayouts();
            }
        });
    }


    private void showCategoryLayouts() {
        // The selection is rebuilt from the loaded children that it contains, so each entry
        // becomes the server's own instance. Because the loop walks the loaded list, a duplicate
        // collapses to one entry and a category absent from the server is dropped. The order then
        // follows the server's list. Matching relies on the bean's equals().
        if (selectedCategories.size() > 0) {
            ArrayList<ChildCompayCategoryBean> selected = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                CompanyTypeVo typeVo = categories.get(i);
                if (typeVo.getChildCompayCategory() != null) {
                    for (ChildCompayCategoryBean childCompayCategoryBean : typeVo.getChildCompayCategory()) {
                        if (selectedCategories.contains(childCompayCategoryBean)) {
                            selected.add(childCompayCategoryBean);
                        }
                    }
                }
            }
            selectedCategories.clear();
            selectedCategories.addAll(selected);
        }
        // All layouts are created first, and the next loop then fills them by the same index.
        for (int i = 0; i < categories.size(); i++) {
            CompanyTypeLayout categoryLayout = new CompanyTypeLayout(this);
            categoryLayouts.add(categoryLayout);
        }

        for (int i = 0; i < categories.size(); i++) {
            CompanyTypeVo categoryVo = categories.get(i);
            CompanyTypeLayout categoryLayout = categoryLayouts.get(i);
            categoryLayout.setTitle(categoryVo.getCategoryName());
            // Every adapter receives the same selectedCategories list. A toggle in one group is
            // therefore visible to the others.
            CategoryFlowAdapter adapter = new CategoryFlowAdapter(selectedCategories, categoryVo.getChildCompayCategory(), this,
                    new CategorySelectListener() {
                        @Override
                        public boolean onSelect(ChildCompayCategoryBean childCompayCategoryBean) {
                            // Returns true when the selection changed, whether by removal or
                            // addition, and false when an addition was refused. Removal is never
                            // validated, so it can leave the selection empty until save.
                            if (selectedCategories.contains(childCompayCategoryBean)) {
                                selectedCategories.remove(childCompayCategoryBean);
                                return true;
                            } else {
                                if (canAddCategory(childCompayCategoryBean)) {
                                    selectedCategories.add(childCompayCategoryBean);
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    });
            categoryLayout.setAdapter(adapter);

            content.addView(categoryLayout);
        }
    }

    /**
     * Validates a copy with the candidate appended, so a refused addition leaves the real
     * selection unchanged.
     */
    private boolean canAddCategory(ChildCompayCategoryBean childCompayCategoryBean) {
        ArrayList<ChildCompayCategoryBean> cats = new ArrayList<>();
        if (selectedCategories != null && selectedCategories.size() > 0) {
            cats.addAll(selectedCategories);
        }
        cats.add(childCompayCategoryBean);
        return validateSelection(cats);

    }

    /**
     * Shows a toast naming the first rule that fails and returns false.
     */
    private  boolean validateSelection(ArrayList<ChildCompayCategoryBean> cts){
        if (cts == null || cts.isEmpty()) {
            ToastUtil.show(this, R.string.company_type_empty);
            return false;
        }
        // Example: five selected plus one candidate gives a size of 6, which is refused.
        if (cts.size() > 5) {
            ToastUtil.show(this, R.string.company_type_most_5);
            return false;
        }
        // The first entry sets the required parent. Any entry under a different parent fails the
        // whole list.
        int parent = cts.get(0).getCategoryParent();
        for (ChildCompayCategoryBean categoryBean : cts) {
            if (categoryBean.getCategoryParent() != parent) {
                ToastUtil.show(this, R.string.company_type_one_cate);
                return false;
            }
        }
        return true;
    }

    @Override
    public void initContent() {
        // Runs before loadTypes(), so the container is empty when the category layouts are added.
        content.removeAllViews();
        mHeadTitle.setText(R.string.company_type);
        mHeadRight.setText(R.string.save);
        mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));

    }

    @OnClick({R.id.head_view_back, R.id.head_right_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_view_back:
                finish();
                break;
            case R.id.head_right_layout:
                // Saving re-checks the selection, which catches the empty case that removals can
                // leave behind.
                if (!validateSelection(selectedCategories)){
                    return;
                }
                // With no CompanyVo, the raw selection goes back to the caller under "selected",
                // and nothing is sent to the server.
                if (companyVo == null) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selected", selectedCategories);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (TextUtils.equals(CompanyBaseInfoActivity.class.getName(), getIntent().getStringExtra("from"))) {
                    fillTypeStrings();
                    Intent intent = new Intent();
                    intent.putExtra("CompanyVo", companyVo);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    saveCompanyType();
                }

                break;
        }
    }

    /**
     * Joins names and ids in selection order with commas and no trailing comma, for example ids 3
     * and 7 give "3,7". This is the same format that onCreate splits.
     */
    private void fillTypeStrings() {
        StringBuffer typeBf = new StringBuffer();
        StringBuffer typeIds = new StringBuffer();
        for (int i = 0; i < selectedCategories.size(); i++) {
            typeBf.append(selectedCategories.get(i).getCategoryName());
            typeIds.append(selectedCategories.get(i).getId());
            if (i != selectedCategories.size() - 1) {
                typeBf.append(",");
                typeIds.append(",");
            }
        }
        companyVo.setType(typeBf.toString());
        companyVo.setTypeIds(typeIds.toString());            }

    private void saveCompanyType() {
        fillTypeStrings();
        // The CompanyVo is updated locally before the request is sent, so it already holds the new
        // types even if the request fails.
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("type", companyVo.getType());
        map.put("typeIds", companyVo.getTypeIds());
        map.put("id",String.valueOf(companyVo.getId()));
        requestData(CompanyManager.getInstance().updateCompany(map),Object.class,new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                Intent intent = new Intent();
                intent.putExtra("type", 2562);
                intent.putExtra("CompanyVo", companyVo);
                setResult(RESULT_OK, intent);
                ToastUtil.show(CompanyTypeActivity.this, R.string.shop_cart_edit);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                // An error code of -3 is passed to the caller as the result code and closes the
                // screen. onRequestError still runs afterward for every error.
                if (errorBean.getCode() == -3){
                    CompanyTypeActivity.this.setResult(-3);
                    finish();
                }
                CompanyTypeActivity.this.onRequestError(errorBean);
                // Returning true here follows the callback's own error handling, which has already
                // been done above through super and onRequestError.
                return true;
            }
        });

    }

    /**
     * onSelect returns whether the toggle was applied to the shared selection.
     */
    public interface CategorySelectListener {
        boolean onSelect(ChildCompayCategoryBean categoryFlag);
    }
}
