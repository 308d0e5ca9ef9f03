// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public interface c_2 {
    void onFailure(Throwable error);
    void onSuccess(Object result);
}
