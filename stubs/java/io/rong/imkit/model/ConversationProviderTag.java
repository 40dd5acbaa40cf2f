// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a conversation type is shown in the list. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationProviderTag {

    String conversationType();

    /** 1 = portrait on the left, 2 = on the right, 3 = none. */
    int portraitPosition() default 1;
}
