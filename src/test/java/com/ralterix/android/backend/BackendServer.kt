package com.ralterix.android.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Stand-in for the app's backend server, for the tests and the start: it listens on the address of
 * src/main/assets/host.properties and answers every AdApiService path in ApiResponse's JSON form. The ad switch,
 * the blacklist and the house ads come from backend/ad-data.json; every request is kept in [received].
 * Later paths (account, feedback) join with [route]; a test may replace any path's answer the same way.
 */
object BackendServer {
    class Request(val path: String, val fields: Map<String, String>, val ip: String)
    class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8")

    /** The ad data of backend/ad-data.json; a test may change it after start(). */
    class AdData(
        var adSwitch: Boolean,
        var businessId: String,
        val blacklist: MutableList<String>,
        var localRewardLimit: Int,
        val feeds: MutableList<Map<String, String>>,
        var video: Map<String, String>?,
    )

    private val gson = Gson()
    private val routes = ConcurrentHashMap<String, (Request) -> Reply>()
    private var server: HttpServer? = null

    val received = CopyOnWriteArrayList<Request>()
    val address: String = File("src/main/assets/host.properties").reader()
        .use { Properties().apply { load(it) } }.getProperty("host")
    lateinit var data: AdData
        private set

    /** The fields of every request to [path], oldest first. */
    fun requests(path: String): List<Map<String, String>> = received.filter { it.path == path }.map { it.fields }

    fun ok(data: Any?) = json(200, 200, "success", data)

    /** A business error: HTTP [status] with the server's own code and message. */
    fun fail(code: Int, msg: String, status: Int = 200) = json(status, code, msg, null)

    private fun json(status: Int, code: Int, msg: String, data: Any?) =
        Reply(status, gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)).toByteArray())

    fun route(path: String, handler: (Request) -> Reply) {
        routes[path] = handler
    }

    /** Starts on the host.properties address with the data file's state and no requests kept. */
    @Synchronized
    fun start() {
        stop()
        received.clear()
        routes.clear()
        val text = javaClass.getResource("/backend/ad-data.json")!!.readText().replace("{host}", address)
        data = gson.fromJson(text, AdData::class.java)
        adRoutes()
        accountRoutes()
        pageRoutes()
        val uri = URI(address)
        var attempt = 0
        while (server == null) {
            try {
                server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
            } catch (e: BindException) {
                if (++attempt > 120) throw e
                Thread.sleep(500)
            }
        }
        server!!.createContext("/") { handle(it) }
        server!!.start()
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val fields = listOfNotNull(exchange.requestURI.rawQuery, body).flatMap { it.split("&") }
            .filter { it.isNotEmpty() }
            .associate { pair ->
                val parts = pair.split("=", limit = 2)
                decode(parts[0]) to decode(parts.getOrElse(1) { "" })
            }
        val request = Request(exchange.requestURI.path, fields, exchange.remoteAddress.address.hostAddress ?: "")
        received.add(request)
        val reply = routes[request.path]?.invoke(request)
            ?: if (request.path.startsWith("/files/")) file(request.path) else fail(404, "no such path", 404)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    /** A house ad image: a solid picture in a colour of its own name. */
    private fun file(path: String): Reply {
        if (!path.endsWith(".png")) return fail(404, "no such file", 404)
        val image = BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(path.hashCode() and 0xFFFFFF)
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Reply(200, out.toByteArray(), "image/png")
    }

    /** Sign-in codes by phone number, and the accounts (user id to phone number). */
    val codes = ConcurrentHashMap<String, String>()
    val accounts = ConcurrentHashMap<String, String>()

    /**
     * The sign-in stand-in: a code is issued for a phone number and only that code signs it in, once; each number is
     * its own account.
     */
    /** The agreement pages of project.properties' policyUrl and serviceUrl. */
    private fun pageRoutes() {
        for ((path, title) in listOf("/policy.html" to "隐私政策", "/service.html" to "用户协议")) {
            route(path) { Reply(200, "<html><body><h1>$title</h1></body></html>".toByteArray(), "text/html; charset=utf-8") }
        }
    }

    private fun accountRoutes() {
        codes.clear()
        accounts.clear()
        route("/user/sendCode") { request ->
            val phone = request.fields["phone"].orEmpty()
            if (phone.isBlank()) fail(1002, "请输入手机号")
            else ok("").also { codes[phone] = (100000..999999).random().toString() }
        }
        route("/user/login") { request ->
            val phone = request.fields["phone"].orEmpty()
            if (codes[phone] == null || codes[phone] != request.fields["code"]) fail(1003, "验证码错误")
            else {
                codes.remove(phone)
                accounts["u$phone"] = phone
                ok(mapOf("userId" to "u$phone", "nickname" to "用户${phone.takeLast(4)}",
                    "avatar" to "${address}files/avatar.png", "isGuest" to false))
            }
        }
        route("/user/unregister") { if (accounts.remove(it.fields["userId"]) == null) fail(1004, "账号不存在") else ok("") }
        route("/app/feedback") { if (it.fields["content"].isNullOrBlank()) fail(1005, "反馈内容为空") else ok("") }
    }

    private fun adRoutes() {
        val launched = mutableSetOf<String>()
        route("/reportIp/report") { ok(mapOf("ip" to it.ip)) }
        route("/ad/oaidOrSerialIdBlack") { request ->
            ok(mapOf("isBlack" to listOf("oaid", "serialId").any { request.fields[it] in data.blacklist }))
        }
        route("/ad/getAdSwitchV4") { ok(mapOf("adSwitch" to data.adSwitch, "businessId" to data.businessId)) }
        route("/app/ad/getShuquAdPlayConfig") { ok(mapOf("localRewardLimit" to data.localRewardLimit)) }
        route("/app/ad/randomAdFeed") { if (data.feeds.isEmpty()) fail(1001, "无可用广告") else ok(data.feeds.random()) }
        route("/app/ad/randomAdVideo") { data.video?.let { video -> ok(video) } ?: fail(1001, "无可用广告") }
        route("/v3/report/launch") { ok(mapOf("isNew" to launched.add(it.fields["serialId"] ?: ""))) }
        for (path in listOf("/report/eventReport", "/v3/report/behavior", "/v3/report/reportCpm", "/v3/report/reportLoadData")) {
            route(path) { ok(null) }
        }
    }
}

/** Starts [BackendServer] before each test and stops it after. */
class BackendServerRule : ExternalResource() {
    override fun before() = BackendServer.start()

    override fun after() = BackendServer.stop()
}
