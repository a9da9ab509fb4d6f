/*
 * Wraps ServiceLoader using the service interface's own class loader. loadAll creates every
 * provider at once, and load takes the first.
 */
package com.sun.base.serviceloader

import java.util.ServiceLoader

/**
 * Finds the implementations registered under META-INF/services.
 */
object MyServiceLoader {
    /**
     * The first registered implementation; throws when none is registered.
     */
    fun <S> load(service: Class<S>): S = loadAll(service).first()

    fun <S> loadAll(service: Class<S>): List<S> = ServiceLoader.load(service, service.classLoader).toList()
}
