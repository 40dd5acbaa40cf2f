/*
 * Lists refunds in five categories, one fragment each, and switches between them from a category
 * panel opened by tapping the title. cateButtonIds and fragments are parallel lists indexed by
 * selectedCate. onCreate first removes fragments restored into the content container, then builds
 * fresh fragments and selects the category named by the "order_cate" extra. The panel fades in and
 * out by alpha, and Back closes the panel before leaving the screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;

import java.util.ArrayList;

public class RefundListActivity extends BaseActivity {
    private static final String TAG = "RefundListActivity";

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.refund_list_cate)
    LinearLayout mRefundListCate;

    /**
     * Index i here must match index i in fragments, because the same position picks both the
     * button and the fragment.
     */
    private static final Integer[] cateButtonIds = new Integer[]{
            R.id.refund_list_cate_meeting_rb,
            R.id.refund_list_cate_rent_rb,
            R.id.refund_list_cate_shop_rb,
            R.id.refund_list_cate_active_rb,
            R.id.refund_list_cate_ugift_rb
    };

    private ArrayList<BaseFragment> fragments;
    /**
     * -1 means nothing is selected yet, so the first selectCate with a valid index always
     * proceeds.
     */
    private int selectedCate = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        ButterKnife.bind(this);
        // After recreation the manager restores old fragment instances into refund_list_content;
        // removing them keeps them from sitting beside the new ones that initContent creates.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.refund_list_content) {
                    restored.remove(f);
                }
            }
            // commitNow applies the removal before the new fragments are added below.
            restored.commitNow();
        }
        initContent();
        selectCate(getStartCategory());
    }

    /**
     * 根据传入的参数判断显示的订单类型Fragment
     */
    private int getStartCategory() {
        // Defaults to 0, the first category, when the extra is absent; valid values are 0 to 4,
        // the indexes of cateButtonIds.
        return getIntent().getIntExtra("order_cate", 0);
    }

    @Override
    public void initContent() {
        super.initContent();

        fragments = new ArrayList<>();
        fragments.add(new MeetRefundFragment());
        fragments.add(new StationRefundFragment());
        fragments.add(new ShopRefundFragment());
        fragments.add(new ActiveRefundListFragment());
        fragments.add(new UGiftRefundListFragment());

        for (int i = 0; i < cateButtonIds.length; i++) {
            // Copied to a final local so each listener keeps its own index.
            final int position = i;
            findViewById(cateButtonIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCate(position);
                    // Choosing a category also fades the panel out.
                    onCateShadowClick();
                }
            });
        }
    }

    private void selectCate(int position) {

        // Returning early keeps a repeated tap from toggling the selection or committing another
        // transaction.
        if (position == selectedCate) {
            return;
        }

        if (selectedCate >= 0 && selectedCate < cateButtonIds.length) {
            View cate = findViewById(cateButtonIds[selectedCate]);
            cate.setSelected(false);
        }

        if (position >= 0 && position < cateButtonIds.length) {
            View cate = findViewById(cateButtonIds[position]);
            cate.setSelected(true);
        }

        // The header takes the chosen button's text, so it names the current category.
        TextView button = (TextView) findViewById(cateButtonIds[position]);
        mHeadTitle.setText(button.getText());

        switchFragment(position);

        // Set last, because switchFragment reads the old value to know which fragment to hide.
        selectedCate = position;
    }

    private void switchFragment(int cate) {
        if (cate == selectedCate) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Hiding the old fragment and showing or adding the new one go into one transaction, so
        // both take effect together.
        FragmentTransaction ft = fm.beginTransaction();

        if (selectedCate >= 0 && selectedCate < cateButtonIds.length) {
            BaseFragment fragment = fragments.get(selectedCate);
            if (fragment != null && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }

        // The same instances in fragments are reused for the activity's life. Whether each one is
        // already added decides which transaction step applies.
        if (cate >= 0 && cate < cateButtonIds.length) {
            BaseFragment fragment = fragments.get(cate);
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.refund_list_content, fragment);
            }
        }
        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved.
        ft.commitAllowingStateLoss();
    }


    /**
     * Made visible before the fade, so the alpha change from 0 to 1 can be seen.
     */
    private void showCate() {
        mRefundListCate.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRefundListCate, "alpha", 0, 1);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * Visibility becomes GONE only when the 400 ms fade ends, so the panel still takes taps while
     * it fades.
     */
    private void hideCate() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRefundListCate, "alpha", 1f, 0f);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRefundListCate.setVisibility(View.GONE);
            }
        });
        animator.start();
    }


    @OnClick(R.id.head_title)
    public void onTitleClick() {
        // Visibility, not alpha, decides the action; during a fade-out the panel still reads
        // VISIBLE, so a tap starts another hide.
        if (mRefundListCate.getVisibility() == View.VISIBLE) {
            hideCate();
        } else {
            showCate();
        }
    }

    /**
     * The panel acts as a shade: a tap on it that no category button handles closes it.
     */
    @OnClick(R.id.refund_list_cate)
    public void onCateShadowClick() {
        hideCate();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the panel is shown only closes the panel and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mRefundListCate.getVisibility() == View.VISIBLE) {
            hideCate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
