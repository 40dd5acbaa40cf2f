/*
 * Supplies the two tab fragments for the inherited sociality screen: the base class calls these
 * factory methods and gets a feed list and a group list.
 */
package cn.lanlarex.www.ui.feed.activity;

import androidx.fragment.app.Fragment;

import com.brarevio.feed2.fragment.FeedListFragment;
import com.brarevio.feed2.fragment.GroupListFragment;
import com.brarevio.sociality.SocialityFragment;

public class CustomSocialityFragment extends SocialityFragment {

    @Override
    protected Fragment createFeedFragment() {
        return new FeedListFragment();
    }

    @Override
    protected Fragment createGroupFragment() {
        return new GroupListFragment();
    }
}
