package app.bridge;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility for invoking methods via reflection.
 */
public abstract class ReflectionInvoker {

    /**
     * Invoke a static method using reflection.
     *
     * @param className The containing class's fully qualified name
     * @param methodName The static method's name
     * @param paramTypes The static method's list of parameter types
     * @param params The actual parameters with which the static method is invoked
     * @return The object returned by the method, if any, or null if the specified method cannot be
     *     found or is inaccessible.
     */
    public static Object invokeStaticMethod(
            String className, String methodName, Class[] paramTypes, Object... params) {
        // Get class for which method is called.
        try {
            // Class.forName initializes the class, so its static initializers run here.
            Class classRef = Class.forName(className);
            // getMethod finds only public methods, inherited ones included; paramTypes must match
            // exactly, e.g. int.class rather than Integer.class.
            Method method = classRef.getMethod(methodName, paramTypes);
            // Returns null for void methods too, so null does not mean failure.
            return method == null ? null : method.invoke(null, params);
        } catch (InvocationTargetException
                | NoSuchMethodException
                | ClassNotFoundException
                | IllegalAccessException e) {
            // Logged, not rethrown; callers see only null.
            Log.e(
                    "TenjinReflection",
                    "Error running static method "
                            + methodName
                            + " on "
                            + className
                            + " : "
                            + e.getMessage());
        } catch (Exception e) {
            // Catches the rest, such as mismatched arguments or an instance method invoked without
            // a receiver.
            Log.e(
                    "TenjinReflection",
                    "Error running static method "
                            + methodName
                            + " on "
                            + className
                            + " : "
                            + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Invoke the specified instance method using reflection.
     *
     * @param receiver The object on which the method is called.
     * @param methodName The method's name.
     * @param paramTypes The method's list of parameter types.
     * @param params The actual parameters with which the method is invoked
     * @return The object returned by the method, if any, or null if the specified method cannot be
     *     found or is inaccessible.
     */
    public static Object invokeInstanceMethod(
            Object receiver, String methodName, Class[] paramTypes, Object... params) {
        Object ret = null;
        try {
            // A null receiver yields null without logging.
            if (receiver != null) {
                Class classRef = receiver.getClass();
                Method method = classRef.getMethod(methodName, paramTypes);
                ret = method == null ? null : method.invoke(receiver, params);
            }
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            // Do nothing
        } catch (Exception e) {
            // Only reached for other exceptions; receiver is non-null here because everything that
            // can throw is inside the null check.
            Log.e(
                    "TenjinReflection",
                    "Error running instance method "
                            + methodName
                            + " on "
                            + receiver.toString()
                            + " : "
                            + e.getLocalizedMessage());
        }
        return ret;
    }
}
