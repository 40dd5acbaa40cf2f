package cn.lanlarex.www.order;

/**
 * Space order states with the numbers the server sends in orderStatus; the same numbers
 * OrderStatusHelper turns into text (0 waiting for payment, 1 paid).
 */
public enum OrderStatus {
    CREATED(0),
    PAID(1),
    // desk (station) orders: the same numbers
    SCREATE(0),
    SPAID(1);

    private final int value;

    OrderStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
