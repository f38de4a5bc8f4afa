/*
 * Stand-in for the loyalty API, which can't be reached here: a small HTTP server on localhost that
 * serves the endpoints the app calls, for the account named by the bearer token, from the accounts
 * in stubs/server/loyalty/accounts.json (read by path from the project root).
 *
 * - The token is a JWT: its payload's "sub" claim names the account, and an "exp" claim in the
 *   past makes it invalid. A request without a readable, unexpired token gets 401.
 * - GET /loyalty/wallet: the account's wallet (404 with an error body before enrolment).
 * - GET /loyalty/transactions/v1?page&limit: the account's history, newest day first, one page.
 * - GET /v2/loyalty/rewards?expiredRange=N: the account's voucher codes; a code whose expiry has
 *   passed is "expired", and one that expired more than N days ago is left out.
 * - POST /loyalty/beans: enrols the account, which creates its empty wallet (409 when enrolled).
 * Dates in the data file are days relative to the server's start; changes live in memory only.
 */
package loyalty.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import java.util.concurrent.TimeUnit

class LoyaltyServer(dataFile: File = File("stubs/server/loyalty/accounts.json"), port: Int = 0) : Closeable {

    private val mapAdapter: JsonAdapter<Map<String, Any?>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private val startTime = System.currentTimeMillis()

