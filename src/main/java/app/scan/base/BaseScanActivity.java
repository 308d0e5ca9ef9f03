package app.scan.base;

import app.holder.ActivityContextHelper;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.i;
import androidx.lifecycle.f1_2;

import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityEditBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityFilterBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySplitPdfBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.MergeActivityBinding;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity;
import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity;
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity;
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity;

import app.ui.callbacks.BaseActivity;

import app.component.ComponentOwner;
import app.manager.ActivityComponentManager;

/**
 * Shared base for the five scan activities. The variant affects only the binding class and the
 * constructor setup; every other method behaves the same for all variants.
 */
public abstract class BaseScanActivity extends BaseActivity implements ComponentOwner {
    public ActivityContextHelper controller;
    /**
     * Volatile so a thread that reads it outside the lock sees a fully constructed manager, never
     * a partly initialised one.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    // Selects the concrete activity: 1 merge, 2 camera, 3 split, 4 filter, otherwise edit
    public final int variant;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseScanActivity(int variant) {
        // The binding class is picked inline because the super call must come first. This mapping
        // has to stay in step with the switch below.
        super(variant == 1 ? MergeActivityBinding.class :
                variant == 2 ? ActivityCameraBinding.class :
                        variant == 3 ? ActivitySplitPdfBinding.class :
                                variant == 4 ? ActivityFilterBinding.class :
                                        ActivityEditBinding.class);
        this.variant = variant;
        // Each case casts this to the subclass it names. A subclass passing another subclass's
        // variant fails here with ClassCastException; for example, a CameraActivity passing 3
        // fails on the SplittingActivity cast.
        switch (variant) {
            case 1:
                r(new i((MergeActivity) this, 2));
                break;
            case 2:
                r(new i((CameraActivity) this, 4));
                break;
            case 3:
                r(new i((SplittingActivity) this, 6));
                break;
            case 4:
                r(new i((FilterActivity) this, 14));
                break;
            default:
                r(new i((EditActivity) this, 1));
                break;
        }
    }

    /**
     * Builds the manager at most once per activity instance. The second null check inside the lock
     * stops two threads that both saw null from each building one.
     */
    private ActivityComponentManager createComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Every branch returns the same lazily built, cached manager, so the variant makes no
     * difference here.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (variant) {
            case 0:
                if (cachedComponentManager == null) {
                    synchronized (lock) {
                        if (cachedComponentManager == null) {
                            cachedComponentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return cachedComponentManager;
            case 1:
                if (cachedComponentManager == null) {
                    synchronized (lock) {
                        if (cachedComponentManager == null) {
                            cachedComponentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return cachedComponentManager;
            case 2:
                if (cachedComponentManager == null) {
                    synchronized (lock) {
                        if (cachedComponentManager == null) {
                            cachedComponentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return cachedComponentManager;
            case 3:
                return createComponentManager();
            default:
                if (cachedComponentManager == null) {
                    synchronized (lock) {
                        if (cachedComponentManager == null) {
                            cachedComponentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return cachedComponentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate always runs before the controller is read. If the application is not a
        // ComponentOwner, controller stays null and no extras are stored.
        switch (variant) {
            case 0:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getContextHelper();
                    if (controller.needsExtras()) {
                        // Extras are stored only when the helper asks for them, and onDestroy
                        // clears them again.
                        controller.extras = f();
                    }
                }
                break;
            case 1:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getContextHelper();
                    if (controller.needsExtras()) {
                        controller.extras = f();
                    }
                }
                break;
            case 2:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getContextHelper();
                    if (controller.needsExtras()) {
                        controller.extras = f();
                    }
                }
                break;
            case 3:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getContextHelper();
                    if (controller.needsExtras()) {
                        controller.extras = f();
                    }
                }
                break;
            default:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getContextHelper();
                    if (controller.needsExtras()) {
                        controller.extras = f();
                    }
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Extras are cleared after super.onDestroy so the helper keeps no reference to them once
        // this activity is gone.
        switch (variant) {
            case 0:
                super.onDestroy();
                // controller is null when onCreate skipped it because the application is not a
                // ComponentOwner.
                if (controller != null) {
                    controller.extras = null;
                }
                break;
            case 1:
                super.onDestroy();
                if (controller != null) {
                    controller.extras = null;
                }
                break;
            case 2:
                super.onDestroy();
                if (controller != null) {
                    controller.extras = null;
                }
                break;
            case 3:
                super.onDestroy();
                if (controller != null) {
                    controller.extras = null;
                }
                break;
            default:
                super.onDestroy();
                if (controller != null) {
                    controller.extras = null;
                }
                break;
        }
    }

    @Override
    public final f1_2 s() {
        switch (variant) {
            case 0:
                return app.proto.ViewModelFactories.wrap(this, super.s());
            case 1:
                return app.proto.ViewModelFactories.wrap(this, super.s());
            case 2:
                return app.proto.ViewModelFactories.wrap(this, super.s());
            case 3:
                return app.proto.ViewModelFactories.wrap(this, super.s());
            default:
                return app.proto.ViewModelFactories.wrap(this, super.s());
        }
    }
}
