/*
 * Abstract binding for a layout that holds a RecyclerView and two nullable model slots, which
 * subclasses fill through the abstract setters. The constructor passes the component, the root and
 * the field count to ViewDataBinding, then keeps the RecyclerView in a final field that never
 * changes afterwards.
 */
package cn.lanlarex.www.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoViewModel;

public abstract class PerfectRecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected BaseInfoViewModel noticeModel;
    @Nullable
    protected BaseInfoView panelModel;

    protected PerfectRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPanelModel(@Nullable BaseInfoView panelModel);

    public abstract void setNoticeModel(@Nullable BaseInfoViewModel noticeModel);

}
