/*
 * Supplies a SocketMessageRepository to Dagger: each get() takes a Context from the stored
 * provider and passes it to AppModule.INSTANCE.provideSocketMessageRepository. The static create()
 * and provideSocketMessageRepository offer the same path without going through an instance.
 */
package com.example.netwokmodule.utils;

import android.content.Context;

import com.example.netwokmodule.repository.SocketMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSocketMessageRepositoryFactory implements Factory<SocketMessageRepository> {
  /**
   * Source of the Context needed to build the repository; it is read on each get().
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSocketMessageRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocketMessageRepository get() {
    // No result is cached in this class, so every call asks the provider and the module again.
    return provideSocketMessageRepository(contextProvider.get());
  }

  public static AppModule_ProvideSocketMessageRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSocketMessageRepositoryFactory(contextProvider);
  }

  public static SocketMessageRepository provideSocketMessageRepository(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing repository fails
    // here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketMessageRepository(context));
  }
}
