/*
 * Supplies IShopProductCommentService to the dependency graph, fetching it from AppModule.INSTANCE
 * on each request and rejecting a null value.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IShopProductCommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShopProductCommentServiceFactory implements Factory<IShopProductCommentService> {
  @Override
  public IShopProductCommentService get() {
    return provideShopProductCommentService();
  }

  public static AppModule_ProvideShopProductCommentServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IShopProductCommentService provideShopProductCommentService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShopProductCommentService());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is initialized, which happens on the first create()
     * call. Later calls reuse it, and class initialization rules keep it single across threads.
     */
    private static final AppModule_ProvideShopProductCommentServiceFactory INSTANCE = new AppModule_ProvideShopProductCommentServiceFactory();
  }
}
