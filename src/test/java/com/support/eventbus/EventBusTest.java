/*
 * Registers a Subscriber whose methods record each call in got, then posts values under tags and
 * compares what was recorded. A method receives a post only when both its tag and its parameter
 * type match. Posts from another thread run on the main looper. tearDown unregisters, because
 * EventBus.getDefault() is shared across tests.
 */
package com.support.eventbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusTest {

    static class Subscriber {
        final List<String> got = new ArrayList<>();

        @Subscribe(tag = "update")
        private void onUpdate(boolean flag) {
            // Records whether the call ran on the main looper; the tests expect true both for
            // direct posts and for posts from a worker.
            got.add("update:" + flag + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Subscribe(tag = "update")
        void onUpdateText(String text) {
            got.add("text:" + text);
        }

        @Subscribe(tag = "other")
        void onOther(boolean flag) {
            got.add("other");
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void postReachesMethodsOfItsTagAndType() {
        EventBus.getDefault().register(subscriber);

        EventBus.getDefault().post(true, "update");
        EventBus.getDefault().post("x", "update");
        // An int under "update" matches neither the boolean nor the String method, so nothing is
        // recorded. The "other" method never receives "update" posts.
        EventBus.getDefault().post(1, "update");

        assertEquals(List.of("update:true:true", "text:x"), subscriber.got);
    }

    @Test
    public void postFromWorkerThreadArrivesOnMainThread() throws Exception {
        EventBus.getDefault().register(subscriber);
        Thread worker = new Thread(() -> EventBus.getDefault().post(false, "update"));
        worker.start();
        worker.join(5000);
        // Once the worker has posted, nothing has been delivered until the main looper runs.
        assertEquals(0, subscriber.got.size());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("update:false:true"), subscriber.got);
    }

    @Test
    public void nothingArrivesAfterUnregister() {
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().unregister(subscriber);

        EventBus.getDefault().post(true, "update");

        // After unregister, a matching post reaches nothing.
        assertEquals(0, subscriber.got.size());
    }
}
