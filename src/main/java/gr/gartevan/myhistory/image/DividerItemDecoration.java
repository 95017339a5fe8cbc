/*
 * Draws a divider drawable between the items of a RecyclerView that uses a LinearLayoutManager,
 * vertical or horizontal. getItemOffsets reserves the divider's intrinsic height or width before
 * every item except the first. onDrawOver then paints the divider into that gap after the children
 * have been drawn. Both methods ask the layout manager for the orientation on each pass, and any
 * other layout manager makes them throw IllegalStateException.
 */
package gr.gartevan.myhistory.image;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When false, no divider is drawn before the first visible child or after the last one.
     */
    private boolean showFirstDivider = false;
    private boolean showLastDivider = false;

    private Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }


    /**
     * Returns LinearLayoutManager.VERTICAL or LinearLayoutManager.HORIZONTAL.
     */
    private int getOrientation(RecyclerView parent) {

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {

            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A null divider reserves no space, matching onDrawOver, which then draws nothing.
        if (divider == null) {
            return;
        }

        // Position 0 gets no gap, and neither does a view with no adapter position, which reports
        // -1.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        // The gap goes above the item in a vertical list and to its left in a horizontal one,
        // sized by the divider's intrinsic height or width.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        if (divider == null) {
            super.onDrawOver(canvas, parent, state);
            return;
        }

        // initialization needed to avoid a definite-assignment compiler error
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(parent);
        // Only attached children are visited, so dividers are drawn just for the rows currently
        // laid out.
        int childCount = parent.getChildCount();

        // The cross-axis bounds are the same for every divider, so they are set once here: the
        // full width inside the padding for vertical lists, and the full height for horizontal
        // ones.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Starting at child index 1 leaves the first visible view without a divider before it.
        for (int i = showFirstDivider ? 0 : 1 /* Skip first */; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider fills the gap reserved above the child's top margin. For example,
                // top 120, topMargin 8 and divider height 2 give bounds 110 to 112.
                top = child.getTop() - params.topMargin - size;
                bottom = top + size;
            } else { //horizontal
                // For example, left 200, leftMargin 4 and a divider width of 3 give bounds 193 to
                // 196.
                left = child.getLeft() - params.leftMargin - size;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // show last divider
        if (showLastDivider && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The last divider sits just past the last child's bottom margin; bottom 300,
                // margin 8 and height 2 give bounds 308 to 310.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { // horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
