package com.bridarex.studentread.model.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class IdiUtils {
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Hands out IDs from 1 to 0x00FFFFFF and is thread-safe through compare-and-set retries. After
     * 0x00FFFFFF is returned, the next ID is 1.
     */
    public static int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();  // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
