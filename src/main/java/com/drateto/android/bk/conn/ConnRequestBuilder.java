/*
 * Builds the XML request text sent for each telegram. buildRequest is the only public entry: it
 * calls buildBody to render the telegram-specific body from an IData, then wraps that body in a
 * header. The header takes shared state from the SessionInfo singleton (session ID, customer ID,
 * keys, certificate CN and SN) and from the SslotpState singleton, whose three pending values are
 * read in a fixed order. Prefix tables decide, per telegram ID, whether the request is signed and
 * whether a certificate SN is sent, and exact-ID tables fix the SecurityType. When AppConfig
 * enables it, a copy with password-like elements masked is written to the debug log.
 */
package com.drateto.android.bk.conn;

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.risktest.RiskTestXmlBuilder;
import com.drateto.android.bk.mobilebank.hospital.PaymentHelper;
import com.drateto.android.bk.object.F1000101;
import com.drateto.android.bk.object.F1000104;
import com.drateto.android.bk.object.F7000103;
import com.drateto.android.bk.object.F7000301;
import com.drateto.android.bk.object.F9000201;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.object.FB000301;
import com.drateto.android.bk.object.FB000502;
import com.drateto.android.bk.object.FB000503;
import com.drateto.android.bk.object.FD000201;
import com.drateto.android.bk.object.FF000102;
import com.drateto.android.bk.object.FI000601;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Holds only static members and keeps no instance state of its own. All per-request inputs arrive
 * as arguments or are read from the SessionInfo and SslotpState singletons at the moment
 * buildRequest runs.
 */
public class ConnRequestBuilder {

    /**
     * buildSignature matches these with startsWith, so each entry is a prefix. For example,
     * "f2100101" starts with "f2" and is signed. "fb000301" matches no entry and gets an empty
     * signature. "f1000105" is also unsigned, because only three full f1 IDs are listed. Matching
     * is case-sensitive.
     */
    private static final String[] signPrefixes = {
            "f1000101",
            "f1000108",
            "f1000201",
            "f2",
            "f4",
            "f5",
            "f6",
            "f7",
            "f8",
            "f9",
            "fa",
            "ff",
            "fg",
            "fd000201",
            "fd000301",
            "fh",
            "fi",
            "fj"

    };

    /**
     * Same prefixes as signPrefixes plus "fd000401". A fd000401 request therefore carries the
     * certificate SN in its header while its signature element stays empty.
     */
    private static final String[] certSnPrefixes = {
            "f1000101",
            "f1000108",
            "f1000201",
            "f2",
            "f4",
            "f5",
            "f6",
            "f7",
            "f8",
            "f9",
            "fa",
            "ff",
            "fg",
            "fd000201",
            "fd000301",
            "fd000401",
            "fh",
            "fi",
            "fj"
    };

    /**
     * Compared in getSecurityType by whole ID, ignoring case, not by prefix. fd000101 and fd000102
     * get the CA security type even though neither table above lists them, so their requests carry
     * neither a signature nor a certificate SN.
     */
    private static final String[] caTelegramIds = {
            "f1000201",
            "fd000201",
            "fd000301",
            "fd000102",
            "fd000101",
            "fd000401"
    };

    /**
     * f1000105 is the only ID that getSecurityType maps to the OTP security type.
     */
    private static final String[] otpTelegramIds = {
            "f1000105"
    };


    /** 取得憑證CN。 */
    private static String getCommonName() {
        // Falls back to an empty string when SessionInfo holds no CN, so the header's cn element
        // never contains the text null. The getter is read twice: once for the test and once for
        // the value.
        return SessionInfo.getInstance().getCertCN() != null ? SessionInfo.getInstance().getCertCN() : "";
    }

