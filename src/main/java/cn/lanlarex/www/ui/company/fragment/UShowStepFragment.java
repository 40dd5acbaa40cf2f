/*
 * Abstract fragment base that joins BaseFragment with ShowStepCallback, adding no members of its
 * own.
 */
package cn.lanlarex.www.ui.company.fragment;

import cn.lanlarex.businessbase.base.BaseFragment;

public abstract class UShowStepFragment extends BaseFragment implements ShowStepCallback{

}
