/*
 * A Robolectric test of the chat page for a shop, run against the stub store. It puts eleven older
 * messages at the front of the chats table, opens the page, and checks that the first load shows
 * the newest ten. A pull on the refresh view then loads the rest, and sending appends to both the
 * list and the table. It also checks that text typed while a send is held stays in the box.
 */
package com.callalia.snzg.ui.shop;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.row;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Messages to a shop, older pages on each pull. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithShopTest {

    @Test
    public void pullingLoadsOlderMessagesAndSendingAddsOneAtTheEnd() {
        Store store = TestServer.get().store;
        TestServer.signIn("1", "13800000001");
        List<Map<String, Object>> chats = store.rows("chats");
        // Copies of the last chat row go in at the front, with ids 100 to 110, texts 旧留言0 to
        // 旧留言10, and gave "1".
        for (int i = 0; i < 11; i++) {
            Map<String, Object> old = new LinkedHashMap<>(chats.get(chats.size() - 1));
            old.put("id", String.valueOf(100 + i));
            old.put("counte", "旧留言" + i);
            old.put("gave", "1");
            chats.add(i, old);
        }
        Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
        ChatWithShopActivity.start(ctx, "4", "1");
        ChatWithShopActivity chat = Robolectric.buildActivity(ChatWithShopActivity.class, shadowOf(ctx).getNextStartedActivity()).setup().get();
        RecyclerView list = chat.findViewById(R.id.list_content);
        // The table now has 13 rows; the first page shows the newest 10, so 旧留言0 to 旧留言2 are left
        // out and row 0 is 旧留言3.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("旧留言3", text(row(list, 0), R.id.tv_right));
        View shopAnswer = row(list, 9);
        assertEquals("您好，下午三点前下单当天送达。", text(shopAnswer, R.id.tv_left));
        // A reply from the shop fills only the left text, and the right one is hidden.
        assertEquals(View.INVISIBLE, shopAnswer.findViewById(R.id.tv_right).getVisibility());

        row(list, 0);
        View refresh = chat.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 610 on the refresh view pulls it down, which loads the older page,
        // bringing the list to all 13 rows.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 70, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 610, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 610, 0));
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("旧留言0", text(row(list, 0), R.id.tv_right));
        assertEquals("旧留言3", text(row(list, 3), R.id.tv_right));

        EditText input = chat.findViewById(R.id.et_input);
        chat.findViewById(R.id.tv_submit).performClick();
        // Submitting with an empty input adds nothing, so the table still has 13 rows.
        assertEquals(13, chats.size());
        input.setText("周末营业吗？");
        later();
        chat.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("周末营业吗？", text(row(list, 13), R.id.tv_right));
        assertEquals("", input.getText().toString());
        assertEquals("周末营业吗？", chats.get(13).get("counte"));
        // The sent message is stored as the last row, with goods_id "1".
        assertEquals("1", chats.get(13).get("goods_id"));

        // What is typed while the message is on its way stays in the box; the list shows what was sent.
        Runnable release = TestServer.hold();
        try {
            input.setText("几点关门？");
            later();
            chat.findViewById(R.id.tv_submit).performClick();
            input.setText("还有");
        } finally {
            // Runs in finally, so the hold is always released even if a step above throws and the
            // wait below would otherwise never end.
            release.run();
        }
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("几点关门？", text(row(list, 14), R.id.tv_right));
        // The list shows the text that was sent, while the box keeps "还有", which was typed after
        // the click.
        assertEquals("还有", input.getText().toString());
    }
}
