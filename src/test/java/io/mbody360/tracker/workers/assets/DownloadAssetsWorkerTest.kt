package io.mbody360.tracker.workers.assets

import com.sun.net.httpserver.HttpServer
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.workers.WorkersTestEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadAssetsWorkerTest {
    private val env = WorkersTestEnvironment()
    // The stand-in's documents are text, so the zip comes from a server of its own.
    private val assetsServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun tearDown() {
        assetsServer.stop(0)
        env.close()
    }

    @Test
    fun assetsZipIsUnpacked() {
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("walk_XL.png")); it.write(byteArrayOf(1, 2, 3)) }
        }.toByteArray()
        assetsServer.createContext("/api/documents/assets") { exchange ->
            exchange.sendResponseHeaders(200, zip.size.toLong())
            exchange.responseBody.use { it.write(zip) }
        }
        assetsServer.start()
        val urlCreator = UrlCreator("http://127.0.0.1:${assetsServer.address.port}/api/", env.prefs)
        env.startWorkManager(mapOf(DownloadAssetsWorker::class.java to DownloadAssetsWorker.Factory(env.api, env.db, urlCreator)))

        DownloadAssetsWorker.scheduleJob(env.context)
        val icon = File(env.context.filesDir, "icons/walk_xl.png")
        val end = System.currentTimeMillis() + 10_000
        while (!icon.exists() && System.currentTimeMillis() < end) {
            env.runMainLooper()
            Thread.sleep(10)
        }

        assertArrayEquals(byteArrayOf(1, 2, 3), icon.readBytes())
    }
}
