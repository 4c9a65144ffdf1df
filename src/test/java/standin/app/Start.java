package standin.app;

import android.content.Intent;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.location.RouteFetcher;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.ezinfo.TcbEasyInfo;
import com.drateto.android.bk.tcb.Welcome;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.SecurityTelegrams;
import standin.maps.DirectionsServer;

/**
 * The README's start: the stand-in bank server and the launcher Welcome under Robolectric, driven by
 * a user's actions read from standard input, one a line. Not a test (surefire does not pick it up);
 * run it with JUnitCore as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	private static final String HELP = "commands: tap <text|id> [@n], type <id|hint|n> <text>, swipe <id|text> <n>, open <address>, back, wait <ms>, shot <file.png>, screen, quit";

	/**
	 * A test method only so that Robolectric's runner sets up the Android environment the app
	 * needs.
	 */
	@Test
	public void run() throws Exception {
		AppDriver.host();
		Matm.install();
		// Port 0 takes any free port; every address below comes from server.url().
		BankServer server = BankServer.start(0);
		ConnectionTask.setUrlOverride(server.url());
		// These two take the server's root, without the send.do path.
		MobileBank.setUrlOverride(server.url().replace("/NMobileBank/request/send.do", ""));
		TcbEasyInfo.setUrlOverride(server.url().replace("/NMobileBank/request/send.do", ""));
		// the bank counts a session's idle time on the phone's clock, which wait moves
		server.bank.clock = android.os.SystemClock::uptimeMillis;
		// the customer has the OTP service on a bound device: bills and taxes confirm by OTP or certificate only
		SecurityTelegrams security = SecurityTelegrams.of(server.bank);
		security.boundId = "4";
		security.otpId = "2";
		security.authType = "1,3";
		security.phone = "0912345678";
		// the customer has applied for a certificate at a branch: the login offers its download
		CoreTelegrams.of(server).appliedAtBranch.add(standin.bank.Bank.CUST_ID + "01");
		DirectionsServer directions = DirectionsServer.start(0);
		RouteFetcher.setUrlOverride(directions.url());
		System.out.println("bank: " + server.url() + "  login " + standin.bank.Bank.CUST_ID + " / "
				+ standin.bank.Bank.USER_ID + " / " + standin.bank.Bank.PASSWORD + ", SSL "
				+ security.sslPassword);
		System.out.println(HELP);
		AppDriver app = new AppDriver();
		app.start(Welcome.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		System.out.print(app.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		long read = System.currentTimeMillis();
		for (String line; (line = in.readLine()) != null;) {
			// A limit of 3 keeps the text given to type whole, spaces included.
			String[] words = line.trim().split("\\s+", 3);
			try {
				// the phone's clock runs on while the user reads the screen (a timer, the banner polling)
				app.waitFor(System.currentTimeMillis() - read);
				switch (words[0]) {
				case "tap":
					// Tap takes the whole rest of the line, so labels with spaces work; a trailing
					// "@n" picks the n-th match.
					java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.*\\S)\\s+@(\\d+)").matcher(line.trim().substring(3).trim());
					if (nth.matches()) {
						app.tap(nth.group(1), Integer.parseInt(nth.group(2)));
					} else {
						app.tap(line.trim().substring(3).trim());
					}
					break;
				case "type":
					app.type(words[1], words.length > 2 ? words[2] : "");
					break;
				case "swipe":
					// A missing count swipes once; a count that is no number throws
					// NumberFormatException, printed below like any other error.
					app.swipe(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
					break;
				case "open":
					app.open(words[1]);
					break;
				case "back":
					app.back();
					break;
				case "wait":
					app.waitFor(Long.parseLong(words[1]));
					break;
				case "shot":
					app.shot(words[1]);
					System.out.println("saved " + words[1]);
					break;
				case "screen":
				// A blank line or screen only reprints the screen.
				case "":
					break;
				case "quit":
					server.stop();
					return;
				default:
					System.out.println(HELP);
				}
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			System.out.print(app.screen());
			read = System.currentTimeMillis();
		}
		// The end of input stops the bank server as quit does.
		server.stop();
	}
}
