package standin.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for the bank's mATM app (the chip-card reader app), which can't be had: installed on the
 * device through Robolectric's package manager, it takes the app's hand-off (TCBmATM://fShop_n?CardBillRq=,
 * Big5 XML in Base64), prints the request it got, and prints the answer it would return once the
 * card in its reader has paid: the request's return address (RsURL) with a CardBillRs computed from
 * the request, for the user to open in the app.
 */
public final class Matm {
	public static final String PACKAGE = "com.tcb.mATM";
	private static final ComponentName MAIN = new ComponentName(PACKAGE, PACKAGE + ".Main");
	private static final Charset BIG5 = Charset.forName("Big5");
	/** The chip card in the reader: its bank and account. */
	static final String CARD_BANK = "006", CARD_ACCOUNT = "0061234567890123";

	/** Installs the app: its launcher and the TCBmATM address it opens. */
	public static void install() {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(MAIN);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(MAIN, launcher);
		IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
		view.addCategory(Intent.CATEGORY_DEFAULT);
		view.addCategory(Intent.CATEGORY_BROWSABLE);
		view.addDataScheme("TCBmATM");
		pm.addIntentFilterForActivity(MAIN, view);
	}

	/** True if that intent opens the mATM app. */
	public static boolean opens(Intent intent) {
		// The scheme is compared case-sensitively, so an address written with the scheme in
		// another case does not count as this app's.
		return "TCBmATM".equals(intent.getScheme()) || PACKAGE.equals(intent.getPackage());
	}

	/** Takes the app's hand-off: prints the request and the answer it returns after the card has paid. */
	public static void receive(Intent intent) {
		Uri data = intent.getData();
		String rq = data == null ? null : data.getQueryParameter("CardBillRq");
		if (rq == null) {
			System.out.println("mATM: opened (" + intent + ")");
			return;
		}
		// Base64 text that does not decode throws IllegalArgumentException; the bytes are read as
		// Big5, as the hand-off is written.
		String xml = new String(Base64.decode(rq, Base64.DEFAULT), BIG5);
		System.out.println("mATM " + data.getHost() + " got: " + xml);
		// The answer always reports success (RC 0000) and echoes the request's SendSeqNo, ONO,
		// CurAmt and MAC, each empty when the request lacks it; date and time come from this
		// machine's clock and default time zone.
		String rs = "<?xml version=\"1.0\" encoding=\"Big5\"?><CardBillRs><SendSeqNo>" + field(xml, "SendSeqNo")
				+ "</SendSeqNo><ONO>" + field(xml, "ONO") + "</ONO><CurAmt>" + field(xml, "CurAmt") + "</CurAmt>"
				+ "<RC>0000</RC><MSG>交易完成</MSG><BankIdFrom>" + CARD_BANK + "</BankIdFrom><AcctIdFrom>" + CARD_ACCOUNT
				+ "</AcctIdFrom><TrnDt>" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "</TrnDt><TrnTime>"
				+ new SimpleDateFormat("HHmmss").format(new Date()) + "</TrnTime><PayTxnFee>0</PayTxnFee><MAC>"
				+ field(xml, "MAC") + "</MAC></CardBillRs>";
		// The Base64 is URL-encoded so that its '+', '/' and '=' survive in the query; NO_WRAP
		// keeps it on one line.
		System.out.println("mATM: card " + CARD_ACCOUNT + " read for " + field(xml, "CurAmt") + "; its answer (give it to the app with open): "
				+ field(xml, "RsURL") + "?CardBillRs="
				+ URLEncoder.encode(Base64.encodeToString(rs.getBytes(BIG5), Base64.NO_WRAP), BIG5));
	}

	/**
	 * Only the first element of that name counts, and a missing element gives "", never null.
	 */
	private static String field(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1) : "";
	}
}
