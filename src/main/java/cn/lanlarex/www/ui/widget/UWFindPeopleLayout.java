/*
 * Collapsible block showing a title, a flow layout of items and an arrow image. Tapping the arrow
 * calls toggle, which rotates the arrow and, when the rotation ends, sets the flow layout's height
 * to maxHeight or to a fixed 93 dp. The caller supplies the items with setAdapter and the expanded
 * height with setMaxHeight. The two animators are shared state, and toggle will not start while
 * either one is running.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.flowlayout.UWFlowLayout.FlowAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.DensityUtils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class UWFindPeopleLayout extends LinearLayout {
    @Bind(R.id.shop_sku_title)
    TextView shopSkuTitle;
    @Bind(R.id.sku_flow_layout)
    cn.lanlarex.flowlayout.UWFlowLayout UWFlowLayout;
    @Bind(R.id.find_people_image)
    ImageView findPeopleImage;
    private ObjectAnimator expandAnimator;
    private ObjectAnimator collapseAnimator;

    private int maxHeight;

    public UWFindPeopleLayout(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // The inflated view is added as a full-width child and then bound, so findPeopleImage
        // exists when the animators below target it.
        View rootView = inflate(context, R.layout.find_people_list, null);
        this.addView(rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, rootView);
        // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it from 180 to 360,
        // which looks the same as 0, so the arrow ends upright again.
        expandAnimator = ObjectAnimator.ofFloat(findPeopleImage, "rotation", 0.0f, 180f);
        collapseAnimator = ObjectAnimator.ofFloat(findPeopleImage, "rotation", 180f, 360f);
        findPeopleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
    }

    public void setAdapter(FlowAdapter adapter) {
        UWFlowLayout.setAdapter(adapter);
    }

    public FlowAdapter getAapter(){
        return (FlowAdapter) UWFlowLayout.getAdapter();
    }

    public void setTitle(String title) {
        shopSkuTitle.setText(title);
    }


    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Height in pixels used by expandFlowLayout and by toggle's comparison; it stays 0 until set.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void collapseFlowLayout() {
        ViewGroup.LayoutParams params = UWFlowLayout.getLayoutParams();
        // The collapsed height is 93 dp converted to pixels, for example 279 px at density 3.
        params.height = DensityUtils.dp2px(getContext(), 93);
        UWFlowLayout.setLayoutParams(params);
    }

    public void expandFlowLayout() {
        ViewGroup.LayoutParams params = UWFlowLayout.getLayoutParams();
        params.height = maxHeight;
        UWFlowLayout.setLayoutParams(params);
    }

    public cn.lanlarex.flowlayout.UWFlowLayout getUWFlowLayout() {
        return UWFlowLayout;
    }

    public void setUWFlowLayout(cn.lanlarex.flowlayout.UWFlowLayout UWFlowLayout) {
        this.UWFlowLayout = UWFlowLayout;
    }

    public void toggle() {
        // ignore clicks while a rotation is still running
        if(expandAnimator.isRunning()||collapseAnimator.isRunning())return;

        // The branch depends on the current laid-out height, not on a flag. With maxHeight 600, a
        // 279 px layout expands. While maxHeight is still 0 the test is never true, so every tap
        // collapses.
        if (UWFlowLayout.getHeight() < maxHeight) {
            // Earlier end listeners are removed before a new one is added. Otherwise the listener
            // from every past toggle would also fire and resize the layout again.
            expandAnimator.removeAllListeners();
            expandAnimator.start();
            expandAnimator.addListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    expandFlowLayout();
                }
            });
        } else {
            collapseAnimator.removeAllListeners();
            collapseAnimator.start();
            collapseAnimator.addListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    collapseFlowLayout();
                }
            });
        }
    }

    /**
     * No-op AnimatorListener, so toggle only needs to override onAnimationEnd.
     */
    class AnimationListenerAdapter implements Animator.AnimatorListener{

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}