    @Suppress("UNCHECKED_CAST")
    private val accounts: MutableMap<String, MutableMap<String, Any?>> =
        (wholeNumbers(mapAdapter.fromJson(dataFile.readText())!!["accounts"]) as Map<String, Map<String, Any?>>)
            .mapValues { it.value.toMutableMap() }.toMutableMap()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Each request's method and path, in the order they arrived. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The URL the app's BaseUrls setting points at, ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): LoyaltyServer {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val accountId = accountId(exchange.requestHeaders.getFirst("Authorization"))
            ?: return exchange.send(401, null)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val route = exchange.requestMethod + " " + exchange.requestURI.path
        requests += route
        synchronized(accounts) {
            val account = accounts[accountId]
            when (route) {
                "POST /loyalty/beans" -> enrol(exchange, accountId, account)
                "GET /loyalty/wallet", "GET /loyalty/transactions/v1", "GET /v2/loyalty/rewards" ->
                    if (account?.get("wallet") == null) notEnrolled(exchange, route)
                    else when (route) {
                        "GET /loyalty/wallet" -> wallet(exchange, accountId, account)
                        "GET /loyalty/transactions/v1" -> transactions(exchange, account, query)
                        else -> rewards(exchange, account, query)
                    }
                else -> exchange.send(404, null)
            }
        }
    }

    /** The "sub" claim of a bearer JWT whose "exp" (seconds), if any, has not passed. */
    private fun accountId(authorization: String?): String? {
        val parts = authorization?.removePrefix("Bearer ")?.takeIf { it != authorization }?.split('.')
        if (parts?.size != 3) return null
        val claims = runCatching { mapAdapter.fromJson(String(Base64.getUrlDecoder().decode(parts[1]))) }
            .getOrNull() ?: return null
        val expiry = (claims["exp"] as? Number)?.toLong()
        if (expiry != null && TimeUnit.SECONDS.toMillis(expiry) <= System.currentTimeMillis()) return null
        return (claims["sub"] as? String)?.takeIf { it.isNotBlank() }
    }

    private fun enrol(exchange: HttpExchange, accountId: String, account: MutableMap<String, Any?>?) {
        if (account?.get("wallet") != null) {
            return exchange.send(409, offersError(409, "Account is already enrolled", emptyList()))
        }
        accounts[accountId] = mutableMapOf(
            "wallet" to mapOf("currencyId" to "BEANS", "amount" to 0, "lastModified" to System.currentTimeMillis()),
            "history" to emptyList<Any>(),
            "vouchers" to emptyList<Any>()
        )
        exchange.send(201, null)
    }

    private fun notEnrolled(exchange: HttpExchange, route: String) {
        val message = "Account is not enrolled in the loyalty programme"
        exchange.send(404, if (route == "GET /v2/loyalty/rewards") offersError(404, message, emptyList()) else mapOf(
            "statusCode" to 404,
            "body" to mapOf(
                "errorCode" to 404, "errorName" to "NotEnrolled",
                "errorMessage" to message, "errorDescription" to "Enrol the account before reading its wallet"
            )
        ))
    }

    private fun wallet(exchange: HttpExchange, accountId: String, account: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val wallet = account["wallet"] as Map<String, Any?>
        exchange.send(200, mapOf("walletList" to listOf(
            mapOf(
                "currencyId" to wallet["currencyId"],
                "amount" to (wallet["amount"] as Number).toInt(),
                "gppUserId" to accountId,
                "lastModified" to (wallet["lastModified"] as? Number)?.toLong()
            )
        )))
    }

    @Suppress("UNCHECKED_CAST")
    private fun transactions(exchange: HttpExchange, account: Map<String, Any?>, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull()?.takeIf { it >= 0 }
        val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 }
        if (page == null || limit == null) {
            return exchange.send(400, mapOf("statusCode" to 400, "body" to mapOf(
                "errorCode" to 400, "errorName" to "InvalidParameters",
                "errorMessage" to "page and limit are required", "errorDescription" to "page >= 0, limit > 0"
            )))
        }
        val days = (account["history"] as List<Map<String, Any?>>)
            .sortedBy { (it["daysAgo"] as Number).toInt() }
            .drop(page * limit).take(limit)
            .map { day -> (day - "daysAgo") + ("date" to daysFromStart(-(day["daysAgo"] as Number).toInt())) }
        exchange.send(200, mapOf("history" to days))
    }

    @Suppress("UNCHECKED_CAST")
    private fun rewards(exchange: HttpExchange, account: Map<String, Any?>, query: Map<String, String>) {
        val expiredRange = query["expiredRange"]?.toIntOrNull()?.takeIf { it >= 0 }
            ?: return exchange.send(400, offersError(400, "expiredRange must be a number of days", listOf("expiredRange")))
        val now = System.currentTimeMillis()
        val oldestExpiry = now - TimeUnit.DAYS.toMillis(expiredRange.toLong())
        val vouchers = (account["vouchers"] as List<Map<String, Any?>>).mapNotNull { voucher ->
            val codes = (voucher["codes"] as List<Map<String, Any?>>)
                .map { it to daysFromStart((it["expiresInDays"] as Number).toInt()) }
                .filter { (_, expiry) -> expiry >= oldestExpiry }
                .map { (code, expiry) ->
                    mapOf("code" to code["code"], "expiryDate" to expiry, "status" to if (expiry < now) "expired" else code["status"])
                }
            val liveExpiries = codes.filter { it["status"] != "expired" }.map { it["expiryDate"] as Long }
            val firstExpiry = liveExpiries.minOrNull()
            if (codes.isEmpty()) null else mapOf(
                "codeList" to codes,
                "expirationDate" to firstExpiry,
                "expirationNum" to liveExpiries.count { it == firstExpiry },
                "name" to voucher["name"],
                "total" to codes.size,
                "imgFileName" to voucher["imgFileName"]
            )
        }
        exchange.send(200, mapOf("voucherList" to vouchers))
    }

    private fun offersError(status: Int, message: String, invalidParameters: List<String>) = mapOf(
        "errCode" to status, "errorCode" to status, "message" to message,
        "errorDetails" to mapOf("invalidParameters" to invalidParameters)
    )

    /** JSON numbers come in as doubles; whole ones go back out as whole numbers. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map(::wholeNumbers)
        else -> value
    }

    private fun daysFromStart(days: Int): Long = startTime + TimeUnit.DAYS.toMillis(days.toLong())

    private fun HttpExchange.send(status: Int, body: Map<String, Any?>?) {
        val bytes = body?.let { mapAdapter.toJson(it).toByteArray() }
        if (bytes != null) responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { responseBody.write(it) }
    }
}
