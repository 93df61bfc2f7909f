/*
 * Supplies CategoryRepository objects to Dagger. get() asks the stored ICategoryProductService
 * provider for a service and passes it to newInstance(), which constructs a new repository every
 * time. create() builds the factory from a provider, and newInstance() builds a repository from a
 * ready service without any provider.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.ICategoryProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<ICategoryProductService> productServiceProvider;

  public CategoryRepository_Factory(
      Provider<ICategoryProductService> productServiceProvider) {
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    return newInstance(productServiceProvider.get());
  }

  public static CategoryRepository_Factory create(
      Provider<ICategoryProductService> productServiceProvider) {
    return new CategoryRepository_Factory(productServiceProvider);
  }

  public static CategoryRepository newInstance(
      ICategoryProductService productService) {
    return new CategoryRepository(productService);
  }
}
