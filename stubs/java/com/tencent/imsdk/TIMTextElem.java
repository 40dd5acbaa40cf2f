// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native engine cannot run in a JVM;
// not the real SDK, only the members this project uses.
package com.tencent.imsdk;

/** A text element. */
public class TIMTextElem extends TIMElem {

    private String text;

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }
}