    /**
     * Used only for the free-text fields that can hold arbitrary user input: payment notes, search
     * text and addresses. String.valueOf turns a null into the four characters null and any other
     * object into its toString form before replacing.
     */
    private static String escapeXml(Object value) {
        // The ampersand must be replaced first. If it came later, the ampersands inside the
        // entities already inserted would be escaped again, turning &lt; into &amp;lt;. For
        // example, Tom & "Jerry" <x> becomes Tom &amp; &quot;Jerry&quot; &lt;x&gt;.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Compares the telegram ID against each literal in turn, and the first equal branch appends
     * its fields. The append order becomes the element order in the XML, so reordering lines
     * changes the document that is sent. An ID no branch matches still yields a well-formed body
     * with just the open and close tags. Values are appended as data.get or the typed getters
     * return them, and StringBuffer writes a null as the text null.
     */
    private static String buildBody(IData data) {
        StringBuffer buffer = new StringBuffer();
        // The xsi:type is the telegram ID followed by BodyType, for example f2000101BodyType. The
        // xsi and co prefixes used throughout are declared only on the root element in
        // buildRequest, so this fragment is well-formed XML only inside that wrapper.
        buffer.append("<co:body xsi:type=\"")
                .append(data.getTelegramID()).append("BodyType\">");
        // f1000103 sends a body with no child elements. Appending the empty string leaves the
        // buffer unchanged.
        if (data.getTelegramID().equals("f1000103")) {
            buffer.append("");
        } else if (data.getTelegramID().equals("f1000100")) {
            // The customer ID here comes from the caller's data under the key custId, not from
            // SessionInfo, so the caller must supply it.
            buffer.append("<co:custId>").append(data.get("custId"))
                    .append("</co:custId>");
        } else if (data.getTelegramID().equals("f1000101")) {
            // The cast requires any IData carrying ID f1000101 to be an F1000101 instance; any
            // other class with that ID throws ClassCastException. The customer ID, user ID and
            // password come from its getters, and the password element is masked in the logged
            // copy by the regex in buildRequest.
            F1000101 f1000101 =  (F1000101) data;
            buffer.append("<co:custId>").append(f1000101.getCustId())
                    .append("</co:custId>");
            buffer.append("<userId>").append(f1000101.getUserId())
                    .append("</userId>");
            buffer.append("<password>").append(f1000101.getPassword())
                    .append("</password>");
        } else if (data.getTelegramID().equals("f1000102")) {
            // no body fields
        } else if (data.getTelegramID().equals("f1000104")) {
            // Reads the public custId field of F1000104 rather than SessionInfo, so the value the
            // caller set on the object is what is sent.
            F1000104 f1000104 = (F1000104) data;
            buffer.append("<co:custId>").append(f1000104.custId)
                    .append("</co:custId>");
        } else if (data.getTelegramID().equals("f1000105")) {
            // Because f1000105 is listed in otpTelegramIds, its header SecurityType is OTP. No
            // sign prefix matches it, so its signature and certSN elements are empty. The customer
            // ID comes from the session and the remaining five elements from data.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<fnctId>").append(data.get("fnctId"))
                    .append("</fnctId>");
            buffer.append("<depositNumber>")
                    .append(data.get("depositNumber"))
                    .append("</depositNumber>");
            buffer.append("<depositMoney>")
                    .append(data.get("depositMoney"))
                    .append("</depositMoney>");
            buffer.append("<OutCurr>").append(data.get("OutCurr"))
                    .append("</OutCurr>");
            buffer.append("<transTypeDesc>")
                    .append(data.get("transTypeDesc"))
                    .append("</transTypeDesc>");
        } else if (data.getTelegramID().equals("f1000106")) {
            // The password element here is masked in the debug log copy, because its tag name ends
            // in password.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<password>").append(data.get("password"))
                    .append("</password>");
        } else if (data.getTelegramID().equals("f1000107")) {
            // commonName in this body is taken from data. The header's cn element is still filled
            // separately from SessionInfo by getCommonName.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<OtpIdentity>").append(data.get("OtpIdentity"))
                    .append("</OtpIdentity>");
            buffer.append("<commonName>").append(data.get("commonName"))
                    .append("</commonName>");
        } else if (data.getTelegramID().equals("f1000108")) {
            // f1000108 appears in both prefix tables, so this request is signed and carries the
            // session certificate SN.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<action>").append(data.get("action"))
                    .append("</action>");
            buffer.append("<phone>").append(data.get("phone"))
                    .append("</phone>");
            buffer.append("<email>").append(data.get("email"))
                    .append("</email>");
        } else if (data.getTelegramID().equals("f1000201")) {
            // f1000201 is the one ID for which getSecurityType returns CA before touching
            // SslotpState. The certCN element is taken from data, not from SessionInfo.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<certCN>").append(data.get("certCN"))
                    .append("</certCN>");
        } else if (data.getTelegramID().equals("f2000101")) {
            // f2000101, f2000201, f2000301 and f2000401 render the same shape: the session
            // customer ID followed by a paginator block. Only the telegram ID, and with it the
            // xsi:type and namespace, differs.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            // The co:paginator block wraps pageSize, pageNumber, sortColName and sortDirection,
            // each read from data under a key equal to its element name. The same four-element
            // block recurs in many branches below with the same keys.
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2000201")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2000301")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2000401")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2000402")) {
            // The account element comes before the paginator block, so the caller must put an
            // account key in data as well as the four paging keys.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2100101")) {
            // f2100101 takes custId from data, while the neighbouring f21 branches use the session
            // customer ID.
            buffer.append("<co:custId>")
                    .append(data.get("custId")).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
            buffer.append("<startDate>").append(data.get("startDate"))
                    .append("</startDate>");
            buffer.append("<endDate>").append(data.get("endDate"))
                    .append("</endDate>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2100102")) {
            // f2100102, f2100103, f2100104 and f2100106 each render the same three elements:
            // session custId, acctNo and acctType.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
        } else if (data.getTelegramID().equals("f2100103")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
        } else if (data.getTelegramID().equals("f2100104")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
        } else if (data.getTelegramID().equals("f2100106")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
        } else if (data.getTelegramID().equals("f2100105")) {
            // Adds a startDate and endDate range ahead of the paginator, with the same keys as
            // f2100101 but the customer ID from the session.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
            buffer.append("<startDate>").append(data.get("startDate"))
                    .append("</startDate>");
            buffer.append("<endDate>").append(data.get("endDate"))
                    .append("</endDate>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2100201")) {
            // f2100201 and f2100202 share one shape: account, type, currCode, date range and
            // paginator.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
            buffer.append("<currCode>").append(data.get("currCode"))
                    .append("</currCode>");
            buffer.append("<startDate>").append(data.get("startDate"))
                    .append("</startDate>");
            buffer.append("<endDate>").append(data.get("endDate"))
                    .append("</endDate>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f2100202")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<acctNo>").append(data.get("acctNo"))
                    .append("</acctNo>");
            buffer.append("<acctType>").append(data.get("acctType"))
                    .append("</acctType>");
            buffer.append("<currCode>").append(data.get("currCode"))
                    .append("</currCode>");
            buffer.append("<startDate>").append(data.get("startDate"))
                    .append("</startDate>");
            buffer.append("<endDate>").append(data.get("endDate"))
                    .append("</endDate>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f4000101")) {
            // Only the session customer ID is sent for f4000101.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f4000102")) {
            // f4000102 builds a transfer body from nine data keys. Because it starts with the f4
            // prefix, buildRequest signs the request and attaches the certificate SN.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrInBank>").append(data.get("trnsfrInBank"))
                    .append("</trnsfrInBank>");
            buffer.append("<trnsfrInAccnt>").append(data.get("trnsfrInAccnt"))
                    .append("</trnsfrInAccnt>");
            buffer.append("<trnsInSetType>").append(data.get("trnsInSetType"))
                    .append("</trnsInSetType>");
            buffer.append("<trnsfrAmount>").append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
            // Both notes pass through escapeXml, so a payer note such as A&B is sent as A&amp;B
            // and cannot open or close elements. The account and amount fields around them are
            // appended as given.
            buffer.append("<notePayer>").append(escapeXml(data.get("notePayer")))
                    .append("</notePayer>");
            buffer.append("<notePayee>").append(escapeXml(data.get("notePayee")))
                    .append("</notePayee>");

            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            // trnsToken closes the f4000102 body, following businessType.
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f4000103")) {
        } else if (data.getTelegramID().equals("f4000401")) {
            // f4000401 carries trnsfrDate ahead of the same transfer fields as f4000102. Here the
            // notes are appended as returned by data.get.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrDate>").append(data.get("trnsfrDate"))
                    .append("</trnsfrDate>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrInBank>").append(data.get("trnsfrInBank"))
                    .append("</trnsfrInBank>");
            buffer.append("<trnsfrInAccnt>").append(data.get("trnsfrInAccnt"))
                    .append("</trnsfrInAccnt>");
            buffer.append("<trnsInSetType>").append(data.get("trnsInSetType"))
                    .append("</trnsInSetType>");
            buffer.append("<trnsfrAmount>").append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
            buffer.append("<notePayer>").append(data.get("notePayer"))
                    .append("</notePayer>");
            buffer.append("<notePayee>").append(data.get("notePayee"))
                    .append("</notePayee>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f4000501")) {
            // f4000501 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f4000502")) {
            // In f4000502 the date, order and token elements come before the account and amount
            // elements, which is the reverse of the f4000102 order.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrDate>").append(data.get("trnsfrDate"))
                    .append("</trnsfrDate>");
            buffer.append("<orderDate>").append(data.get("orderDate"))
                    .append("</orderDate>");
            buffer.append("<orderNo>").append(data.get("orderNo"))
                    .append("</orderNo>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrInBank>").append(data.get("trnsfrInBank"))
                    .append("</trnsfrInBank>");
            buffer.append("<trnsfrInAccnt>").append(data.get("trnsfrInAccnt"))
                    .append("</trnsfrInAccnt>");
            buffer.append("<trnsfrAmount>").append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
        } else if (data.getTelegramID().equals("f5000101")) {
            // f5000101 sends the session customer ID and a single type element.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<type>").append(data.get("type")).append("</type>");
        } else if (data.getTelegramID().equals("f5000102")) {
            // f5000102 carries only the out and in currency and amount pairs, with no account
            // elements.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutCurr>").append(data.get("trnsfrOutCurr"))
                    .append("</trnsfrOutCurr>");
            buffer.append("<trnsfrOutAmount>")
                    .append(data.get("trnsfrOutAmount"))
                    .append("</trnsfrOutAmount>");
            buffer.append("<trnsfrInCurr>").append(data.get("trnsfrInCurr"))
                    .append("</trnsfrInCurr>");
            buffer.append("<trnsfrInAmount>")
                    .append(data.get("trnsfrInAmount"))
                    .append("</trnsfrInAmount>");
        } else if (data.getTelegramID().equals("f5000103")) {
            // f5000103 adds subType, a single trnsfrRate and trnsfrCostRate to the account,
            // currency and amount pairs. Its note is appended as data returns it.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrOutCurr>").append(data.get("trnsfrOutCurr"))
                    .append("</trnsfrOutCurr>");
            buffer.append("<trnsfrOutAmount>")
                    .append(data.get("trnsfrOutAmount"))
                    .append("</trnsfrOutAmount>");
            buffer.append("<trnsfrInAccnt>").append(data.get("trnsfrInAccnt"))
                    .append("</trnsfrInAccnt>");
            buffer.append("<trnsInSetType>").append(data.get("trnsInSetType"))
                    .append("</trnsInSetType>");
            buffer.append("<trnsfrInCurr>").append(data.get("trnsfrInCurr"))
                    .append("</trnsfrInCurr>");
            buffer.append("<trnsfrInAmount>").append(data.get("trnsfrInAmount"))
                    .append("</trnsfrInAmount>");
            buffer.append("<subType>").append(data.get("subType"))
                    .append("</subType>");
            buffer.append("<trnsfrRate>").append(data.get("trnsfrRate"))
                    .append("</trnsfrRate>");
            buffer.append("<trnsfrCostRate>")
                    .append(data.get("trnsfrCostRate"))
                    .append("</trnsfrCostRate>");
            buffer.append("<note>").append(data.get("note")).append("</note>");

            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f5000104")) {
            // f5000104 adds trnsfrInId and sends separate trnsfrOutRate and trnsfrInRate elements
            // in place of f5000103's single rate and cost rate.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrOutCurr>").append(data.get("trnsfrOutCurr"))
                    .append("</trnsfrOutCurr>");
            buffer.append("<trnsfrOutAmount>")
                    .append(data.get("trnsfrOutAmount"))
                    .append("</trnsfrOutAmount>");
            buffer.append("<trnsfrInAccnt>").append(data.get("trnsfrInAccnt"))
                    .append("</trnsfrInAccnt>");
            buffer.append("<trnsfrInId>").append(data.get("trnsfrInId"))
                    .append("</trnsfrInId>");
            buffer.append("<trnsInSetType>").append(data.get("trnsInSetType"))
                    .append("</trnsInSetType>");
            buffer.append("<trnsfrInCurr>").append(data.get("trnsfrInCurr"))
                    .append("</trnsfrInCurr>");
            buffer.append("<trnsfrInAmount>").append(data.get("trnsfrInAmount"))
                    .append("</trnsfrInAmount>");
            buffer.append("<trnsfrOutRate>").append(data.get("trnsfrOutRate"))
                    .append("</trnsfrOutRate>");
            buffer.append("<trnsfrInRate>").append(data.get("trnsfrInRate"))
                    .append("</trnsfrInRate>");
            buffer.append("<note>").append(data.get("note")).append("</note>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f6000101")) {
            // f6000101 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f6000102")) {
            // The keys transfrType, transfrTimes, transfrRateType and transfrAmount are spelled
            // transfr, not trnsfr, so the caller must fill data with exactly these names.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<inteAccnt>").append(data.get("inteAccnt"))
                    .append("</inteAccnt>");
            buffer.append("<transfrType>").append(data.get("transfrType"))
                    .append("</transfrType>");
            buffer.append("<transfrTimes>").append(data.get("transfrTimes"))
                    .append("</transfrTimes>");
            buffer.append("<transfrRateType>")
                    .append(data.get("transfrRateType"))
                    .append("</transfrRateType>");
            buffer.append("<transfrAmount>").append(data.get("transfrAmount"))
                    .append("</transfrAmount>");
            buffer.append("<autoTransCode>").append(data.get("autoTransCode"))
                    .append("</autoTransCode>");

            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f6000201")) {
            // f6000201 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f6000202")) {
            // The keys fDAccount and mBAccount keep their mixed case, which matches the element
            // names.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<fDAccount>").append(data.get("fDAccount"))
                    .append("</fDAccount>");
            buffer.append("<balance>").append(data.get("balance"))
                    .append("</balance>");
            buffer.append("<mBAccount>").append(data.get("mBAccount"))
                    .append("</mBAccount>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f6000301")) {
            // In f6000301, computeIntrstType is appended after trnsToken, at the very end of the
            // body.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrOutCurr>").append(data.get("trnsfrOutCurr"))
                    .append("</trnsfrOutCurr>");
            buffer.append("<transfrTimes>").append(data.get("transfrTimes"))
                    .append("</transfrTimes>");
            buffer.append("<autoTransCode>").append(data.get("autoTransCode"))
                    .append("</autoTransCode>");
            buffer.append("<transfrAmount>").append(data.get("transfrAmount"))
                    .append("</transfrAmount>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
            buffer.append("<computeIntrstType>")
                    .append(data.get("computeIntrstType"))
                    .append("</computeIntrstType>");
        } else if (data.getTelegramID().equals("f6000302")) {
            // f6000302 has no custId element, only currency and transfrTimes. Its ID still starts
            // with the f6 prefix, so the request is signed.
            buffer.append("<currency>")
                    .append(data.get("currency")).append("</currency>");
            buffer.append("<transfrTimes>")
                    .append(data.get("transfrTimes")).append("</transfrTimes>");
        } else if (data.getTelegramID().equals("f6000401")) {
            // f6000401 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f6000402")) {
            // f6000402 pairs an account with an mBAccNo, both read from data.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<mBAccNo>").append(data.get("mBAccNo"))
                    .append("</mBAccNo>");
        } else if (data.getTelegramID().equals("f6000403")) {
            // f6000403 renders twenty-nine data-driven elements. Each element name equals its data
            // key exactly as written, including odd casings such as bACKINTAMT and intTW.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>")
                    .append(data.get("account")).append("</account>");
            buffer.append("<trnsToken>")
                    .append(data.get("trnsToken")).append("</trnsToken>");
            buffer.append("<startDate>")
                    .append(data.get("startDate")).append("</startDate>");
            buffer.append("<maturityDate>")
                    .append(data.get("maturityDate")).append("</maturityDate>");
            buffer.append("<currencyName>")
                    .append(data.get("currencyName")).append("</currencyName>");
            buffer.append("<margin>").append(data.get("margin"))
                    .append("</margin>");
            buffer.append("<tax>").append(data.get("tax"))
                    .append("</tax>");
            buffer.append("<profit>")
                    .append(data.get("profit")).append("</profit>");
            buffer.append("<total>").append(data.get("total"))
                    .append("</total>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<trnsfrRate>")
                    .append(data.get("trnsfrRate")).append("</trnsfrRate>");
            buffer.append("<interestIncome>")
                    .append(data.get("interestIncome"))
                    .append("</interestIncome>");
            buffer.append("<midInt>").append(data.get("midInt"))
                    .append("</midInt>");
            buffer.append("<insuAmt>").append(data.get("insuAmt"))
                    .append("</insuAmt>");
            buffer.append("<insuAmtTw>").append(data.get("insuAmtTw"))
                    .append("</insuAmtTw>");
            buffer.append("<insuRate>").append(data.get("insuRate"))
                    .append("</insuRate>");
            buffer.append("<xsAcct>").append(data.get("xsAcct"))
                    .append("</xsAcct>");
            buffer.append("<accountBranch>")
                    .append(data.get("accountBranch"))
                    .append("</accountBranch>");
            buffer.append("<agentBranch>")
                    .append(data.get("agentBranch"))
                    .append("</agentBranch>");
            buffer.append("<xfdueDate>").append(data.get("xfdueDate"))
                    .append("</xfdueDate>");
            buffer.append("<xfMmDd>").append(data.get("xfMmDd"))
                    .append("</xfMmDd>");
            buffer.append("<taxTw>").append(data.get("taxTw"))
                    .append("</taxTw>");
            buffer.append("<bACKINTAMT>").append(data.get("bACKINTAMT"))
                    .append("</bACKINTAMT>");
            buffer.append("<arcIssuDate>")
                    .append(data.get("arcIssuDate"))
                    .append("</arcIssuDate>");
            buffer.append("<arcExpDate>")
                    .append(data.get("arcExpDate"))
                    .append("</arcExpDate>");
            buffer.append("<interestRate>")
                    .append(data.get("interestRate"))
                    .append("</interestRate>");
            buffer.append("<cancelRate>")
                    .append(data.get("cancelRate"))
                    .append("</cancelRate>");
            buffer.append("<intTW>").append(data.get("intTW"))
                    .append("</intTW>");

        } else if (data.getTelegramID().equals("f7000101")) {
            // f7000101 and f7001101 share these eight elements. f7001101 adds identificationCode
            // at the end.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<payCategory>").append(data.get("payCategory"))
                    .append("</payCategory>");
            buffer.append("<payNo>").append(data.get("payNo"))
                    .append("</payNo>");
            buffer.append("<payEndDate>").append(data.get("payEndDate"))
                    .append("</payEndDate>");
            buffer.append("<trnsfrAmount>").append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<taxType>").append(data.get("taxType"))
                    .append("</taxType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7001101")) {
            // Identical to the f7000101 branch until the trailing identificationCode element.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt")).append("</trnsfrOutAccnt>");
            buffer.append("<payCategory>").append(data.get("payCategory"))
                    .append("</payCategory>");
            buffer.append("<payNo>").append(data.get("payNo"))
                    .append("</payNo>");
            buffer.append("<payEndDate>").append(data.get("payEndDate"))
                    .append("</payEndDate>");
            buffer.append("<trnsfrAmount>").append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<taxType>").append(data.get("taxType"))
                    .append("</taxType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
            buffer.append("<identificationCode>")
                    .append(data.get("identificationCode"))
                    .append("</identificationCode>");
        } else if (data.getTelegramID().equals("f7000103")) {
            // The cast requires an F7000103 instance. The tax ID and date range come from its
            // getters, not from data.get.
            F7000103 f7000103 = (F7000103) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<taxId>").append(f7000103.getTaxId())
                    .append("</taxId>");
            buffer.append("<startDate>").append(f7000103.getStartDate())
                    .append("</startDate>");
            buffer.append("<endDate>").append(f7000103.getEndDate())
                    .append("</endDate>");
        } else if (data.getTelegramID().equals("f7000104")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f7000401")) {
            // f7000401 and f7000901 render the same three elements: session custId, customerId and
            // phone.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<customerId>").append(data.get("customerId"))
                    .append("</customerId>");
            buffer.append("<phone>").append(data.get("phone"))
                    .append("</phone>");
        } else if (data.getTelegramID().equals("f7000402")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            // The customer ID is upper-cased before sending, for example a123456789 becomes
            // A123456789. Unlike the other fields, a null customerId would throw
            // NullPointerException here instead of appending the text null.
            buffer.append("<customerId>")
                    .append(data.get("customerId").toUpperCase())
                    .append("</customerId>");
            buffer.append("<areaBranchNo>")
                    .append(data.get("areaBranchNo"))
                    .append("</areaBranchNo>");
            buffer.append("<phone>").append(data.get("phone"))
                    .append("</phone>");
            buffer.append("<authCode>").append(data.get("authCode"))
                    .append("</authCode>");
            buffer.append("<billDt>").append(data.get("billDt"))
                    .append("</billDt>");
            buffer.append("<billType>").append(data.get("billType"))
                    .append("</billType>");
            buffer.append("<accountType>").append(data.get("accountType"))
                    .append("</accountType>");
            buffer.append("<payableAmount>")
                    .append(data.get("payableAmount"))
                    .append("</payableAmount>");
            buffer.append("<checkCode>").append(data.get("checkCode"))
                    .append("</checkCode>");
            buffer.append("<dueDt>").append(data.get("dueDt"))
                    .append("</dueDt>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt"))
                    .append("</trnsfrOutAccnt>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7000501")) {
            // f7000501, f7000601, f7000701 and f7001001 all send an account, three barcode parts,
            // businessType and trnsToken, in the same order.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<barcode1>").append(data.get("barcode1"))
                    .append("</barcode1>");
            buffer.append("<barcode2>").append(data.get("barcode2"))
                    .append("</barcode2>");
            buffer.append("<barcode3>").append(data.get("barcode3"))
                    .append("</barcode3>");

            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7000601")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<barcode1>").append(data.get("barcode1"))
                    .append("</barcode1>");
            buffer.append("<barcode2>").append(data.get("barcode2"))
                    .append("</barcode2>");
            buffer.append("<barcode3>").append(data.get("barcode3"))
                    .append("</barcode3>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7000701")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<barcode1>").append(data.get("barcode1"))
                    .append("</barcode1>");
            buffer.append("<barcode2>").append(data.get("barcode2"))
                    .append("</barcode2>");
            buffer.append("<barcode3>").append(data.get("barcode3"))
                    .append("</barcode3>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7000801")) {
            // f7000801 pays a payAmount from an account under a bussNO.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<payAmount>").append(data.get("payAmount"))
                    .append("</payAmount>");
            buffer.append("<bussNO>").append(data.get("bussNO"))
                    .append("</bussNO>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7000201")) {
            // f7000201 adds dueDate and chkcode to the f7000801 fields and places payAmount after
            // bussNO.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<dueDate>").append(data.get("dueDate"))
                    .append("</dueDate>");
            buffer.append("<bussNO>").append(data.get("bussNO"))
                    .append("</bussNO>");
            buffer.append("<payAmount>").append(data.get("payAmount"))
                    .append("</payAmount>");
            buffer.append("<chkcode>").append(data.get("chkcode"))
                    .append("</chkcode>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7000301")) {
            // The cast requires an F7000301 instance. Every value here, including businessType and
            // trnsToken, comes from its public fields, not from data.get.
            F7000301 f7000301 = (F7000301) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>")
                    .append(f7000301.account)
                    .append("</account>");
            buffer.append("<dueDate>")
                    .append(f7000301.dueDate)
                    .append("</dueDate>");
            buffer.append("<custNum>")
                    .append(f7000301.custNum)
                    .append("</custNum>");
            buffer.append("<payAmount>")
                    .append(f7000301.payAmount)
                    .append("</payAmount>");
            buffer.append("<chkcode>")
                    .append(f7000301.chkcode)
                    .append("</chkcode>");
            buffer.append("<businessType>")
                    .append(f7000301.businessType)
                    .append("</businessType>");
            buffer.append("<trnsToken>")
                    .append(f7000301.trnsToken)
                    .append("</trnsToken>");

        } else if (data.getTelegramID().equals("f8000101")) {
            // f8000101 sends the session customer ID and the paginator block.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");

            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fa000101")) {
            // fa000101 has the same shape as f8000101.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fa000102")) {
            // fa000102 reads its card key as creditCardID, while f8000201 below uses creditCardNo.
            // Each caller must use the key its own branch reads.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<creditCardID>").append(data.get("creditCardID"))
                    .append("</creditCardID>");
            buffer.append("<stage>").append(data.get("stage"))
                    .append("</stage>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f8000201")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<creditCardNo>")
                    .append(data.get("creditCardNo"))
                    .append("</creditCardNo>");
            buffer.append("<stage>").append(data.get("stage"))
                    .append("</stage>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f8000301")) {
            // f8000301 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f8000401")) {
            // f8000401 pays a trnsfrAmount from trnsfrOutAccnt and carries businessType and
            // trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt"))
                    .append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrAmount>").append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f9000101")) {
            // f9000101 sends the session customer ID and the paginator block.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f9000201")) {
            // The account and date range come from F9000201 fields, with reqStartDate and
            // reqendDate sent as startDate and endDate. The paging values come from data.get on
            // the same object.
            F9000201 f9000201 = (F9000201) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(f9000201.account)
                    .append("</account>");
            buffer.append("<startDate>").append(f9000201.reqStartDate)
                    .append("</startDate>");
            buffer.append("<endDate>").append(f9000201.reqendDate)
                    .append("</endDate>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f9000301")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("f9000302")) {
            // The cast requires an F9000302 instance, whose public borrowAccount field supplies
            // the only body element after custId.
            F9000302 f9000302 = (F9000302) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<borrowAccount>")
                    .append(f9000302.borrowAccount)
                    .append("</borrowAccount>");
        } else if (data.getTelegramID().equals("f9000303")) {
            // f9000303 repays borrowAccount from trnsfrOutAccnt. It adds issueSeq, trxType and
            // payType ahead of businessType and trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<borrowAccount>")
                    .append(data.get("borrowAccount"))
                    .append("</borrowAccount>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt"))
                    .append("</trnsfrOutAccnt>");
            buffer.append("<trnsfrAmount>")
                    .append(data.get("trnsfrAmount"))
                    .append("</trnsfrAmount>");
            buffer.append("<issueSeq>")
                    .append(data.get("issueSeq"))
                    .append("</issueSeq>");
            buffer.append("<trxType>").append(data.get("trxType"))
                    .append("</trxType>");
            buffer.append("<payType>").append(data.get("payType"))
                    .append("</payType>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f8000402")) {
            // Each test compares the ID for exact equality, so a branch's place in the chain
            // matters only when the same ID appears twice, in which case the earlier branch wins.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fb000301")) {
            // The cast requires an FB000301 instance. No custId element is sent, and since no sign
            // or certSN prefix starts with fb, the request is also unsigned.
            FB000301 fb = (FB000301) data;
            buffer.append("<nodeType>").append(fb.getNodeType())
                    .append("</nodeType>");
            buffer.append("<area>").append(fb.getArea()).append("</area>");
            // searchText is the only escaped field in this branch. A search such as R&D is sent as
            // R&amp;D.
            buffer.append("<searchText>").append(escapeXml(fb.getSearchText()))
                    .append("</searchText>");
            // lon and lat are appended through their getters' own string forms with no formatting
            // applied.
            buffer.append("<lon>").append(fb.getLon()).append("</lon>");
            buffer.append("<lat>").append(fb.getLat()).append("</lat>");
            buffer.append("<searchScope>").append(fb.getSearchScope())
                    .append("</searchScope>");
            buffer.append("<co:paginator>");
            // Page size and number come from getters, but the sort column and direction below are
            // fixed literals, so a caller cannot change the ordering of results.
            buffer.append("<co:pageSize>").append(fb.getPageSize())
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(fb.getPageNumber())
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append("strtTime")
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>").append("DESC")
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fb000501")) {
            // fb000501 sends only a paginator, again with a fixed sort column and DESC direction,
            // and no customer ID.
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append("applyDateTime")
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>").append("DESC")
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fb000502")) {
            // The cast requires an FB000502 instance, whose newsNo is the sole element.
            FB000502 fb = (FB000502) data;
            buffer.append("<newsNo>").append(fb.getNewsNo())
                    .append("</newsNo>");
        } else if (data.getTelegramID().equals("fb000503")) {
            // getRequestString4Item's result is inserted as-is between the BannerDetails tags, so
            // any markup it returns becomes child elements of BannerDetails.
            FB000503 fb = (FB000503) data;
            buffer.append("<BannerDetails>")
                    .append(fb.getRequestString4Item())
                    .append("</BannerDetails>");
        } else if (data.getTelegramID().equals("f2100102")) {
            // never reached: f2100102 is matched earlier
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
        } else if (data.getTelegramID().equals("fb000102")) {
            // fb000102 sends a body with no child elements.
            buffer.append("");
        } else if (data.getTelegramID().equals("fB000601")) {
            buffer.append("");
        } else if (data.getTelegramID().equals("fb000101")) {
            // no body fields
        } else if (data.getTelegramID().equals("fd000101")) {
            // fd000101 sends only the session customer ID. Its ID is in caTelegramIds, so
            // SecurityType is CA, yet no prefix table lists it, so signature and certSN are empty.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fd000102")) {
            // fd000102 takes the CN, both CSRs and the application password from data. The
            // certAplyPswd element is masked in the log because its tag name ends in Pswd.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<certCN>").append(data.get("certCN"))
                    .append("</certCN>");
            buffer.append("<signCSR>").append(data.get("signCSR"))
                    .append("</signCSR>");
            buffer.append("<encCSR>").append(data.get("encCSR"))
                    .append("</encCSR>");
            buffer.append("<certAplyPswd>")
                    .append(data.get("certAplyPswd"))
                    .append("</certAplyPswd>");
        } else if (data.getTelegramID().equals("fd000101")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fd000201")) {
            // The cast requires an FD000201 instance, which supplies a CSR, signature and serial
            // number for both the sign and the enc certificate.
            FD000201 fd = (FD000201) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<certCN>").append(fd.getCertCN())
                    .append("</certCN>");
            buffer.append("<signCSR>").append(fd.getSignCSR())
                    .append("</signCSR>");
            buffer.append("<signSig>").append(fd.getSignSig())
                    .append("</signSig>");
            buffer.append("<signSN>").append(fd.getSignSN())
                    .append("</signSN>");
            buffer.append("<encCSR>").append(fd.getEncCSR())
                    .append("</encCSR>");
            buffer.append("<encSig>").append(fd.getEncSig())
                    .append("</encSig>");
            buffer.append("<encSN>").append(fd.getEncSN())
                    .append("</encSN>");
            // Unlike fd000102, this body always sends an empty certAplyPswd element.
            buffer.append("<certAplyPswd>").append("")
                    .append("</certAplyPswd>");
            // chgType is appended only when AppConfig.getShowHeader() is true. Otherwise the body
            // ends after certAplyPswd.
            if (AppConfig.getShowHeader()) {
                buffer.append("<chgType>").append(data.get("chgType"))
                        .append("</chgType>");
            }
        } else if (data.getTelegramID().equals("fd000301")) {
            // fd000301 sends the session customer ID and the certCN from data. It is signed,
            // carries the certSN and uses the CA security type.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<certCN>").append(data.get("certCN"))
                    .append("</certCN>");
        } else if (data.getTelegramID().equals("fd000401")) {
            // fd000401 is the one ID matched by certSnPrefixes but not by signPrefixes, so its
            // header carries the certificate SN with an empty signature and a CA security type.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<certCN>").append(data.get("certCN"))
                    .append("</certCN>");
            buffer.append("<certSN>").append(data.get("certSN"))
                    .append("</certSN>");
        } else if (data.getTelegramID().equals("ff000101")) {
            // ff000101 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("ff000102")) {
            // The cast requires an FF000102 instance. The zip code and phone come from its
            // getters.
            FF000102 ff = (FF000102) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<newZipCode>").append(ff.getNewZipCode())
                    .append("</newZipCode>");
            // The address is the only escaped field here. An address containing a < or & is sent
            // as an entity.
            buffer.append("<newAddress>").append(escapeXml(ff.getNewAddress()))
                    .append("</newAddress>");
            // The element is named newTel, but its value comes from getTelephone.
            buffer.append("<newTel>").append(ff.getTelephone())
                    .append("</newTel>");
        } else if (data.getTelegramID().equals("ff000103")) {
            // ff000103 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("ff000104")) {
            // ff000104 sends a newEmail from data.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<newEmail>").append(data.get("newEmail"))
                    .append("</newEmail>");
        } else if (data.getTelegramID().equals("fg000101")) {
            // The connection ID comes from data here. Both password elements end in Pswd and are
            // masked in the log copy.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<connId>").append(data.get("connId"))
                    .append("</connId>");
            buffer.append("<oldConnPswd>")
                    .append(data.get("oldConnPswd"))
                    .append("</oldConnPswd>");
            buffer.append("<newConnPswd>")
                    .append(data.get("newConnPswd"))
                    .append("</newConnPswd>");
        } else if (data.getTelegramID().equals("fg000201")) {
            // fg000201 sends a password, which is masked in the log, with old and new connection
            // IDs, which are not masked.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<password>").append(data.get("password"))
                    .append("</password>");
            buffer.append("<oldConnId>").append(data.get("oldConnId"))
                    .append("</oldConnId>");
            buffer.append("<newConnId>").append(data.get("newConnId"))
                    .append("</newConnId>");
        } else if (data.getTelegramID().equals("fg000301")) {
            // Both non-set password elements end in Pswd and are masked in the logged copy.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<oldNonSetPswd>")
                    .append(data.get("oldNonSetPswd"))
                    .append("</oldNonSetPswd>");
            buffer.append("<newNonSetPswd>")
                    .append(data.get("newNonSetPswd"))
                    .append("</newNonSetPswd>");
        } else if (data.getTelegramID().equals("fg000401")) {
            // fg000401 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fg000402")) {
            // fg000402 sends a bank and account pair from data.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<bank>").append(data.get("bank"))
                    .append("</bank>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
        } else if (data.getTelegramID().equals("fg000403")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fg000404")) {
            // fg000404 sends an action with a target bank, account and account name.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<action>").append(data.get("action"))
                    .append("</action>");
            buffer.append("<trnsInBank>").append(data.get("trnsInBank"))
                    .append("</trnsInBank>");
            buffer.append("<trnsInAccnt>").append(data.get("trnsInAccnt"))
                    .append("</trnsInAccnt>");
            buffer.append("<accntName>").append(data.get("accntName"))
                    .append("</accntName>");
        } else if (data.getTelegramID().equals("fg000405")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fg000406")) {
            // fg000406 sends a bankNo, accountNo, nickname and currency.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<bankNo>").append(data.get("bankNo"))
                    .append("</bankNo>");
            buffer.append("<accountNo>").append(data.get("accountNo"))
                    .append("</accountNo>");
            buffer.append("<accountNickName>")
                    .append(data.get("accountNickName"))
                    .append("</accountNickName>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");

        } else if (data.getTelegramID().equals("fg000501")) {
            // fg000501 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fg000601")) {
            // Unlike fg000101, the connection ID here is taken from SessionInfo.getConnId, so data
            // needs only the old and new passwords.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<connId>").append(SessionInfo.getInstance().getConnId())
                    .append("</connId>");
            buffer.append("<oldConnPswd>")
                    .append(data.get("oldConnPswd"))
                    .append("</oldConnPswd>");
            buffer.append("<newConnPswd>")
                    .append(data.get("newConnPswd"))
                    .append("</newConnPswd>");
        } else if (data.getTelegramID().equals("fg000602")) {
            // The key is AuthType with a capital A, matching the element name.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<AuthType>").append(data.get("AuthType"))
                    .append("</AuthType>");
        } else if (data.getTelegramID().equals("fh000101")) {
            // fh000101 and fh000102 take custId from data, not from the session.
            buffer.append("<co:custId>").append(data.get("custId"))
                    .append("</co:custId>");
        } else if (data.getTelegramID().equals("fh000102")) {
            buffer.append("<co:custId>").append(data.get("custId"))
                    .append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
        } else if (data.getTelegramID().equals("fh000103")) {
            // fh000103 sends personId, chartNo and birthday with the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<personId>").append(data.get("personId"))
                    .append("</personId>");
            buffer.append("<chartNo>").append(data.get("chartNo"))
                    .append("</chartNo>");
            buffer.append("<birthday>").append(data.get("birthday"))
                    .append("</birthday>");
        } else if (data.getTelegramID().equals("fh000104")) {
            // fh000104 takes custId from data and sends a payment summary of counts, amounts,
            // token and flags.
            buffer.append("<co:custId>").append(data.get("custId"))
                    .append("</co:custId>");
            buffer.append("<hospitalId>")
                    .append(data.get("hospitalId"))
                    .append("</hospitalId>");
            buffer.append("<branchId>").append(data.get("branchId"))
                    .append("</branchId>");
            buffer.append("<personId>").append(data.get("personId"))
                    .append("</personId>");
            buffer.append("<queryTimeFlag>")
                    .append(data.get("queryTimeFlag"))
                    .append("</queryTimeFlag>");
            buffer.append("<trnsAcctNo>").append(data.get("trnsAcctNo"))
                    .append("</trnsAcctNo>");
            buffer.append("<totalCount>").append(data.get("totalCount"))
                    .append("</totalCount>");
            buffer.append("<totalAmount>")
                    .append(data.get("totalAmount"))
                    .append("</totalAmount>");
            buffer.append("<businessType>")
                    .append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
            buffer.append("<isMySelfPayment>")
                    .append(data.get("isMySelfPayment"))
                    .append("</isMySelfPayment>");
            // The details come from the static PaymentHelper.xmlDetails field, appended raw, not
            // from data. That shared field must already hold the detail markup for this payment
            // when buildRequest runs, because whatever it holds at that moment is sent.
            buffer.append("<details>")
                    .append(PaymentHelper.xmlDetails)
                    .append("</details>");
        } else if (data.getTelegramID().equals("fh000105")) {
            // fh000105 queries a hospital branch over a startDate to endDate range.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<hospitalId>")
                    .append(data.get("hospitalId"))
                    .append("</hospitalId>");
            buffer.append("<branchId>").append(data.get("branchId"))
                    .append("</branchId>");
            buffer.append("<startDate>").append(data.get("startDate"))
                    .append("</startDate>");
            buffer.append("<endDate>").append(data.get("endDate"))
                    .append("</endDate>");
        } else if (data.getTelegramID().equals("fh000106")) {
            // fh000106 sends a single trnsNo.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsNo>").append(data.get("trnsNo"))
                    .append("</trnsNo>");
        } else if (data.getTelegramID().equals("fh000203")) {

        } else if (data.getTelegramID().equals("fh000204")) {
            // Unlike fh000104, the details here are read from data and the customer ID from the
            // session.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<hospitalId>")
                    .append(data.get("hospitalId"))
                    .append("</hospitalId>");
            buffer.append("<branchId>").append(data.get("branchId"))
                    .append("</branchId>");
            buffer.append("<personId>").append(data.get("personId"))
                    .append("</personId>");
            buffer.append("<totalCount>").append(data.get("totalCount"))
                    .append("</totalCount>");
            buffer.append("<totalAmount>")
                    .append(data.get("totalAmount"))
                    .append("</totalAmount>");
            buffer.append("<queryTime>").append(data.get("queryTime"))
                    .append("</queryTime>");
            buffer.append("<details>").append(data.get("details"))
                    .append("</details>");
        } else if (data.getTelegramID().equals("fh000205")) {
            // fh000205 echoes a result record of sequence number, reference, result code and
            // message, source bank and account, dates, fee and mac.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<sendSeqNo>").append(data.get("sendSeqNo"))
                    .append("</sendSeqNo>");
            buffer.append("<refNo>").append(data.get("refNo"))
                    .append("</refNo>");
            buffer.append("<rcode>").append(data.get("rcode"))
                    .append("</rcode>");
            buffer.append("<rcMsg>").append(data.get("rcMsg"))
                    .append("</rcMsg>");
            buffer.append("<bankIdFrom>").append(data.get("bankIdFrom"))
                    .append("</bankIdFrom>");
            buffer.append("<acctIdFrom>").append(data.get("acctIdFrom"))
                    .append("</acctIdFrom>");
            buffer.append("<trnsDt>").append(data.get("trnsDt"))
                    .append("</trnsDt>");
            buffer.append("<dueDt>").append(data.get("dueDt"))
                    .append("</dueDt>");
            buffer.append("<txnSeqNo>")
                    .append(data.get("txnSeqNo")).append("</txnSeqNo>");
            buffer.append("<payTxnFee>")
                    .append(data.get("payTxnFee")).append("</payTxnFee>");
            // The mac element is appended last, as data returns it.
            buffer.append("<mac>").append(data.get("mac"))
                    .append("</mac>");
        } else if (data.getTelegramID().equals("fh000207")) {
            // fh000207 sends a hospital and branch, refNo, amount and payDt.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<hospitalId>").append(data.get("hospitalId"))
                    .append("</hospitalId>");
            buffer.append("<branchId>").append(data.get("branchId"))
                    .append("</branchId>");
            buffer.append("<refNo>").append(data.get("refNo"))
                    .append("</refNo>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payDt>").append(data.get("payDt"))
                    .append("</payDt>");
        } else if (data.getTelegramID().equals("fj000101")) {
            // fj000101 sends newEmail with a transFlag.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<newEmail>").append(data.get("newEmail"))
                    .append("</newEmail>");
            buffer.append("<transFlag>").append(data.get("transFlag"))
                    .append("</transFlag>");
        } else if (data.getTelegramID().equals("fh000301")) {
            // fh000301 and fh000302 send no customer ID. Because they start with the fh prefix,
            // the requests are still signed.
            buffer.append("<type>").append(data.get("type"))
                    .append("</type>");
        } else if (data.getTelegramID().equals("fh000302")) {
            // fh000302 sends only hospitalId and branchId.
            buffer.append("<hospitalId>")
                    .append(data.get("hospitalId"))
                    .append("</hospitalId>");
            buffer.append("<branchId>").append(data.get("branchId"))
                    .append("</branchId>");
        } else if (data.getTelegramID().equals("fi000101")) {
            // fi000101 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fi000102")) {
            // fi000102 sends the session customer ID and the paginator block.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");

        } else if (data.getTelegramID().equals("fi000103")) {
            // fi000103 filters by transCode, fundCode and a date range ahead of the paginator.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<startDate>").append(data.get("startDate"))
                    .append("</startDate>");
            buffer.append("<endDate>").append(data.get("endDate"))
                    .append("</endDate>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fi000201")) {
            // fi000201 sends a type; fi000202 below sends the same type plus a paginator.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<type>").append(data.get("type"))
                    .append("</type>");
        } else if (data.getTelegramID().equals("fi000202")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<type>").append(data.get("type"))
                    .append("</type>");

            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("f7000901")) {
            // Same shape as f7000401, without the upper-casing of customerId that f7000402
            // applies.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<customerId>").append(data.get("customerId"))
                    .append("</customerId>");
            buffer.append("<phone>").append(data.get("phone"))
                    .append("</phone>");
        } else if (data.getTelegramID().equals("f7000902")) {
            // f7000902 sends a bill's identifiers, dates, phone and amount together with
            // trnsfrOutAccnt and trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<customerId>").append(data.get("customerId"))
                    .append("</customerId>");
            buffer.append("<trnNum>").append(data.get("trnNum"))
                    .append("</trnNum>");
            buffer.append("<dueDt>").append(data.get("dueDt"))
                    .append("</dueDt>");
            buffer.append("<billDt>").append(data.get("billDt"))
                    .append("</billDt>");
            buffer.append("<invoiceId>").append(data.get("invoiceId"))
                    .append("</invoiceId>");
            buffer.append("<phone>").append(data.get("phone"))
                    .append("</phone>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<trnsfrOutAccnt>")
                    .append(data.get("trnsfrOutAccnt"))
                    .append("</trnsfrOutAccnt>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("f7001001")) {
            // Same six elements as the f7000501 branch.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<account>").append(data.get("account"))
                    .append("</account>");
            buffer.append("<barcode1>").append(data.get("barcode1"))
                    .append("</barcode1>");
            buffer.append("<barcode2>").append(data.get("barcode2"))
                    .append("</barcode2>");
            buffer.append("<barcode3>").append(data.get("barcode3"))
                    .append("</barcode3>");
            buffer.append("<businessType>").append(data.get("businessType"))
                    .append("</businessType>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000301")) {
            // fi000301 and fi000303 send only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fi000302")) {
            // fi000302 and fi000304 send the session customer ID and the paginator block.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");

        } else if (data.getTelegramID().equals("fi000303")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fi000304")) {
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fi000305")) {
            // fi000305 sends fundCode, enrollDate, inCurrency, invenAmountT, trustAcnt and
            // transCode.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<invenAmountT>").append(data.get("invenAmountT"))
                    .append("</invenAmountT>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
        } else if (data.getTelegramID().equals("fi000306")) {
            // fi000306 identifies the record by caseId and investType.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<caseId>").append(data.get("caseId"))
                    .append("</caseId>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
        } else if (data.getTelegramID().equals("fi000401")) {
            // fi000401 sends a single trnsType.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsType>").append(data.get("trnsType"))
                    .append("</trnsType>");
        } else if (data.getTelegramID().equals("fi000402")) {
            // The key selectfund is all lower case, unlike the camel-case keys around it.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<fundType>").append(data.get("fundType"))
                    .append("</fundType>");
            buffer.append("<selectfund>").append(data.get("selectfund"))
                    .append("</selectfund>");
            buffer.append("<compCode>").append(data.get("compCode"))
                    .append("</compCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
        } else if (data.getTelegramID().equals("fi000403")) {
            // fi000403 and fi000405 send currType. fi000404 and fi000406 send fundType in that
            // position.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<currType>").append(data.get("currType"))
                    .append("</currType>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<salesId>").append(data.get("salesId"))
                    .append("</salesId>");
            buffer.append("<salesName>").append(data.get("salesName"))
                    .append("</salesName>");
            buffer.append("<introId>").append(data.get("introId"))
                    .append("</introId>");
            buffer.append("<introName>").append(data.get("introName"))
                    .append("</introName>");
        } else if (data.getTelegramID().equals("fi000404")) {
            // fi000404 and fi000406 render identical bodies ending in rates, fee and trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<fundType>").append(data.get("fundType"))
                    .append("</fundType>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<salesId>").append(data.get("salesId"))
                    .append("</salesId>");
            buffer.append("<salesName>").append(data.get("salesName"))
                    .append("</salesName>");
            buffer.append("<introId>").append(data.get("introId"))
                    .append("</introId>");
            buffer.append("<introName>").append(data.get("introName"))
                    .append("</introName>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<baseRate>").append(data.get("baseRate"))
                    .append("</baseRate>");
            buffer.append("<favorRate>").append(data.get("favorRate"))
                    .append("</favorRate>");
            buffer.append("<serviceFee>").append(data.get("serviceFee"))
                    .append("</serviceFee>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000405")) {
            // fi000405 ends at effectDate and sends no trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<currType>").append(data.get("currType"))
                    .append("</currType>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<salesId>").append(data.get("salesId"))
                    .append("</salesId>");
            buffer.append("<salesName>").append(data.get("salesName"))
                    .append("</salesName>");
            buffer.append("<introId>").append(data.get("introId"))
                    .append("</introId>");
            buffer.append("<introName>").append(data.get("introName"))
                    .append("</introName>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
        } else if (data.getTelegramID().equals("fi000406")) {
            // Element for element the same as fi000404.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<fundType>").append(data.get("fundType"))
                    .append("</fundType>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<salesId>").append(data.get("salesId"))
                    .append("</salesId>");
            buffer.append("<salesName>").append(data.get("salesName"))
                    .append("</salesName>");
            buffer.append("<introId>").append(data.get("introId"))
                    .append("</introId>");
            buffer.append("<introName>").append(data.get("introName"))
                    .append("</introName>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<baseRate>").append(data.get("baseRate"))
                    .append("</baseRate>");
            buffer.append("<favorRate>").append(data.get("favorRate"))
                    .append("</favorRate>");
            buffer.append("<serviceFee>").append(data.get("serviceFee"))
                    .append("</serviceFee>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000407")) {
            // fi000407 ends with payDate and code and sends no trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<currType>").append(data.get("currType"))
                    .append("</currType>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<salesId>").append(data.get("salesId"))
                    .append("</salesId>");
            buffer.append("<salesName>").append(data.get("salesName"))
                    .append("</salesName>");
            buffer.append("<introId>").append(data.get("introId"))
                    .append("</introId>");
            buffer.append("<introName>").append(data.get("introName"))
                    .append("</introName>");
            buffer.append("<payDate>").append(data.get("payDate"))
                    .append("</payDate>");
            buffer.append("<code>").append(data.get("code"))
                    .append("</code>");

        } else if (data.getTelegramID().equals("fi000408")) {
            // fi000408 extends the fi000406 fields with payDate, payDateS and code, then
            // trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<fundType>").append(data.get("fundType"))
                    .append("</fundType>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<salesId>").append(data.get("salesId"))
                    .append("</salesId>");
            buffer.append("<salesName>").append(data.get("salesName"))
                    .append("</salesName>");
            buffer.append("<introId>").append(data.get("introId"))
                    .append("</introId>");
            buffer.append("<introName>").append(data.get("introName"))
                    .append("</introName>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<baseRate>").append(data.get("baseRate"))
                    .append("</baseRate>");
            buffer.append("<favorRate>").append(data.get("favorRate"))
                    .append("</favorRate>");
            buffer.append("<serviceFee>").append(data.get("serviceFee"))
                    .append("</serviceFee>");

            buffer.append("<payDate>").append(data.get("payDate"))
                    .append("</payDate>");
            buffer.append("<payDateS>").append(data.get("payDateS"))
                    .append("</payDateS>");
            buffer.append("<code>").append(data.get("code"))
                    .append("</code>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000501")) {
            // fi000501 sends trnsType and a paginator.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsType>").append(data.get("trnsType"))
                    .append("</trnsType>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fi000502")) {
            // fi000502 sends trnsType and currency.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trnsType>").append(data.get("trnsType"))
                    .append("</trnsType>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
        } else if (data.getTelegramID().equals("fi000503")) {
            // fi000503 and fi000505 share these fields, and fi000505 adds bookDate. Neither
            // carries a trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<redeemAmnt>").append(data.get("redeemAmnt"))
                    .append("</redeemAmnt>");
            buffer.append("<redeemAcnt>").append(data.get("redeemAcnt"))
                    .append("</redeemAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<isContinue>").append(data.get("isContinue"))
                    .append("</isContinue>");
        } else if (data.getTelegramID().equals("fi000504")) {
            // fi000504 and fi000506 render identical bodies, ending with trnsToken and CDSCrate.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<redeemAmnt>").append(data.get("redeemAmnt"))
                    .append("</redeemAmnt>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<redeemAcnt>").append(data.get("redeemAcnt"))
                    .append("</redeemAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<redeemUnit>").append(data.get("redeemUnit"))
                    .append("</redeemUnit>");
            buffer.append("<trustFee>").append(data.get("trustFee"))
                    .append("</trustFee>");
            buffer.append("<isContinue>").append(data.get("isContinue"))
                    .append("</isContinue>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
            buffer.append("<CDSCrate>").append(data.get("CDSCrate"))
                    .append("</CDSCrate>");

        } else if (data.getTelegramID().equals("fi000505")) {
            // Same as fi000503 plus a trailing bookDate.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<redeemAmnt>").append(data.get("redeemAmnt"))
                    .append("</redeemAmnt>");
            buffer.append("<redeemAcnt>").append(data.get("redeemAcnt"))
                    .append("</redeemAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<isContinue>").append(data.get("isContinue"))
                    .append("</isContinue>");
            buffer.append("<bookDate>").append(data.get("bookDate"))
                    .append("</bookDate>");
        } else if (data.getTelegramID().equals("fi000506")) {
            // Element for element the same as fi000504.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<redeemAmnt>").append(data.get("redeemAmnt"))
                    .append("</redeemAmnt>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<redeemAcnt>").append(data.get("redeemAcnt"))
                    .append("</redeemAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<redeemUnit>").append(data.get("redeemUnit"))
                    .append("</redeemUnit>");
            buffer.append("<trustFee>").append(data.get("trustFee"))
                    .append("</trustFee>");
            buffer.append("<isContinue>").append(data.get("isContinue"))
                    .append("</isContinue>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
            buffer.append("<CDSCrate>").append(data.get("CDSCrate"))
                    .append("</CDSCrate>");
        } else if (data.getTelegramID().equals("fi000507")) {
            // fi000507 and fi000509 share these fields, and fi000509 adds bookDate.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<transAmount>").append(data.get("transAmount"))
                    .append("</transAmount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<inFundCode>").append(data.get("inFundCode"))
                    .append("</inFundCode>");
        } else if (data.getTelegramID().equals("fi000508")) {
            // fi000508 and fi000510 render identical bodies, with fee elements and trnsToken at
            // the end.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<outAmount>").append(data.get("outAmount"))
                    .append("</outAmount>");
            buffer.append("<outUnit>").append(data.get("outUnit"))
                    .append("</outUnit>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<payAccount>").append(data.get("payAccount"))
                    .append("</payAccount>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<inFundCode>").append(data.get("inFundCode"))
                    .append("</inFundCode>");
            buffer.append("<bankSrvFee>").append(data.get("bankSrvFee"))
                    .append("</bankSrvFee>");
            buffer.append("<fndComSrvFee>")
                    .append(data.get("fndComSrvFee"))
                    .append("</fndComSrvFee>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000509")) {
            // Same as fi000507 plus a trailing bookDate.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<transAmount>").append(data.get("transAmount"))
                    .append("</transAmount>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<inFundCode>").append(data.get("inFundCode"))
                    .append("</inFundCode>");
            buffer.append("<bookDate>").append(data.get("bookDate"))
                    .append("</bookDate>");
        } else if (data.getTelegramID().equals("fi000510")) {
            // Element for element the same as fi000508.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<outAmount>").append(data.get("outAmount"))
                    .append("</outAmount>");
            buffer.append("<outUnit>").append(data.get("outUnit"))
                    .append("</outUnit>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<payAccount>").append(data.get("payAccount"))
                    .append("</payAccount>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<inFundCode>").append(data.get("inFundCode"))
                    .append("</inFundCode>");
            buffer.append("<bankSrvFee>").append(data.get("bankSrvFee"))
                    .append("</bankSrvFee>");
            buffer.append("<fndComSrvFee>")
                    .append(data.get("fndComSrvFee"))
                    .append("</fndComSrvFee>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000511")) {
            // fi000511 carries up to three target funds as inFundCode1 to inFundCode3 and
            // transAmount1 to transAmount3. All six keys are read whether or not they are set.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<payAcnt>").append(data.get("payAcnt"))
                    .append("</payAcnt>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<inFundCode1>")
                    .append(data.get("inFundCode1"))
                    .append("</inFundCode1>");
            buffer.append("<inFundCode2>")
                    .append(data.get("inFundCode2"))
                    .append("</inFundCode2>");
            buffer.append("<inFundCode3>")
                    .append(data.get("inFundCode3"))
                    .append("</inFundCode3>");
            buffer.append("<transAmount1>")
                    .append(data.get("transAmount1"))
                    .append("</transAmount1>");
            buffer.append("<transAmount2>")
                    .append(data.get("transAmount2"))
                    .append("</transAmount2>");
            buffer.append("<transAmount3>")
                    .append(data.get("transAmount3"))
                    .append("</transAmount3>");
        } else if (data.getTelegramID().equals("fi000512")) {
            // fi000512 sends three numbered sets of amounts, units, fund codes and two fee kinds,
            // then trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<trustAcnt>").append(data.get("trustAcnt"))
                    .append("</trustAcnt>");
            buffer.append("<transCode>").append(data.get("transCode"))
                    .append("</transCode>");
            buffer.append("<fundCode>").append(data.get("fundCode"))
                    .append("</fundCode>");
            buffer.append("<investType>").append(data.get("investType"))
                    .append("</investType>");
            buffer.append("<currency>").append(data.get("currency"))
                    .append("</currency>");
            buffer.append("<inCurrency>").append(data.get("inCurrency"))
                    .append("</inCurrency>");
            buffer.append("<amount>").append(data.get("amount"))
                    .append("</amount>");
            buffer.append("<unit>").append(data.get("unit"))
                    .append("</unit>");
            buffer.append("<outAmount1>")
                    .append(data.get("outAmount1"))
                    .append("</outAmount1>");
            buffer.append("<outAmount2>")
                    .append(data.get("outAmount2"))
                    .append("</outAmount2>");
            buffer.append("<outAmount3>")
                    .append(data.get("outAmount3"))
                    .append("</outAmount3>");
            buffer.append("<outUnit1>")
                    .append(data.get("outUnit1"))
                    .append("</outUnit1>");
            buffer.append("<outUnit2>")
                    .append(data.get("outUnit2"))
                    .append("</outUnit2>");
            buffer.append("<outUnit3>")
                    .append(data.get("outUnit3"))
                    .append("</outUnit3>");
            buffer.append("<enrollDate>").append(data.get("enrollDate"))
                    .append("</enrollDate>");
            buffer.append("<effectDate>").append(data.get("effectDate"))
                    .append("</effectDate>");
            buffer.append("<payAccount>").append(data.get("payAccount"))
                    .append("</payAccount>");
            buffer.append("<redeemType>").append(data.get("redeemType"))
                    .append("</redeemType>");
            buffer.append("<inFundCode1>")
                    .append(data.get("inFundCode1"))
                    .append("</inFundCode1>");
            buffer.append("<inFundCode2>")
                    .append(data.get("inFundCode2"))
                    .append("</inFundCode2>");
            buffer.append("<inFundCode3>")
                    .append(data.get("inFundCode3"))
                    .append("</inFundCode3>");
            buffer.append("<bankSrvFee1>")
                    .append(data.get("bankSrvFee1"))
                    .append("</bankSrvFee1>");
            buffer.append("<bankSrvFee2>")
                    .append(data.get("bankSrvFee2"))
                    .append("</bankSrvFee2>");
            buffer.append("<bankSrvFee3>")
                    .append(data.get("bankSrvFee3"))
                    .append("</bankSrvFee3>");
            buffer.append("<fndComSrvFee1>")
                    .append(data.get("fndComSrvFee1"))
                    .append("</fndComSrvFee1>");
            buffer.append("<fndComSrvFee2>")
                    .append(data.get("fndComSrvFee2"))
                    .append("</fndComSrvFee2>");
            buffer.append("<fndComSrvFee3>")
                    .append(data.get("fndComSrvFee3"))
                    .append("</fndComSrvFee3>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000601")) {
            // The cast requires an FI000601 instance. The date range and the status and type
            // filters come from its public fields, while the paging values come from data.get.
            FI000601 fi = (FI000601) data;
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<startDate>").append(fi.startDate)
                    .append("</startDate>");
            buffer.append("<endDate>").append(fi.endDate)
                    .append("</endDate>");
            // The element names status and transType take their values from the fields
            // statusForRequest and transTypeForRequest.
            buffer.append("<status>")
                    .append(fi.statusForRequest).append("</status>");
            buffer.append("<transType>")
                    .append(fi.transTypeForRequest).append("</transType>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");
            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fi000602")) {
            // fi000602 sends reserveTransCode and trnsToken.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<reserveTransCode>").append(data.get("reserveTransCode"))
                    .append("</reserveTransCode>");
            buffer.append("<trnsToken>").append(data.get("trnsToken"))
                    .append("</trnsToken>");
        } else if (data.getTelegramID().equals("fi000603")) {
            // fi000603 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        } else if (data.getTelegramID().equals("fi000604")) {
            // fi000604 sends type, eduLevel and familyIncome, then appends the static risk-test
            // result markup.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<type>").append(data.get("type"))
                    .append("</type>");
            buffer.append("<eduLevel>")
                    .append(data.get("eduLevel")).append("</eduLevel>");
            buffer.append("<familyIncome>").append(data.get("familyIncome"))
                    .append("</familyIncome>");
            // RiskTestXmlBuilder.resultXml is shared static state appended raw. It must hold the
            // answers for this test before buildRequest runs, because its current value is sent
            // whatever it is.
            buffer.append(RiskTestXmlBuilder.resultXml);
        } else if (data.getTelegramID().equals("fi000605")) {
            // fi000605 sends the session customer ID and the paginator block.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
            buffer.append("<co:paginator>");
            buffer.append("<co:pageSize>").append(data.get("pageSize"))
                    .append("</co:pageSize>");
            buffer.append("<co:pageNumber>").append(data.get("pageNumber"))
                    .append("</co:pageNumber>");
            buffer.append("<co:sortColName>").append(data.get("sortColName"))
                    .append("</co:sortColName>");
            buffer.append("<co:sortDirection>")
                    .append(data.get("sortDirection"))
                    .append("</co:sortDirection>");

            buffer.append("</co:paginator>");
        } else if (data.getTelegramID().equals("fi000606")) {
            // fi000606 sends only the session customer ID.
            buffer.append("<co:custId>")
                    .append(SessionInfo.getInstance().getCustId()).append("</co:custId>");
        }

        // Appended for every ID, including unmatched ones, so the result always opens and closes
        // co:body exactly once.
        buffer.append("</co:body>");
        return buffer.toString();
    }

    /**
     * 電文的 SecurityType：憑證電文為 CA，OTP 電文為 OTP，其餘取目前 SSL/OTP 狀態的值。
     */
    private static String getSecurityType(String teleID) {
        // The comparison ignores case. It returns CA before SslotpState is read, so for f1000201
        // takePendingFirst is never called, although the CA table below would give the same type.
        if ("f1000201".toLowerCase().equals(teleID.toLowerCase())) {
            return SecurityType.CA.getCode();
        }
        // Read for every other ID, including CA and OTP IDs where the loops below replace it, so
        // this call happens once per request whichever type is returned.
        String type = SslotpState.getInstance().takePendingFirst();
        // CA
        for (String id : caTelegramIds) {
            // The match is on the whole ID with case ignored, so FD000101 and fd000101 both map to
            // CA.
            if (id.toLowerCase().equals(teleID.toLowerCase())) {
                type = SecurityType.CA.getCode();
                return type;
            }
        }
        // OTP
        for (String id : otpTelegramIds) {
            // Reached only when no CA entry matched, so an ID in both tables would get CA.
            if (id.toLowerCase().equals(teleID.toLowerCase())) {
                type = SecurityType.OTP.getCode();
                return type;
            }
        }
        // For IDs in neither table, the header carries whatever takePendingFirst returned,
        // unchanged.
        return type;
    }

    /**
     * 建立簽章
     */
    private static String buildSignature(String body, String telegramID, String rqid) {
        // The signature is non-empty only when the ID starts with a signPrefixes entry and both
        // session keys are non-empty. In every other case the signature element is sent empty.
        boolean sign = false;
        String signature;
        // The loop does not stop at the first match; later matches simply set the flag to true
        // again.
        for (String id : signPrefixes) {
            if (telegramID.startsWith(id)) {
                sign = true;
            }
        }
        if (!sign) {
            signature = "";
        } else {
            CGUtils util = new CGUtils();
            StringBuffer signBuffer = new StringBuffer();
            // The signed text is the request ID followed directly by the body, with no header. For
            // rqid R1 and a body starting <co:body, the signed string starts R1<co:body. getBytes
            // uses the platform default charset.
            signBuffer.append(rqid);
            signBuffer.append(body);

            // Both key strings come from SessionInfo at call time, so signing uses whatever keys
            // the session holds when the request is built.
            String priKey = SessionInfo.getInstance().getPrivateKey();
            String pk8 = SessionInfo.getInstance().getPk8Key();

            // An empty private key or PK8 key yields an empty signature instead of an error. A
            // null key would throw NullPointerException at equals.
            if (priKey.equals("") || pk8.equals("")) {
                signature = "";
            } else {
                // The keys are re-read from SessionInfo and joined to an empty string. The hash
                // type comes from the shared RsaKeyManager instance.
                byte[] signResult = util.PureSign("" + SessionInfo.getInstance().getPrivateKey(),
                        "" + SessionInfo.getInstance().getPk8Key(),
                        signBuffer.toString().getBytes(),
                        RsaKeyManager.getShared().getHashType());
                util.GetErrorCode();

                // A null result from PureSign becomes an empty signature. Otherwise the raw
                // signature bytes are sent Base64-encoded.
                if (signResult != null)
                    signature = Base64Utils.encode(signResult);
                else
                    signature = "";
            }
        }
        return signature;
    }

    /**
     * 建立request
     */
    public static String buildRequest(String rqid, String mobileNO, String locale, String appversion, String sessionId, IData data) {
        // The body is built once, before the header, so the signature computed below covers
        // exactly the text appended after the header.
        String body = buildBody(data);
        StringBuffer buffer = new StringBuffer();
        // A null sessionId falls back to the session's own ID, while an empty string is sent as
        // given.
        if (sessionId == null) {
            sessionId = SessionInfo.getInstance().getSessionId();
        }
        // The default namespace is the schema base with the telegram ID appended, so unprefixed
        // body elements resolve in that telegram's own namespace. The co prefix keeps one fixed
        // namespace across all telegrams.
        buffer.append("<co:MNBRequest xmlns=\"http://mnb.hitrust.com/service/schema/");
        buffer.append(data.getTelegramID());
        buffer.append("\" xmlns:co=\"http://mnb.hitrust.com/service/schema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        buffer.append("<co:reqHeader>");
        // The same rqid is prepended to the body when signing, so the header's request ID and the
        // signed text must use the same value.
        buffer.append("<co:rquId>").append(rqid).append("</co:rquId>");
        buffer.append("<co:sessionId>").append(sessionId).append("</co:sessionId>");
        buffer.append("<co:mobileNo>").append(mobileNO).append("</co:mobileNo>");
        // The ipAddress element is always sent empty.
        buffer.append("<co:ipAddress>").append("").append("</co:ipAddress>");
        buffer.append("<co:locale>").append(locale).append("</co:locale>");
        buffer.append("<co:appVersion>").append(appversion).append("</co:appVersion>");
        buffer.append("<co:plainText>").append(getPlainText(body)).append("</co:plainText>");
        // buildSignature receives the same body and rqid that are written into this request.
        buffer.append("<co:signature>").append(buildSignature(body, data.getTelegramID(), rqid)).append("</co:signature>");
        // Filled only for IDs that start with a certSnPrefixes entry, and with an empty value when
        // the session holds no SN.
        buffer.append("<co:certSN>").append(getCertSN(data.getTelegramID())).append("</co:certSN>");
        // getCommonName is applied to every request, signed or not, so the cn element carries the
        // session CN whenever one is set.
        buffer.append("<co:cn>").append(getCommonName()).append("</co:cn>");
        // getSecurityType calls takePendingFirst, except for f1000201, before the two lines below
        // call takePendingSecond and takePendingThird. The append order fixes the order of these
        // three reads.
        buffer.append("<co:SecurityType>").append(getSecurityType(data.getTelegramID())).append("</co:SecurityType>");
        // The element name ends in Password, so its value is masked in the logged copy but sent
        // as-is.
        buffer.append("<co:SecurityPassword>").append(SslotpState.getInstance().takePendingSecond()).append("</co:SecurityPassword>");
        // Acctoken does not match the masking pattern, so its value appears unmasked in the debug
        // log.
        buffer.append("<co:Acctoken>").append(SslotpState.getInstance().takePendingThird()).append("</co:Acctoken>");
        // osType is a fixed literal for every request.
        buffer.append("<co:osType>02</co:osType>");
        buffer.append("</co:reqHeader>");
        buffer.append(body);
        buffer.append("</co:MNBRequest>");

        // Logging happens only when AppConfig.getEnabled() is true. It writes a copy, leaving the
        // returned text unchanged.
        if (AppConfig.getEnabled()) {
            // The log entry starts with the telegram ID, for example f4000102_xml request,
            // followed by two blank lines and the XML.
            String info = data.getTelegramID() + "_xml request：\n\n";
            // mask password fields before logging
            String logged = buffer.toString().replaceAll(
                    "<((?:co:)?\\w*(?:[Pp]assword|Pswd))>[^<]*</\\1>", "<$1>***</$1>");
            // The masked copy replaces the content of any element whose tag name ends in password,
            // Password or Pswd, with or without the co prefix. The backreference makes the closing
            // tag match the opening one. For example,
            // <co:SecurityPassword>1234</co:SecurityPassword> is logged with *** in place of 1234.
            Debuk.WriteLine(VerifyConstants.verifyCode, info + logged);
        }
        // The string is rebuilt from the buffer, so the caller always receives the full unmasked
        // request.
        return buffer.toString();
    }

    private static String getPlainText(String body) {
        return "";
    }

    /**
     * 根據電文取得是否要傳遞憑證SN
     */
    private static String getCertSN(String telegramID) {
        // Uses the same prefix test as buildSignature, with startsWith and no early exit, but
        // against certSnPrefixes.
        boolean signed = false;
        for (String id : certSnPrefixes) {
            if (telegramID.startsWith(id)) {
                signed = true;
            }
        }
        String certSn;
        if (!signed) {
            certSn = "";

        } else {
            // A null session SN is sent as an empty element, never as the text null. The getter is
            // read twice.
            if (SessionInfo.getInstance().getCertSN() != null) {
                certSn = SessionInfo.getInstance().getCertSN();
            } else {
                certSn = "";
            }
        }
        return certSn;
    }

}
