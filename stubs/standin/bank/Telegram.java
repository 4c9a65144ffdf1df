/*
 * Stand-in for the bank's telegram server (which can't be had): the handler of one telegram code.
 */
package standin.bank;

/** Answers one telegram: returns the datasets' inner XML, or throws {@link Refusal}. */
public interface Telegram {
	String answer(Request request, Bank bank) throws Refusal;

	/** A refused telegram: becomes a {@code failure} reply with this code and message. */
	final class Refusal extends Exception {
		public final String code;

		public Refusal(String code, String message) {
			super(message);
			this.code = code;
		}
	}
}
