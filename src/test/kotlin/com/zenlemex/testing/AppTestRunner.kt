/*
 * Supplies a Robolectric runner whose class-loader configuration loads com.sun.base.* inside the
 * sandbox but keeps the backend server classes outside it. createClassLoaderConfig takes the
 * standard configuration and copies its fields by reflection into WithComSunBase. That subclass
 * changes only shouldAcquire and the identity used for sandbox caching.
 */
package com.zenlemex.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric never loads classes of packages starting with "com.sun." in its sandbox (they come from
 * the JVM's class path, beside the sandbox's Android), so the app's base layer com.sun.base.* would
 * extend the wrong android.app.Application. This runner lets the sandbox load com.sun.base.* too.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        WithComSunBase(super.createClassLoaderConfig(method))

    /**
     * The nine fields are read reflectively and passed in the order of the parent constructor's
     * parameters, so the copy keeps every setting of the wrapped configuration.
     */
    private class WithComSunBase(c: InstrumentationConfiguration) : InstrumentationConfiguration(
        c.field("classNameTranslations"), c.field("interceptedMethods"), c.field("instrumentedPackages"),
        c.field("instrumentedClasses"), c.field("classesToNotAcquire"), c.field("packagesToNotAcquire"),
        c.field("classesToNotInstrument"), c.field("packagesToNotInstrument"), c.field("classesToNotInstrumentRegex"),
    ) {
        // one backend stand-in for the JVM, whichever sandbox (graphics mode, qualifiers) starts it
        override fun shouldAcquire(name: String) = (name.startsWith("com.sun.base.") || super.shouldAcquire(name)) &&
            !name.startsWith("backend.") && name != TestBackend::class.java.name

        // never share a cached sandbox with a plain RobolectricTestRunner's configuration
        override fun equals(other: Any?) = other is WithComSunBase && super.equals(other)
        // Adding 1 keeps the hash apart from an equal plain configuration's, consistent with
        // equals rejecting non-WithComSunBase objects.
        override fun hashCode() = super.hashCode() + 1
    }
}

/**
 * getDeclaredField throws NoSuchFieldException when InstrumentationConfiguration has no field of
 * that name. The cast is unchecked, so a wrong type surfaces only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> InstrumentationConfiguration.field(name: String): T =
    InstrumentationConfiguration::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
