/*
 * Drives a subject detail screen: it loads the subject, sends unbought subjects through a confirm
 * screen, and routes follow, share, owner, listener, reply and playback actions. The constructor
 * registers with the MusicPlayerService singleton, so unregisterListener must be called when the
 * screen goes away. fetchSubject sets the inherited loading flag, stores the response in the
 * inherited subject field, then either delivers it or opens SubjectConfirmActivity with code 4,
 * whose OK result reloads. The playback methods compare the current track's subject id with this
 * subject to choose between a toast, resuming and starting at a new position.
 */
package com.brarevio.musicplayer.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.activity.SubjectConfirmActivity;
import com.brarevio.musicplayer.activity.SubjectReplyActivity;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.cover.ShareHelper;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.service.MusicPlayerListener;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.brarevio.musicplayer.view.SubjectListView;
import com.lanlarex.intercept.UriRouter;

import rx.Observable;

import java.util.Map;

public class SubjectPresenter2 extends SubjectPresenter<SubjectListView> implements MusicPlayerListener {
    public SubjectPresenter2(BaseActivity activity, SubjectListView view) {
        super(activity, view);
        // Registration comes before the first load, so playback callbacks can arrive at any time
        // after construction.
        MusicPlayerService.getInstance().addListener(this);

        loadSubject();
    }

    @Override
    protected void deliverSubject() {
        super.deliverSubject();

        updateOwnership();

        // A subject delivered while audio is already playing gets the same view update as a live
        // onPlaying callback.
        if (MusicPlayerService.getInstance().isPlaying()) {
            onPlaying();
        }
    }

    public void onPaySuccess() {
        // reload subject
        if (!isLoading()) {
            loadSubjectById(subject.getId());
        }
    }

    private void updateOwnership() {
        UserVo user = activity.isLogin() ? UserVo.get(activity) : null;
        // The viewer counts as owner only when logged in, the owner type is 1 and the ids match. A
        // logged-out viewer is never the owner.
        boolean isOwner = user != null
                && subject.getOwnerType() == 1
                && subject.getOwnerId() == user.getId();
        view.setRefreshing(!isOwner);
    }

    public void onShareClick() {
        ShareHelper.shareSubject(activity, subject);
    }

    public void close() {
        activity.finish();
    }

