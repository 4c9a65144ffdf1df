package com.drateto.android.bk.conn;

import static org.junit.Assert.assertEquals;

import com.drateto.android.bk.object.FB000601;
import com.drateto.android.bk.object.IData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jdom.input.SAXBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bank.BankServer;

/** The rules of the transport: failure and fatalError replies, and the session cookie. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

	/**
	 * Parses an XML reply as the transport would for that telegram code, with no network in
	 * between.
	 */
	private static IData parse(String code, String xml) throws Exception {
		return ResponseParser.getInstance().parseResponse(code, new SAXBuilder().build(new StringReader(xml)).getRootElement());
	}

	@Test
	public void failureAndFatalErrorReplies() throws Exception {
		// A failure reply maps to return code -1 and keeps the bank's message and error code.
		IData failure = parse("f1000101", BankServer.failure("ERR19501", "連線逾時，請重新登入"));
		assertEquals(-1, failure.getReturnCode());
		assertEquals("連線逾時，請重新登入", failure.getReturnMsg());
		assertEquals("ERR19501", failure.getErrCode());
		// a banner image that failed is told apart from other failures
		assertEquals(-503, parse("fb000503", BankServer.failure("ERR50300", "無圖片")).getReturnCode());

		IData fatal = parse("f1000101", BankServer.fatalError("主機忙碌"));
		assertEquals(-1, fatal.getReturnCode());
		assertEquals("主機忙碌", fatal.getReturnMsg());
		// An empty fatalError tag falls back to the app's own time-out text.
		assertEquals("連線逾時,請稍候再使用,造成您的不便,請見諒。", parse("f1000101", "<fatalError/>").getReturnMsg());
	}

	@Test
	public void theSessionCookieIsEchoed() throws Exception {
		BankServer server = BankServer.start(0);
		final List<String> cookies = new ArrayList<String>();
		server.register("fb000601", (req, bank) -> {
			cookies.add(req.cookie);
			return "";
		});
		// A fresh session, so the first request carries the starting cookie asserted below.
		SessionInfo.getInstance().reset();
		// no session yet: nothing logged in
		SessionInfo.getInstance().setPlatformType(null);
		ConnectionTask.setUrlOverride(server.url());
		SessionInfo.getInstance().setTelegramId(null);
		final LinkedBlockingQueue<IData> replies = new LinkedBlockingQueue<IData>();
		ResponseListener listener = new ResponseListener() {
			@Override
			public void onResponse(IData data) {
				replies.add(data);
			}
		};
		try {
			SessionInfo.getInstance().sendTelegram(listener, new FB000601());
			// Waits for each reply so that the second request goes out after the first one's
			// cookie is stored. A time-out returns null, and that is not checked here.
			replies.poll(10, TimeUnit.SECONDS);
			SessionInfo.getInstance().sendTelegram(listener, new FB000601());
			replies.poll(10, TimeUnit.SECONDS);
		} finally {
			server.stop();
		}
		assertEquals("JSESSIONID=00001;", cookies.get(0));
		assertEquals("JSESSIONID=S1; Path=/", cookies.get(1));
	}
}
