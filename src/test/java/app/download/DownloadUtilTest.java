/*
 * Checks how DownloadUtil.requestWithRetry handles a failed request, judged by what comes back.
 * Each test passes a loopback URL and the Captured class, and casts the result back to Captured so
 * the message set during the request can be read. One test aims at a port with no listener and
 * expects retries with a growing wait; the other runs an in-process HttpServer that answers 500
 * and expects a single request whose body becomes the message.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.model.JsonResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    /** Keeps the message the request sets, which the response does not expose. */
    public static class Captured extends JsonResponse {
        /**
         * Stays null until the request calls setMessage; the tests read it only after
         * requestWithRetry returns.
         */
        String message;

        @Override
        public void setMessage(String message) {
            // Passing the value on first keeps the base class behaving as it would without this
            // subclass.
            super.setMessage(message);
            this.message = message;
        }
    }

    // A connection error is retried after the doubling back-off (1 s + 2 s at least),
    // then the response fails with the network-error message.
    @Test
    public void networkErrorRetriedThenFails() throws Exception {
        // Binding to port 0 lets the system pick a free port; closing the socket at once leaves
        // nothing listening there, so the connection is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        long start = System.currentTimeMillis();
        // The cast holds only if requestWithRetry builds its result from the class it is given.
        Captured response = (Captured) DownloadUtil.requestWithRetry(
                "http://127.0.0.1:" + port + "/list.json", new HashMap<>(), Captured.class);
        // 3000 ms is the two waits added up, 1000 + 2000, so fewer retries or shorter waits finish
        // sooner and fail this check.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertFalse(response.isSuccessful());
        assertEquals("Network Error, please check your internet connection and try again",
                response.message);
    }

    // A non-2xx answer is not retried; its body becomes the failed response's message.
    @Test
    public void errorStatusBodyBecomesMessage() throws Exception {
        // Counts requests that reach the handler; a count of 1 shows the 500 was not retried.
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "Server busy".getBytes(StandardCharsets.UTF_8);
            // The second argument sets the Content-Length to the body's byte count.
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Captured response = (Captured) DownloadUtil.requestWithRetry("http://127.0.0.1:"
                    + server.getAddress().getPort() + "/list.json", new HashMap<>(), Captured.class);
            assertFalse(response.isSuccessful());
            assertEquals("Server busy", response.message);
            assertEquals(1, hits.get());
        } finally {
            // stop(0) does not wait for open exchanges, and the finally block frees the port even
            // when an assertion fails.
            server.stop(0);
        }
    }
}
