/*
 * Abstraction that IWebApi uses to turn a service interface class into a callable implementation.
 */
package com.example.netwokmodule.baseServer

interface ServiceFactory {
    fun <T> createService(serviceClass: Class<T>): T
}
