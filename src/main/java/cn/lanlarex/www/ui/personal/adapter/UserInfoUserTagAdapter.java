/*
 * Supplies the cells of a flow layout of user tags: one cell per entry in tags, followed by a
 * single trailing add cell. getItemViewType sorts each position into a plain tag (0), a custom tag
 * (1) or the add cell (2), and getView builds or reuses the matching view. getViewType reads a
 * recycled view's holder to report which of these kinds it can serve. Plain tags show as selected
 * when the presenter list chosen by mode contains them; custom-tag clicks go to the
 * TagClickListener, the others to the superclass listener.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.fragment.PerfectInfoPresenter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class UserInfoUserTagAdapter extends UWFlowLayout.FlowAdapter {

    private Context context;
    private LayoutInflater inflater;
    private PerfectInfoPresenter fragment;
    /**
     * Rendered list; the add cell sits at index tags.size(), just past its end.
     */
    public ArrayList<UserTag> tags = new ArrayList<>();
    public ArrayList<UserTag> customTags = new ArrayList<>();
    /**
     * 2 selects the presenter's secondary selection list in bindTagView; any other value selects
     * the primary list.
     */
    private int mode;
    public TagClickListener listener;

    @Override
    public Object getItem(int position) {
        return getTagAt(position);
    }

    /**
     * Keeps the caller's lists rather than copying them, so later changes to those lists show up
     * on the next getView.
     */
    public UserInfoUserTagAdapter(Context context, PerfectInfoPresenter fragment, ArrayList<UserTag> tags, ArrayList<UserTag> customTags, int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.tags = tags;
        this.customTags = customTags;
        this.mode = mode;
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    /**
     * One extra slot for the add cell: three tags give a count of 4, with position 3 being the add
     * cell.
     */
    @Override
    public int getCount() {
        return tags.size() + 1;
    }

    public UserTag getTagAt(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Positions at or past the end of tags are the add cell; with tag types [1, 3, 2], positions 0
     * to 3 map to view types 0, 1, 0 and 2.
     */
    @Override
    public int getItemViewType(int i) {
        return tags.size() <= i ? 2 : resolveViewType(i);
    }

    /**
     * Tag types 1 and 2 count as plain tags (view type 0); every other type, including 0, is a
     * custom tag (view type 1).
     */
    private int resolveViewType(int i) {
        return tags.get(i).getType() != 2 && tags.get(i).getType() != 1 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Lets the flow layout tell which kind of cell a recycled view can serve, by the class of the
     * holder stored in its tag.
     */
    @Override
    public int getViewType(View view) {
        // -123 answers for no view, no tag or a tag of any other class, so such views match none
        // of the codes 0 to 2.
        int mReflect = -123;
        if (null != view) {
            if (null == view.getTag()) {
                return -123;
            }
        } else return -123;
        if (view.getTag() instanceof UserInfoTagHolder) {
            mReflect = 0;
        } else if (view.getTag() instanceof UserInfoCustomItem) {
            mReflect = 1;
        } else if (view.getTag() instanceof UserInfoCustomAdd) {
            mReflect = 2;
        }
        return mReflect;

    }

    /**
     * getItemViewType yields only 0, 1 or 2, so exactly one bind helper runs for every position.
     */
    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        View view = convertView;
        if (getItemViewType(position) == 0) {
            view = bindTagView(convertView, position);
        } else if (getItemViewType(position) == 1) {
            view = bindCustomView(convertView, position);
        } else if (getItemViewType(position) == 2) {
            view = bindAddView(convertView, position);
        }

        return view;
    }


    private View bindTagView(View view, final int position) {
        UserInfoTagHolder holder = null;
        // A recycled view carrying another holder class would show the wrong layout, so it is
        // replaced by a freshly inflated one.
        if (view != null && view.getTag() instanceof UserInfoTagHolder) {
            holder = (UserInfoTagHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.user_info_item, null);
            holder = new UserInfoTagHolder(view);
            view.setTag(holder);
        }

        // Both branches set selected explicitly because a reused view keeps the state of the tag
        // it showed before.
        if (mode == 2) {
            // indexOf compares with UserTag.equals, so selection depends on how that class defines
            // equality.
            if (fragment.getSecondarySelectedTags().indexOf(tags.get(position)) >= 0) {
                holder.mUwRootLayout.setSelected(true);
            } else {
                holder.mUwRootLayout.setSelected(false);
            }
        } else {
            if (fragment.getPrimarySelectedTags().indexOf(tags.get(position)) >= 0) {
                holder.mUwRootLayout.setSelected(true);
            } else {
                holder.mUwRootLayout.setSelected(false);
            }
        }
        holder.mTitle.setText(tags.get(position).getTagName());
        // The listener is set again on every bind, so the captured position follows the position
        // the view now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Goes through the superclass's listener field and its onItemClick, not the
                // TagClickListener passed to setListener, and does nothing more when that field is
                // null.
                if (UserInfoUserTagAdapter.super.listener != null)
                    UserInfoUserTagAdapter.super.listener.onItemClick(position, v);
            }
        });
        return view;
    }

    /**
     * The add cell shows no tag data, so reuse needs only the holder-class check; its click
     * reports position tags.size().
     */
    private View bindAddView(View view, final int position) {
        if (view != null && view.getTag() instanceof UserInfoCustomAdd) {
        } else {
            view = inflater.inflate(R.layout.user_info_custom_add, null);
            UserInfoCustomAdd addHolder = new UserInfoCustomAdd(view);
            view.setTag(addHolder);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (UserInfoUserTagAdapter.super.listener != null)
                    UserInfoUserTagAdapter.super.listener.onItemClick(position, v);
            }
        });
        return view;
    }

    private View bindCustomView(View view, final int position){
        UserInfoCustomItem tag = null;
        if (view != null && view.getTag() instanceof UserInfoCustomItem) {
            tag = (UserInfoCustomItem) view.getTag();
        } else {
            view = inflater.inflate(R.layout.user_info_custom_item, null);
            tag = new UserInfoCustomItem(view);
            view.setTag(tag);

        }
        // Custom tags always render as selected, independent of mode and the presenter's lists.
        tag.mUwRootLayout.setSelected(true);
        tag.mUserInfoCustomTitle.setText(tags.get(position).getTagName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses this adapter's TagClickListener directly, so setListener must have been
                // called before any custom cell is clicked.
                listener.onCustomTagClick(position);
            }
        });
        return view;
    }


    static class UserInfoTagHolder {
        @Bind(R.id.uw_root_layout)
        public View mUwRootLayout;
        @Bind(R.id.title)
        public TextView mTitle;

        UserInfoTagHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class UserInfoCustomItem {
        @Bind(R.id.user_info_custom_title)
        TextView mUserInfoCustomTitle;
        @Bind(R.id.user_info_custom_delete)
        ImageView mUserInfoCustomDelete;
        @Bind(R.id.uw_root_layout)
        View mUwRootLayout;

        UserInfoCustomItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stored only so that getViewType and bindAddView can recognise the add cell's view.
     */
    static class UserInfoCustomAdd {
        @Bind(R.id.user_info_custom_add_text)
        TextView mUserInfoCustomAddText;

        UserInfoCustomAdd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface TagClickListener {
        void onCustomTagClick(int position);
    }
}
