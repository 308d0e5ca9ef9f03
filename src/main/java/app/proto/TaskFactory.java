/*
 * Builds a Scanner for given ScanOptions by fetching the ScannerFactory from the ComponentRegistry
 * singleton, acquiring a ScannerTask for those options, taking an executor from its provider, and
 * pairing them with an event logger chosen by the tag of the options.
 */
package app.proto;

import components.ComponentRegistry;
import config.ScanOptions;
import java.util.concurrent.Executor;
import scanner.Scanner;
import scanner.ScannerFactory;
import scanner.ScannerTask;
import telemetry.EventLoggers;

public abstract class TaskFactory {
  public static Scanner buildRegistration(ScanOptions registration) {
    ScannerFactory component =
        (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
    // Dereferences the lookup result, so a null ScannerFactory throws NullPointerException at this
    // point.
    component.getClass();
    ScannerTask task = (ScannerTask) component.tasks.acquire(registration);
    registration.getClass();
    Executor executor = (Executor) component.executors.executorProvider.get();
    return new Scanner(
        task, executor, EventLoggers.forTag(registration.getTag()), registration);
  }
}
