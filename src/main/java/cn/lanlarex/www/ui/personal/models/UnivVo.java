package cn.lanlarex.www.ui.personal.models;

/**
 * One university of the school list.
 */
public class UnivVo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
