/*
 * Drives SettingActivity under Robolectric to check a hidden command entry. The first test taps
 * the title twenty times, confirms that no dialog appears before the twentieth tap, types a "-mm:"
 * command into the dialog's text field and checks the notification it posts. The second test calls
 * ActionDispatcher.runAction directly with an unknown command and checks only the toast text. Each
 * tap idles the main looper so that the title's click handler is ready for the next tap.
 */
package cn.lanlarex.www.jobs.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;
import cn.lanlarex.www.ui.personal.secret.ActionDispatcher;

/** L4: twenty taps on the Settings title open the "MM" dialog, whose "-mm:" commands run actions. */
@RunWith(RobolectricTestRunner.class)
public class HiddenCommandTest {

    @Test
    public void twentyTitleTapsOpenTheCommandDialogWhichPostsTheDoorNotification() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < 19; i++) {
            tap(settings);
        }
        // After nineteen taps no dialog has been shown yet, so the twentieth tap is the one that
        // opens it.
        assertNull(ShadowDialog.getLatestDialog());
        tap(settings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("MM", ((ShadowAlertDialog) Shadow.extract(dialog)).getTitle().toString());

        // The dialog's custom view is the command field itself, which is why the cast to EditText
        // holds.
        EditText input = (EditText) ((ShadowAlertDialog) Shadow.extract(dialog)).getView();
        input.setText("-mm:UrOpenDoorNotify");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle the looper so that work posted by the positive button runs before the notification
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getNotification(110);
        assertNotNull(notification);
        assertEquals("开门", notification.tickerText.toString());
    }

    @Test
    public void unknownCommandOnlyAnswersWithAToast() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActionDispatcher.runAction(settings, "-mm:NoSuch");
        // The toast uses a custom layout, so its text is read from the toast_message view and not
        // from the toast itself.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("今天吃点啥？", text.getText().toString());
    }

    /** One tap; the title's click handler takes the next tap once the main looper has run. */
    private static void tap(SettingActivity settings) {
        settings.findViewById(R.id.head_title).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
