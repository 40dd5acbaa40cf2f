// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.widget.provider;

/** Providers that draw list items. */
public interface IContainerItemProvider<T> {

    /** Draws messages of one custom type; registered through RongIM.registerMessageTemplate. */
    abstract class MessageProvider<K> implements IContainerItemProvider<K> {
    }
}
