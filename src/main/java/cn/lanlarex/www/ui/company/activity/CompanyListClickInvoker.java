/*
 * Replays a captured click: run ignores its argument and calls onClick on the CompanyListActivity
 * held in state[0], passing the View held in state[1].
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyListClickInvoker extends AroundClosure {
    public CompanyListClickInvoker(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] args = state;
        ((CompanyListActivity) args[0]).onClick((View) args[1]);
        return null;
    }
}
