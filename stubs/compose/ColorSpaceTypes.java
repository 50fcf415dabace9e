// Stand-ins for Compose's colour spaces (androidx.compose.ui.graphics.colorspace): a colour space
// model with its name, the named spaces (ColorSpaceConstants), an RGB space with its primaries,
// white point, transform, transfer function or OETF/EOTF and range (RgbSpace, TransferFunction),
// the adapter of a transfer function to the platform's DoubleUnaryOperator, and RgbSupport (the
// check that the platform's RGB constructors may be used).
package unnamed;

import java.util.function.DoubleUnaryOperator;

class ColorSpaceModel {
    final String name;

    ColorSpaceModel(String name) {
        this.name = name;
    }
}

final class WhitePoint {
    final float x;
    final float y;

    WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    float[] toXyz() {
        return new float[] {x / y, 1f, (1f - x - y) / y};
    }
}

final class TransferFunction {
    final double gamma;
    final double a;
    final double b;
    final double c;
    final double d;
    final double e;
    final double f;

    TransferFunction(double gamma, double a, double b, double c, double d, double e, double f) {
        this.gamma = gamma;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}

final class RgbSpace extends ColorSpaceModel {
    final float[] primaries;
    final WhitePoint whitePoint;
    final float[] transform;
    final TransferFunction transferFunction;
    final DoubleUnaryOperator oetf;
    final DoubleUnaryOperator eotf;
    final float min;
    final float max;

    RgbSpace(String name, float[] primaries, WhitePoint whitePoint, TransferFunction transferFunction) {
        super(name);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        // Compose derives this RGB-to-XYZ matrix from the primaries and white point, but here it
        // is a single NaN.
        this.transform = new float[] {Float.NaN};
        this.transferFunction = transferFunction;
        // Both curves are the identity here, while Compose builds its OETF and EOTF from the
        // transfer function, so encoding leaves values unchanged.
        this.oetf = x -> x;
        this.eotf = x -> x;
        this.min = 0f;
        this.max = 1f;
    }
}

final class ColorSpaceConstants {
    private static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);

    static final ColorSpaceModel srgb = new RgbSpace("sRGB IEC61966-2.1",
            new float[] {0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f}, D65, new TransferFunction(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0, 0));
    /**
     * Apart from sRGB, these are bare models with only a name, while in Compose all but the L*a*b*
     * and XYZ spaces are RGB spaces with primaries and curves.
     */
    static final ColorSpaceModel aces = new ColorSpaceModel("SMPTE ST 2065-1:2012 ACES");
    static final ColorSpaceModel acescg = new ColorSpaceModel("Academy S-2014-004 ACEScg");
    static final ColorSpaceModel adobeRgb = new ColorSpaceModel("Adobe RGB (1998)");
    static final ColorSpaceModel bt2020 = new ColorSpaceModel("Rec. ITU-R BT.2020-1");
    static final ColorSpaceModel bt709 = new ColorSpaceModel("Rec. ITU-R BT.709-5");
    static final ColorSpaceModel cieLab = new ColorSpaceModel("Generic L*a*b*");
    static final ColorSpaceModel cieXyz = new ColorSpaceModel("Generic XYZ");
    static final ColorSpaceModel dciP3 = new ColorSpaceModel("SMPTE RP 431-2-2007 DCI (P3)");
    static final ColorSpaceModel displayP3 = new ColorSpaceModel("Display P3");
    static final ColorSpaceModel extendedSrgb = new ColorSpaceModel("scRGB-nl IEC 61966-2-2:2003");
    static final ColorSpaceModel linearExtendedSrgb = new ColorSpaceModel("scRGB IEC 61966-2-2:2003");
    static final ColorSpaceModel linearSrgb = new ColorSpaceModel("sRGB IEC61966-2.1 (Linear)");
    static final ColorSpaceModel ntsc1953 = new ColorSpaceModel("NTSC (1953)");
    static final ColorSpaceModel proPhotoRgb = new ColorSpaceModel("ROMM RGB ISO 22028-2:2013");
    static final ColorSpaceModel smpteC = new ColorSpaceModel("SMPTE-C RGB");
    static final ColorSpaceModel bt2020Hlg = new ColorSpaceModel("Hybrid Log Gamma encoding");
    static final ColorSpaceModel bt2020Pq = new ColorSpaceModel("Perceptual Quantizer encoding");

    private ColorSpaceConstants() {}
}

final class DoubleTransferAdapter implements DoubleUnaryOperator {
    final DoubleUnaryOperator function;
    final int kind;

    DoubleTransferAdapter(DoubleUnaryOperator function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(double value) {
        return function.applyAsDouble(value);
    }
}

final class RgbSupport {
    private RgbSupport() {}

    /** The platform's ColorSpace.Rgb needs API 26; the stand-in's host has it. */
    static void prepare() {
    }
}
