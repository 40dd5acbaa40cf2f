// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit;

import io.rong.imkit.model.ConversationProviderTag;

import java.lang.annotation.Annotation;

public class RongContext {

    private static final RongContext INSTANCE = new RongContext();

    private RongContext() {
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** The list presentation of a conversation type: every type shows its portrait on the left. */
    public ConversationProviderTag getConversationProviderTag(final String conversationType) {
        return new ConversationProviderTag() {
            @Override
            public String conversationType() {
                return conversationType;
            }

            @Override
            public int portraitPosition() {
                return 1;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return ConversationProviderTag.class;
            }
        };
    }
}
