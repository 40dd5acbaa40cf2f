/*
 * Shows a group's details taken from the "groupVo" intent extra and lets the user edit its name,
 * cover and description, open admin, member and fan lists, or dismiss or leave the group.
 * initContent binds every view from the current GroupVo and is rerun whenever that object changes:
 * after an edit, a reload from the server or a role reset. Rows open child screens with request
 * codes 1, 5, 6 and 7, and their results come back through onActivityResult. Each successful
 * change calls setChangedResult, so the caller receives RESULT_OK with a "type" extra. A cover
 * change passes through the handler in order: picked path, upload token, upload, then a group
 * update.
 */
package com.brarevio.community.group.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.userhome.UploadManager;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.io.File;

public class GroupInfoActivity extends BaseActivity implements View.OnClickListener{
    TextView groupName;
    LinearLayout groupNameLayout;
    UWImageView groupCoversImage;
    LinearLayout groupCoversLayout;
    LinearLayout groupDescLayout;

    TextView groupDesc;
    TextView groupAdmin;
    LinearLayout groupAdminLayout;

    TextView groupMember;
    LinearLayout groupMemberLayout;

    UWImageView groupQrcodeImage;
    LinearLayout groupQrcodeLayout;

    TextView groupDismiss;
    TextView groupExit;
    //粉丝
    LinearLayout groupFansLayout;
    TextView groupFans;
    View lineBottom;
    TextView tvManager;

