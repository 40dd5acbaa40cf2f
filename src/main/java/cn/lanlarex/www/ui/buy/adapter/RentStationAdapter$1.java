/*
 * Click listener for a station row. onClick builds an AspectJ join point and routes the call
 * through SingleClickAspect's around advice. When that advice proceeds, handleClick posts a
 * Message carrying the station to the adapter's handler. The static join-point description is
 * built once in the class initializer and reused by every click.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.os.Message;
import android.view.View;

import cn.lanlarex.www.ui.buy.models.StationVo;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;
import com.galnenia.urworkzkingutils.singleclick.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RentStationAdapter$1 implements View.OnClickListener {

    /**
     * Describes onClick as a method-execution join point; it is set in the static block before any
     * instance exists.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final RentStationAdapter adapter;

    final StationVo station;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("RentStationAdapter.java", RentStationAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.lanlarex.www.ui.buy.adapter.RentStationAdapter$1", "android.view.View", "v", "", "void"), 0);
    }

    RentStationAdapter$1(RentStationAdapter adapter, StationVo vo) {
        this.adapter = adapter;
        station = vo;
    }

    // Invoked through the around-advice closure once the single-click check passes
    static final void handleClick(RentStationAdapter$1 listener, View view, JoinPoint joinPoint) {
        NBSActionInstrumentation.onClickEventEnter(view, listener);
        VdsAgent.onClick(listener, view);
        // what is 4 and obj is this row's StationVo, so the handler receives the clicked station
        // object itself.
        Message message = new Message();
        message.obj = listener.station;
        message.what = 4;
        listener.adapter.handler.sendMessage(message);
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            // Passes this as both executing and target object and the clicked view as the only
            // argument. The closure array packs them in the same order as handleClick's
            // parameters.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new RentStationClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
