package cn.lanlarex.www.ui.company.models;

/**
 * One showcase ("UShow") type as user/uShowTypeList lists it; the id is sent as "xiuType" and the
 * name is shown in the picker.
 */
public class ShowTypeVo {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
