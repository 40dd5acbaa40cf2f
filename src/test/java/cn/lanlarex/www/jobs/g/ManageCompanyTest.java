package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import rx.Subscription;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.ui.company.fragment.CompanyCheckMemberFragment;
import cn.lanlarex.www.ui.perfect.PerfectApi;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyInfoActivity;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.company.activity.CompanyMemberListActivity;
import cn.lanlarex.www.ui.company.activity.CompanySetManagerActivity;
import cn.lanlarex.www.ui.company.activity.CompanySingleMemberListActivity;

/**
 * G2: managing a company from its info screen (a join request approved from its member list, a name searched on its managers screen), and the routes that open its member lists. The host
 * list is only created: shown signed out, its lists' "not logged in" answers would end the session
 * the test signs in while they arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCompanyTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void adminOpensCompanyInfoAndItsMemberList() throws Exception {
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        // Casey names the company in the profile wizard's company step: a request to join it.
        SignIn.as(host, "13800000003");
        Map<String, String> ask = CommonParams.createCommonParams();
        ask.put("companyName", "Bluefin Apps Studio");
        host.requestData(PerfectApi.getInstance().saveCompanyInfo(ask), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
            }
        });
        AppServer.await(() -> server.server().snapshot("companyMembers").contains("\"companyId\":1,\"userId\":3,\"status\":0"));
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openLanlarex(host, "company/setCompanyInfo?id=1");
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class, next).setup().get();
        TextView name = info.findViewById(R.id.company_name);
        AppServer.await(() -> "Bluefin Apps Studio".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.company_admin_layout).getVisibility());

        info.findViewById(R.id.company_member_layout).performClick();
        ShadowActivity.IntentForResult members = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(CompanyMemberListActivity.class.getName(), members.intent.getComponent().getClassName());
        // The second tab lists the request; approving it makes Casey a member.
        CompanyMemberListActivity list = Robolectric.buildActivity(CompanyMemberListActivity.class, members.intent).setup().get();
        CompanyCheckMemberFragment requests = CompaniesTest.fragment(list.getSupportFragmentManager().getFragments(),
                CompanyCheckMemberFragment.class);
        AppServer.await(() -> requests.getView() != null && Steps.filledList(requests.getView()) != null);
        requests.onSelected(0, 1);
        AppServer.await(() -> server.server().snapshot("companyMembers").contains("\"companyId\":1,\"userId\":3,\"status\":1"));

        // The managers screen lists the three members; "a" and then "al" typed at once list only Alex.
        info.findViewById(R.id.company_admin_layout).performClick();
        CompanySetManagerActivity admins = Robolectric.buildActivity(CompanySetManagerActivity.class,
                Shadows.shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = admins.findViewById(R.id.company_recycler_view);
        AppServer.await(() -> rows.getAdapter().getItemCount() == 3 + 1); // and the load-more footer
        EditText search = admins.findViewById(R.id.et_search_name);
        search.setText("a");
        search.setText("al");
        // Waits until no request of the screen is left to answer.
        List<Subscription> calls = ReflectionHelpers.getField(ReflectionHelpers.getField(admins, "http"), "subscriptions");
        AppServer.await(() -> calls.stream().allMatch(Subscription::isUnsubscribed) && names(rows) != null);
        assertEquals("[Alex Morgan]", names(rows));
    }

    /** The names the list's rows show, or null while it waits for a layout. */
    private static String names(RecyclerView rows) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        if (rows.isLayoutRequested()) return null;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names.toString();
    }

    /** The member and position routes load the company first; nothing may be started before that answers. */
    @Test
    public void memberRouteStartsOnlyTheListItChose() throws Exception {
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000002"); // a plain member of company 1
        UrlRouter.getInstance().openLanlarex(host, "companyMembers?companyId=1");
        assertNull(Shadows.shadowOf(host).peekNextStartedActivity());
        AppServer.await(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(CompanySingleMemberListActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
