/*
 * Keeps one bh.f_2 per fragment instance, created by the first b() call under componentLock. F and
 * G each call ensureContextWrapper and, on the first of them only, fetch b() and cast it to
 * ImageItemFullComponent. F also passes je_2.a whether an existing wrapper's bh.f_2.c result is
 * the given activity. s returns the bh.h_2 wrapper around super.s(), and M clones inflaters into
 * new bh.h_2 wrappers.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.proto.je_2;

public abstract class InjectedFragmentBase6<B extends a4.a_2> extends BaseBindingFragment<B> implements dh.b_2 {


	public bh.h_2 contextWrapper;

	public boolean contextReady;
	/**
	 * volatile so that the unlocked first check in b() sees a bh.f_2 fully built under the lock.
	 */
	public volatile bh.f_2 componentManager = null;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Object b() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new bh.f_2(this);
				}
			}
		}
		return this.componentManager.b();
	}

	@Override
	public final void F(Activity activity) {
		boolean sameContext = true;
		this.E = true;
		boolean isNull = this.contextWrapper == null;
		if (!isNull && bh.f_2.c(this.contextWrapper) != activity) {
			sameContext = false;
		}
		je_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments" +
				" should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			// b() must return an ImageItemFullComponent and this must be an ImageItemFullFragment,
			// or a cast throws ClassCastException.
			ImageItemFullComponent component = (ImageItemFullComponent) b();
			ImageItemFullFragment imageItemFullFragment = (ImageItemFullFragment) this;
			component.getClass();
		}

	}

	@Override
	public final void G(Context context) {
		super.G(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			ImageItemFullComponent component = (ImageItemFullComponent) b();
			ImageItemFullFragment imageItemFullFragment = (ImageItemFullFragment) this;
			component.getClass();
		}

	}

	@Override
	public final LayoutInflater M(Bundle bundle) {
		LayoutInflater layoutInflater = super.M(bundle);
		return layoutInflater.cloneInContext(new bh.h_2(layoutInflater, this));
	}

	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = new bh.h_2(super.s(), this);
			this.contextReady = d9.m0_2.a(super.s());
		}

	}

	@Override
	public final Context s() {
		// contextReady is only set with the wrapper, so once true the wrapper is returned
		// regardless of super.s().
		if (super.s() == null && !this.contextReady) {
			return null;
		} else {
			ensureContextWrapper();
			return this.contextWrapper;
		}
	}
}
