/*
 * Supplies the application-wide CoroutineScope to Dagger: get() forwards to the static
 * provideApplicationScope(), which asks the CoroutineScopeModule singleton for the scope, and
 * create() returns one shared factory kept in a holder class.
 */
package in.obrilor.next.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static CoroutineScopeModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    // A null from the module throws here rather than reaching injected code.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideApplicationScope());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideApplicationScopeFactory INSTANCE = new CoroutineScopeModule_ProvideApplicationScopeFactory();
  }
}
