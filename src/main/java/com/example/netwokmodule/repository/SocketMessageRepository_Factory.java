/*
 * Builds SocketMessageRepository objects whose only dependency is an Android Context drawn from a
 * Provider on each get().
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketMessageRepository_Factory implements Factory<SocketMessageRepository> {
  private final Provider<Context> contextProvider;

  public SocketMessageRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocketMessageRepository get() {
    // The Context is fetched at call time rather than in the constructor, so a repository is made
    // only when asked for.
    return newInstance(contextProvider.get());
  }

  public static SocketMessageRepository_Factory create(Provider<Context> contextProvider) {
    return new SocketMessageRepository_Factory(contextProvider);
  }

  public static SocketMessageRepository newInstance(Context context) {
    return new SocketMessageRepository(context);
  }
}
