package cn.lanlarex.www.jobs.j;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.brarevio.book.R;
import com.brarevio.book.activity.BookBorrowListActivity;
import com.brarevio.book.activity.BookInfoActivity;
import com.brarevio.book.activity.BookMainActivity;
import com.brarevio.book.activity.BookScanActivity;
import com.brarevio.book.databinding.AbstractBookInfoBinding;
import com.brarevio.book.fragment.BookListFragment;
import com.brarevio.book.model.BookVo;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.testing.AppServer;

/**
 * J3: the book route opens the library; borrowing scans a book's code, shows the book at the
 * user's hub and borrows it; scanning it in return mode gives it back.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static final String ISBN = "9780000000017";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void scannedBookIsBorrowedAtTheHubAndReturned() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openUri(host, "lanlarex://book");
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(BookMainActivity.class.getName(), open.getComponent().getClassName());
        BookMainActivity library = Robolectric.buildActivity(BookMainActivity.class, open).setup().get();

        // The "borrow" link: login and camera are there, so the scanner opens in borrow mode.
        library.restartScan();
        Intent scan = Shadows.shadowOf(library).getNextStartedActivity();
        assertEquals(BookScanActivity.class.getName(), scan.getComponent().getClassName());
        BookScanActivity scanner = Robolectric.buildActivity(BookScanActivity.class, scan).setup().get();
        scanner.onScanQRCodeSuccess(ISBN); // what the camera view reports for the code on the book
        AppServer.await(scanner::isFinishing);
        Intent info = Shadows.shadowOf(scanner).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());

        BookInfoActivity book = Robolectric.buildActivity(BookInfoActivity.class, info).setup().get();
        AbstractBookInfoBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) book.findViewById(android.R.id.content)).getChildAt(0));
        // The hub shown is the first of the user's city (the book names none).
        AppServer.await(() -> "North City Garden Hub".equals(screen.workstageName.getText().toString()));
        screen.submitButton.performClick();
        AppServer.await(book::isFinishing);
        assertTrue(server.server().snapshot("bookBorrows").contains(ISBN));

        // My borrowed books (the library's list link) show the book; its return button opens the
        // scanner in return mode, which finds the borrowed copy and asks to confirm.
        library.showLoading();
        BookBorrowListActivity record = Robolectric.buildActivity(BookBorrowListActivity.class,
                Shadows.shadowOf(library).getNextStartedActivity()).setup().get();
        BookListFragment borrowed = (BookListFragment) record.getSupportFragmentManager().getFragments().get(0);
        AppServer.await(() -> borrowed.getAdapter() != null && borrowed.getAdapter().getDataCount() == 1);
        assertEquals(ISBN, ((BookVo) borrowed.getAdapter().getItem(0)).getIsbn13());
        record.openReturnScanner();
        Intent back = Shadows.shadowOf(record).getNextStartedActivityForResult().intent;
        BookScanActivity returner = Robolectric.buildActivity(BookScanActivity.class, back).setup().get();
        returner.onScanQRCodeSuccess(ISBN);
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        AppServer.await(returner::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(returner).getResultCode());
        assertTrue(server.server().snapshot("bookBorrows").contains("\"returned\":true"));
        Shadows.shadowOf(record).receiveResult(back, Activity.RESULT_OK, Shadows.shadowOf(returner).getResultIntent());
        AppServer.await(() -> borrowed.getAdapter().getDataCount() == 0); // reloaded: nothing left to return
    }

    /** The screen the library route is used from. */
    public static class Host extends BaseActivity {
    }
}
