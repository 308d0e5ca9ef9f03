/*
 * Builds an ExecutorCallback around an Executor fetched from a ServiceRegistry. The type number
 * picks the qualifier in the lookup key: 0 is blocking, 1 lite, 2 background and 3 UI, and any
 * other value falls back to blocking. The companion holds one shared factory for each type, so
 * callers pick a preset instead of building one.
 */
package app.executor2

import app.callback.ExecutorCallback
import components.ConfigModuleA
import components.ServiceKey
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LiteExecutor
import qualifiers.UiExecutor
import registry.ServiceRegistry
import java.util.concurrent.Executor

class ExecutorFactory(val type: Int) :
    ConfigModuleA {
    override fun create(module: ServiceRegistry): Any {
        val k = this.type
        val directExecutor = when(k){
            0-> Executor::class.java.let { module.get(ServiceKey(BlockingExecutor::class.java, it)) as Executor }
            1-> Executor::class.java.let { module.get(ServiceKey(LiteExecutor::class.java, it)) as Executor }
            2-> Executor::class.java.let { module.get(ServiceKey(BackgroundExecutor::class.java, it)) as Executor }
            3-> Executor::class.java.let { module.get(ServiceKey(UiExecutor::class.java, it)) as Executor }
            else-> Executor::class.java.let { module.get(ServiceKey(BlockingExecutor::class.java, it)) as Executor }
        }
        return ExecutorCallback(directExecutor)
    }

    companion object {
        @JvmField
        val blockingExecutorFactory = ExecutorFactory(0)
        @JvmField
        val liteExecutorFactory = ExecutorFactory(1)
        @JvmField
        val backgroundExecutorFactory = ExecutorFactory(2)
        @JvmField
        val uiExecutorFactory = ExecutorFactory(3)
        /**
         * Type 4 matches no branch, so this factory resolves the blocking executor through the
         * else case.
         */
        @JvmField
        val defaultExecutorFactory = ExecutorFactory(4)
    }

}
