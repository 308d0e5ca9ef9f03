package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class InjectedFragmentBase6<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager<Object> {


	public ContextWrapper contextWrapper;

	public boolean contextReady;
	public volatile FragmentComponentManager componentManager = null;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// componentManager is created once under componentLock; the volatile read avoids seeing an
		// unfinished object.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(Activity activity) {
		boolean sameContext = true;
		super.onAttach(activity);
		// Done before ensureContextWrapper, so a first attach with no wrapper always passes.
		boolean isNull = this.contextWrapper == null;
		if (!isNull && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
			sameContext = false;
		}
		Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments" +
				" should not be retained.");
		ensureContextWrapper();
		// F and G share this block; injected makes the casts run once.
		if (!injected) {
			injected = true;
			// Throws ClassCastException if b() or this is of another type.
			Object component = generatedComponent();
			ImageItemFullFragment imageItemFullFragment = (ImageItemFullFragment) this;
			component.getClass();
		}

	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			Object component = generatedComponent();
			ImageItemFullFragment imageItemFullFragment = (ImageItemFullFragment) this;
			component.getClass();
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	public final void ensureContextWrapper() {
		// Built once; later calls keep both the wrapper and contextReady unchanged.
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !this.contextReady) {
			return null;
		} else {
			ensureContextWrapper();
			return this.contextWrapper;
		}
	}
}