    /**
     * The group being shown. It is read from the intent, replaced wholesale by reloadGroupInfo and
     * changed in place by edit results and resetManagerState, and every view is derived from it.
     */
    private GroupVo group;
    /**
     * Local path of the most recently picked cover. Message 534 sets it, and the upload, the cache
     * eviction and the redraw of the new cover all reuse it.
     */
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_info_layout);
        // This can be null if the extra is missing; initContent then returns before attaching any
        // click listener.
        group= getIntent().getParcelableExtra("groupVo");
        initContent();
    }

    /**
     * Safe to call repeatedly: it looks the views up again, re-reads every field of group and
     * reattaches the same listener, so later calls refresh the screen in place.
     */
    @Override
    public void initContent() {
        groupName= (TextView) findViewById(R.id.group_name);
        groupNameLayout= (LinearLayout) findViewById(R.id.group_name_layout);

        groupCoversImage= (UWImageView) findViewById(R.id.group_covers_image);
        groupCoversLayout= (LinearLayout) findViewById(R.id.group_covers_layout);

        groupDesc= (TextView) findViewById(R.id.group_desc);
        groupDescLayout= (LinearLayout) findViewById(R.id.group_desc_layout);

        groupAdmin= (TextView) findViewById(R.id.group_admin);
        groupAdminLayout= (LinearLayout) findViewById(R.id.group_admin_layout);

        groupMember= (TextView) findViewById(R.id.group_member);
        groupMemberLayout= (LinearLayout) findViewById(R.id.group_member_layout);

        groupQrcodeImage= (UWImageView) findViewById(R.id.group_qrcode_right);
        groupQrcodeLayout= (LinearLayout) findViewById(R.id.group_qrcode_layout);

        groupDismiss= (TextView) findViewById(R.id.group_dismiss);
        groupExit= (TextView) findViewById(R.id.group_exit);

        groupFansLayout = (LinearLayout) findViewById(R.id.group_fans_layout);
        groupFans = (TextView) findViewById(R.id.group_fans);
        lineBottom = findViewById(R.id.line_bottom);
        tvManager = (TextView)findViewById(R.id.tv_manager);

        setHeadTitleRes(R.string.group_info);

        // No row gets a click listener without a group, so onClick never runs while group is null.
        if(group==null) return;
        // Group type 2 with isVisible 3 shows the fans row instead of the members row. The same
        // pair of values is sent to GroupSetManagerActivity as "isOpenGroup".
        if(group.getGroupType() == 2 && group.getIsVisible() == 3) {
            groupMemberLayout.setVisibility(View.GONE);
            // In this case the group_control block is visible only when isManager is 1.
            findViewById(R.id.group_control).setVisibility(group.getIsManager() == 1 ? View.VISIBLE : View.GONE);
            tvManager.setText(getString(group.getIsManager() == 1 ? R.string.group_admin_label : R.string.group_manager));
            groupName.setText(group.getGroupName());
            groupDesc.setText(TextUtils.isEmpty(group.getGroupSummary()) ? getString(R.string.group_desc_edit) : group.getGroupSummary());
            groupFans.setText(String.valueOf(group.getMemberCount()));
            int width = DensityUtil.dip2px(this, 25);
            int height = DensityUtil.dip2px(this, 25);
            UWImageProcessor.loadImage(this, groupCoversImage, UWImageProcessor.uwReSize(group.getGroupImage(), width, height), 0, 0, 8);
            groupAdmin.setText(String.valueOf(group.getMassCount()));
            groupCoversLayout.setVisibility(group.getIsManager() == 1 ? View.VISIBLE : View.GONE);
            groupDescLayout.setVisibility(group.getIsManager() == 1 ? View.VISIBLE : View.GONE);
        } else {
            groupFansLayout.setVisibility(View.GONE);
            tvManager.setText(getString(group.getIsManager() == 1 ? R.string.group_admin_label : R.string.group_manager));
            groupName.setText(group.getGroupName());
            groupDesc.setText(TextUtils.isEmpty(group.getGroupSummary()) ? getString(R.string.group_desc_edit) : group.getGroupSummary());
            groupMember.setText(String.valueOf(group.getMemberCount()));

            UWImageProcessor.loadImage(this, groupCoversImage, UWImageProcessor.uwReSize(group.getGroupImage(), DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 25)), 0, 0, 8);
            groupAdmin.setText(String.valueOf(group.getMassCount()));
            // The exit action is hidden when isManager is 3 or the group type is 1, and only
            // isManager 1 sees the dismiss action.
            groupExit.setVisibility(group.getIsManager() == 3||group.getGroupType()==1 ? View.GONE : View.VISIBLE);
            groupDismiss.setVisibility(group.getIsManager() == 1 ? View.VISIBLE : View.GONE);
            groupAdmin.setText(String.valueOf(group.getMassCount()));
            groupCoversLayout.setVisibility(group.getIsManager() == 1 ? View.VISIBLE : View.GONE);
            groupDescLayout.setVisibility(group.getIsManager() == 1 ? View.VISIBLE : View.GONE);
        }
        // This applies after either branch, because neither branch sets the admin row's
        // visibility.
        if(group.getGroupType()==1){
            groupAdminLayout.setVisibility(group.getIsManager()==1?View.VISIBLE:View.GONE);
        }
        // Listeners go on rows whatever their visibility. The name row is shown to everyone, so
        // the isManager checks inside onClick are what keep non-managers out of editing.
        int[] ids = new int[]{R.id.group_name_layout, R.id.group_covers_layout, R.id.group_admin_layout,
                R.id.group_member_layout, R.id.group_qrcode_layout, R.id.group_dismiss, R.id.group_exit, R.id.group_desc_layout
                , R.id.group_fans_layout};
        for(int id: ids){
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.group_name_layout){
            // Non-managers are stopped here. A successful rename returns under request code 1.
            if(group.getIsManager()!=1) return;
            Intent intent = new Intent(this,GroupNameEditActivity.class);
            intent.putExtra("groupVo",group);
            startActivityForResult(intent,1);
        }else if(v.getId() == R.id.group_covers_layout){
            if(group.getIsManager()!=1) return;
            // The chooser's crop size is the screen width by 0.785 of it, truncated; for example,
            // 1080 gives 1080 by 847 pixels. The picked image comes back through onActivityResult
            // and ActivityResultHelper.handleResult.
            ActivityResultHelper.showImageChooser(this,getString(R.string.set_group_bg),ScreenUtil.getScreenWidth(),(int)(ScreenUtil.getScreenWidth()*0.785));
        }else if(v.getId()==R.id.group_admin_layout){
            Intent intent = new Intent(this, GroupSetManagerActivity.class);
            intent.putExtra("groupId", group.getId());
            // Only a manager may edit admins there. Request code 5 makes a successful return
            // reload the whole group.
            intent.putExtra("setManagerEnable", group.getIsManager()==1);
            intent.putExtra("isOpenGroup",group.getGroupType() == 2&&group.getIsVisible()==3);
            startActivityForResult(intent, 5);
        }else if(v.getId()==R.id.group_member_layout){
            // Managers get GroupMemberListActivity. Others get GroupSingleMemberListActivity with
            // isFans false, the same screen the fans row opens with isFans true. All three use
            // request code 6.
            if(group.getIsManager()==1) {
                Intent intent = new Intent(this, GroupMemberListActivity.class);
                // The whole GroupVo goes under the "groupId" key here, whereas the admin screen
                // receives only the id.
                intent.putExtra("groupId", group);
                startActivityForResult(intent, 6);
            }else{
                Intent intent = new Intent(this, GroupSingleMemberListActivity.class);
                intent.putExtra("groupId", group);
                intent.putExtra("title", getString(R.string.group_member_label));
                intent.putExtra("isFans", false);
                startActivityForResult(intent, 6);
            }
        }else if(v.getId()==R.id.group_fans_layout){//圈子粉丝列表
            Intent intent = new Intent(this, GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", group);
            intent.putExtra("title", getString(R.string.group_fans_label));
            intent.putExtra("isFans", true);
            startActivityForResult(intent, 6);
        }else if(v.getId()==R.id.group_qrcode_layout){

        }else if(v.getId()==R.id.group_dismiss){
            // The button is disabled before the dialog opens, so a second tap can't stack another
            // one. The cancel paths and the request callbacks re-enable it.
            groupDismiss.setEnabled(false);
            showDismissDialog();
        }else if(v.getId()==R.id.group_exit){
            groupExit.setEnabled(false);
            // With memberCount 1 and massCount 1, the exit tap routes to the dismiss dialog. With
            // massCount 1, isManager 1 and more members, it routes to the bottom sheet. Any other
            // case gets the plain exit dialog.
            if(group.getMemberCount()==1&&group.getMassCount()==1) {
                showDismissDialog();
            }else if(group.getMassCount() == 1 && group.getIsManager() == 1){
                showManagerExitDialog();
            } else {
                showExitDialog();
            }
        }else if(v.getId()==R.id.group_desc_layout){
            Intent intent = new Intent(this, GroupDescActivity.class);
            intent.putExtra("group", group);
            startActivityForResult(intent, 7);
        }
    }
    /**
     * Confirm sends the delete request. Cancel and back-out both re-enable both action buttons,
     * because either button can open this dialog.
     */
    private void showDismissDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.group_dismiss_title))
                .setMessage(getString(R.string.group_dismiss_message))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissGroup();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        groupDismiss.setEnabled(true);
                        groupExit.setEnabled(true);
                        dialog.dismiss();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                groupExit.setEnabled(true);
                groupDismiss.setEnabled(true);
            }
        });
        builder.create().show();
    }

    /**
     * Same re-enable handling as showDismissDialog; confirm calls exitGroup instead.
     */
    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.group_exit_title))
                .setMessage(getString(R.string.group_exit_message))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGroup();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        groupExit.setEnabled(true);
                        groupDismiss.setEnabled(true);
                        dialog.dismiss();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                groupDismiss.setEnabled(true);
                groupExit.setEnabled(true);
            }
        });
        builder.create().show();
    }

    /**
     * A one-item bottom sheet: tapping the item closes it and quits the group directly, and
     * cancelling re-enables both buttons.
     */
    private void showManagerExitDialog(){
        final BottomListDialog dialog = new BottomListDialog(this);
        final String[] items = new String[]{
                getString(R.string.confirm)
        };
        dialog.setTitle(getString(R.string.group_exit_title1));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                exitGroup();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                groupDismiss.setEnabled(true);
                groupExit.setEnabled(true);
            }
        });
        dialog.show();
    }

    private void dismissGroup(){
        // On success the caller gets RESULT_OK with type 2 and this screen closes.
        requestData(GroupApiManager.getInstance().deleteGroup(group.getId()), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                groupDismiss.setEnabled(true);
                ToastUtil.show(GroupInfoActivity.this, R.string.group_dismiss_toast);
                Intent intent = new Intent();
                intent.putExtra("type",2);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                groupDismiss.setEnabled(true);
                groupExit.setEnabled(true);
                // Error code -3 demotes the local copy and redraws, and the default error handling
                // still runs afterwards.
                if(error.getCode()==-3) {
                    resetManagerState();
                }
                return super.onErrorr(error);
            }

        });
    }

    /**
     * Setting isManager to 2 makes every isManager == 1 check in initContent false. That hides the
     * manager-only rows and, outside the type 2 with isVisible 3 case, the dismiss button.
     */
    private void resetManagerState(){
        if(group==null) return;
        group.setIsManager(2);
        initContent();
    }

    private void exitGroup(){
        // Success returns type 3 and closes the screen. Errors re-enable only the exit button, go
        // to onRequestError and report themselves handled by returning true.
        requestData(GroupApiManager.getInstance().quitGroup(group.getId()), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                groupExit.setEnabled(true);
                ToastUtil.show(GroupInfoActivity.this, R.string.group_exit_toast);
                Intent intent = new Intent();
                intent.putExtra("type",3);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                groupExit.setEnabled(true);
                onRequestError(error);
                return true;
            }


        });
    }

    /**
     * The handler is passed to ActivityResultHelper.handleResult and UploadManager.uploadImage,
     * and uploadGroupImage posts 527 to it itself when the token request fails. It is built
     * without a Looper argument, so it uses the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 534:
                    // chosen image path, upload it
                    imagePath=(String) msg.obj;
                    uploadGroupImage();
                    break;
                case 526:
                    // image uploaded
                    String filename = ((Bundle) msg.obj).getString("filename");
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // Both caches drop the local file URI, so the later load of that same path
                    // shows the new picture instead of a cached one.
                    imagePipeline.evictFromMemoryCache(Uri.parse("file:///" + imagePath));
                    imagePipeline.evictFromDiskCache(Uri.parse("file:///" + imagePath));
                    // The uploaded filename, not the local path, is stored on the group.
                    requestData(GroupApiManager.getInstance().updateGroup(group.getId(), null, filename, null), Object.class, new ResponseCallback<Object>() {
                        @Override
                        public void onResponse(Object data) {
                            setChangedResult();
                            ToastUtil.show(GroupInfoActivity.this, R.string.upload_image_success);
                            // The cover is redrawn from the local file, without the 25dp resize
                            // that initContent applies.
                            UWImageProcessor.loadImage(GroupInfoActivity.this,groupCoversImage, "file:///" + imagePath);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean error) {
                            // Default error handling runs first; code -3 then demotes local state
                            // as in dismissGroup.
                            super.onErrorr(error);
                            if(error.getCode()==-3){
                                resetManagerState();
                            }
                            return true;
                        }

                    });
                    break;
                case 527:
                    // upload failed
                    ToastUtil.show(GroupInfoActivity.this, R.string.upload_image_failed);
                    break;
            }
        }
    };
    /**
     * Records RESULT_OK with type 4 but keeps the screen open. A later dismiss or exit result
     * replaces it, since the last setResult wins.
     */
    private void setChangedResult(){
        Intent intent = new Intent();
        intent.putExtra("type",4);
        setResult(RESULT_OK,intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -3 from any child screen demotes local state and skips everything
        // below, including image handling.
        if(resultCode==-3){

            resetManagerState();
            return;
        }
        // Every other result passes through here, chooser results included, with the handler so a
        // picked image can be delivered as a message.
        ActivityResultHelper.handleResult(requestCode,resultCode,data,this,handler);
        // A rename updates only the name locally, whereas codes 5 and 6 refetch the whole group.
        if(requestCode==1&&resultCode==RESULT_OK){
            if(data==null)return;
            group.setGroupName(data.getStringExtra("name"));
            setChangedResult();
            initContent();
        }else if(requestCode==5&&resultCode==RESULT_OK){
            reloadGroupInfo();
        }else if(requestCode==6&&resultCode==RESULT_OK){
            // Member and fan list changes also mark the result as changed; admin changes (code 5)
            // do not.
            reloadGroupInfo();
            setChangedResult();
        }else if(requestCode==7&&resultCode==RESULT_OK){
            // An empty description shows the edit hint, but the empty value is still stored on the
            // group.
            String desc = data.getStringExtra("desc");
            groupDesc.setText(TextUtils.isEmpty(desc) ? getString(R.string.group_desc_edit):desc);
            group.setGroupSummary(desc);
            setChangedResult();
        }
    }

    /**
     * Fetches an upload token first, then uploads the file at imagePath with it. The outcome of
     * the upload itself arrives on the handler.
     */
    private void uploadGroupImage(){
        requestData(UploadManager.getInstance().getUploadToken(), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                UploadManager.getInstance().uploadImage(new File(imagePath), data, handler);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                Message msg = new Message();
                msg.what = 527;
                handler.sendMessage(msg);
                return true;
            }

        });
    }

    /**
     * Replaces group with the server copy and redraws. With no error override, failures fall to
     * the base callback's handling.
     */
    private void reloadGroupInfo(){
        requestData(GroupApiManager.getInstance().getPostGroupDetail(group.getId()), GroupVo.class, new ResponseCallback<GroupVo>() {
            @Override
            public void onResponse(GroupVo data) {
                group = data;
                initContent();
            }


        });
    }
}
