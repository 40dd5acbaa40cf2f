package cn.lanlarex.www;

/**
 * 首页
 */
public class UrWordMainFragment extends LanlaRexBaseFragment {
}
