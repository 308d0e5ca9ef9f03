/*
 * A Kotlin one-argument predicate, shared as one instance, that returns true only for Material
 * Chip views; null gives false.
 */
package app.main;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

public final class ChipPredicate implements Function1 {
    public static final ChipPredicate CHIP_MATCHER = new ChipPredicate();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof Chip);
    }
}
