package cn.lanlarex.www.ui.buy.activity;

// Around-advice closure: forwards the stored target and join point.
public class MeetOrderConfirmInvoker extends org.a.b.a.a_2 {
    public MeetOrderConfirmInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        URMeetOrderConfirmActivity.handleSubmit((URMeetOrderConfirmActivity) state[0], (org.a.a.a_2) state[1]);
        return null;
    }
}
