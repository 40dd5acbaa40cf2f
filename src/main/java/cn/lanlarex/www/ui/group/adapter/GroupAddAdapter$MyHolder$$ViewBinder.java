/*
 * Connects the seven view fields of GroupAddAdapter.MyHolder to the views with matching ids in
 * source. Each lookup is required and type-checked, and the quoted field description is reported
 * on failure. unbind sets the same seven fields back to null.
 */
package cn.lanlarex.www.ui.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class GroupAddAdapter$MyHolder$$ViewBinder<T extends GroupAddAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Ids map to fields as declared on MyHolder, for example head_img to headImg and
        // iv_enterType to ivEnterType.
        target.headImg = (UWImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'headImg'"), R.id.head_img, "field 'headImg'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivEnterType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_enterType, "field 'ivEnterType'"), R.id.iv_enterType, "field 'ivEnterType'");
        target.ivMember = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_member, "field 'ivMember'"), R.id.iv_member, "field 'ivMember'");
        target.tvWorkplace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workplace, "field 'tvWorkplace'"), R.id.tv_workplace, "field 'tvWorkplace'");
        target.tvJob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
        target.cb = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order.
        target.headImg = null;
        target.tvName = null;
        target.ivEnterType = null;
        target.ivMember = null;
        target.tvWorkplace = null;
        target.tvJob = null;
        target.cb = null;
    }
}
