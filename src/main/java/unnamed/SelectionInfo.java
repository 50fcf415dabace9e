/*
 * Tagged holder whose kind, fixed by the constructor used, decides what buffer holds: nothing for
 * 0, a SelectionStorage for 1, an int array of start times end entries for 2, and a TextLayoutInfo
 * with a range and previous offset for 3. The accessors cast buffer, so each one works only for
 * its matching kind.
 */
package unnamed;

public final class SelectionInfo {
    public final int kind;
    public int start;
    public int end;
    public Object buffer;
    public int prevOffset;

    public SelectionInfo(int start, int end) {
        this.kind = 2;
        this.start = start;
        this.end = end;
        this.buffer = new int[start * end];
    }

    public SelectionPosition createPosition(int baseOffset) {
        // Needs kind 3; the direction comes from the layout at baseOffset.
        return new SelectionPosition(((TextLayoutInfo) this.buffer).directionAt(baseOffset), baseOffset, 1L);
    }

    public int length() {
        // Measured from end to prevOffset; for example, end 3 and prevOffset 10 give 7.
        return this.prevOffset - this.end;
    }

    public int getIntAt(int index) {
        // Index 0 maps to ints[end]; buffer must be a SelectionStorage.
        return ((SelectionStorage) this.buffer).ints[this.end + index];
    }

    public Object getObjectAt(int index) {
        return ((SelectionStorage) this.buffer).objects[this.prevOffset + index];
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "";
            case 3: {
                StringBuilder builder = new StringBuilder("SelectionInfo(id=1, range=(");
                builder.append(this.start).append('-');
                TextLayoutInfo it = (TextLayoutInfo) this.buffer;
                builder.append(it.directionAt(this.start)).append(',');
                builder.append(this.end).append('-');
                builder.append(it.directionAt(this.end)).append("), prevOffset=");
                return builder.append(this.prevOffset).append(')').toString();
            }
            default:
                return super.toString();
        }
    }

    public SelectionInfo() {
        this.kind = 0;
    }

    public SelectionInfo(SelectionStorage layoutInput) {
        this.kind = 1;
        this.buffer = layoutInput;
    }

    public SelectionInfo(int start, int stop, int offset, TextLayoutInfo buffer) {
        this.kind = 3;
        this.start = start;
        this.end = stop;
        this.prevOffset = offset;
        this.buffer = buffer;
    }
}
