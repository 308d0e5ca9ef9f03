/*
 * Loads a drawable resource by id, first through ResourcesLoader with a context that carries the
 * requested theme. When that path is off or fails in certain ways, it falls back to
 * Resources.getDrawable with the given theme or the context's own theme.
 */
package app.proto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.theme.ThemeContextWrapper;
import app.compat.ThreadLocalHolder;

public abstract class ThemedDrawableLoader {
    /**
     * Cleared for good after a NoClassDefFoundError, so later calls go straight to the Resources
     * fallback. It is volatile so other threads see the change.
     */
    public static volatile boolean useThemedResources = true;

    public static Drawable loadDrawable(Context originalContext, Context themeContext, int resId, Resources.Theme theme) {
        Resources.Theme nonNullTheme = theme;
        try {
            if (useThemedResources) {
                return createThemedDrawable(themeContext, resId, theme);
            }
        } catch (NoClassDefFoundError error) {
            useThemedResources = false;
        } catch (IllegalStateException error) {
            // From another package the plain getDrawable result is returned, and in the same
            // package the exception is rethrown. Resources.NotFoundException falls through to the
            // fallback.
            if (!originalContext.getPackageName().equals(themeContext.getPackageName())) {
                return themeContext.getDrawable(resId);
            }
            throw error;
        } catch (Resources.NotFoundException error) { }

        if (theme == null) {
            nonNullTheme = themeContext.getTheme();
        }
        Resources resources = themeContext.getResources();
        // Reading the holder makes sure it is initialized.
        ThreadLocal holderValues = ThreadLocalHolder.values;
        return resources.getDrawable(resId, nonNullTheme);
    }

    public static Drawable createThemedDrawable(Context baseContext, int resId, Resources.Theme theme) {
        // With a null theme the base context is used unwrapped, and its own theme applies.
        if (theme != null) {
            ThemeContextWrapper wrapperContext = new ThemeContextWrapper(baseContext);
            wrapperContext.theme = theme;
            Resources themeResources = theme.getResources();
            wrapperContext.applyConfiguration(themeResources.getConfiguration());
            baseContext = wrapperContext;
        }
        return ResourcesLoader.load(baseContext, resId);
    }
}
