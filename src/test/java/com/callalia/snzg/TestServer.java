package com.callalia.snzg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.callalia.snzg.utils.mutils.SPUtils;

import stubserver.StubServer;

/**
 * The one shared test helper: starts the server replacement once on a free loopback port, points the
 * app's base-URL setting at it, and waits for answers to land on the main looper.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /** The running server, with its state back at the seed data. */
    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("snzg.base.url", server.baseUrl());
        } else {
            server.store.reset();
        }
        return server;
    }

    /** Signs a seeded user in the way LoginActivity does (user 1: verified, pay password 123456, merchant and agent). */
    public static void signIn(String userId, String phone) {
        SPUtils.share().put("user_id", userId);
        SPUtils.share().put("is_login", true);
        SPUtils.share().put("user_phone_number", phone);
    }

    /** Runs the main looper until the condition holds (the server's answers come back on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets requests in flight finish and their answers land. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
