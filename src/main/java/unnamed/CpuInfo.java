/*
 * Holds the processor count, read once when the class is first initialised, so later changes are
 * not seen.
 */
package unnamed;

public abstract class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
