/*
 * Creates ReelPlayer objects for Dagger from a Context provider and a ReelPlayerCache provider;
 * get() pulls one value from each and passes them, context first, to newInstance and so to the
 * ReelPlayer constructor.
 */
package in.obrilor.next.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReelPlayer_Factory implements Factory<ReelPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<ReelPlayerCache> reelPlayerCacheProvider;

  public ReelPlayer_Factory(Provider<Context> contextProvider,
      Provider<ReelPlayerCache> reelPlayerCacheProvider) {
    this.contextProvider = contextProvider;
    this.reelPlayerCacheProvider = reelPlayerCacheProvider;
  }

  @Override
  public ReelPlayer get() {
    // Whether players share one cache depends only on what the ReelPlayerCache provider returns,
    // since this factory asks it afresh each time.
    return newInstance(contextProvider.get(), reelPlayerCacheProvider.get());
  }

  public static ReelPlayer_Factory create(Provider<Context> contextProvider,
      Provider<ReelPlayerCache> reelPlayerCacheProvider) {
    return new ReelPlayer_Factory(contextProvider, reelPlayerCacheProvider);
  }

  public static ReelPlayer newInstance(Context context, ReelPlayerCache reelPlayerCache) {
    return new ReelPlayer(context, reelPlayerCache);
  }
}
