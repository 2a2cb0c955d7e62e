package stubs.backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.support.http.callback.Callback;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.ResponseEntity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Call;

/** For the backend tests: the seed file, and an app call's answer as its callback gets it. */
public class AppCalls {

    public static BackendServer startServer() throws Exception {
        return BackendServer.startForApp(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
    }

    /** Runs an app call answered in the ResponseEntity envelope; fails on a network error. */
    public static ResponseEntity r(Consumer<Callback> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                result.set(e);
            }

            @Override
            public void onResponse(ResponseEntity response) {
                result.set(response);
            }
        });
        return delivered(result, ResponseEntity.class);
    }

    /** Runs an app call answered in the HttpResultEntity envelope; fails on a network error. */
    public static HttpResultEntity h(Consumer<Callback> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                result.set(e);
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                result.set(response);
            }
        });
        return delivered(result, HttpResultEntity.class);
    }

    private static <T> T delivered(AtomicReference<Object> result, Class<T> type) {
        idleUntil(() -> result.get() != null);
        assertTrue(String.valueOf(result.get()), type.isInstance(result.get()));
        return type.cast(result.get());
    }

    /** Idles the paused main looper until done, 10 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
