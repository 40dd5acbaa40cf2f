package cn.lanlarex.www.ui.text;

/**
 * A simple Accessor
 */
public interface TextAccessor{
    /**
     * get value
     */
    public String getTag();
    /**
     * set value
     */
    public void setValue(String value);

    /**
     * get value
     */
    String getValue();



}
