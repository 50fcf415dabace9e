// Stand-in for Compose's TextStyle, as far as the stand-in's Text shows it: the size in sp and the
// font weight.
package unnamed;

public final class TypeStyle {
    final long fontSize;
    final TextWeight fontWeight;

    public TypeStyle(long fontSize, TextWeight fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeStyle && ((TypeStyle) other).fontSize == fontSize && ((TypeStyle) other).fontWeight.weight == fontWeight.weight;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(fontSize) * 31 + fontWeight.weight;
    }
}
