/*
 * Immutable value holding a recognizer type, a legacy-API flag and a FontKey of SDK options, all
 * taken from a ResultHolder and compared by value.
 */
package app.codec;

import java.util.Arrays;

public final class RecognizerConfig {
    public final RecognizerType modelType;
    public final Boolean usesLegacyApi;
    public final FontKey sdkOptions;

    /**
     * Copies holder.first, second and third in that order, each with a cast. A slot of the wrong
     * type throws ClassCastException, while a null slot passes and leaves its field null.
     */
    public RecognizerConfig(ResultHolder holder) {
        Object type = holder.first;
        modelType = (RecognizerType) type;
        Object legacyApi = holder.second;
        usesLegacyApi = (Boolean) legacyApi;
        Object options = holder.third;
        sdkOptions = (FontKey) options;
    }

    /**
     * Two configs are equal when modelType, usesLegacyApi and sdkOptions all match under
     * ObjectsUtil.equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof RecognizerConfig)) {
            return false;
        }

        RecognizerConfig cfg = (RecognizerConfig) other;
        if (!checks.ObjectsUtil.equal(this.modelType, cfg.modelType)) {
            return false;
        }
        if (!checks.ObjectsUtil.equal(null, null)) {
            return false;
        }
        if (!checks.ObjectsUtil.equal(this.usesLegacyApi, cfg.usesLegacyApi)) {
            return false;
        }
        if (!checks.ObjectsUtil.equal(null, null)) {
            return false;
        }
        return checks.ObjectsUtil.equal(this.sdkOptions, cfg.sdkOptions);
    }

    /**
     * Hashes the same three fields that equals compares, so equal configs yield equal hash codes.
     */
    @Override
    public int hashCode() {
        Object[] data = new Object[5];
        data[0] = this.modelType;
        data[1] = null;
        data[2] = this.usesLegacyApi;
        data[3] = null;
        data[4] = this.sdkOptions;
        return Arrays.hashCode(data);
    }
}
