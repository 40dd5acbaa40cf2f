/*
 * Hands out list elements in a repeating round-robin order.
 */
package com.brarevio.community.other;

import java.util.List;

public class CyclicListPicker <T>{
    private final List<T> items;
    private int index;
    /** 循环取出集合内的元素 */
    public CyclicListPicker(List<T> items) {
        this.items = items;
        this.index = -1;
    }

    public T next(){
        if(items == null || items.isEmpty()){
            return null;
        }
        // Starting at -1 makes the first call return element 0; with three items, calls return 0,
        // 1, 2, 0.
        return items.get((++index)%items.size());
    }
}
