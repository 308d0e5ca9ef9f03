/*
 * Hilt layer over PasswordDocsFragment that wraps the host context once and injects the fragment
 * as MainFragment.MainFileListFragment. It uses the component returned by the inherited
 * generatedComponent. Both onAttach overloads call ensureContext before injectOnce, and getContext
 * and onGetLayoutInflater return Hilt-wrapped contexts.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment;

public abstract class HiltDocsFragment extends PasswordDocsFragment {

    public ContextWrapper componentContext5;
    public boolean fromHiltContext;
    public boolean injected5 = false;

    public final void ensureContext() {
        if (this.componentContext5 == null) {
            Context base = super.getContext();
            this.componentContext5 = FragmentComponentManager.createContextWrapper(base, this);
            // The fix flag is captured together with the wrapper and never changes after that.
            this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overrides the parent's injection hook. The flag limits injection to one time however many
     * attaches occur.
     */
    @Override
    public final void injectOnce() {
        if (!this.injected5) {
            this.injected5 = true;

            PasswordDocsFragment_GeneratedInjector component = (PasswordDocsFragment_GeneratedInjector) this.generatedComponent();
            // The cast needs this instance to be a MainFragment.MainFileListFragment; any other
            // subclass throws ClassCastException.
            component.injectPasswordDocsFragment((MainFragment.MainFileListFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one the existing
        // wrapper was built from.
        Preconditions.checkState(
          (this.componentContext5 == null) || (FragmentComponentManager.findActivity(this.componentContext5) == activity)
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        injectOnce();
    }

    /**
     * Unlike the Activity overload, this one is not final, so subclasses may extend it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With the fix flag off, a detached fragment reports no context instead of the stale
        // wrapper.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        } else {
            ensureContext();
            return this.componentContext5;
        }
    }
}
