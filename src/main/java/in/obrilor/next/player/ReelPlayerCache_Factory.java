/*
 * Creates ReelPlayerCache objects for Dagger: get() takes a Context from the stored provider and
 * passes it to newInstance, which calls the ReelPlayerCache constructor, so every call builds a
 * new cache.
 */
package in.obrilor.next.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReelPlayerCache_Factory implements Factory<ReelPlayerCache> {
  private final Provider<Context> contextProvider;

  public ReelPlayerCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReelPlayerCache get() {
    return newInstance(contextProvider.get());
  }

  public static ReelPlayerCache_Factory create(Provider<Context> contextProvider) {
    return new ReelPlayerCache_Factory(contextProvider);
  }

  public static ReelPlayerCache newInstance(Context context) {
    return new ReelPlayerCache(context);
  }
}
