/*
 * Base activity that chooses its view binding class from an integer variant and wires each
 * activity into a Hilt component. The constructor registers a context-available listener that
 * reaches the component, and for the camera and edit variants also injects the concrete activity.
 * One ActivityComponentManager is created lazily under double-checked locking and cached in a
 * shared field, so injection, generatedComponent and onCreate all use the same instance. onCreate
 * fetches a SavedStateHandleHolder from that manager, and onDestroy clears it. Every variant
 * branch in the overriding methods performs the same steps; only the constructor's binding class
 * and injection differ by variant.
 */
package app.scan.base;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityEditBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityFilterBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySplitPdfBinding;
import org.lanriza.pdf.scanner.document.scan.databinding.MergeActivityBinding;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity_GeneratedInjector;

import app.ui.callbacks.BaseActivity;

import components.ComponentOwner;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseScanActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ComponentOwner {
    /**
     * Set in onCreate only when the application is a ComponentOwner, and null otherwise, which is
     * why onDestroy checks for null before clearing it.
     */
    public SavedStateHandleHolder controller;
    /**
     * Volatile because getComponentManager reads it outside the lock, so a thread that sees a
     * non-null value also sees a fully constructed manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    // Selects the concrete activity: 1 merge, 2 camera, 3 split, 4 filter, otherwise edit
    public final int variant;
    /**
     * Monitor guarding the one-time creation of cachedComponentManager; it is per instance, so
     * separate activities never block each other.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The binding class follows the same mapping as the variant field; for example, 3 gives
     * ActivitySplitPdfBinding, and 0 or any value above 4 gives ActivityEditBinding. The unchecked
     * cast to Class<VB> holds only if the subclass's VB matches that class.
     */
    public BaseScanActivity(int variant) {
        super((Class<VB>) (Class<?>) (variant == 1 ? MergeActivityBinding.class :
                variant == 2 ? ActivityCameraBinding.class :
                        variant == 3 ? ActivitySplitPdfBinding.class :
                                variant == 4 ? ActivityFilterBinding.class :
                                        ActivityEditBinding.class));
        this.variant = variant;
        // The camera and edit cases cast this to the subclass they inject. A subclass passing
        // another subclass's variant fails with ClassCastException; for example, an EditActivity
        // passing 2 fails on the CameraActivity cast.
        switch (variant) {
            case 1:
                // Variants 1, 3 and 4 only call generatedComponent(), which builds the component
                // without calling a member-injection method on the activity.
                addOnContextAvailableListener(context -> generatedComponent());
                break;
            case 2:
                // The listener runs once the activity's context becomes available, which
                // ComponentActivity signals during onCreate, so injected fields are not yet set
                // while the constructor runs.
                addOnContextAvailableListener(context -> ((CameraActivity_GeneratedInjector) generatedComponent()).injectCameraActivity((CameraActivity) this));
                break;
            case 3:
                addOnContextAvailableListener(context -> generatedComponent());
                break;
            case 4:
                addOnContextAvailableListener(context -> generatedComponent());
                break;
            default:
                addOnContextAvailableListener(context -> ((EditActivity_GeneratedInjector) generatedComponent()).injectEditActivity((EditActivity) this));
                break;
        }
    }

    /**
     * The first null check skips locking once the manager exists; the second, inside the lock,
     * stops two threads that both saw null from each building a manager. Only variant 3 calls this
     * method, but the other branches repeat the same steps on the same field, so every variant
     * ends up with a single cached manager.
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
     * Returns the cached manager, creating it on first use. The first caller is normally the
     * context-available listener, through generatedComponent, before onCreate asks for the
     * saved-state holder.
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
        switch (variant) {
            case 0:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getSavedStateHandleHolder();
                    // An invalid holder receives the activity's default view-model creation
                    // extras, so saved-state handles created later have the extras they need.
                    if (controller.isInvalid()) {
                        controller.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 1:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getSavedStateHandleHolder();
                    if (controller.isInvalid()) {
                        controller.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 2:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getSavedStateHandleHolder();
                    if (controller.isInvalid()) {
                        controller.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 3:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getSavedStateHandleHolder();
                    if (controller.isInvalid()) {
                        controller.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            default:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ComponentOwner) {
                    controller = getComponentManager().getSavedStateHandleHolder();
                    if (controller.isInvalid()) {
                        controller.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        switch (variant) {
            case 0:
                super.onDestroy();
                if (controller != null) {
                    controller.clear();
                }
                break;
            case 1:
                super.onDestroy();
                if (controller != null) {
                    controller.clear();
                }
                break;
            case 2:
                super.onDestroy();
                if (controller != null) {
                    controller.clear();
                }
                break;
            case 3:
                super.onDestroy();
                if (controller != null) {
                    controller.clear();
                }
                break;
            default:
                super.onDestroy();
                if (controller != null) {
                    controller.clear();
                }
                break;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
