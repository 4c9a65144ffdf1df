/*
 * Reads one line of standard input as a password while a ProgressSpinner built from the prompt
 * runs. The spinner is finished in a finally block whether the read succeeds or fails. An I/O
 * error returns null, as does end of input.
 */
package com.miterio.jpki.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PasswordReader
{
	/**
	 * Both prompt helpers delegate to HmacCalculator.readLineWithPrompt with the same prompt text.
	 */
	private static String promptPassword() {
		return HmacCalculator.readLineWithPrompt("Password: ");
	}

	public static String readPassword(String prompt) {
		ProgressSpinner	spinner = new ProgressSpinner(prompt);
		spinner.start();
		try {
			BufferedReader r = new BufferedReader(
				new InputStreamReader(System.in));

			return r.readLine();
		}
		catch (IOException e) {
			return null;
		}
		finally {
			spinner.finish();
		}

	}

	private static String readPasswordTimed(String prompt, int millis) {
		ProgressSpinner	spinner = new ProgressSpinner(prompt);
		spinner.setDelay(millis);
		spinner.start();
		try {
			BufferedReader r = new BufferedReader(
				new InputStreamReader(System.in));

			return r.readLine();
		}
		catch (IOException e) {
			return null;
		}
		finally {
			spinner.finish();
		}

	}

	private static String promptPasswordAgain() {
		return HmacCalculator.readLineWithPrompt("Password: ");
	}

}
