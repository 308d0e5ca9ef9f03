package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.proto.je_2;

public abstract class InjectedFragmentBase4<B extends a4.a_2> extends BaseBindingFragment<B> implements dh.b_2 {
   public bh.h_2 contextWrapper;

   public boolean contextReady;
   public volatile bh.f_2 componentManager = null;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object b() {
      // componentManager is built at most once via double-checked locking; volatile keeps other
      // threads from seeing it half built.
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
      // Must come before ensureContextWrapper, since afterwards the wrapper is never null; a first
      // attach always passes.
      boolean isNull = this.contextWrapper == null;
      if (!isNull && bh.f_2.c(this.contextWrapper) != activity) {
         sameContext = false;
      }

      je_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments" +
              " should not be retained.");
      ensureContextWrapper();
      // F and G can both run; injected limits the casts to the first.
      if (!injected) {
         injected = true;
         // Fails with ClassCastException if b() or this has another type.
         FragmentComponentB fragmentComponentB = (FragmentComponentB) b();
         FilterPageFragment filterPageFragment = (FilterPageFragment) this;
         fragmentComponentB.getClass();
      }

   }

   @Override
   public final void G(Context context) {
      // ensureContextWrapper runs after super.G, so it sees whatever super.s() returns by then.
      super.G(context);
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         FragmentComponentB fragmentComponentB = (FragmentComponentB) b();
         FilterPageFragment filterPageFragment = (FilterPageFragment) this;
         fragmentComponentB.getClass();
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
      if (super.s() == null && !this.contextReady) {
         int i = 6 & 0;
         return null;
      } else {
         ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
