package com.brarevio.chat.message;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.RichContentMessage;

/**
 * Item template the chat module registers with the IM kit for its card (rich content) messages.
 * The drawing callbacks come from the IM kit's provider base class.
 */
public class CustomMessageTemplate extends IContainerItemProvider.MessageProvider<RichContentMessage> {
}
