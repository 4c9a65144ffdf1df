package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.Welcome;
import com.miterio.jpki.android.CGUtils;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.PaymentTelegrams;

/** The certificate service (憑證服務): info, suspend, protection-password change, against the stand-in bank. */
@RunWith(RobolectricTestRunner.class)
public class CertificateServiceTest {
	/**
	 * The masking check in certificateInfoShown takes substring(0, 3) and substring(6), so CN must
	 * be at least six characters long. With a ten-character CN, characters 3 to 5 become "***" and
	 * the last four remain.
	 */
	private static final String CN = Bank.CUST_ID + "01";
	private BankServer server;
	private CoreTelegrams core;
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		core = CoreTelegrams.of(server);
		core.newsNo = "";
		core.appliedAtBranch.add(CN);
		AppDriver.host();
		// SessionInfo is a process-wide singleton, so it is reset here to keep one test's session
		// out of the next.
		SessionInfo.getInstance().reset();
		// the menu's once-in-3-seconds guard is lifted by a runnable of the last test's main looper
		java.lang.reflect.Field once = Class.forName("com.drateto.android.bk.tcb.ui.CertificateHelper").getDeclaredField("startupChecked");
		once.setAccessible(true);
		// The field is static, hence the null target. It is cleared before the app starts so that
		// this test's menu is not held back by the guard.
		once.set(null, false);
		// This must be set before the Welcome screen starts, so the app's first request already
		// goes to this test's server.
		ConnectionTask.setUrlOverride(server.url());
		app = new AppDriver();
		app.start(Welcome.class, new Intent());
		// Waits at most 10 × 1000 ms for the welcome screen. The loop never fails on its own; a
		// later tap fails if the screen never came.
		for (int i = 0; i < 10 && !app.screen().contains("生活資訊"); i++) {
			app.waitFor(1000);
		}
		// logs in, applies for the device certificate (FD000101/FD000102) and signs in with it, as the app does
		app.tap("行動銀行");
		app.type("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		app.type("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		app.type("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
		// Every test below types "abcd1357" as the protection password, so changing it here means
		// changing it in each test.
		app.downloadCertificate(core.certApplyPassword, "abcd1357");
		app.tap("確認");
		app.useCertificate("abcd1357");
		assertTrue(app.screen(), app.screen().contains("使用憑證成功"));
		app.tap("確認");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void certificateInfoShown() {
		app.tap("憑證服務");
		String info = app.screen();
		assertTrue(info, info.contains("憑證序號：" + core.certificates.get(CN)) && info.contains("金鑰長度：2048位元"));
		// the subject is masked after the first three characters of the common name
		assertTrue(info, info.contains("CN=" + CN.substring(0, 3) + "***" + CN.substring(6)));
	}

	@Test
	public void certificateSuspended() {
		app.tap("憑證服務");
		app.tap("bktcb_certificateRebuild");
		app.type("certificateCode", "abcd1357");
		app.tap("確定");
		assertTrue(app.screen(), app.screen().contains("暫禁成功"));
		// The suspension is checked on the bank's side as well, by the certificate serial.
		assertTrue(PaymentTelegrams.of(server).suspendedCertificates.contains(core.certificates.get(CN)));
	}

	@Test
	public void protectionPasswordChangedAfterItsChecks() {
		app.tap("憑證服務");
		app.tap("bktcb_certificate_protectedCode_Revise");
		app.type("recentProtectPassword", "wrong999");
		app.type("newProtectPassword", "efgh2468");
		app.type("confirmProtectNewPassword", "efgh2469");
		// Both the old password and the confirmation are wrong here, and the old password's error
		// is the one shown, so that check comes first.
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("舊密碼錯誤"));
		app.tap("確認");
		// Only the old password is retyped. The mismatch error that follows shows the new and
		// confirm fields kept their values.
		app.type("recentProtectPassword", "abcd1357");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("新密碼與確認密碼不同"));
		app.tap("確認");
		app.type("recentProtectPassword", "abcd1357");
		app.type("newProtectPassword", "efgh2468");
		app.type("confirmProtectNewPassword", "efgh2468");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("憑證保護密碼變更成功"));
	}

	@Test
	public void certificateRenewedWithTheProtectionPassword() {
		// This is read before renewal, because the bank replaces the serial stored for CN.
		String old = core.certificates.get(CN);
		app.tap("憑證服務");
		app.tap("bktcb_certificateRevise");
		app.type("certificateCode", "abcd1357");
		app.tap("確定");
		assertTrue(app.screen(), app.screen().contains("憑證已更新成功"));
		// the bank's new certificate is stored in place of the old one, and the pending keys are gone
		String[] user = { SessionInfo.getInstance().getDeviceUuid() };
		String serial = new CGUtils().CertGetSerialNumber((String) new CertificateDbHelper(app.top()).queryList("dratetoEncryptCertificate",
				new String[] { "certificate_sign" }, " user_id=? ", user, null, null, null, null).get(0));
		// The serial read from the stored certificate and the bank's record are compared without
		// regard to case.
		assertTrue(serial, !serial.equalsIgnoreCase(old) && serial.equalsIgnoreCase(core.certificates.get(CN)));
		assertTrue(new CertificateUpdateDbHelper(app.top()).queryList("dratetoEncryptCertificateUpdate",
				new String[] { "rsa_key_sign" }, " user_id=? ", user, null, null, null, null).isEmpty());
	}

	@Test
	public void suspendedCertificateDeletedWhenTheBankRefusesIt() {
		app.tap("憑證服務");
		app.tap("bktcb_certificateRebuild");
		app.type("certificateCode", "abcd1357");
		app.tap("確定");
		// after 暫禁成功 the app asks to suspend again; the bank refuses the suspended certificate (9045)
		app.tap("確認");
		app.type("certificateCode", "abcd1357");
		app.tap("確定");
		app.tap("確認");
		assertTrue(app.screen(), app.screen().contains("是否要刪除憑證？"));
		app.tap("確認");
		assertTrue(app.screen(), app.screen().contains("刪除憑證成功"));
		assertTrue(new CertificateDbHelper(app.top()).queryList("dratetoEncryptCertificate", new String[] { "certificate_sign" },
				" user_id=? ", new String[] { SessionInfo.getInstance().getDeviceUuid() }, null, null, null, null).isEmpty());
		// The bank drops its own record for CN as well as the app deleting the local one.
		assertTrue(!core.certificates.containsKey(CN));
	}
}
