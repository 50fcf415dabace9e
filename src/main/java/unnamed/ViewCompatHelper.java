/*
 * Converts a ColorSpaceModel to android.graphics.ColorSpace, alongside thin wrappers for autofill
 * ids and scaled scroll factors. Known constants are matched by equality first and mapped to named
 * platform spaces; bt2020Hlg and bt2020Pq are mapped only on API 34 and above. Any other RGB model
 * is rebuilt as ColorSpace.Rgb. It is parametric when the model has a transfer function and
 * curve-based when not. Non-RGB models fall back to sRGB.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

// Helpers for platform color spaces, autofill ids and scroll factors
public abstract class ViewCompatHelper {

    /**
     * The equality checks run before the RgbSpace branch. A model equal to one of the
     * unconditional constants therefore gets the named platform space rather than a newly built
     * Rgb object.
     */
    public static final ColorSpace toColorSpace(ColorSpaceModel colorSpace) {
        ColorSpace namedColorSpace = null;
        // Intrinsics.areEqual compares with equals() and tolerates null on either side.
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.srgb)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.aces)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.ACES);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.acescg)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.adobeRgb)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.bt2020)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.BT2020);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.bt709)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.BT709);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.cieLab)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.cieXyz)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.dciP3)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.displayP3)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.extendedSrgb)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.linearExtendedSrgb)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.linearSrgb)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.ntsc1953)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.proPhotoRgb)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.smpteC)) {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
        // parameters stays null unless the model carries a transfer function.
        ColorSpace.Rgb.TransferParameters parameters = null;
        // BT2020_HLG and BT2020_PQ exist in ColorSpace.Named only from API 34. On older releases
        // these models go on to the RgbSpace checks below.
        if (Build.VERSION.SDK_INT >= 34) {
            if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.bt2020Hlg)) {
                namedColorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
            } else if (Intrinsics.areEqual(colorSpace, ColorSpaceConstants.bt2020Pq)) {
                namedColorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
            }

            if (namedColorSpace != null) {
                ColorSpace result = namedColorSpace;
                return namedColorSpace;
            }
        }

        // Any model that is not an RgbSpace and matched no constant becomes sRGB.
        if (colorSpace instanceof RgbSpace) {
            String name = colorSpace.name;
            RgbSpace rgbSpace = (RgbSpace) colorSpace;
            // The white point is converted to XYZ values for the platform constructor.
            float[] whitePoint = rgbSpace.whitePoint.toXyz();
            TransferFunction transferFunction = rgbSpace.transferFunction;
            if (transferFunction != null) {
                // The seven coefficients are copied one to one into
                // ColorSpace.Rgb.TransferParameters.
                double a = transferFunction.a;
                double b = transferFunction.b;
                double c = transferFunction.c;
                double d = transferFunction.d;
                double e = transferFunction.e;
                double f = transferFunction.f;
                double gamma = transferFunction.gamma;
                parameters = new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma);
            }

            float[] transform = rgbSpace.transform;
            if (parameters != null) {
                RgbSupport.prepare();
                float[] primaries = rgbSpace.primaries;
                ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, primaries, whitePoint, parameters);

                // A NaN first element, or a stored transform equal to the one computed from
                // primaries and white point, keeps the instance built from primaries.
                if (Float.isNaN(transform[0]) || Arrays.equals(rgb.getTransform(), transform)) {
                    return rgb;
                }

                // Use the stored transform when it differs from the computed one
                RgbSupport.prepare();
                // Otherwise the space is rebuilt from the stored transform matrix with the same
                // transfer parameters.
                return new ColorSpace.Rgb(name, transform, parameters);
            }

            // No transfer parameters: build from the transfer curves
            RgbSupport.prepare();
            float[] primaries = rgbSpace.primaries;
            // The model's oetf and eotf are wrapped, with adapter tags 0 and 1, for the
            // DoubleUnaryOperator parameters of the platform constructor. min and max give the
            // component range.
            DoubleTransferAdapter oetf = new DoubleTransferAdapter(rgbSpace.oetf, 0);
            DoubleTransferAdapter eotf = new DoubleTransferAdapter(rgbSpace.eotf, 1);
            float min = rgbSpace.min;
            float max = rgbSpace.max;
            return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
        } else {
            ColorSpace namedSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            ColorSpace result = namedSpace;
            return namedSpace;
        }
    }

    public static AutofillId getAutofillIdCompat(View view) {
        // View.getAutofillId exists from API 26.
        return view.getAutofillId();
    }

    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        // Returns the platform's scaled factor for horizontal scroll events; the legacy variant
        // below makes the same call.
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getHorizontalScrollFactorLegacy(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        // Same for vertical scroll events, again shared with the legacy variant.
        return configuration.getScaledVerticalScrollFactor();
    }

    public static float getVerticalScrollFactorLegacy(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }
}
