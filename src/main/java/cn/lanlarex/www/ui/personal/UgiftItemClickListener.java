/*
 * Handles order-status grid clicks by routing each one through SingleClickAspect before acting.
 * onItemClick packs its arguments and a join point into a state array, wraps them in
 * ItemClickJoinPoint and passes that to the aspect's around advice. When the aspect runs the
 * closure, onItemClickAdvice asks the fragment's activity to check login, and once the check
 * passes, UgiftOrderLoginListener opens the screen for the clicked position.
 */
package cn.lanlarex.www.ui.personal;

import android.view.View;
import android.widget.AdapterView;

import com.galnenia.urworkzkingutils.singleclick.SingleClick;
import com.galnenia.urworkzkingutils.singleclick.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class UgiftItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PersonalFragment fragment;

    static {
        ajc$preClinit();
    }

    /**
     * This runs once at class load and builds the static part that describes onItemClick's
     * signature for every join point made later.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalFragment.java", UgiftItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.lanlarex.www.ui.personal.PersonalFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 137);
    }

    UgiftItemClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    static final void onItemClickAdvice(UgiftItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        listener.fragment.getParentActivity().checkLogin(new UgiftOrderLoginListener(listener, position));
    }

    // 点击处理经由 SingleClickAspect 执行
    @Override
    @SingleClick(1500L)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The slot order must match the indices 0 to 5 that ItemClickJoinPoint.run reads.
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            aspectOf.aroundJoinPoint(new ItemClickJoinPoint(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect are rethrown as they are, without being declared
            // or wrapped.
            throw rethrow(throwable);
        }
    }

    // 不经检查地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
