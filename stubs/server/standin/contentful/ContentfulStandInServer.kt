/*
 * Stand-in for the Contentful Content Delivery API (cdn.contentful.com), which can't be reached
 * here. A small HTTP server on this machine answering the requests that the CDA client
 * (com.contentful.java:java-sdk) and the Vault sync (com.contentful.vault) make for this app: the
 * sync API (initial and next pages, with a sync token), the entries, assets, content types and
 * locales collections (with the sys.id, content_type, locale, include, limit, skip and
 * fields.<location>[near] / [within] filters) and the space. The content comes from a file
 * (content.json beside this one) holding one market's entries and assets; content types are
 * derived from the entries' fields. The app reaches it through the "contentful.endpoint" setting.
 * Like the CDA, it gives each asset a URL without a scheme, to which the app and Vault prepend
 * "https:"; so the asset files (assets/ beside this one) are served over HTTPS on a second port, with
 * a certificate for localhost that this JVM's HTTPS connections are set to trust.
 */
package standin.contentful

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ContentfulStandInServer(contentFile: File = File(DEFAULT_CONTENT), port: Int = 0) {
    private val content = JsonParser.parseString(contentFile.readText()).asJsonObject
    private val spaceId = content["space"].asString
    private val environments = content["environments"].asJsonArray.map { it.asString }
    private val locales = content["locales"].asJsonArray.map { it.asString }
    private val defaultLocale = locales.first()
    private val timestamp = content["publishedAt"].asString
    private val entries = content["entries"].asJsonArray.map { it.asJsonObject }
    private val assets = content["assets"].asJsonArray.map { it.asJsonObject }
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val assetFiles = HttpsServer.create(InetSocketAddress("localhost", 0), 0)

    /** The paths asked for so far, with their query strings. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The base address to give the client as its endpoint. */
    val endpoint: String get() = "http://localhost:${server.address.port}/"

    /** Where the asset files are, as the CDA gives it: without a scheme. */
    val assetsUrl: String get() = "//localhost:${assetFiles.address.port}/"

    init {
        for (asset in assets) {
            val file = asset["fields"].asJsonObject["file"].asJsonObject
            file.addProperty("url", assetsUrl + file["fileName"].asString)
        }
        assetFiles.httpsConfigurator = HttpsConfigurator(tls)
        assetFiles.createContext("/") { exchange ->
            val file = File(ASSET_DIR, exchange.requestURI.path.substringAfterLast('/'))
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (file.isFile) file.length() else -1)
            if (file.isFile) exchange.responseBody.use { it.write(file.readBytes()) }
            exchange.close()
        }
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } catch (e: Exception) {
                respond(exchange, 400, obj("sys" to obj("type" to "Error", "id" to "BadRequest"), "message" to e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): ContentfulStandInServer = apply { server.start(); assetFiles.start() }

    fun stop() {
        server.stop(0)
        assetFiles.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests.add(uri.toString())
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val path = uri.path.trim('/').split('/')
        val body: JsonObject? = when {
            path.size < 2 || path[0] != "spaces" || path[1] != spaceId -> null
            path.size == 2 -> space()
            path.size == 5 && path[2] == "environments" && path[3] in environments -> when (path[4]) {
                "sync" -> sync(query, path[3])
                "entries", "assets", "content_types", "locales" -> collection(path[4], query)
                else -> null
            }
            else -> null
        }
        respond(exchange, if (body == null) 404 else 200, body ?: notFound())
    }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/vnd.contentful.delivery.v1+json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun space() = obj(
        "sys" to obj("type" to "Space", "id" to spaceId),
        "name" to spaceId,
        "locales" to array(locales.map(::locale))
    )

    private fun locale(code: String) = obj(
        "sys" to obj("type" to "Locale", "id" to code),
        "code" to code, "name" to code, "default" to (code == defaultLocale), "fallbackCode" to null
    )

    /**
     * The sync token says how many resources earlier pages gave. The content never changes, so a
     * sync that starts from a finished one's token gets no items.
     */
    private fun sync(query: Map<String, String>, environment: String): JsonObject? {
        val offset = when {
            query["initial"] == "true" -> 0
            query["sync_token"] != null -> decodeToken(query.getValue("sync_token")) ?: return null
            else -> return null
        }
        val resources = assets.map { resource(it, "Asset", null) } + entries.map { resource(it, "Entry", null) }
        val page = resources.drop(offset).take(SYNC_PAGE_SIZE)
        val next = offset + page.size
        val url = "${endpoint}spaces/$spaceId/environments/$environment/sync?sync_token=" +
            Base64.getUrlEncoder().encodeToString(next.toString().toByteArray())
        return obj(
            "sys" to obj("type" to "Array"),
            "items" to array(page),
            (if (next < resources.size) "nextPageUrl" else "nextSyncUrl") to url
        )
    }

    private fun decodeToken(token: String): Int? =
        runCatching { String(Base64.getUrlDecoder().decode(token)).toInt() }.getOrNull()

    private fun collection(type: String, query: Map<String, String>): JsonObject? {
        val locale = query["locale"] ?: defaultLocale
        if (locale != "*" && locale !in locales) return null
        var items: List<JsonObject> = when (type) {
            "entries" -> entries.filter { entry -> query["content_type"]?.let { it == entry["contentType"].asString } ?: true }
            "assets" -> assets
            "content_types" -> contentTypes()
            else -> locales.map(::locale)
        }
        query["sys.id"]?.let { id -> items = items.filter { (it["id"] ?: it["sys"].asJsonObject["id"]).asString == id } }
        for ((key, value) in query) {
            val field = Regex("fields\\.(\\w+)\\[(near|within)]").matchEntire(key)?.groupValues ?: continue
            val numbers = value.split(',').map { it.trim().toDouble() }
            val distance = { item: JsonObject -> distanceKm(item["fields"].asJsonObject[field[1]], numbers[0], numbers[1]) }
            items = if (field[2] == "near") items.filter { distance(it) != null }.sortedBy { distance(it) }
            else items.filter { distance(it)?.let { km -> km <= numbers[2] } ?: false }
        }
        val skip = query["skip"]?.toInt() ?: 0
        val limit = query["limit"]?.toInt() ?: 100
        val page = items.drop(skip).take(limit)
        val fieldLocale = locale.takeIf { it != "*" }
        val rendered = when (type) {
            "entries" -> page.map { resource(it, "Entry", fieldLocale) }
            "assets" -> page.map { resource(it, "Asset", fieldLocale) }
            else -> page
        }
        val result = obj("sys" to obj("type" to "Array"), "total" to items.size, "skip" to skip, "limit" to limit, "items" to array(rendered))
        if (type == "entries") result.add("includes", includes(page, query["include"]?.toInt() ?: 1, fieldLocale))
        return result
    }

    /** Entries and assets linked from the items, level by level, that aren't items themselves. */
    private fun includes(items: List<JsonObject>, levels: Int, locale: String?): JsonObject {
        val seen = items.map { "Entry:" + it["id"].asString }.toMutableSet()
        val included = mutableListOf<Pair<String, JsonObject>>()
        var level = items
        repeat(levels) {
            level = level.flatMap { links(it["fields"]) }.filter { seen.add(it) }.mapNotNull { key ->
                val (kind, id) = key.split(':', limit = 2)
                (if (kind == "Entry") entries else assets).find { it["id"].asString == id }?.also { included.add(kind to it) }
            }
        }
        return obj(
            "Entry" to array(included.filter { it.first == "Entry" }.map { resource(it.second, "Entry", locale) }),
            "Asset" to array(included.filter { it.first == "Asset" }.map { resource(it.second, "Asset", locale) })
        )
    }

    private fun links(value: JsonElement?): List<String> = when {
        value == null || !(value.isJsonObject || value.isJsonArray) -> emptyList()
        value.isJsonArray -> value.asJsonArray.flatMap(::links)
        value.asJsonObject.has("entry") -> listOf("Entry:" + value.asJsonObject["entry"].asString)
        value.asJsonObject.has("asset") -> listOf("Asset:" + value.asJsonObject["asset"].asString)
        else -> value.asJsonObject.entrySet().flatMap { links(it.value) }
    }

    /** A resource as the API gives it: fields in one locale, or keyed by locale when none is asked. */
    private fun resource(item: JsonObject, kind: String, locale: String?): JsonObject {
        val sys = obj(
            "type" to kind, "id" to item["id"].asString, "revision" to 1,
            "createdAt" to timestamp, "updatedAt" to timestamp,
            "space" to link("Space", spaceId)
        )
        if (kind == "Entry") sys.add("contentType", link("ContentType", item["contentType"].asString))
        locale?.let { sys.addProperty("locale", it) }
        val fields = JsonObject()
        for ((name, value) in item["fields"].asJsonObject.entrySet()) {
            val expanded = expandLinks(value)
            fields.add(name, if (locale != null) expanded else obj(defaultLocale to expanded))
        }
        return obj("sys" to sys, "fields" to fields)
    }

    private fun expandLinks(value: JsonElement): JsonElement = when {
        value.isJsonArray -> array(value.asJsonArray.map(::expandLinks))
        value.isJsonObject && value.asJsonObject.has("entry") -> link("Entry", value.asJsonObject["entry"].asString)
        value.isJsonObject && value.asJsonObject.has("asset") -> link("Asset", value.asJsonObject["asset"].asString)
        else -> value
    }

    /** One content type per id that entries use, its fields typed from their values. */
    private fun contentTypes(): List<JsonObject> = entries.groupBy { it["contentType"].asString }.map { (id, typed) ->
        val values = typed.flatMap { it["fields"].asJsonObject.entrySet() }
            .sortedBy { it.value.isJsonArray && it.value.asJsonArray.isEmpty }
        val fields = values.distinctBy { it.key }.map { (name, value) ->
            obj("id" to name, "name" to name, "localized" to false, "required" to false).apply {
                fieldType(value).entrySet().forEach { add(it.key, it.value) }
            }
        }
        obj("sys" to obj("type" to "ContentType", "id" to id), "name" to id, "fields" to array(fields))
    }

    private fun fieldType(value: JsonElement): JsonObject = when {
        value.isJsonArray -> obj("type" to "Array", "items" to (value.asJsonArray.firstOrNull()?.let(::fieldType) ?: obj("type" to "Symbol")))
        value.isJsonObject && value.asJsonObject.has("entry") -> obj("type" to "Link", "linkType" to "Entry")
        value.isJsonObject && value.asJsonObject.has("asset") -> obj("type" to "Link", "linkType" to "Asset")
        value.isJsonObject && value.asJsonObject.has("lat") -> obj("type" to "Location")
        value.isJsonObject -> obj("type" to "Object")
        value.asJsonPrimitive.isBoolean -> obj("type" to "Boolean")
        value.asJsonPrimitive.isNumber -> obj("type" to "Number")
        else -> obj("type" to "Symbol")
    }

    /** Great-circle distance in kilometres, or null when the field holds no location. */
    private fun distanceKm(location: JsonElement?, lat: Double, lon: Double): Double? {
        val point = location?.takeIf { it.isJsonObject && it.asJsonObject.has("lat") }?.asJsonObject ?: return null
        val (lat1, lon1) = Math.toRadians(lat) to Math.toRadians(lon)
        val (lat2, lon2) = Math.toRadians(point["lat"].asDouble) to Math.toRadians(point["lon"].asDouble)
        val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }

    private fun notFound() = obj(
        "sys" to obj("type" to "Error", "id" to "NotFound"),
        "message" to "The resource could not be found.", "requestId" to "stand-in"
    )

    private fun link(type: String, id: String) = obj("sys" to obj("type" to "Link", "linkType" to type, "id" to id))

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (key, value) -> add(key, gson.toJsonTree(value)) }
    }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }

    companion object {
        const val DEFAULT_CONTENT = "stubs/server/standin/contentful/content.json"
        const val ASSET_DIR = "stubs/server/standin/contentful/assets"
        const val SYNC_PAGE_SIZE = 10
        private const val EARTH_RADIUS_KM = 6371.0
        private const val PASSWORD = "stand-in"
        private val gson = Gson()

        /** A key and certificate for localhost, made once with the JDK's keytool; HTTPS connections trust it. */
        private val tls: SSLContext by lazy {
            val file = File.createTempFile("stand-in", ".p12").apply { delete(); deleteOnExit() }
            ProcessBuilder(
                File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "EC",
                "-alias", "localhost", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2",
                "-keystore", file.path, "-storepass", PASSWORD
            ).start().waitFor()
            val keys = KeyStore.getInstance(file, PASSWORD.toCharArray())
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keys, PASSWORD.toCharArray()) }.keyManagers
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(keys) }.trustManagers
            SSLContext.getInstance("TLS").apply { init(keyManagers, trustManagers, null) }
                .also { HttpsURLConnection.setDefaultSSLSocketFactory(it.socketFactory) }
        }
    }
}

/** Runs the stand-in on the given port (8089 by default) until the process is stopped. */
fun main(args: Array<String>) {
    val server = ContentfulStandInServer(port = args.firstOrNull()?.toInt() ?: 8089).start()
    println("Contentful stand-in at ${server.endpoint}")
}
