/*
 * Supplies configuration values through several provider interfaces: a fixed backoff policy, the
 * wall-clock time, stack traces capped in length, a retry verdict worked out from a decider, and a
 * service set from a registry. It also keeps a card's RoundRectDrawable in step with its CardView
 * settings and recomputes the holder's padding. The methods share no fields; each works from its
 * arguments and the system clock.
 */
package app.filter;

import android.content.Context;

import androidx.cardview.widget.CardView;

import app.holder.RetryResult;

import app.flags.RetryFlags;
import app.registry.ConfigModuleA;
import app.registry.ServiceKey;
import app.range.RetryRange;
import app.services.ServiceMarker;
import app.services.ServiceSet;
import app.retry.RetryDecider;
import app.retry.RetryPolicyProvider;
import app.settings.ConfigContext;
import app.backoff.BackoffPolicy;
import app.backoff.ConfigModuleB;
import app.time.TimeProvider;
import app.lookup.ServiceRegistry;
import app.config.ConfigModuleC;
import app.card.CardViewHolder;
import app.roundrect.RoundRectDrawable;
import app.roundrect.RoundRectMath;

import org.json.JSONObject;

public final class AppConfigProvider
        implements ConfigModuleA, RetryPolicyProvider, ConfigModuleB, TimeProvider, ConfigModuleC {

    @Override
    public BackoffPolicy provideBackoffPolicy(ConfigContext context, JSONObject config) {
        // The JSON config is ignored, so the policy depends only on the time of the call.
        return createBackoffPolicy(context);
    }

    /**
     * The range, the flags and the three numeric parameters are fixed; only the time changes from
     * one call to the next.
     */
    public static BackoffPolicy createBackoffPolicy(ConfigContext context) {
        RetryRange range = new RetryRange(8, 11);
        RetryFlags flags = new RetryFlags(true, false, false);
        long currentTime = System.currentTimeMillis();
        // one hour from now
        long time = currentTime + 3600000;
        return new BackoffPolicy(time, range, flags, 10d, 1.2, 60);
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stack) {
        int size = stack.length;
        // Arrays of at most 1024 frames come back as the same array, not a copy.
        if (size <= 1024) {
            return stack;
        } else {
            // keep the first and the last 512 frames
            int newSize = 1024;
            // For 3000 frames the result holds indices 0 to 511 followed by 2488 to 2999, so the
            // 1976 frames in the middle are dropped.
            StackTraceElement[] dest = new StackTraceElement[newSize];
            System.arraycopy(stack, 0, dest, 0, 512);
            System.arraycopy(stack, size - 512, dest, 512, 512);
            return dest;
        }
    }

    @Override
    public RetryResult evaluateRetry(Context context, String url, RetryDecider decider) {
        RetryResult result = new RetryResult(5);
        result.retryCount = decider.getRetryCount(context, url);
        // The limit query gets true as its flag only when no retries have been counted yet.
        if (result.retryCount != 0) {
            result.retryLimit = decider.getRetryLimit(context, url, false);
        } else {
            result.retryLimit = decider.getRetryLimit(context, url, true);
        }
        // The zero check comes first, so a count of 0 with a limit of 0 gives 0 rather than -1;
        // count 0 with limit 2 gives 1, and count 3 with limit 3 gives -1.
        if (result.retryCount == 0 && result.retryLimit == 0){
            result.decision = 0;
        } else if (result.retryCount >= result.retryLimit) {
            result.decision = -1;
        } else {
            result.decision = 1;
        }
        return result;
    }

    /**
     * Copies the given elevation into the drawable's cornerRadius along with the card's two
     * padding flags, then sets the holder's padding from the drawable's insets.
     */
    public void applyCardElevation(CardViewHolder holder, float elevation) {
        RoundRectDrawable bg = (RoundRectDrawable) holder.background;
        CardView cardView = (CardView) holder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is updated, re-padded and invalidated only when one of the three values
        // differs, which avoids needless redraws.
        if (elevation != bg.cornerRadius
                || bg.useCompatPadding != useCompatPadding
                || bg.preventCornerOverlap != preventCornerOverlap) {
            bg.cornerRadius = elevation;
            bg.useCompatPadding = useCompatPadding;
            bg.preventCornerOverlap = preventCornerOverlap;
            bg.updatePaddingInternal(null);
            bg.invalidateSelf();
        }
        // Without compat padding the holder has zero padding; otherwise each inset is rounded up,
        // so 3.2 becomes 4, with left equal to right and top equal to bottom.
        if (!cardView.getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0);
        } else {
            RoundRectDrawable background = (RoundRectDrawable) holder.background;
            float cornerRadius = background.cornerRadius;
            float maxShadowSize = background.shadowSize;
            boolean preventCornerOverlap2 = cardView.getPreventCornerOverlap();
            int n = (int) Math.ceil(RoundRectMath.horizontalInset(cornerRadius, maxShadowSize, preventCornerOverlap2));
            float cornerRadius2 = background.cornerRadius;
            float maxShadowSize2 = background.shadowSize;
            boolean preventCornerOverlap3 = cardView.getPreventCornerOverlap();
            int n2 = (int) Math.ceil(RoundRectMath.verticalInset(cornerRadius2, maxShadowSize2, preventCornerOverlap3));
            holder.setPadding(n, n2, n, n2);
        }
    }

    @Override
    public Object provideServiceSet(ServiceRegistry registry) {
        // The key comes from ServiceMarker's class, and each call wraps the registry's set for
        // that key in a new ServiceSet.
        ServiceKey key = ServiceKey.of(ServiceMarker.class);
        return new ServiceSet(registry.setOf(key));
    }
}
