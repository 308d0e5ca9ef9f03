/*
 * Wraps a view as an a4.a_2 binding. getRoot does not return the view itself but whatever
 * NativeViewHolder.rootView resolves from it.
 */
package app.ads;

import android.view.View;

import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder;

public final class ViewBindingHolder implements a4.a_2 {
    public final View view;

    public ViewBindingHolder(View view) {
        this.view = view;
    }

    @Override
    public final View getRoot() {
        return NativeViewHolder.rootView(view);
    }
}
