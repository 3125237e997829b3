package com.sydanex.antivirus.events;

/**
 * How many apps a cool-down stopped and how much memory they held, in KB.
 */
public class CleanResult {
    private final int count;
    /**
     * Memory in KB, for example 3072 for one app holding 3 MB.
     */
    private final int totalSize;

    public CleanResult(int count, int totalSize) {
        this.count = count;
        this.totalSize = totalSize;
    }

    public int getCount() {
        return count;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