    public void follow() {
        Observable call;
        // Owner type 2 goes to the company endpoint with the numeric id. Any other type is
        // followed as a user, with the id sent as a string.
        if (subject.getOwnerType() == 2) {
            call = LessonApi.getInstance().followCompany(subject.getOwnerId());
        } else {
            call = LessonApi.getInstance().followUser(String.valueOf(subject.getOwnerId()));
        }

        activity.http(call, Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                subject.setIsFollowed(1);
                view.showLoading();
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                // error code -1 is treated as already followed
                if (result.getCode() == -1) {
                    subject.setIsFollowed(1);
                    view.showLoading();
                    return true;
                } else {
                    // Any other error code falls back to the callback's default handling and its
                    // return value.
                    return super.onErrorr(result);
                }
            }
        });
    }

    public void openListeners() {
        // For subject id 12 this gives BASE_URL followed by
        // "v2/classroom/listenerList?id=12&title=" and the localised title, inserted as is.
        String url = String.format("%sv2/classroom/listenerList?id=%d&title=%s",
                AppConstants.BASE_URL, subject.getId(), activity.getString(R2.string.subject_listen_lastest));
        UriRouter.getInstance().routeActivity(activity, url);
    }

    public void openOwner() {
        // Same owner-type split as follow: type 2 opens the company page by URL, and any other
        // type opens the profile scheme with the owner id in "uid".
        if (subject.getOwnerType() == 2) {
            String url = AppConstants.BASE_URL + "market/companyDetail?id=" + subject.getOwnerId();
            UriRouter.getInstance().routeActivity(activity, url);
        } else {
            Intent intent = new Intent();
            intent.putExtra("uid", subject.getOwnerId());
            UriRouter.getInstance().routeSchemeWithIntent(activity, "profile", intent);

        }
    }

    public void openReply(SubjectVo subjectVo) {
        Intent intent = new Intent(activity, SubjectReplyActivity.class);
        // This uses the subject passed in rather than the loaded one. Code 3 results come back
        // through onActivityResult.
        intent.putExtra("SubjectVo", subjectVo);
        activity.startActivityForResult(intent, 3);
    }

    public void reloadAfterLogin() {
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // Runs only after the login check succeeds. The refetch may again route to the
                // confirm screen if the subject is not bought.
                fetchSubject(subject.getId());
            }
        });
    }

    public void playSubject() {
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // If this subject is already playing, only a toast is shown. If another subject is
                // playing, it is replaced and this one starts at index 0. If playback is paused on
                // this subject, it resumes where it was. Otherwise this subject is loaded and
                // started at 0.
                if (MusicPlayerService.getInstance().isPlaying()) {
                    // This assumes getCurrentMusic is non-null while the service reports playing;
                    // only the paused branch checks for null.
                    if (MusicPlayerService.getInstance().getCurrentMusic().getSubjectId() == subject.getId()) {
                        ToastUtil.showToast(activity, R2.string.subject_playing);
                    } else {
                        MusicPlayerService.getInstance().setSubject(subject);
                        MusicPlayerService.getInstance().play(0);
                    }
                } else {
                    MusicVo musicVo = MusicPlayerService.getInstance().getCurrentMusic();
                    if (musicVo != null && musicVo.getSubjectId() == subject.getId()) {
                        MusicPlayerService.getInstance().resume();
                    } else {
                        MusicPlayerService.getInstance().setSubject(subject);
                        MusicPlayerService.getInstance().play(0);
                    }
                }
            }
        });
    }

    /**
     * Unlike playSubject, this does not wait for a login check. Each fresh start passes -1 to
     * getNextAuditionPosition to pick the position.
     */
    public void playNextAudition() {
        if (MusicPlayerService.getInstance().isPlaying()) {
            if (MusicPlayerService.getInstance().getCurrentMusic().getSubjectId() == subject.getId()) {
                ToastUtil.showToast(activity, R2.string.subject_playing);
            } else {
                MusicPlayerService.getInstance().setSubject(subject);
                MusicPlayerService.getInstance().play(subject.getNextAuditionPosition(-1));
            }
        } else {
            MusicVo musicVo = MusicPlayerService.getInstance().getCurrentMusic();
            if (musicVo != null && musicVo.getSubjectId() == subject.getId()) {
                // may not be auditions
                int position = MusicPlayerService.getInstance().getCurrentIndex();
                MusicVo current = subject.getLessons().get(position);
                if (current.getIsAuditions() == 1) {
                    // currently in auditions
                    MusicPlayerService.getInstance().resume();
                } else {
                    // currently not in auditions
                    MusicPlayerService.getInstance().play(subject.getNextAuditionPosition(-1));
                }
            } else {
                MusicPlayerService.getInstance().setSubject(subject);
                MusicPlayerService.getInstance().play(subject.getNextAuditionPosition(-1));
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reply results (code 3) reload only when the returned editType is 102, through
        // onPaySuccess's in-flight guard. Confirm results (code 4) reload on OK without that
        // guard.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            int editType = data.getIntExtra("editType", 0);
            if (editType == 102) {
                onPaySuccess();
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            loadSubjectById(subject.getId());
        }
    }

    private void fetchSubject(int subjectId) {
        // Set before the request so isLoading reports true until onResponse or onErrorr clears it.
        loading = true;

        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("subjectId", String.valueOf(subjectId));

        Intent intent = activity.getIntent();
        // A noticeId extra in the launching intent is forwarded as a parameter. toString is used,
        // so any extra type is accepted.
        if (intent.hasExtra("noticeId")) {
            params.put("noticeId", intent.getExtras().get("noticeId").toString());
        }

        Observable call = LessonApi.getInstance().getSubjectById(params);
        activity.http(call, SubjectVo.class, new ResponseCallback<SubjectVo>() {
            @Override
            public void onResponse(SubjectVo subjectVo) {
                handleSubject(subjectVo);
            }

            private void handleSubject(SubjectVo subjectVo) {
                loading = false;
                subject = subjectVo;

                // Bought subjects go straight to the view. Others open SubjectConfirmActivity with
                // code 4, and its OK result triggers loadSubjectById from onActivityResult.
                if (subject.isBuyed()) {
                    deliverSubject();
                } else {
                    Intent intent = new Intent(activity, SubjectConfirmActivity.class);
                    intent.putExtra("SubjectVo", subject);
                    activity.startActivityForResult(intent, 4);
                }
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                // The loading flag is cleared and the server message shown, then true is returned
                // to mark the error as handled.
                loading = false;
                ToastUtil.showToast(activity, result.getMessage());
                return true;
            }
        });
    }

    @Override
    public void onPlayStart(int index) {

    }

    @Override
    public void onPlayComplete(int index) {

    }

    @Override
    public void onPlaying() {
        // Both playback start and track changes call view.showError; the other player callbacks
        // are left empty.
        view.showError();
    }


    @Override
    public void onMusicChanged(MusicVo music) {
        view.showError();
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    /**
     * The constructor's addListener is undone only here, so without this call the singleton
     * service keeps this presenter.
     */
    public void unregisterListener() {
        MusicPlayerService.getInstance().removeListener(this);
    }
}
