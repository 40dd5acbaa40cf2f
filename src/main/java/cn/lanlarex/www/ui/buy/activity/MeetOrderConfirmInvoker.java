package cn.lanlarex.www.ui.buy.activity;

// Around-advice closure: forwards the stored target and join point.
public class MeetOrderConfirmInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MeetOrderConfirmInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((URMeetOrderConfirmActivity) state[0]).onSubmitClick();
        return null;
    }
}
