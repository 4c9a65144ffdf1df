/*
 * Represents an ASN.1 GeneralizedTime whose content is ASCII digits for year, month, day, hour,
 * minute and optional seconds, followed by Z or a +hhmm/-hhmm offset. encodeTime writes a Date out
 * in GMT. Content from the parser or from fromBytes is turned into a Date by getDate on first use
 * and cached in the time field. The constructor taking a Date fills that cache directly, so
 * objects built that way are never parsed.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class GeneralizedTime extends AbstractTime {

	public static final Identifier TAG;
	private Date time;

	public GeneralizedTime(Identifier tag, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	public GeneralizedTime(Asn1Parser parser) throws Asn1ParseException,
			IOException {
		super(parser, TAG);
	}

	public GeneralizedTime(Asn1Parser parser, Identifier expectedTag)
			throws Asn1ParseException, IOException {
		super(parser, expectedTag);
	}

	public GeneralizedTime(Date time) {
		super(TAG, encodeTime(time));
		this.time = time;
	}

	private GeneralizedTime(byte[] octets) {
		super(TAG, octets);
	}

	public static GeneralizedTime fromBytes(byte[] bytes) {
		return new GeneralizedTime(bytes);
	}

	// encodes as YYYYMMDDHHMMSSZ in GMT
	private static byte[] encodeTime(Date date) {
		if (date == null)
			throw new IllegalArgumentException();
		// Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
		// MINUTE and SECOND; MONTH counts from 0, hence the + 1.
		Calendar calendar = Calendar.getInstance(GMT_ZONE);
		calendar.setTime(date);
		int year = calendar.get(1);
		int month = calendar.get(2) + 1;
		int day = calendar.get(5);
		int hour = calendar.get(11);
		int minute = calendar.get(12);
		int second = calendar.get(13);
		byte result[] = new byte[15];
		// Each digit is its value plus 48, the code of '0'. The year is written as four digits, so
		// a year below 1000 gets leading zeros and one above 9999 puts a non-digit in the first
		// octet.
		result[0] = (byte) ((year / 1000) + 48);
		result[1] = (byte) (year % 1000 / 100 + 48);
		result[2] = (byte) (year % 100 / 10 + 48);
		result[3] = (byte) (year % 10 + 48);
		result[4] = (byte) (month / 10 + 48);
		result[5] = (byte) (month % 10 + 48);
		result[6] = (byte) (day / 10 + 48);
		result[7] = (byte) (day % 10 + 48);
		result[8] = (byte) (hour / 10 + 48);
		result[9] = (byte) (hour % 10 + 48);
		result[10] = (byte) (minute / 10 + 48);
		result[11] = (byte) (minute % 10 + 48);
		result[12] = (byte) (second / 10 + 48);
		result[13] = (byte) (second % 10 + 48);
		// 90 is 'Z', marking GMT.
		result[14] = 90;
		return result;
	}

	private static Date parseTime(byte[] octets) {
		int year = Character.digit((char) octets[0], 10) * 1000
				+ Character.digit((char) octets[1], 10) * 100
				+ Character.digit((char) octets[2], 10) * 10
				+ Character.digit((char) octets[3], 10);
		int month = Character.digit((char) octets[4], 10) * 10
				+ Character.digit((char) octets[5], 10);
		int day = Character.digit((char) octets[6], 10) * 10
				+ Character.digit((char) octets[7], 10);
		int hour = Character.digit((char) octets[8], 10) * 10
				+ Character.digit((char) octets[9], 10);
		int minute = Character.digit((char) octets[10], 10) * 10
				+ Character.digit((char) octets[11], 10);
		int second = 0;
		int i = 12;
		// Lengths 15 and 19 carry seconds, as YYYYMMDDHHMMSS followed by Z or by a five-character
		// offset. Any other length takes seconds as 0 and expects the zone marker at index 12.
		switch (octets.length) {
		case 15:
		case 19:
			second = Character.digit((char) octets[12], 10) * 10
					+ Character.digit((char) octets[13], 10);
			i = 14;
			break;
		default:
			second = 0;
			i = 12;
			break;
		}
		// Character.digit returns -1 for a non-digit, which can push a field out of range so that
		// it is rejected here.
		if (month <= 0 || month > 12 || day <= 0 || day > 31 || hour >= 24
				|| minute >= 60 || second >= 60)
			throw new ASN1FormatException(new String(octets));
		int minuteOffset;
		int hourOffset;
		// 43 is '+', 45 is '-' and 90 is 'Z'; any other octet in this position raises
		// ASN1FormatException.
		switch ((char) octets[i]) {
		case 43:
		case 45:
			hourOffset = Character.digit((char) octets[i + 1], 10) * 10
					+ Character.digit((char) octets[i + 2], 10);
			minuteOffset = Character.digit((char) octets[i + 3], 10) * 10
					+ Character.digit((char) octets[i + 4], 10);
			if (hourOffset >= 12 || minuteOffset >= 60)
				throw new ASN1FormatException(new String(octets));
			// A + offset is subtracted to reach GMT and a - offset is added, so 1200+0130 becomes
			// 10:30 GMT.
			if (octets[i] == 43) {
				minuteOffset = -minuteOffset;
				hourOffset = -hourOffset;
			}
			break;
		case 90:
			hourOffset = 0;
			minuteOffset = 0;
			break;
		default:
			throw new ASN1FormatException(new String(octets));
		}
		Calendar calendar = Calendar.getInstance(GMT_ZONE);
		calendar.set(year, month - 1, day, hour, minute, second);
		// Field 0 is ERA and 1 is AD.
		calendar.set(0, 1);
		calendar.add(10, hourOffset);
		calendar.add(12, minuteOffset);
		// Clears the milliseconds that getInstance took from the current time, since set does not
		// touch them, so equal content yields equal Dates.
		calendar.set(14, 0);
		return calendar.getTime();
	}

	@Override
	public final Identifier getTag() {
		return TAG;
	}

	/**
	 * Parses the content into a Date once and caches it, using the same
	 * rules as parseTime.
	 */
	@Override
	public final Date getDate() {
		if (time == null) {
			byte[] octets = getContent();
			int year = Character.digit((char) octets[0], 10) * 1000
					+ Character.digit((char) octets[1], 10) * 100
					+ Character.digit((char) octets[2], 10) * 10
					+ Character.digit((char) octets[3], 10);
			int month = Character.digit((char) octets[4], 10) * 10
					+ Character.digit((char) octets[5], 10);
			int day = Character.digit((char) octets[6], 10) * 10
					+ Character.digit((char) octets[7], 10);
			int hour = Character.digit((char) octets[8], 10) * 10
					+ Character.digit((char) octets[9], 10);
			int minute = Character.digit((char) octets[10], 10) * 10
					+ Character.digit((char) octets[11], 10);
			int second = 0;
			int i = 12;
			switch (octets.length) {
			case 15:
			case 19:
				second = Character.digit((char) octets[12], 10) * 10
						+ Character.digit((char) octets[13], 10);
				i = 14;
				break;
			default:
				second = 0;
				i = 12;
				break;
			}
			if (month <= 0 || month > 12 || day <= 0 || day > 31 || hour >= 24
					|| minute >= 60 || second >= 60)
				throw new ASN1FormatException(new String(octets));
			int minuteOffset;
			int hourOffset;
			// Same markers as in parseTime, written here as the characters '+' and 'Z' for the
			// literal cases.
			switch ((char) octets[i]) {
			case 43:
			case 45:
				hourOffset = Character.digit((char) octets[i + 1], 10) * 10
						+ Character.digit((char) octets[i + 2], 10);
				minuteOffset = Character.digit((char) octets[i + 3], 10) * 10
						+ Character.digit((char) octets[i + 4], 10);
				if (hourOffset >= 12 || minuteOffset >= 60)
					throw new ASN1FormatException(new String(octets));
				if (octets[i] == '+') {
					minuteOffset = -minuteOffset;
					hourOffset = -hourOffset;
				}
				break;
			case 'Z':
				hourOffset = 0;
				minuteOffset = 0;
				break;
			default:
				throw new ASN1FormatException(new String(octets));
			}
			Calendar calendar = Calendar.getInstance(GMT_ZONE);
			calendar.set(year, month - 1, day, hour, minute, second);
			calendar.set(0, 1);
			// Field 10 is HOUR and 12 is MINUTE. Adding to them rolls the date over as needed, so
			// 0030+0100 lands at 23:30 on the previous day.
			calendar.add(10, hourOffset);
			calendar.add(12, minuteOffset);
			calendar.set(14, 0);
			time = calendar.getTime();
		}
		return time;
	}

	static {
		TAG = new Identifier(0, false, 24);
	}
}
