/*
 * Exercises HttpUtils against a real JDK HttpServer that is started on a free loopback port before
 * each test. The server records every request in received as "method rawQuery body". The request
 * path picks a canned reply: a BOM-prefixed envelope, a padded ret/msg envelope, a reply held
 * until release opens, a 500, or plain HTML. Callbacks append their lifecycle steps to events.
 * awaitOnMain pumps the Robolectric main looper until an expected step shows up, because callbacks
 * land there after the network reply arrives on another thread.
 */
package com.support.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread under its own lock and read by the test only after
     * the awaited callback, so index 0 is the first request of the test.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Holds the /slow handler; it is counted down only in stopServer, so a slow request never
     * finishes on its own while the test runs.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Filled in callback order, so an exact list comparison checks both which steps ran and their
     * sequence.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Field names match the keys city_id and city_name in the canned bodies.
     */
    public static class City {
        public String city_id;
        public String city_name;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back once the server has started;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // Copies the body until read returns -1 at end of stream; an empty GET body gives
                // an empty string.
                for (int n; (n = is.read(buf)) > 0; ) in.write(buf, 0, n);
            }
            synchronized (received) {
                // A GET to /cities gives "GET &location_count=0&version_new=1 " with a trailing
                // space for the empty body; a form POST has no query, so getRawQuery is null and
                // prints as "null".
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + in.toString("UTF-8"));
            }
            String body;
            if (path.equals("/cities")) {
                body = "\uFEFF{\"state\":true,\"errCode\":0,\"errMsg\":\"\",\"data\":[{\"city_id\":\"7\",\"city_name\":\"深圳\"}]}";
            } else if (path.equals("/login")) {
                // Leading spaces and a trailing newline around the JSON, which the login test
                // still expects to parse.
                body = "  {\"ret\":0,\"msg\":\"ok\",\"data\":{\"city_id\":\"9\",\"city_name\":\"广州\"}}\n";
            } else if (path.equals("/slow")) {
                // Blocks this handler thread for up to 10 s until release opens, so the client's
                // call stays in flight long enough to be cancelled.
                try { release.await(10, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
                body = "{\"state\":true}";
            } else {
                body = "<html>gateway</html>";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Only /broken gets status 500; every other path, including the HTML fallback, answers
            // 200 with the exact byte length.
            exchange.sendResponseHeaders(path.equals("/broken") ? 500 : 200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(bytes); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Opens the latch before stopping, so a handler still parked in /slow returns instead of
        // waiting out its 10 s; stop(0) does not wait for exchanges.
        release.countDown();
        server.stop(0);
    }

    /**
     * Each pass runs whatever is queued on the main looper, then sleeps 10 ms if the event is
     * still missing. It gives up after 10 s, and the assertion prints every event seen so far.
     */
    private void awaitOnMain(String event) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!events.contains(event) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!events.contains(event)) Thread.sleep(10);
        }
        assertTrue("no " + event + " in " + events, events.contains(event));
    }

    /**
     * The one-element array lets the anonymous class hand the entity back to the test. onError
     * tells a cancelled call from a failed one through call.isCanceled().
     */
    private HttpResultCallBack httpCallback(HttpResultEntity[] out) {
        return new HttpResultCallBack() {
            @Override public void onBefore(okhttp3.Request request) { events.add("before"); }
            @Override public void onError(Call call, Exception e) { events.add(call.isCanceled() ? "canceled" : "error"); }
            @Override public void onResponse(HttpResultEntity response) {
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                out[0] = response;
                events.add("response");
            }
            @Override public void onAfter() { events.add("after"); }
        };
    }

    @Test
    public void getSendsQueryAndDeliversParsedEnvelopeOnMainThread() throws Exception {
        HttpResultEntity[] out = new HttpResultEntity[1];
        HttpUtils.get(RuntimeEnvironment.getApplication(), base + "cities",
                new ApiParams().append("location_count", "0").append("version_new", "1"), httpCallback(out));
        awaitOnMain("after");

        // The test expects the GET query to start with "&" and the body to be empty.
        assertEquals("GET &location_count=0&version_new=1 ", received.get(0));
        assertEquals(List.of("before", "response", "after"), events);
        assertTrue(out[0].state);
        // Maps each element of the data array to a City.
        ArrayList<City> cities = out[0].getEntitys(City.class);
        assertEquals("深圳", cities.get(0).city_name);
    }

    @Test
    public void postSendsFormAndDeliversResponseEntity() throws Exception {
        ResponseEntity[] out = new ResponseEntity[1];
        // The POST form body is expected to encode the space as %20 and "+" and "=" as %2B and
        // %3D, unlike getUrl, which writes a space as "+".
        HttpUtils.post(RuntimeEnvironment.getApplication(), base + "login",
                new ApiParams().append("appid", "a b").append("param", "x+y="), new ResponseResultCallBack() {
                    @Override public void onError(Call call, Exception e) { events.add("error"); }
                    @Override public void onResponse(ResponseEntity response) {
                        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                        out[0] = response;
                        events.add("response");
                    }
                });
        // This callback records no "before" or "after", so the wait is on "response".
        awaitOnMain("response");

        assertEquals("POST null appid=a%20b&param=x%2By%3D", received.get(0));
        assertTrue(out[0].isSuccess());
        assertEquals("广州", out[0].getEntity(City.class).city_name);
    }

    @Test
    public void nonJsonBodyBecomesFailedEnvelope() throws Exception {
        HttpResultEntity[] out = new HttpResultEntity[1];
        // /page gets the HTML fallback with status 200. The test expects an unparseable body to
        // arrive through onResponse as an envelope with state false and errCode -999, not through
        // onError.
        HttpUtils.get(RuntimeEnvironment.getApplication(), base + "page", null, httpCallback(out));
        awaitOnMain("after");

        assertFalse(out[0].state);
        assertEquals(-999, out[0].errCode);
    }

    @Test
    public void httpErrorStatusGoesToOnError() throws Exception {
        // A 500 status is expected to end in onError, with onBefore and onAfter still around it.
        HttpUtils.get(RuntimeEnvironment.getApplication(), base + "broken", null, httpCallback(new HttpResultEntity[1]));
        awaitOnMain("after");

        assertEquals(List.of("before", "error", "after"), events);
    }

    @Test
    public void cancelStopsTheTaggedRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpUtils.get(app, base + "slow", null, httpCallback(new HttpResultEntity[1]));
        // Waits in plain sleeps until the server has logged the request, so the cancel meets a
        // call that is already in flight and held by the latch, not one that has not started.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (received.isEmpty() && System.nanoTime() < deadline) Thread.sleep(10);

        // The cancel is given the same Context the request was started with; the test expects
        // onError to report the call as cancelled.
        HttpUtils.cancel(app);
        awaitOnMain("after");

        assertEquals(List.of("before", "canceled", "after"), events);
    }

    @Test
    public void getUrlAppendsParamsEncoded() {
        ApiParams params = new ApiParams().append("k", "深圳 A&B").append("n", "1");
        // Without "?" in the URL, getUrl adds "?" and every pair starts with "&". A URL that
        // already ends in "?" gets the pairs without a leading "&". Values are UTF-8 form-encoded:
        // space becomes "+" and "&" becomes %26.
        assertEquals("http://h/api/x?&k=%E6%B7%B1%E5%9C%B3+A%26B&n=1", HttpUtils.getUrl("http://h/api/x", params));
        assertEquals("http://h/web?k=%E6%B7%B1%E5%9C%B3+A%26B&n=1", HttpUtils.getUrl("http://h/web?", params));
    }

    @Test
    public void syncGetReturnsTheResponse() throws Exception {
        // Returns the okhttp3 Response itself, with null as the second argument, and its body is
        // read on the test thread.
        okhttp3.Response response = HttpUtils.getAsync(RuntimeEnvironment.getApplication(), null, base + "cities");
        assertNotNull(response.body());
        assertTrue(response.body().string().contains("深圳"));
    }
}
