/*
 * Item decoration that reserves dividerSize pixels after each child and paints a bar of that size
 * with a default Paint. For VERTICAL the gap sits below each child and the bars are horizontal.
 * Any other orientation puts the gap to the right and draws vertical bars. Bar positions assume a
 * three-column grid of equally sized children.
 */
package cn.lanlarex.www.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerSize;
    private Paint paint = new Paint();

    /**
     * Leaves orientation at 0, which equals LinearLayout.HORIZONTAL, and dividerSize at 0, so no
     * space is reserved.
     */
    public DividerItemDecoration() {
    }

    public DividerItemDecoration(int orientation, int dividerSize) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayout.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }


    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {


        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();


            // The bar starts just below the child's bottom margin, inside the space reserved by
            // getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            // children are laid out three per row
            final int left = (i % 3) * child.getMeasuredWidth() + parent.getPaddingLeft();
            final int right = left + child.getMeasuredWidth() + parent.getPaddingRight();
            canvas.drawRect(left, top, right, bottom, paint);
        }


    }


    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();


            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            // Row index comes from i / 3, so children 0 to 2 share the first band; i = 5 with 80px
            // height and no padding gives top 80 and bottom 160.
            final int top = (i / 3) * child.getMeasuredHeight() + parent.getPaddingTop();
            final int bottom = top + child.getMeasuredHeight() + parent.getPaddingBottom();
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayout.VERTICAL) {
            // Every item, the last included, receives the gap.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

}
