/*
 * Base for form steps: a fragment that must also supply its request parameters.
 */
package cn.lanlarex.www.ui.company.fragment;

import cn.lanlarex.businessbase.base.BaseFragment;

public abstract class FormFragment extends BaseFragment implements ParamsProvider {
}
