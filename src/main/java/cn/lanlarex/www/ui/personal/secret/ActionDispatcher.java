/*
 * Turns a typed keyword into an action. A keyword prefixed "-mm:" names a class in this package,
 * which is loaded by reflection and run; any other input ends in a toast.
 */
package cn.lanlarex.www.ui.personal.secret;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.www.utils.ToastUtil;

public class ActionDispatcher {

    /**
     * 将口令转为具体的Action
     */
    public static String toActionClassName(String keyword){

        if(TextUtils.isEmpty(keyword)) return null;

        // Example: "-mm:UrOpenDoorNotify" becomes this package's name, then
        // ".UrOpenDoorNotifyAction".
        if(keyword.startsWith("-mm:")){
            //得到包名加类名
            CharSequence cs = TextUtils.concat(OpenDoorAction.class.getPackage().getName(),".",keyword.replace("-mm:",""),"Action");
            return cs.toString();
        }

        return null;
    }

    public static OpenDoorAction newAction(String actionClassName){
        try {
            // Any failure, such as a null name, an unknown class, no public no-arg constructor or
            // a class that does not implement the interface, is caught here and yields null.
            return ((OpenDoorAction) Class.forName(actionClassName).newInstance());
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 执行对应的Action
     * @param keyword 口令
     */
    public static void runAction(Context cxt,String keyword){
        OpenDoorAction openDoorAction = newAction(toActionClassName(keyword));

        if(openDoorAction == null){
            ToastUtil.show(cxt,"今天吃点啥？");
            return;
        }

        openDoorAction.excute(cxt);
    }

}
