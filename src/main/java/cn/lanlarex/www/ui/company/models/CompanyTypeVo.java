/*
 * Groups sub-categories under a named top-level category. The getter returns the list itself,
 * which is null when never filled, since nothing here creates it.
 */
package cn.lanlarex.www.ui.company.models;

import java.util.ArrayList;

/**
 * A top-level company category with its sub-categories.
 */
public class CompanyTypeVo {
    private String categoryName;
    private ArrayList<ChildCompayCategoryBean> childCompayCategory;

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<ChildCompayCategoryBean> getChildCompayCategory() {
        return childCompayCategory;
    }
}
