/*
 * Runs the app under Robolectric and checks what happens after push broadcasts: messages are saved
 * in t_msg, a notification is posted, and the inbox opens. push() Base64-encodes a payload as the
 * push SDK would and broadcasts it. The tests then poll with await() until the background work
 * shows. rows() and notification() read the shared state the tests assert on: the app database and
 * the notification posted with id 0.
 */
package com.evdazo.f3.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Base64;
import android.widget.TextView;

import com.evdazo.f3.android.module.pushcentre.GetMsgTask;
import com.evdazo.f3.android.module.pushcentre.InboxIconUI;
import com.evdazo.f3.android.module.pushcentre.TTMessage;
import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690031.android.R;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 推送消息进入收件箱并通知：广播经由清单中的 PushMessageReceiver 与 TTBroadcastReceiver
 */
@RunWith(RobolectricTestRunner.class)
public class PushInboxTest extends AppTestBase {

	/**
	 * t_msg 的各行：发送人|内容|is_received|status
	 */
	private static List<String> rows() {
		DataBaseHelper db = new DataBaseHelper(app());
		Cursor c = db.selectByConditions("t_msg", null, null);
		List<String> rows = new ArrayList<>();
		while (c.moveToNext()) {
			// Column 0 is left out of each string, so the expected rows name only sender, content,
			// is_received and status, e.g. "alice|你好|1|80".
			rows.add(c.getString(1) + "|" + c.getString(2) + "|" + c.getInt(3) + "|" + c.getInt(4));
		}
		// The cursor is closed before its database so the next call to rows() opens a new helper
		// on a clean state.
		c.close();
		db.close();
		return rows;
	}

	private static Notification notification() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	private static void push(String message) {
		// The receiver reads the payload from the message_string extra as Base64. DEFAULT flags
		// may insert line breaks into long payloads.
		app().sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message_string",
				Base64.encodeToString(message.getBytes(), Base64.DEFAULT)));
	}

	@Test
	public void pushMessagesAreStoredAndNotified() throws Exception {
		push("not json");
		// A payload that is not JSON must store no row.
		await(() -> true);
		assertEquals(0, rows().size());

		push("{\"fromuser\":\"alice\",\"message\":\"你好\"}");
		push("{\"fromuser\":\"bob\",\"message\":\"明天开会\"}");
		// Both pushes update the same id-0 notification, so this waits until its text contains a 2
		// rather than only until it exists.
		await(() -> notification() != null && notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("2"));
		// Rows come back in send order, and each is stored as received (1) with status 80.
		assertEquals(Arrays.asList("alice|你好|1|80", "bob|明天开会|1|80"), rows());
	}

	@Test
	public void openPushbStoresNotices() throws Exception {
		moduleServerToServer();
		new PreferencesManager(app()).savePreference("user_id", "13800000000");
		server.enqueue(new MockResponse().setBody(
				"{\"list\":[{\"fromuser\":\"系统\",\"message\":\"通告一\"},{\"fromuser\":\"系统\",\"message\":\"通告二\"}]}"));
		app().sendBroadcast(new Intent("com.evdazo.tt.ec690031.android.braodcast_action_open_pushb"));
		RecordedRequest request = take();
		assertEquals("/PushB/SearchNMSPushs", request.getPath());
		Map<String, String> form = form(request);
		assertEquals("690031", form.get("ecid"));
		assertEquals("13800000000", form.get("msisdn"));
		// Notices are stored in the background, so this waits for both rows. containsAll accepts
		// them in either order.
		await(() -> rows().size() == 2);
		assertTrue(rows().containsAll(Arrays.asList("系统|通告一|1|80", "系统|通告二|1|80")));
	}

	@Test
	public void sendResultsAreToasted() throws Exception {
		app().sendBroadcast(new Intent("com.evdazo.tt.ec690031.android.braodcast_action_send_msg_done"));
		await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The failure toast shows the text of the errercode extra instead of a fixed message.
		app().sendBroadcast(new Intent("com.evdazo.tt.ec690031.android.braodcast_action_send_msg_fail")
				.putExtra("errercode", "号码无效"));
		await(() -> "号码无效".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void notificationOpensInboxListingMessages() throws Exception {
		TTMessage msg = new TTMessage();
		msg.setFromUserId("alice");
		msg.setMsgContent("你好");
		// This runs the task directly with one message, skipping the broadcast path, to reach the
		// notification quickly.
		new GetMsgTask(app()).execute(msg);
		await(() -> notification() != null);
		// The intent saved in the notification's PendingIntent is the one a user's tap would
		// deliver.
		Intent intent = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals(InboxIconUI.class.getName(), intent.getComponent().getClassName());
		// The inbox is started with that same intent. It must list the message as "sender:
		// content" followed by a newline.
		Activity inbox = Robolectric.buildActivity(InboxIconUI.class, intent).setup().get();
		assertEquals("alice: 你好\n", ((TextView) inbox.findViewById(R.id.info_tv)).getText().toString());
	}
}
