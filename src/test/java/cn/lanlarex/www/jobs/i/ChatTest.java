/*
 * Robolectric tests of private chat, run against the AppServer rule. The conversation route opens
 * ChatActivity for a target member, and the menu's first entry files a complaint that the server
 * records. The second test sends two messages and checks that each of three conversation screens
 * shows the same two texts: the sender's, the receiver's after switching sign-in, and the sender's
 * again. openChat, messages and editor find the screen and its views without resource ids from the
 * chat library's layouts.
 */
package cn.lanlarex.www.jobs.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.privacy.PrivacyDialogs;

import com.brarevio.chatt.R2;
import com.brarevio.chatt.chat.ChatActivity;
import com.brarevio.chatt.chat.ComplaintsDetailsActivity;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatAdapter;

/** I2: a private chat opened by the conversation route, and a complaint about the member from it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void conversationRouteOpensTheChatAndAComplaintReachesTheServer() throws Exception {
        // Agreement is recorded before MainActivity starts, so the main screen starts the chat kit
        // the chat screens need.
        PrivacyDialogs.recordAgreement(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        // The router starts the screen from the application context, so the intent is read from
        // the application's shadow, not the activity's.
        UrlRouter.getInstance().openUri(main, "lanlarex://conversation?targetUserId=2");
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The target member's id travels as the INTENT_DATA string extra.
        assertEquals("2", open.getStringExtra("INTENT_DATA"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // The title shows the member once the profile (user/uhome) has loaded.
        Steps.await(() -> "Blair Chen".contentEquals(((TextView) chat.findViewById(R2.id.head_title)).getText()));

        // The header's right image opens a dialog menu; its list is found in the dialog's views,
        // and item 0 opens the complaint screen.
        chat.findViewById(R2.id.head_right_image).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = Steps.listIn(menu.getWindow().getDecorView());
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent complain = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(ComplaintsDetailsActivity.class.getName(), complain.getComponent().getClassName());

        ComplaintsDetailsActivity report = Robolectric.buildActivity(ComplaintsDetailsActivity.class, complain).setup().get();
        ((EditText) report.findViewById(com.brarevio.chatt.R.id.et_repart_describe)).setText("spam");
        // Submitting posts the report and finishes the screen once the server answers.
        report.findViewById(com.brarevio.chatt.R.id.comfirm_btn).performClick();
        Steps.await(report::isFinishing);
        // The server stores the report with the reported member's id, 2.
        assertTrue(server.server().snapshot("reports").contains("spam_userId=2"));
    }

    @Test
    public void messagesSentToAMemberShowInBothConversations() throws Exception {
        PrivacyDialogs.recordAgreement(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // SignIn is used here so the session can be switched between users later in the test.
        SignIn.as(main, "13800000001");
        ChatActivity one = openChat(main, "2");
        EditText input = editor(one.getWindow().getDecorView());
        // The send control is found by its label text, since no id for it is used.
        View send = Steps.withText(one.getWindow().getDecorView(), "发送");
        input.setText("hello");
        send.performClick();
        input.setText("lunch at noon?");
        send.performClick();
        // An empty input sends nothing.
        send.performClick();
        List<Object> sent = Arrays.asList("hello", "lunch at noon?");
        assertEquals(sent, messages(one));

        SignIn.as(main, "13800000002");
        // Signing in happens asynchronously; waiting for the stored user id prevents opening the
        // chat as the previous user.
        Steps.await(() -> UserVo.get(main).getId() == 2);
        // Seen from member 2, the chat with member 1 shows the same two messages in the same
        // order.
        assertEquals(sent, messages(openChat(main, "1")));
        SignIn.as(main, "13800000001");
        Steps.await(() -> UserVo.get(main).getId() == 1);
        // Signing back in as member 1 and reopening still shows both messages, not only those held
        // by the first screen.
        assertEquals(sent, messages(openChat(main, "2")));
    }

    /**
     * Routes to the chat with member and waits until the header title is non-empty, meaning the
     * member's profile has loaded.
     */
    private static ChatActivity openChat(MainActivity main, String member) throws Exception {
        UrlRouter.getInstance().openUri(main, "lanlarex://conversation?targetUserId=" + member);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        Steps.await(() -> !"".contentEquals(((TextView) chat.findViewById(R2.id.head_title)).getText()));
        return chat;
    }

    /** The texts of the messages in the chat screen's message list, oldest first. */
    private static List<Object> messages(ChatActivity chat) {
        // The message list is the first filled RecyclerView under the chat panel; header rows are
        // skipped by starting at getHeaderCount().
        ChatAdapter list = (ChatAdapter) Steps.filledList(chat.findViewById(R2.id.chat_panel)).getAdapter();
        List<Object> texts = new ArrayList<>();
        for (int i = list.getHeaderCount(); i < list.getItemCount(); i++) {
            // getExtra holds the text of each message sent here.
            texts.add(list.getItem(i).getExtra());
        }
        return texts;
    }

    /**
     * Depth-first search for the first EditText, root included; null when there is none.
     */
    private static EditText editor(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editor(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
