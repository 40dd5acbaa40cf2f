/*
 * Drives the entrance screen. refreshState reads the stored user, caches whether any workstage
 * names exist and whether a face image is on file, and pushes both flags into EntranceActivity.
 * onVerifyClick uses those flags to send the user to profile completion, face capture or face
 * picking. handleActivityResult finishes the flow when FaceActivity or PerfectBaseInfoActivity
 * return. The workstage text getters read the cached user and flag, so refreshState has to run
 * before them.
 */
package cn.lanlarex.www.ui.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.PerfectHelper;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.personal.activity.EntranceActivity;
import cn.lanlarex.www.ui.personal.activity.FaceActivity;
import cn.lanlarex.www.ui.personal.activity.FacePickActivity;

public class EntrancePresenter {
    /**
     * Set only by refreshState; while false, both text getters return the placeholder string
     * without touching user.
     */
    private boolean hasWorkstage = false;
    private EntranceActivity activity;
    private UserVo user;
    /**
     * Static, so the value is shared by every presenter instance and outlives a single screen;
     * refreshState and a successful face result both overwrite it.
     */
    public static boolean faceVerified = false;

    public EntrancePresenter(EntranceActivity activity) {
        this.activity = activity;
    }

    public void refreshState() {
        user = UserVo.get(activity);
        hasWorkstage = user.getWorkstageNames() != null && user.getWorkstageNames().size() > 0;

        // A face counts as verified only when the face image string is non-null and non-empty, so
        // an empty string reads as unverified.
        faceVerified= user != null && !TextUtils.isEmpty(user.getFaceImg());

        activity.setCheckEnabled(hasWorkstage);
        activity.setHasFace(faceVerified);
    }

    public void onVerifyClick() {
        // Completeness is checked against a freshly loaded user rather than the cached one, so
        // profile edits made since refreshState are taken into account.
        if (PerfectHelper.isProfileComplete(UserVo.get(activity))) {
            if (faceVerified) {
                startFaceActivity();
            } else {

                PermissionConstants.request(activity, PermissionConstants.FACE_VERIFY_PERMISSIONS, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // The static flag on FacePickActivity is raised before the launch,
                                // so it is already set when that screen starts.
                                FacePickActivity.launchFaceActivity = true;
                                activity.startActivity(new Intent(activity, FacePickActivity.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        } else {
            Intent intent = new Intent(activity, PerfectBaseInfoActivity.class);
            intent.putExtra("SinglePage", true);
            // Request code 8 makes handleActivityResult start face capture once the profile screen
            // returns RESULT_OK.
            activity.startActivityForResult(intent, 8);
        }
    }

    public String getWorkstageText() {
        if (!hasWorkstage)
            return activity.getString(R.string.entrance_workstage_no);

        StringBuilder sb = new StringBuilder();
        // Names are joined with a newline between entries and none at the end, e.g. the list A, B
        // gives A, newline, B.
        for (int i = 0; i < user.getWorkstageNames().size(); i++) {
            if (i != 0)
                sb.append("\n");
            sb.append(user.getWorkstageNames().get(i));
        }
        return sb.toString();
    }

    public String getWorkstageEnText() {
        if (!hasWorkstage)
            return activity.getString(R.string.entrance_workstage_no);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < user.getWorkstageNamesEn().size(); i++) {
            if (i != 0)
                sb.append("\n");
            sb.append(user.getWorkstageNamesEn().get(i));
        }
        return sb.toString();
    }

    private void startFaceActivity() {
        Intent intent = new Intent(activity, FaceActivity.class);
        // Request code 3 is the one handleActivityResult treats as a finished face verification.
        activity.startActivityForResult(intent, 3);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result than RESULT_OK leaves the face state unchanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            //认证成功
            faceVerified = true;
            activity.setHasFace(true);
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) { //认证资料后跳入
            //完善资料
            startFaceActivity();
        }
    }

}
