/*
 * Abstract base for the medal summary screen binding: it holds the list, head and name views
 * handed in by a subclass, plus the medalVo field that the subclass's setMedalVo writes.
 */
package cn.lanlarex.www.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.ui.medal.models.MyMedalVo;
import cn.lanlarex.www.ui.widget.UserNameView;

public abstract class MyMedalsBaseBinding extends ViewDataBinding {
    public final RecyclerView medalListView;

    public final UserHeadView userHeadView;

    public final UserNameView userNameView;
    /**
     * Written only by the subclass setter and read by its executeBindings.
     */
    protected MyMedalVo medalVo;

    protected MyMedalsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView medalListView, UserHeadView userHeadView, UserNameView userNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medalListView = medalListView;
        this.userHeadView = userHeadView;
        this.userNameView = userNameView;
    }

    public abstract void setMedalVo(MyMedalVo MedalVo);

}
