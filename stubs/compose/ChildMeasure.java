// Stand-in for Compose's Measurable: a child before it is measured, with its parent data.
package unnamed;

public class ChildMeasure {
    public Object parentData;
}
