/*
 * Keeps a running mean of the last capacity samples in a ring buffer, with unfilled slots counting
 * as zero.
 */
package unnamed;

public final class MovingAverage {
    public final int capacity;
    public final float[] samples;
    public int index;
    public float sum;

    public MovingAverage(int i) {
        this.capacity = i;
        this.samples = new float[i];
    }

    public final float add(float f) {
        float f2 = this.sum;
        float[] fArr = this.samples;
        int i = this.index;
        // Example: with capacity 2, adding 4 then 6 returns 2 then 5.
        this.sum = f2 + (f - fArr[i]);
        fArr[i] = f;
        int i2 = i + 1;
        this.index = i2;
        if (i2 >= this.capacity) {
            this.index = 0;
        }
        return this.sum / this.capacity;
    }
}
