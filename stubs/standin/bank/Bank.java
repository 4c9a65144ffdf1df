/*
 * Stand-in for the bank's telegram server (which can't be had): the small in-memory bank it
 * builds at start.
 */
package standin.bank;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

/** The customer, the login and the accounts; each part keeps its own further state beside it. */
public final class Bank {
	public static final String CUST_ID = "A123456789";
	public static final String USER_ID = "user01";
	public static final String PASSWORD = "pass1234";

	/** One account: number, currency and balance. */
	public static final class Account {
		public final String number;
		public final String currency;
		public BigDecimal balance;

		Account(String number, String currency, String balance) {
			this.number = number;
			this.currency = currency;
			this.balance = new BigDecimal(balance);
		}
	}

	public final List<Account> accounts = new ArrayList<Account>();
	/** The session id that the last good login gave out, or null. */
	public String sessionId;
	/** The bank ends a session idle longer than this (ms). */
	public static final long IDLE_LIMIT = 10 * 60 * 1000L;
	/** The bank's clock (ms); the start sets the phone's, which its {@code wait} moves. */
	public LongSupplier clock = System::currentTimeMillis;
	/** When the session was last used: its login or its last telegram. */
	public long lastUse;

	Bank() {
		accounts.add(new Account("1234567890123", "TWD", "150000"));
		accounts.add(new Account("1234567890456", "TWD", "32000"));
		accounts.add(new Account("1234567890789", "USD", "2500"));
	}

	/**
	 * Refuses a telegram whose session is not the one the last good login gave out, or was idle
	 * longer than the bank's limit (then it ends), with the session-timeout code the app closes the
	 * screen on.
	 */
	public void checkSession(Request request) throws Telegram.Refusal {
		long now = clock.getAsLong();
		if (sessionId != null && now - lastUse > IDLE_LIMIT) {
			sessionId = null;
		}
		if (sessionId == null || !sessionId.equals(request.header("sessionId"))) {
			throw new Telegram.Refusal("ERR19501", "連線逾時，請重新登入");
		}
		lastUse = now;
	}

	/** The customer's account with that number. */
	public Account account(String number) throws Telegram.Refusal {
		for (Account a : accounts) {
			if (a.number.equals(number)) {
				return a;
			}
		}
		throw new Telegram.Refusal("ERR00001", "帳號不存在");
	}
}
