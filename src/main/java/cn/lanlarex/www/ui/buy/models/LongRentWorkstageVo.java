package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A hub as the long-term desk rental header shows it: name, pictures, average score and the desk
 * price.
 */
public class LongRentWorkstageVo {
    private String stageName;
    private ArrayList<String> h5ImageList;
    private float averageScore;
    private BigDecimal price;

    public String getStageName() {
        return stageName;
    }

    public ArrayList<String> getH5ImageList() {
        return h5ImageList;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
