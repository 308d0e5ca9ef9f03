/*
 * Static color helpers: two adjust alpha and composite through ColorMath, three turn a theme
 * attribute into a color int, and one decides whether a color is light. All three resolvers share
 * one rule: a nonzero resourceId is looked up with Context.getColor, otherwise the TypedValue's
 * raw data is the color.
 */
package app.codec;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import app.bridge.AttributeResolver;
import app.graphics.ColorMath;

public abstract class ColorUtils {
   /**
    * Scales only the overlay's alpha, with rounding, then composites that overlay over baseColor;
    * overlay alpha 200 with factor 0.5 becomes 100 first.
    */
   public static int applyAlphaFactor(int baseColor, float factor, int overlayColor) {
      return ColorMath.compositeColors(ColorMath.setAlphaComponent(overlayColor, Math.round((float)Color.alpha(overlayColor) * factor)), baseColor);
   }

   /**
    * Multiplies the color's own alpha by alpha/255 using integer division, so 255 and 128 give
    * 128, while 100 and 128 give 50.
    */
   public static int blendAlpha(int color, int alpha) {
      return ColorMath.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
   }

   /**
    * Falls back to defaultColor only when the attribute does not resolve; a resolved value always
    * wins, even when its data is zero.
    */
   public static int resolveColor(Context context, int attribute, int defaultColor) {
      TypedValue value = AttributeResolver.resolve(context, attribute);
      Integer color;
      if (value != null) {
         int resourceId = value.resourceId;
         if (resourceId != 0) {
            color = context.getColor(resourceId);
         } else {
            color = value.data;
         }
      } else {
         color = null;
      }

      if (color != null) {
         defaultColor = color;
      }

      return defaultColor;
   }

   /**
    * Uses resolveOrThrow, so an unresolved attribute raises instead of falling back; name is only
    * passed on to that call.
    */
   public static int resolveColorByName(Context context, String name, int attribute) {
      TypedValue value = AttributeResolver.resolveOrThrow(context, name, attribute);
      int color;
      if (value.resourceId != 0) {
         color = context.getColor(value.resourceId);
      } else {
         color = value.data;
      }

      return color;
   }

   /**
    * Works like resolveColorByName with the view's canonical class name; the attribute parameter
    * is reused to hold the result.
    */
   public static int resolveViewColor(View view, int attribute) {
      Context context = view.getContext();
      TypedValue value = AttributeResolver.resolveOrThrow(view.getContext(), view.getClass().getCanonicalName(), attribute);
      if (value.resourceId != 0) {
         attribute = context.getColor(value.resourceId);
      } else {
         attribute = value.data;
      }

      return attribute;
   }

   // Converts the sRGB channels to CIE XYZ and treats the color as light when its luminance is above half.
   public static boolean isLightColor(int color) {
      // A color of exactly 0 returns false without any conversion.
      if (color != 0) {
         // The per-thread buffer is shared through ColorMath and reused, not allocated per call;
         // its length is checked because other code may store it.
         ThreadLocal cache = ColorMath.TEMP_ARRAY;
         double[] xyz = (double[])cache.get();
         if (xyz == null) {
            xyz = new double[3];
            cache.set(xyz);
         }
         int red = Color.red(color);
         int green = Color.green(color);
         int blue = Color.blue(color);
         if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
         }
         double redScaled = red / 255.0;
         double redLinear;
         if (redScaled < 0.04045) {
            redLinear = redScaled / 12.92;
         } else {
            redLinear = Math.pow((redScaled + 0.055) / 1.055, 2.4);
         }
         double greenScaled = green / 255.0;
         double greenLinear;
         if (greenScaled < 0.04045) {
            greenLinear = greenScaled / 12.92;
         } else {
            greenLinear = Math.pow((greenScaled + 0.055) / 1.055, 2.4);
         }
         double blueScaled = blue / 255.0;
         double blueLinear;
         if (blueScaled < 0.04045) {
            blueLinear = blueScaled / 12.92;
         } else {
            blueLinear = Math.pow((blueScaled + 0.055) / 1.055, 2.4);
         }
         xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
         double luminance = xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
         xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
         // Mid gray 128 linearizes to about 0.216 per channel, so Y is about 21.6 and counts as
         // dark; white gives Y 100.
         if (luminance / 100.0 > 0.5) {
            return true;
         }
      }
      return false;
   }
}
