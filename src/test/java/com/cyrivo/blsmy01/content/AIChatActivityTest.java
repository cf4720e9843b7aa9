/*
 * Tests AIChatActivity against the test API, which picks its reply from keywords in the message.
 * Each test logs zhangsan in, opens the chat and sends one or more messages. It then waits until
 * the newest entry in activity.messages is no longer loading. Position 0 is already taken before
 * anything is sent, so the user message n lands at position 2n-1 and its reply at 2n.
 */
package com.cyrivo.blsmy01.content;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AI chat against the API stand-in, which answers from keywords in the message. */
@RunWith(RobolectricTestRunner.class)
public class AIChatActivityTest {
    private final ContentTestSupport support = new ContentTestSupport();
    private AIChatActivity activity;

    @Before
    public void open() throws Exception {
        support.start();
        support.logIn("zhangsan", "123456");
        activity = Robolectric.buildActivity(AIChatActivity.class).setup().get();
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void aTypedMessageGetsTheAnswer() {
        activity.binding.etMessage.setText("按摩多久合适？");
        activity.binding.ivSend.performClick();
        // One message and one reply follow the entry at position 0, so the list holds 3 entries.
        // The input field must be cleared once the message is sent.
        awaitAnswer(3);

        assertEquals("按摩多久合适？", activity.messages.get(1).text);
        assertEquals("建议每次按摩15-20分钟，饭后一小时内不宜使用。", activity.messages.get(2).text);
        assertEquals("建议每次按摩15-20分钟，饭后一小时内不宜使用。", shownText(2, R.id.tv_ai_message));
        assertEquals("", activity.binding.etMessage.getText().toString());
    }

    @Test
    public void theQuickRepliesSendTheirText() {
        TextView[] buttons = {activity.binding.btnPriceQuery, activity.binding.btnOrderStatus,
                activity.binding.btnReturn, activity.binding.btnPromotion};
        String[] sent = {"价格查询", "订单状态", "退换货", "优惠活动"};
        String[] answers = {"价格", "订单", "退货", "优惠"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each button adds two entries. For i = 3 the list grows to 9, with the sent text at 7
            // and the reply at 8. Each reply only has to contain its keyword.
            awaitAnswer(3 + 2 * i);
            assertEquals(sent[i], activity.messages.get(1 + 2 * i).text);
            String answer = activity.messages.get(2 + 2 * i).text;
            assertEquals(answer, true, answer.contains(answers[i]));
        }
    }

    @Test
    public void aFailedSendShowsTheErrorReply() {
        // With the server stopped, the send fails. The placeholder reply stops loading and shows
        // the network error text, so the list still ends at 3 entries.
        support.api.stop();
        activity.binding.etMessage.setText("你好");
        activity.binding.ivSend.performClick();
        ContentTestSupport.await(() -> !activity.messages.get(activity.messages.size() - 1).loading);

        assertEquals(3, activity.messages.size());
        assertEquals("网络连接失败，请检查网络后重试。", shownText(2, R.id.tv_ai_message));
    }

    private void awaitAnswer(int count) {
        // Both checks are needed: the reply entry is added while still loading, before its text
        // arrives.
        ContentTestSupport.await(() -> activity.messages.size() == count && !activity.messages.get(count - 1).loading);
    }

    private String shownText(int position, int id) {
        return ((TextView) activity.chatRecyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(id)).getText().toString();
    }
}
