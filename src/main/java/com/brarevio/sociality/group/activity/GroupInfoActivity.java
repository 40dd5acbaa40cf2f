/*
 * Shows a group's details and lets the user edit, leave or dissolve the group, with controls
 * chosen by the group kind and the user's manager flag. The GroupVo from the Intent drives
 * initViews, which is re-run whenever that object changes: after edits, after a server reload, or
 * after a -3 error or result code demotes the user. Cover changes go through several asynchronous
 * steps: the image chooser and cropper, then an upload token request, then the file upload, then a
 * group update. Those steps meet in the Handler and share the imagePath field. Child screens
 * report back through onActivityResult, and this screen reports its own changes to its caller
 * through a "type" extra.
 */
package com.brarevio.sociality.group.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.userhome.UploadManager;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {

    TextView nameText;      //群名
    LinearLayout nameLayout;
    UWImageView coversImage;      //群头像图片
    LinearLayout coversLayout;
    TextView descText;
    LinearLayout descLayout;
    TextView adminText;    //群管理员
    LinearLayout adminLayout;
    TextView memberText;     //群成员
    LinearLayout memberLayout;
    UWImageView qrcodeImage;     //群二维码图片
    LinearLayout qrcodeLayout;
    //粉丝
    LinearLayout fansLayout;
    TextView fansText;
    View bottomLine;
    TextView managerText;

    TextView dismissText;
    TextView exitText;
    /**
     * Shared across the cover steps: case 534 writes this path, and both uploadImage and case 526
     * read it.
     */
    public String imagePath;    //裁剪后本地图片路径
    /**
     * Read by initViews and onClick. It is changed in place by edits and replaced wholesale by
     * reloadGroup.
     */
    private GroupVo groupVo;
    /**
     * Handles the cover-change steps as message codes: 534 carries the cropped path as a String,
     * 526 carries a Bundle with the uploaded "filename", and 527 only shows a toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 534:
                    // 获得了裁剪后的图像
                    imagePath = (String) msg.obj;
                    uploadImage();
                    break;
                case 526:
                    // 图片上传成功
                    Bundle data = (Bundle) msg.obj;
                    String filename = data.getString("filename");

                    // The crop is written to a local path, so Fresco could keep serving the older
                    // image cached for that same URI. Evicting the URI from memory and disk makes
                    // the display below show the new file.
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(Uri.parse("file:///" + imagePath));
                    imagePipeline.evictFromDiskCache(Uri.parse("file:///" + imagePath));


                    // Only the cover argument is filled in; the name and summary stay null. The
                    // group is updated on the server only after the upload has produced a file
                    // name.
                    requestData(GroupApiManager.getInstance().updateGroup(groupVo.getId(), null, filename, null), Object.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object data) {
                            notifyResultType();
                            ToastUtils.show(GroupInfoActivity.this, R.string.upload_image_success);
                            //直接显示本地图片
                            ImageLoader.displayImage(GroupInfoActivity.this, coversImage, "file:///" + imagePath);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean error) {
                            super.onErrorr(error);
                            // A -3 error takes the same path as in dismissGroup and
                            // onActivityResult: the user loses the manager controls.
                            if (error.getCode() == -3) {
                                resetManagerState();
                            }
                            return true;
                        }
                    });
                    break;
                case 527:
                    // 图片上传失败
                    ToastUtils.show(GroupInfoActivity.this, R.string.upload_image_failed);
                    break;
            }
        }
    };

    //告知上一个页面有更新,以便刷新
    private void notifyResultType() {
        Intent intent = new Intent();
        intent.putExtra("type", 4);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_info_layout);
        // If no group arrives, initViews only sets the title and attaches no click listeners. That
        // is why onClick can use groupVo without a null check.
        groupVo = (GroupVo) getIntent().getParcelableExtra("groupVo");
        initViews();
    }

    /**
     * Safe to call again: each call looks up the views afresh, re-applies text and visibility from
     * groupVo, and re-registers the same click listener.
     */
    public void initViews() {
        nameText = (TextView) findViewById(R.id.group_name);
        nameLayout = (LinearLayout) findViewById(R.id.group_name_layout);
        coversImage = (UWImageView) findViewById(R.id.group_covers_image);
        coversLayout = (LinearLayout) findViewById(R.id.group_covers_layout);
        descText = (TextView) findViewById(R.id.group_desc);
        descLayout = (LinearLayout) findViewById(R.id.group_desc_layout);
        adminText = (TextView) findViewById(R.id.group_admin);
        adminLayout = (LinearLayout) findViewById(R.id.group_admin_layout);
        memberText = (TextView) findViewById(R.id.group_member);
        memberLayout = (LinearLayout) findViewById(R.id.group_member_layout);
        qrcodeImage = (UWImageView) findViewById(R.id.group_qrcode_right);
        qrcodeLayout = (LinearLayout) findViewById(R.id.group_qrcode_layout);
        dismissText = (TextView) findViewById(R.id.group_dismiss);
        exitText = (TextView) findViewById(R.id.group_exit);
        fansLayout = (LinearLayout) findViewById(R.id.group_fans_layout);
        fansText = (TextView) findViewById(R.id.group_fans);
        bottomLine = findViewById(R.id.line_bottom);
        managerText = (TextView) findViewById(R.id.tv_manager);
        setHeadTitle(R.string.group_info);
        if (groupVo != null) {
            // The same groupType 2 and isVisible 3 test decides "isOpenGroup" in onClick. Public
            // groups show the fans row instead of the members row.
            if (groupVo.getGroupType() == 2 && groupVo.getIsVisible() == 3) {   //公开群
                memberLayout.setVisibility(View.GONE);
                // The group_control block and the cover and description rows show only when
                // isManager is 1. Any other value, including the 2 set by resetManagerState, hides
                // them.
                findViewById(R.id.group_control).setVisibility(groupVo.getIsManager() == 1 ? View.VISIBLE : View.GONE);
                managerText.setText(groupVo.getIsManager() == 1 ? getString(R.string.group_admin_label) : getString(R.string.group_manager));
                nameText.setText(groupVo.getGroupName());
                // An empty or null summary shows the edit prompt string instead of blank text.
                descText.setText(TextUtils.isEmpty(groupVo.getGroupSummary()) ? getString(R.string.group_desc_edit) : groupVo.getGroupSummary());

                // A public group has no members row, so its member count is shown on the fans row.
                fansText.setText(String.valueOf(groupVo.getMemberCount()));
                ImageLoader.loadImage(this, coversImage, ImageLoader.getResizedUrl(groupVo
                        .getGroupImage(), DensityUtils.dp2px(this, 25.0F), DensityUtils.dp2px(this, 25.0F)), 0, 0, 8);
                adminText.setText(String.valueOf(groupVo.getMassCount()));
                coversLayout.setVisibility(groupVo.getIsManager() == 1 ? View.VISIBLE : View.GONE);
                descLayout.setVisibility(groupVo.getIsManager() == 1 ? View.VISIBLE : View.GONE);
            } else {
                fansLayout.setVisibility(View.GONE);
                managerText.setText(groupVo.getIsManager() == 1 ? getString(R.string.group_admin_label) : getString(R.string.group_manager));
                nameText.setText(groupVo.getGroupName());
                descText.setText(TextUtils.isEmpty(groupVo.getGroupSummary()) ? getString(R.string.group_desc_edit) : groupVo.getGroupSummary());

                memberText.setText(String.valueOf(groupVo.getMemberCount()));
                ImageLoader.loadImage(this, coversImage, ImageLoader.getResizedUrl(groupVo
                        .getGroupImage(), DensityUtils.dp2px(this, 25.0F), DensityUtils.dp2px(this, 25.0F)), 0, 0, 8);
                adminText.setText(String.valueOf(groupVo.getMassCount()));

                // Leaving is hidden when isManager is 3 or groupType is 1. Dissolving is offered
                // only when isManager is 1.
                exitText.setVisibility(groupVo.getIsManager() == 3 || groupVo.getGroupType() == 1 ? View.GONE : View.VISIBLE);
                dismissText.setVisibility(groupVo.getIsManager() == 1 ? View.VISIBLE : View.GONE);
                adminText.setText(String.valueOf(groupVo.getMassCount()));
                coversLayout.setVisibility(groupVo.getIsManager() == 1 ? View.VISIBLE : View.GONE);
                descLayout.setVisibility(groupVo.getIsManager() == 1 ? View.VISIBLE : View.GONE);
            }
            // Listeners go on all nine rows, including rows hidden above. Hidden views receive no
            // taps, so this does no harm.
            int[] ids = {R.id.group_name_layout, R.id.group_covers_layout, R.id.group_admin_layout,
                    R.id.group_member_layout, R.id.group_qrcode_layout, R.id.group_dismiss, R.id.group_exit, R.id.group_desc_layout, R.id.group_fans_layout};
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.group_name_layout) {     //群名
            // For users whose manager flag is not 1, tapping the name row does nothing.
            if (groupVo.getIsManager() == 1) {
                Intent intent = new Intent(this, GroupNameEditActivity.class);
                intent.putExtra("groupVo", groupVo);
                startActivityForResult(intent, 1);
            }
        } else if (id == R.id.group_covers_layout) {    //群头像
            if (groupVo.getIsManager() == 1) {
                // The crop box uses the full screen width by 78.5% of it. For example, a 1080 px
                // wide screen gives a 1080 x 847 crop, because (int)(1080 * 0.785) = 847.
                ActivityResultHelper.showImageChooser(this, getString(R.string.set_group_bg), ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 0.785));
            }
        } else if (id == R.id.group_admin_layout) {      //群管理

            // Opens for every user; "setManagerEnable" tells the next screen whether the user may
            // change managers.
            Intent intent = new Intent(this, GroupSetManagerActivity.class);
            intent.putExtra("groupId", groupVo.getId());
            intent.putExtra("setManagerEnable", groupVo.getIsManager() == 1/*是否是管理员*/);
            intent.putExtra("isOpenGroup", groupVo.getGroupType() == 2 && groupVo.getIsVisible() == 3);
            startActivityForResult(intent, 5);
        } else if (id == R.id.group_member_layout) {    //群成员
            // Managers get the editable member list and other users get the read-only list. Both
            // use request 6, so the return handling is the same.
            if (groupVo.getIsManager() == 1) {
                Intent intent = new Intent(this, GroupMemberListActivity.class);
                intent.putExtra("groupId", groupVo);
                startActivityForResult(intent, 6);
            } else {
                Intent intent = new Intent(this, GroupSingleMemberListActivity.class);
                intent.putExtra("groupId", groupVo);
                intent.putExtra("title",getString(R.string.group_member_label));
                intent.putExtra("isFans",false);
                startActivityForResult(intent, 6);
            }
        } else if(id == R.id.group_fans_layout){
            Intent intent = new Intent(this, GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", groupVo);
            intent.putExtra("title",getString(R.string.group_fans_label));
            intent.putExtra("isFans",true);
            startActivityForResult(intent, 6);
        } else if (id == R.id.group_qrcode_layout) {     //二维码：无操作
        } else if (id == R.id.group_dismiss) {      //解散群
            // The button is disabled until the dialog is cancelled, declined, or the request
            // fails, so a second tap cannot open a second dialog or send a second request.
            dismissText.setEnabled(false);
            showDismissDialog();
        } else if (id == R.id.group_exit) {        //退出群
            exitText.setEnabled(false);

            // The checks run in order. A group with one member and one manager (massCount 1) is
            // dissolved rather than left. A sole manager among several members, for example
            // memberCount 5, massCount 1 and isManager 1, gets the option dialog. Everyone else
            // gets the plain exit confirmation.
            if (groupVo.getMemberCount() == 1 && groupVo.getMassCount() == 1) {
                showDismissDialog();
            } else if (groupVo.getMassCount() == 1 && groupVo.getIsManager() == 1) {
                showExitOptionDialog();
            } else {
                showExitDialog();
            }
        } else if (id == R.id.group_desc_layout) { //设置群描述
            Intent intent = new Intent(this, GroupDescActivity.class);
            intent.putExtra("group", groupVo);
            startActivityForResult(intent, 7);
        }
    }

    /**
     * 展示解散群弹出框
     */
    private void showDismissDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.group_dismiss_title)).setMessage(
                getString
                        (R.string.group_dismiss_message)).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dismissGroup();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dismissText.setEnabled(true);
                exitText.setEnabled(true);
                dialog.dismiss();
            }
        });

        // Back presses and outside taps do not reach the negative button. Without this listener
        // the buttons disabled in onClick would stay disabled.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                exitText.setEnabled(true);
                dismissText.setEnabled(true);
            }
        });
        AlertDialog dialog = builder.create();
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }


    }


    /**
     * 展示退出群弹出框
     */
    private void showExitDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.group_exit_title)).setMessage(getString
                (R.string.group_exit_message)).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                exitGroup();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                exitText.setEnabled(true);
                dismissText.setEnabled(true);
                dialog.dismiss();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dismissText.setEnabled(true);
                exitText.setEnabled(true);
            }
        });
        AlertDialog dialog = builder.create();
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }

    }


    /**
     * 展示可提示选择的退出群弹出框
     */
    private void showExitOptionDialog() {
        // A bottom sheet with a single confirm item. Picking it leaves the group, and cancelling
        // re-enables both buttons.
        final BottomListDialog dialog = new BottomListDialog(this);
        String[] items = {getString(R.string.confirm)};
        dialog.setTitle(getString(R.string.group_exit_title1));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The sheet is closed before the request starts, so it does not stay on screen
                // while the request runs.
                dialog.dismiss();
                exitGroup();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissText.setEnabled(true);
                exitText.setEnabled(true);
            }
        });
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }

    }


    /**
     * 解散群
     */
    private void dismissGroup() {
        // On success the screen returns type 2 and finishes. On failure both buttons are
        // re-enabled, because dissolving can be reached from either button.
        requestData(GroupApiManager.getInstance().deleteGroup(groupVo.getId()), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String hashMap) {
                dismissText.setEnabled(true);
                ToastUtils.show(GroupInfoActivity.this, R.string.group_dismiss_toast);
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                dismissText.setEnabled(true);
                exitText.setEnabled(true);
                if (error.getCode() == -3) {
                    resetManagerState();
                }
                // Unlike the other error callbacks, this one hands the return value to the base
                // class.
                return super.onErrorr(error);
            }
        });
    }

    /**
     * Setting the flag to 2, a value other than 1, and redrawing hides every manager-only control
     * without a server reload.
     */
    private void resetManagerState() {
        if (groupVo != null) {
            groupVo.setIsManager(2);
            initViews();
        }
    }

    /**
     * 退出群
     */
    private void exitGroup() {
        // Only the exit button was disabled on this path, so only it is re-enabled. On success the
        // screen returns type 3 and finishes.
        requestData(GroupApiManager.getInstance().quitGroup(groupVo.getId()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object hashMap) {
                exitText.setEnabled(true);
                ToastUtils.show(GroupInfoActivity.this, R.string.group_exit_toast);
                Intent intent = new Intent();
                intent.putExtra("type", 3);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                exitText.setEnabled(true);
                // Errors are passed to the activity's shared handler; returning true keeps the
                // callback's default from running again.
                GroupInfoActivity.this.onRequestError(error);
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A -3 result from any child screen demotes the user first, and the helper is skipped for
        // that result.
        if (resultCode == -3) {
            resetManagerState();
        } else {
            // Image chooser and crop results go to the helper along with the handler. The request
            // codes below are handled directly.
            ActivityResultHelper.handleActivityResult(requestCode, resultCode, data, this, handler);
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The new name is applied locally and redrawn without asking the server again.
                    groupVo.setGroupName(data.getStringExtra("name"));
                    notifyResultType();
                    initViews();
                }
            } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {     //设置群管理
                // After manager changes the whole group is fetched again, because counts and flags
                // may have changed.
                reloadGroup();
            } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {     //群成员/粉丝列表返回
                reloadGroup();
                notifyResultType();
            } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {      //修改群描述
                // Unlike request 1, this branch does not check data for null before reading
                // "desc".
                String desc = data.getStringExtra("desc");
                descText.setText(TextUtils.isEmpty(desc) ? getString(R.string.group_desc_edit) : desc);
                groupVo.setGroupSummary(desc);
                notifyResultType();
            }
        }
    }

    /**
     * First step of the upload: a token is requested before any bytes are sent.
     */
    private void uploadImage() {
        requestData(UploadManager.getInstance().getUploadToken(), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String hashMap) {
                String token = hashMap;
                // The handler goes to the upload; its cases 526 and 527 handle the upload's
                // success and failure.
                UploadManager.getInstance().upload(new File(imagePath), token, handler);

            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // A failed token request reuses message 527, so the user sees the same failure
                // toast as a failed upload.
                Message message = new Message();
                message.what = 527;
                handler.sendMessage(message);
                return true;
            }
        });

    }

    /**
     * The fetched object replaces groupVo entirely, and initViews redraws from it. Errors fall to
     * the callback's default handling.
     */
    private void reloadGroup() {
        requestData(GroupApiManager.getInstance().getPostGroupDetail(groupVo.getId()), GroupVo.class, new ResponseCallback<GroupVo>() {
            @Override
            public void onResponse(GroupVo groupVo) {
                GroupInfoActivity.this.groupVo = groupVo;
                initViews();
            }
        });
    }
}
