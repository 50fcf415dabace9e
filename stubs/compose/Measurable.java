// Stand-in for Compose's Measurable: a child before it is measured, with its parent data, its
// intrinsic sizes, and measuring it under packed constraints (the stand-in measures nothing itself:
// the views lay themselves out, so a child measures to no size).
package unnamed;

public class Measurable {
    public Object parentData;

    public Object getParentData() {
        return parentData;
    }

    public LayoutItem measure(long constraints) {
        return new LayoutItem(0, 0);
    }

    public int minIntrinsicWidth(int height) {
        return 0;
    }

    public int maxIntrinsicWidth(int height) {
        return 0;
    }

    public int minIntrinsicHeight(int width) {
        return 0;
    }

    public int maxIntrinsicHeight(int width) {
        return 0;
    }
}
