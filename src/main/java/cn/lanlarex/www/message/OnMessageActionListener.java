package cn.lanlarex.www.message;

/**
 * Row action of the message list: delete the message at a position.
 */
interface OnMessageActionListener {
    void onDeleteClick(int position);
}
