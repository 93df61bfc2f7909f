/*
 * Dagger module that provides one app-wide coroutine scope whose work runs on the IO dispatcher.
 */
package `in`.obrilor.next.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopeModule {

    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope's other
        // children.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
