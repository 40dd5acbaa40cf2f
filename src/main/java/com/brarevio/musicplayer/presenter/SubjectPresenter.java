/*
 * Loads one subject for a screen and hands it to a SubjectView. loadSubject prefers a SubjectVo
 * parcel in the launching intent and otherwise requests the subject by the intent's id. Each
 * success goes through deliverSubject to view.showSubject. Subclasses share the activity, view and
 * subject fields.
 */
package com.brarevio.musicplayer.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.view.SubjectView;

import java.util.Map;

public class SubjectPresenter<IView extends SubjectView> {

    protected final IView view;
    protected SubjectVo subject;
    protected final BaseActivity activity;
    /**
     * Set when a request by id starts and cleared on both success and error.
     */
    protected boolean loading = false;

    public SubjectPresenter(BaseActivity activity, IView view) {
        this.activity = activity;
        this.view = view;
    }

    protected void deliverSubject() {
        view.showSubject(subject);
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadSubject() {
        // A subject already held is shown at once, then replaced from the intent below.
        if (subject != null) {
            deliverSubject();
        }
        Intent intent = activity.getIntent();
        subject = (SubjectVo) intent.getParcelableExtra("SubjectVo");
        if (subject != null) {
            deliverSubject();
            return;
        }
        int subjectId = getIntentSubjectId();
        loadSubjectById(subjectId);
    }

    private int getIntentSubjectId() {
        Intent intent = activity.getIntent();
        // The extra is read through toString, so number and text extras both work: the text 42
        // gives 42, while a non-numeric value throws NumberFormatException. Without the extra the
        // id is 0.
        return intent.hasExtra("id") ? Integer.valueOf(intent.getExtras().get("id").toString()) : 0;
    }

    public void loadSubjectById(int subjectId) {
        loading = true;
        Map<String, String> param = CommonParams.defaultParams();
        param.put("subjectId", String.valueOf(subjectId));
        Intent intent = activity.getIntent();
        // noticeId is forwarded only when the intent carries it.
        if (intent.hasExtra("noticeId")) param.put("noticeId", intent.getExtras().get("noticeId").toString());
        activity.http(LessonApi.getInstance().getSubjectById(param), SubjectVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object t) {
                onSubjectLoaded((SubjectVo) t);
            }

            public void onSubjectLoaded(SubjectVo lesson) {
                loading = false;
                subject = lesson;
                deliverSubject();
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                loading = false;
                // A failed load shows the server message and closes the screen, as there is no
                // subject to display.
                ToastUtil.showToast(activity, result.getMessage());
                activity.finish();
                return true;
            }
        });
    }

    public SubjectVo getSubject() {
        return subject;
    }

    /**
     * Results of the reply screen (request 3, editType 102) and of the confirm screen (request 4)
     * reload the subject.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean replied = requestCode == 3 && resultCode == android.app.Activity.RESULT_OK
                && data != null && data.getIntExtra("editType", 0) == 102;
        boolean confirmed = requestCode == 4 && resultCode == android.app.Activity.RESULT_OK;
        if ((replied || confirmed) && subject != null) {
            loadSubjectById(subject.getId());
        }
    }

    /**
     * Called when the screen ends. This presenter listens to nothing, so nothing is unregistered.
     */
    public void release() {
    }

}
