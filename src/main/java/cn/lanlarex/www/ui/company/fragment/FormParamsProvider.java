/*
 * Lets an implementer supply its form values as string name-to-value pairs.
 */
package cn.lanlarex.www.ui.company.fragment;

import java.util.Map;

public interface FormParamsProvider {

    Map<String, String> getParams();
}
