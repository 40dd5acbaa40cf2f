package cn.lanlarex.www.order;

/**
 * Row actions of the order list: cancel or pay the order at a position.
 */
interface OrderActionListener {
    void onCancelOrder(int position);

    void onPayOrder(int position);
}
