package com.callalia.snzg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import com.alipay.sdk.app.PayTask;
import com.callalia.snzg.utils.mutils.SPUtils;
import com.example.http.HttpUtils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The one shared test helper: starts the server replacement once on a free loopback port, points the
 * app's base-URL setting at it, and waits for answers to land on the main looper; below, the steps on
 * the screens that the tests share.
 */
public final class TestServer {

    private static StubServer server;

    /** The Alipay stand-in's own answer, unpaid: get() puts it back for each test. */
    private static final PayTask.Answer UNPAID = PayTask.answer;

    /** The Alipay stand-in's answer that the order was paid, with its number and amount (tests alone set it). */
    public static final PayTask.Answer PAID = order -> {
        String biz = URLDecoder.decode(order.substring(order.indexOf("biz_content=") + 12), StandardCharsets.UTF_8);
        return "resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\""
                + biz.replaceAll(".*\"out_trade_no\":\"([^\"]+)\".*", "$1") + "\",\"total_amount\":\""
                + biz.replaceAll(".*\"total_amount\":\"([^\"]+)\".*", "$1") + "\"}}}";
    };

    private TestServer() {
    }

    /** The running server, with its state back at the seed data, and the Alipay stand-in unpaid. */
    public static synchronized StubServer get() {
        PayTask.answer = UNPAID;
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

    /** Runs the step with the server out of reach (the base-URL setting at a closed loopback port), lets its failures land, then points back. */
    public static void offline(Runnable step) {
        String url = System.getProperty(HttpUtils.BASE_URL_PROPERTY);
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            step.run();
            settle();
        } finally {
            System.setProperty(HttpUtils.BASE_URL_PROPERTY, url);
        }
    }

    /** Runs the step with the server failing each request to the path, then puts the path's handler back. */
    public static void failing(String path, Runnable step) {
        StubServer.Handler handler = server.on(path, r -> {
            throw new IllegalStateException(path + " fails");
        });
        try {
            step.run();
        } finally {
            server.on(path, handler);
        }
    }

    /**
     * Holds the server's answers: another thread keeps its store locked, so requests sent from now on wait, in order,
     * until the returned step lets them go.
     */
    public static Runnable hold() {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (server.store) {
                held.countDown();
                await(release);
            }
        }).start();
        await(held);
        return release::countDown;
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Past PerfectClickListener's one-second guard (it drops a second click within a second). */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view, a second past the last click. */
    public static void click(Activity a, int id) {
        later();
        a.findViewById(id).performClick();
    }

    /** Waits for the message dialog (ZQShowView) and returns its text. */
    public static String dialogText() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_message)).getText().toString();
    }

    /** Opens the button's bottom sheet and chooses its item. */
    public static void choose(Activity a, int button, int item) {
        a.findViewById(button).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items)).getChildAt(item).performClick();
    }

    /** Taps the row and chooses the item of the sheet it opens. */
    public static void sheet(RecyclerView list, int row, int item) {
        list.getChildAt(row).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items)).getChildAt(item).performClick();
    }

    /** Chooses 从相册选择 in the open photo sheet and answers the gallery with a picture file. */
    public static void pickPhoto(Activity a) throws IOException {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items)).getChildAt(1).performClick();
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Picks the row of the open list dialog (the pickers) that shows the label. */
    public static void pick(String label) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(d).getItems();
        for (int i = 0; i < items.length; i++) {
            if (label.contentEquals(items[i])) {
                shadowOf(d).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    /** The screen's list_content, once it holds and shows that many rows. */
    public static RecyclerView list(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.list_content);
        idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** The row view at the adapter position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        later();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types the digits on the pay-password keypad (PasswordKeypad), once the screen shows it. */
    public static void payPassword(FragmentActivity a, String digits) {
        idleUntil(() -> keypad(a) != null && keypad(a).isShowing());
        int[] keys = {R.id.zq_key_0, R.id.zq_key_1, R.id.zq_key_2, R.id.zq_key_3, R.id.zq_key_4,
                R.id.zq_key_5, R.id.zq_key_6, R.id.zq_key_7, R.id.zq_key_8, R.id.zq_key_9};
        for (char c : digits.toCharArray()) {
            keypad(a).findViewById(keys[c - '0']).performClick();
        }
    }

    private static Dialog keypad(FragmentActivity a) {
        DialogFragment keypad = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
        return keypad == null ? null : keypad.getDialog();
    }
}
