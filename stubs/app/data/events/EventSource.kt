// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.data.events

import app.work.TaskExecutor

class EventSource(val executor: TaskExecutor)
