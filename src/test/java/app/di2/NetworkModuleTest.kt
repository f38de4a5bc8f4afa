/*
 * Checks that the app's Moshi instance serves each core model with its generated adapter. The test
 * scans the compiled classes directory for files ending in JsonAdapter.class, turns each path into
 * a model class name, and asks Moshi for that model's adapter.
 */
package app.di2

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkModuleTest {

    @Test
    fun theAppsMoshiUsesTheModelsOwnAdapters() {
        val moshi = NetworkModule.provideMoshi()
        val classes = File("target/classes")
        val adapters = File(classes, "uk/co/renmerex/coremodule").walk()
            .filter { it.name.endsWith("JsonAdapter.class") }
            .map { it.relativeTo(classes).path.removeSuffix("JsonAdapter.class").replace('/', '.') }
            // Order and ProductUIModel hold the sealed ProductOption, for which nothing registers an adapter.
            .filter { !it.endsWith(".Order") && !it.endsWith(".ProductUIModel") }
            .toList()
        // Pins the count so that an empty scan, such as a moved classes directory, fails instead
        // of passing with no checks.
        assertEquals(54, adapters.size)
        adapters.forEach { model ->
            val modelClass = Class.forName(model.substringBeforeLast('.') + "." + model.substringAfterLast('.').replace('_', '$'))
            // The model name is the failure message, so a model that falls back to a reflective
            // adapter is named in the report.
            assertTrue(model, moshi.adapter(modelClass).toString().startsWith("GeneratedJsonAdapter("))
        }
    }
}
