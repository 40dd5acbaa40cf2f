/*
 * Abstract binding for a room reservation layout with two text views, an included header binding
 * and one nullable reservation model. The constructor keeps the views and the header binding as
 * final fields, and subclasses implement setRoomReserve to store the model.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.buy.models.RoomReserveVo;

public abstract class RoomReserveBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    /**
     * This is the binding object of the included header layout, not a view.
     */
    @NonNull
    public final HeaderInfoBinding headerBinding;
    @NonNull
    public final TextView secondText;
    @Nullable
    protected RoomReserveVo roomReserve;

    protected RoomReserveBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , HeaderInfoBinding headerBinding
        , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.headerBinding = headerBinding;
        this.secondText = secondText;
    }

    public abstract void setRoomReserve(@Nullable RoomReserveVo roomReserve);

}
