/*
 * Wraps an IFactoryService passed at construction and declares no members of its own.
 */
package com.example.netwokmodule.repository

import com.example.netwokmodule.server.IFactoryService

class FactoryRepository(private val factoryService: IFactoryService) {}
