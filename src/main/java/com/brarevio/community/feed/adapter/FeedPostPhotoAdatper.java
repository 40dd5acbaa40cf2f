/*
 * Backs a grid of up to nine photos chosen for a new post. Each photo shows as a thumbnail with a
 * delete control, and while fewer than nine exist a trailing add tile is shown. Item count and
 * view type both come from the items list, so the add tile, when present, sits at index
 * items.size(). Tapping the add tile asks for storage permission and then opens the picker for the
 * free slots only. A refusal shows a dialog that can open system settings, and the host activity
 * must forward results to onActivityResult so the picker is retried on return.
 */
package com.brarevio.community.feed.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.chengjs.uw.select_photo.PickOrTakeImageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.yanzhenjie.permission.runtime.Permission;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;

import java.util.ArrayList;
import java.util.List;

public class FeedPostPhotoAdatper extends LoadListFragment.BaseListAdapter<String> {

    /**
     * Must differ from the preview and picker request codes used below, so that onActivityResult
     * retries the picker only for this result.
     */
    private static final int REQUEST_CODE_PERMISSION_SETTING = 548;//权限设置页返回
    private Activity activity;
    /**
     * Thumbnail edge in pixels (60dp), passed as both target width and height when each photo is
     * decoded.
     */
    private int imageSize;
    private PhotoActionListener listener;

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    public FeedPostPhotoAdatper(Context context){
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // needed to start screens for a result and to finish the screen when permission is
        // refused.
        this.activity= (Activity) context;
        imageSize= DensityUtil.dip2px(context, 60);
    }

    public boolean hasPhotos(){
        return this.items!=null&&this.items.size()>0;
    }

    @Override
    public int getItemCount() {

        // With no list yet, only the add tile is shown.
        if (items==null){
            return 1;
        }
        // Nine photos fill every slot and hide the add tile; otherwise one extra slot holds it,
        // e.g. 3 photos give 4 items.
        return items.size()>=9?9:items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile and type 2 a photo; only the index one past the last photo is
        // type 1, so with 9 photos no index reaches it and no add tile appears.
        return items==null||items.size()==position?1:2;
    }




    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1){
            View root=LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_feed_post_photo_add,parent,false);
            return new FeedPostPhotoAddHolder(root);
        }
        View root=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_feed_post_photo_img,parent,false);
        return new FeedPostPhotoImgHolder(root);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        if (getItemViewType(position)==1){
            FeedPostPhotoAddHolder addHolder= (FeedPostPhotoAddHolder) holder;
            addHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    openImagePicker();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else {
            final FeedPostPhotoImgHolder imgHolder= (FeedPostPhotoImgHolder) holder;
            // The bitmap is decoded synchronously during bind, sampled toward the imageSize
            // square.
            imgHolder.photoView.setImageBitmap(FeedPostQueue.decodeSampledBitmap(items.get(position),imageSize,imageSize));
            imgHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // Copies the current paths so the preview gets a snapshot rather than the live
                    // adapter list.
                    ArrayList<String> photos = new ArrayList<>(items);
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    PreviewActivity.prepareIntent(intent, (View) imgHolder.itemView.getParent(), photos, photos, position, false);
                    // The preview is started before the listener is told; its result reaches the
                    // host activity under request code 546.
                    activity.startActivityForResult(intent,546);
                    if (listener!=null){
                        listener.onPhotoClick(imgHolder.photoView,position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            imgHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // position was captured at bind time; the full notifyDataSetChanged rebinds
                    // every row, so the remaining handlers capture their shifted positions and the
                    // add tile returns once the list drops below nine.
                    items.remove(position);
                    notifyDataSetChanged();
                    if (listener!=null){
                        listener.onPhotoRemove(position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    private void openImagePicker(){
        com.yanzhenjie.permission.AndPermission.with(activity).runtime().
                permission(PermissionConstants.STORAGE).
                onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent=new Intent(activity, PickOrTakeImageActivity.class);
                        // Asks only for the free slots: the add tile exists only under nine
                        // photos, so the count is size+1 and this gives 9 - size, e.g. 3 photos
                        // give 9-4+1 = 6.
                        intent.putExtra("extra_nums",9-getItemCount()+1);
                        // The picker result reaches the host activity with request code 547, and
                        // the listener is told only after the picker has been launched.
                        activity.startActivityForResult(intent,547);
                        if (listener!=null){
                            listener.onAddClick();
                        }
                    }
                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                showPermissionDenied(activity, data);
            }
        }).start();
    }

    /**
     * Lists the refused permissions by readable name, one per line under a reminder line, in a
     * dialog that cannot be cancelled by back or an outside touch; the user must open settings or
     * cancel, and cancel finishes the host activity.
     */
    public void showPermissionDenied(final Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        StringBuilder sb = new StringBuilder();
        String remaind = context.getString(R.string.set_permission_denied_remaind) + "\n";
        sb.append(remaind);
        for (int i = 0; i < permissionNames.size(); i++) {
            sb.append(permissionNames.get(i) + "\n");
        }
        AlertDialog.Builder Builder=new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.prompt)).setMessage(sb.toString())
                .setPositiveButton(context.getString(R.string.setting), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        requestPermissionThenPick();
                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // False only when activity is null, since the field is typed Activity.
                if (Activity.class.isInstance(activity)){
                    activity.finish();
                }
            }
        });
        AlertDialog dialog = Builder.show();
        VdsAgent.showAlertDialogBuilder(Builder,dialog);
    }

    // 跳转到权限设置页，返回后重新尝试选择图片
    private void requestPermissionThenPick(){
        com.yanzhenjie.permission.AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_PERMISSION_SETTING);
    }

    // 宿主Activity在onActivityResult中转发：从权限设置页返回后重新尝试选择图片
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored here, so the preview and picker results must be handled
        // by the host itself.
        if (requestCode == REQUEST_CODE_PERMISSION_SETTING) {
            openImagePicker();
        }
    }

    public class FeedPostPhotoAddHolder extends BaseHolder{

        TextView addView;

        public FeedPostPhotoAddHolder(View itemView) {
            super(itemView);
            addView=itemView.findViewById(R.id.tv_feed_post_add);
        }
    }

    public class FeedPostPhotoImgHolder extends BaseHolder {

        UWImageView photoView;
        TextView deleteView;

        public FeedPostPhotoImgHolder(View itemView) {
            super(itemView);
            photoView=itemView.findViewById(R.id.iv_feed_post_img);
            deleteView=itemView.findViewById(R.id.tv_feed_post_delete);
        }
    }

    /**
     * Callbacks fire after the adapter has acted: onPhotoRemove after the item is removed and the
     * list refreshed, onAddClick after the picker starts, onPhotoClick after the preview starts.
     */
    public interface PhotoActionListener{
        void onPhotoClick(View view,int position);
        void onPhotoRemove(int position);
        void onAddClick();
    }

}
