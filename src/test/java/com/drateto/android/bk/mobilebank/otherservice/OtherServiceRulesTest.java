/*
 * Checks the input rules and one menu choice by calling the screens' private methods directly. The
 * screen helper builds an activity with Robolectric without running its lifecycle, and the call
 * helper reaches a private method by reflection, on an instance or, given a Class, statically. The
 * last test switches a static flag in AppConfig and stands in a subclass that records what the
 * menu starts instead of starting it.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The input rules the other services and the certificate service rest on: letters in a password,
 * the protection password's length, the account length by bank and the e-mail check.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherServiceRulesTest {

	/** The screen made as the system makes it, without starting it. */
	private static Activity screen(Class<? extends Activity> cls) {
		// get() returns the constructed activity before onCreate, so only methods that need no
		// inflated views can be tested on it.
		return Robolectric.buildActivity(cls).get();
	}

	private static Object call(Object target, String method, Class<?>[] types, Object... args) throws Exception {
		// A Class target means a static method: it is searched on that class and invoked with a
		// null receiver.
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		// getDeclaredMethod sees only methods declared on that exact class, not inherited ones.
		Method m = c.getDeclaredMethod(method, types);
		m.setAccessible(true);
		return m.invoke(target instanceof Class ? null : target, args);
	}

	@Test
	public void loginPasswordNeedsTwoLetters() throws Exception {
		Activity revise = screen(InternetKeyPassRevise.class);
		Class<?>[] s = { String.class };
		// One letter among digits is still weak, and the empty string has none.
		assertTrue((Boolean) call(revise, "isWeakPassword", s, "1234a5678"));
		assertTrue((Boolean) call(revise, "isWeakPassword", s, ""));
		assertFalse((Boolean) call(revise, "isWeakPassword", s, "ab345678"));
		// full-width letters are not counted
		assertTrue((Boolean) call(revise, "isWeakPassword", s, "ａｂ345678"));
	}

	@Test
	public void protectionPasswordIsSixToSixteenWithTwoLetters() throws Exception {
		Activity info = screen(CertificateInfo.class);
		Class<?>[] s = { String.class };
		// The bounds are traced at each edge: 5 characters fail, 6 and 16 pass, 17 fail.
		assertTrue((Boolean) call(info, "isInvalidLength", s, "ab123"));
		assertFalse((Boolean) call(info, "isInvalidLength", s, "ab1234"));
		assertFalse((Boolean) call(info, "isInvalidLength", s, "ab34567890123456"));
		assertTrue((Boolean) call(info, "isInvalidLength", s, "ab345678901234567"));
		assertTrue((Boolean) call(info, "lacksTwoLetters", s, "a12345"));
		assertFalse((Boolean) call(info, "lacksTwoLetters", s, "a1234b"));
	}

	@Test
	public void accountNumberLengthDependsOnTheBank() throws Exception {
		Activity add = screen(AddUsuallyUseAcct.class);
		Class<?>[] types = { String.class, EditText.class };
		String digits = "123456789012345678901234567890";
		EditText own = new EditText(add);
		// The bank code picks the length limit: with 30 digits typed, the field for 006 keeps 16
		// and the one for 004 keeps 26.
		call(add, "applyAccountFilter", types, "006", own);
		EditText other = new EditText(add);
		call(add, "applyAccountFilter", types, "004", other);
		// the filter takes one digit a keystroke
		for (char c : digits.toCharArray()) {
			own.append(String.valueOf(c));
			other.append(String.valueOf(c));
		}
		assertEquals(16, own.getText().length());
		assertEquals(26, other.getText().length());
	}

	@Test
	public void emailCheckOfTheEmailAndStatementScreens() throws Exception {
		Class<?> ui = UiHelper.class;
		Class<?>[] s = { String.class };
		// A domain must have a dot after the @; a missing @ or an empty string fails.
		assertTrue((Boolean) call(ui, "isValidEmail", s, "user01@example.com.tw"));
		assertFalse((Boolean) call(ui, "isValidEmail", s, "user01@example"));
		assertFalse((Boolean) call(ui, "isValidEmail", s, "user01.example.com"));
		assertFalse((Boolean) call(ui, "isValidEmail", s, ""));
	}

	/** Keeps the flow the menu starts instead of running it. */
	public static class StartedFlow extends OtherServiceInfo {
		Object started;

		@Override
		public void start(Activity activity, Object target) {
			// Only the last target is kept, so each test should use a fresh instance.
			started = target;
		}
	}

	/** Without the update check the menu's seventh entry is 綜合對帳單服務, and it opens that service. */
	@Test
	public void seventhEntryWithoutTheUpdateCheckIsTheStatementService() throws Exception {
		Field updateCheck = AppConfig.class.getDeclaredField("updateCheck");
		updateCheck.setAccessible(true);
		// The field is static, hence the null receiver; finally sets it back to true so later
		// tests see the check on.
		updateCheck.setBoolean(null, false);
		try {
			StartedFlow menu = new StartedFlow();
			// Position 6 is zero-based, the seventh entry; the parent and row view passed are
			// null.
			new OtherServiceItemClickListener(menu).onItemClick(null, null, 6, 6);
			assertEquals(AccountChangeType.StatementService, menu.started);
		} finally {
			updateCheck.setBoolean(null, true);
		}
	}
}
