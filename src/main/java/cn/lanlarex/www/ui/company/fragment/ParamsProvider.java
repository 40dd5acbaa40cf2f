/*
 * Supplies a form's request parameters; the implementations here return null on invalid input.
 */
package cn.lanlarex.www.ui.company.fragment;

import java.util.Map;

public  interface ParamsProvider {
    Map<String, String> getParams();
}
