package cn.lanlarex.www.recyclerview;

/**
 * Item touch callbacks of a list.
 */
public class RecyclerItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(int position);

        /**
         * @return true when the long click was handled
         */
        boolean onItemLongClick(int position);
    }
}
