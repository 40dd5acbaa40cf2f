/*
 * Signs in the first test account, opens EntranceActivity, reads its data binding from the content
 * root and presses the face button. In the first test the profile lacks a birthday, so the profile
 * form is started for result 8. Sending RESULT_OK back opens FaceActivity, whose retake row starts
 * FacePickActivity for a result. Taking a picture there only records "takePicture" in the
 * container's requests: the screen stays open and no img/upload request reaches the server. The
 * second test fills in the profile form, returns its real result, and a second press of the face
 * button goes straight to FacePickActivity.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.jianjin.camera.widget.CameraContainer;

import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectInfoBaseBinding;
import cn.lanlarex.www.binding.PersonalInfoBinding;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.personal.activity.EntranceActivity;
import cn.lanlarex.www.ui.personal.activity.FaceActivity;
import cn.lanlarex.www.ui.personal.activity.FacePickActivity;

/**
 * B8: face enrolment for the doors — the profile is completed first, then the face screen opens the
 * camera; the camera stand-in takes no picture, so nothing is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceEnrolTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void profileFirstThenTheCameraWhichTakesNoPicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Camera and storage permissions are granted before any screen asks for them.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignIn.as(main, "13800000001");
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        // The binding is taken from the first child of android.R.id.content, which is the root of
        // the inflated layout.
        PersonalInfoBinding page = DataBindingUtil.getBinding(((ViewGroup) entrance.findViewById(android.R.id.content)).getChildAt(0));
        page.faceActionButton.performClick();
        // No birthday on file: the profile page comes first (request 8), then the face screen.
        ShadowActivity.IntentForResult profile = shadowOf(entrance).getNextStartedActivityForResult();
        assertEquals(PerfectBaseInfoActivity.class.getName(), profile.intent.getComponent().getClassName());
        assertEquals(8, profile.requestCode);
        // receiveResult finds the request code by matching this intent, so the entrance screen's
        // result handler gets request 8 with RESULT_OK.
        shadowOf(entrance).receiveResult(profile.intent, Activity.RESULT_OK, null);
        Intent face = shadowOf(entrance).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());

        FaceActivity faceScreen = Robolectric.buildActivity(FaceActivity.class, face).setup().get();
        AppServer.tap(faceScreen.findViewById(R.id.tv_repick)); // "Take a new photo"
        ShadowActivity.IntentForResult pick = shadowOf(faceScreen).getNextStartedActivityForResult();
        assertEquals(FacePickActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The camera screen is built from the intent that FaceActivity started, so it gets the
        // same extras.
        FacePickActivity camera = Robolectric.buildActivity(FacePickActivity.class, pick.intent).setup().get();
        CameraContainer container = camera.findViewById(R.id.camera_container);
        camera.findViewById(R.id.img_take).performClick();
        // The click may be handled asynchronously, so the test waits until the container has
        // logged the call.
        AppServer.await(() -> container.requests.contains("takePicture"));
        assertFalse(camera.isFinishing());
        // Searches the whole request log as text for an upload path.
        assertFalse(server.server().requestLog().toString().contains("img/upload"));
    }

    /** The birthday filled in on the way to the face screen is kept: the face button then goes to the camera. */
    @Test
    public void profileFilledOnTheWayIsKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignIn.as(main, "13800000001");
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        PersonalInfoBinding page = DataBindingUtil.getBinding(((ViewGroup) entrance.findViewById(android.R.id.content)).getChildAt(0));
        page.faceActionButton.performClick();
        ShadowActivity.IntentForResult profile = shadowOf(entrance).getNextStartedActivityForResult();
        PerfectBaseInfoActivity info = Robolectric.buildActivity(PerfectBaseInfoActivity.class, profile.intent).setup().get();
        PerfectInfoBaseBinding form = DataBindingUtil.getBinding(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        // Sex is set from the string resource and the birthday as text in year-month-day form;
        // tapping the fourth item then submits the form.
        form.secondItemView.setText(info.getString(R.string.male));
        form.firstItemView.setText("1990-05-01");
        AppServer.tap(form.fourthItemView);
        AppServer.await(info::isFinishing);
        // Hands back the result code the form actually set, not a fixed RESULT_OK, so the entrance
        // screen reacts to what the form returned.
        shadowOf(entrance).receiveResult(profile.intent, shadowOf(info).getResultCode(), null);
        assertEquals(FaceActivity.class.getName(), shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());

        // With the birthday now kept, the face button skips the profile form and opens the camera
        // screen directly.
        page.faceActionButton.performClick();
        assertEquals(FacePickActivity.class.getName(), shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
    }
}
