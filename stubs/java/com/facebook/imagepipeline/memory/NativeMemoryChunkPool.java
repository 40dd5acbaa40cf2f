/*
 * Stand-in for Fresco's memory-type-native NativeMemoryChunkPool (served, but its chunks need the native
 * library libimagepipeline, which cannot load under Robolectric; a downloaded image was then never
 * stored, so it neither showed nor failed). Fresco's pool factory takes this pool for its default memory
 * type; it holds the chunks in Java buffers, as Fresco's own BufferMemoryChunkPool does.
 */
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimmableRegistry;

public class NativeMemoryChunkPool extends BufferMemoryChunkPool {
    public NativeMemoryChunkPool(MemoryTrimmableRegistry memoryTrimmableRegistry, PoolParams poolParams,
            PoolStatsTracker nativeMemoryChunkPoolStatsTracker) {
        super(memoryTrimmableRegistry, poolParams, nativeMemoryChunkPoolStatsTracker);
    }
}
