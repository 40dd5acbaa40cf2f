/*
 * Plain holder pairing a name with a map of string parameters.
 */
package cn.lanlarex.businessbase.beans;

import java.util.Map;

public class ParamHolder {
    public String name;
    public Map<String,String> params;
}
