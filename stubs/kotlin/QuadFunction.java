// Stand-in for kotlin.jvm.functions.Function4: a function of four arguments.
package unnamed;

public interface QuadFunction {
    Object apply(Object first, Object second, Object third, Object fourth);
}
