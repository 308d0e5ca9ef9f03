// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package r1;

public interface c_2 extends android.app.Application.ActivityLifecycleCallbacks {

}
