/*
 * Runs the app under Robolectric as a demo. Each screen is opened with a single extra, and once it
 * shows a toast, the toast and the info_tv text are printed.
 */
package com.evdazo.f3.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartManualInfoUI;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.ec690031.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mcserver.McServer;

/**
 * 启动：在 Robolectric 中运行本应用，打开会员卡说明页和适用门店页，打印两页显示的内容。
 * 会员中心服务器由 stubs/mc-server/ 的替代 McServer 按 card-sets.json 回答，经本机 MockWebServer 作为 HTTPS 代理提供。
 * mvn -q test -Dtest=Start -Dcard_set_id=… -Dmember_id=…
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		proxyToServer(new McServer(new File("stubs/mc-server/card-sets.json")));
		// Without -Dcard_set_id or -Dmember_id, both screens use 1001.
		show(MemberShipCartManualInfoUI.class, "card_set_id", System.getProperty("card_set_id", "1001"));
		show(MemberShipCartShopsUI.class, "member_id", System.getProperty("member_id", "1001"));
	}

	private static void show(Class<? extends Activity> screen, String extra, String value) throws Exception {
		ShadowToast.reset();
		Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
		// A toast is taken as the sign that the screen's request has finished and its text is
		// filled in.
		await(() -> ShadowToast.getLatestToast() != null);
		System.out.println("== " + screen.getSimpleName() + " (" + extra + "=" + value + ")");
		System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
		System.out.println(((TextView) activity.findViewById(R.id.info_tv)).getText());
	}
}
