/*
 * Picks the data-binding class for an inflated login-module layout by first checking its layout
 * resource id and then the view's tag string. The single-view getDataBinder translates the
 * resource id through layoutIds into a case number from 1 to 7. The tag then chooses between the
 * default layout and, for some layouts, an English "layout-en" variant. getLayoutId goes the other
 * way, from tag to resource id, through LayoutTagMap. convertBrIdToString reads BrNameMap, and
 * collectDependencies lists the mappers of five other modules.
 */
package com.brarevio.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.databinding.ActivityLoginBindingImpl;
import com.brarevio.user.databinding.ActivityWelcomeLoginBindingImpl;
import com.brarevio.user.databinding.FragmentFindPwdBinding;
import com.brarevio.user.databinding.FragmentLoginBinding;
import com.brarevio.user.databinding.FragmentLoginEnBinding;
import com.brarevio.user.databinding.FragmentSetPwdBinding;
import com.brarevio.user.databinding.FragmentSetPwdEnBinding;
import com.brarevio.user.databinding.FragmentVerifyBinding;
import com.brarevio.user.databinding.ViewLoginTypeBinding;
import com.brarevio.user.databinding.ViewLoginTypeEnBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module".
     * That is why the case numbers start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.activity_login, 1);
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.activity_welcome_login, 2);
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.fragment_find_pwd, 3);
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.fragment_login, 4);
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.fragment_set_pwd, 5);
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.fragment_verify, 6);
        layoutIds.put(com.brarevio.user.ResourceIds.Layout.view_login_type, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, the fragment_login resource id gives 4. An id from another module gives 0,
        // which skips the switch and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A null tag on a known layout throws instead of returning null, so only unknown
            // layouts produce null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_welcome_login_0".equals(tag)) {
                        return new ActivityWelcomeLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome_login is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_find_pwd_0".equals(tag)) {
                        return new FragmentFindPwdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_find_pwd is invalid. Received: " + tag);
                }
                // fragment_login has two variants. The default tag gives FragmentLoginBinding, the
                // "layout-en" tag gives FragmentLoginEnBinding, and any other tag throws
                // IllegalArgumentException.
                case 4: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBinding(bindingComponent, view);
                    }
                    if ("layout-en/fragment_login_0".equals(tag)) {
                        return new FragmentLoginEnBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                // fragment_set_pwd follows the same two-variant pattern as fragment_login.
                case 5: {
                    if ("layout/fragment_set_pwd_0".equals(tag)) {
                        return new FragmentSetPwdBinding(bindingComponent, view);
                    }
                    if ("layout-en/fragment_set_pwd_0".equals(tag)) {
                        return new FragmentSetPwdEnBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_set_pwd is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_verify_0".equals(tag)) {
                        return new FragmentVerifyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
                }
                // The English tag is tested first here, but the two tags are distinct strings, so
                // the order does not change which class is built.
                case 7: {
                    if ("layout-en/view_login_type_0".equals(tag)) {
                        return new ViewLoginTypeEnBinding(bindingComponent, view);
                    }
                    if ("layout/view_login_type_0".equals(tag)) {
                        return new ViewLoginTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_login_type is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that layoutIds does not contain.
        return null;
    }

    /**
     * The multi-view overload checks that the first view of a known layout has a tag. On every
     * path it then returns null (or throws), because none of the layouts here is handled through
     * several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which keeps the index access
        // in range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Both variants map to one resource id: "layout-en/fragment_login_0" and
     * "layout/fragment_login_0" both give the fragment_login id. A null or unrecognised tag gives
     * 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only ids 0, 1 and 2 are stored, and SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrNameMap.names.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.lanlarex.businessbase.DataBinderMapperImpl());
        result.add(new cn.lanlarex.www.utils.DataBinderMapperImpl());
        result.add(new com.galnenia.urworkbase.DataBinderMapperImpl());
        result.add(new com.galnenia.urworkzkingutils.DataBinderMapperImpl());
        return result;
    }

    /**
     * Bindable-property names indexed by id, with 0 as "_all". The table is filled once, in this
     * nested class's static initializer.
     */
    private static class BrNameMap {
        static final SparseArray<String> names = new SparseArray<String>(3);

        static {
            names.put(0, "_all");
            names.put(1, "view");
            names.put(2, "viewModel");
        }
    }

    /**
     * Holds ten tags for seven layouts, because fragment_login, fragment_set_pwd and
     * view_login_type each have a default tag and an English tag.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(10);

        static {
            tagToLayoutId.put("layout/activity_login_0", com.brarevio.user.ResourceIds.Layout.activity_login);
            tagToLayoutId.put("layout/activity_welcome_login_0", com.brarevio.user.ResourceIds.Layout.activity_welcome_login);
            tagToLayoutId.put("layout/fragment_find_pwd_0", com.brarevio.user.ResourceIds.Layout.fragment_find_pwd);
            tagToLayoutId.put("layout/fragment_login_0", com.brarevio.user.ResourceIds.Layout.fragment_login);
            tagToLayoutId.put("layout-en/fragment_login_0", com.brarevio.user.ResourceIds.Layout.fragment_login);
            tagToLayoutId.put("layout/fragment_set_pwd_0", com.brarevio.user.ResourceIds.Layout.fragment_set_pwd);
            tagToLayoutId.put("layout-en/fragment_set_pwd_0", com.brarevio.user.ResourceIds.Layout.fragment_set_pwd);
            tagToLayoutId.put("layout/fragment_verify_0", com.brarevio.user.ResourceIds.Layout.fragment_verify);
            tagToLayoutId.put("layout-en/view_login_type_0", com.brarevio.user.ResourceIds.Layout.view_login_type);
            tagToLayoutId.put("layout/view_login_type_0", com.brarevio.user.ResourceIds.Layout.view_login_type);
        }
    }
}
