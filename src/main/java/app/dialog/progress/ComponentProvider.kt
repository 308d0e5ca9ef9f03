package app.dialog.progress

import kotlin.jvm.internal.t_2

class ComponentProvider(val owner: MergeProgressDialogFragment, val kind: Int) :
    t_2(0), () -> Any? {
    override fun invoke(): Any? {
        // Kind picks which X() accessor supplies the value. Any kind other than 0 or 1 falls
        // through to s().
        return when (kind) {
            0 -> owner.X().k()
            1 -> owner.X().f()
            else -> owner.X().s()
        }
    }
}
