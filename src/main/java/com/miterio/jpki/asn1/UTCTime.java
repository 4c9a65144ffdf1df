/*
 * Converts between java.util.Date and UTCTime content of the form YYMMDDhhmm, optional ss, then Z
 * or a signed hhmm offset. Creating from a Date encodes in GMT and keeps that Date in cachedDate.
 * Creating from a parser or raw bytes leaves the cache empty until getDate decodes the content,
 * normalising any offset to UTC. parseDate repeats the decoding of getDate without caching.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class UTCTime extends AbstractTime {
	/**
	 * Universal class, primitive, tag number 23.
	 */
	public static final Identifier TAG = new Identifier(0, false, 23);

	/**
	 * Null until the Date constructor sets it or getDate first decodes successfully.
	 */
	private Date cachedDate;

	private UTCTime(Identifier tag, Asn1Parser ap) throws Asn1ParseException, IOException {
		super(tag, ap, TAG);
	}

	public UTCTime(Asn1Parser ap) throws Asn1ParseException, IOException {
		super(ap, TAG);
	}

	private UTCTime(Asn1Parser ap, Identifier tag) throws Asn1ParseException, IOException {
		super(ap, tag);
	}

	public UTCTime(Date dt) {
		super(TAG, encodeDate(dt));
		// Keep the given Date, so getDate does not reparse the bytes just built.
		this.cachedDate = dt;
	}

	private UTCTime(byte[] value) {
		super(TAG, value);
	}

	/**
	 * The bytes are not checked here; malformed content only fails later, when getDate throws.
	 */
	public static UTCTime fromBytes(byte[] bytes) {
		return new UTCTime(bytes);
	}

	private static byte[] encodeDate(Date dt) {
		if (dt == null)
			throw new IllegalArgumentException();

		// Calendar fields are read in GMT so the encoded digits are UTC regardless of the JVM's
		// default zone.
		Calendar utc = Calendar.getInstance(GMT_ZONE);
		utc.setTime(dt);
		int year = utc.get(Calendar.YEAR);
		// Only two year digits are kept, e.g. 2024 becomes 24 and 1999 becomes 99. Decoding maps
		// 00 to 50 into the 2000s and 51 to 99 into the 1900s, so a round trip keeps the year only
		// from 1951 through 2050.
		if (year >= 2000)
			year -= 2000;
		else
			year -= 1900;
		int month = utc.get(Calendar.MONTH) + 1;
		int day = utc.get(Calendar.DAY_OF_MONTH);
		int hour = utc.get(Calendar.HOUR_OF_DAY);
		int minute = utc.get(Calendar.MINUTE);
		int second = utc.get(Calendar.SECOND);
		// Each digit plus 0x30 is its ASCII character and the last byte is 'Z', so the result is
		// always 13 bytes with seconds. For example, 5 March 2024 07:08:09 UTC becomes
		// "240305070809Z".
		return new byte[]{
			(byte)(((year / 10) + 0x30)),
			(byte)(((year % 10) + 0x30)),
			(byte)(((month / 10) + 0x30)),
			(byte)(((month % 10) + 0x30)),
			(byte)(((day / 10) + 0x30)),
			(byte)(((day % 10) + 0x30)),
			(byte)(((hour / 10) + 0x30)),
			(byte)(((hour % 10) + 0x30)),
			(byte)(((minute / 10) + 0x30)),
			(byte)(((minute % 10) + 0x30)),
			(byte)(((second / 10) + 0x30)),
			(byte)(((second % 10) + 0x30)),
			(byte)0x5a
		};
	}

	private static Date parseDate(byte[] value) {
		int year = (Character.digit((char)value[0], 10) * 10) +
				(Character.digit((char)value[1], 10));

		// Two-digit year pivot: "50" means 2050, "51" means 1951.
		if (year <= 50) {
			year += 2000;
		} else {
			year += 1900;
		}

		int month = (Character.digit((char)value[2], 10) * 10) + Character.digit((char)value[3], 10);
		int day = (Character.digit((char)value[4], 10) * 10) + Character.digit((char)value[5], 10);
		int hour = (Character.digit((char)value[6], 10) * 10) + Character.digit((char)value[7], 10);
		int minute = (Character.digit((char)value[8], 10) * 10) + Character.digit((char)value[9], 10);
		int second = 0;
		int index = 0;
		// Lengths 13 and 17 (Z or a signed hhmm offset after the seconds) include seconds. Any
		// other length is read as having none, so the zone designator is looked for at index 10
		// instead of 12.
		if ((value.length == 13) || (value.length == 17)) {
			second = (Character.digit((char)value[10], 10) * 10) + Character.digit((char)value[11], 10);
			index = 12;
		} else {
			index = 10;
		}
		// Days up to 31 pass for every month, and the Calendar, lenient by default, then rolls
		// e.g. 30 February into March.
		if ((month <= 0) || (month > 12))
			throw new ASN1FormatException(new String(value));
		if ((day <= 0) || (day > 31))
			throw new ASN1FormatException(new String(value));
		if (hour >= 24)
			throw new ASN1FormatException(new String(value));
		if (minute >= 60)
			throw new ASN1FormatException(new String(value));
		if (second >= 60)
			throw new ASN1FormatException(new String(value));
		int hourOffset;
		int minOffset;
		// The offset is undone to reach UTC, e.g. "2403050708+0130" gives hourOffset -1 and
		// minOffset -30, so 07:08 local becomes 05:38 UTC. With '-' the offset is added instead.
		switch((char)value[index]) {
		case 'Z':
			hourOffset = 0;
			minOffset = 0;
			break;
		case '-':
		case '+':
			hourOffset = (Character.digit((char)value[index + 1], 10) * 10) + Character.digit((char)value[index + 2], 10);
			minOffset = (Character.digit((char)value[index + 3], 10) * 10) + Character.digit((char)value[index + 4], 10);
			if (hourOffset > 12)
				throw new ASN1FormatException(new String(value));
			if (minOffset > 60)
				throw new ASN1FormatException(new String(value));
			if (value[index] == (byte)'+') {
				hourOffset = -hourOffset;
				minOffset = -minOffset;
			}
			break;
		default:
			throw new ASN1FormatException(new String(value));
		}
		Calendar cal = Calendar.getInstance(GMT_ZONE);
		// Calendar months start at 0, hence month - 1.
		cal.set(year, month - 1, day, hour, minute, second);
		cal.set(Calendar.ERA, GregorianCalendar.AD);
		// Without clearing milliseconds the Calendar would keep the current time's milliseconds,
		// and equal content could yield unequal Dates.
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.HOUR, hourOffset);
		cal.add(Calendar.MINUTE, minOffset);
		return cal.getTime();
	}

	public final Identifier getTag() {
		return TAG;
	}

	/**
	 * Does the same decoding as parseDate, but only once. The result is cached, so later calls
	 * return the same Date instance.
	 */
	public final Date getDate() {
		if (cachedDate == null) {
			int year;
			int month;
			int day;
			int hour;
			int minute;
			int second;
			int hourOffset;
			int minOffset;
			// Content shorter than its fields need makes the index reads throw
			// ArrayIndexOutOfBoundsException rather than ASN1FormatException.
			byte[] value = this.getContent();
			year = (Character.digit((char)value[0], 10) * 10) + (Character.digit((char)value[1], 10));
			if (year <= 50) {
				year += 2000;
			} else {
				year += 1900;
			}
			month = (Character.digit((char)value[2], 10) * 10) + Character.digit((char)value[3], 10);
			day = (Character.digit((char)value[4], 10) * 10) + Character.digit((char)value[5], 10);
			hour = (Character.digit((char)value[6], 10) * 10) + Character.digit((char)value[7], 10);
			minute = (Character.digit((char)value[8], 10) * 10) + Character.digit((char)value[9], 10);
			int index = 0;
			if ((value.length == 13) || (value.length == 17)) {
				second = (Character.digit((char)value[10], 10) * 10) + Character.digit((char)value[11], 10);
				index = 12;
			} else {
				second = 0;
				index = 10;
			}
			if ((month <= 0) || (month > 12))
				throw new ASN1FormatException(new String(value));
			if ((day <= 0) || (day > 31))
				throw new ASN1FormatException(new String(value));
			if (hour >= 24)
				throw new ASN1FormatException(new String(value));
			if (minute >= 60)
				throw new ASN1FormatException(new String(value));
			if (second >= 60)
				throw new ASN1FormatException(new String(value));
			switch((char)value[index]) {
			case 'Z':
				hourOffset = 0;
				minOffset = 0;
				break;
			case '-':
			case '+':
				hourOffset = (Character.digit((char)value[index + 1], 10) * 10) + Character.digit((char)value[index + 2], 10);
				minOffset = (Character.digit((char)value[index + 3], 10) * 10) + Character.digit((char)value[index + 4], 10);
				if (hourOffset > 12)
					throw new ASN1FormatException(new String(value));
				if (minOffset > 60)
					throw new ASN1FormatException(new String(value));
				if (value[index] == (byte)'+') {
					hourOffset = -hourOffset;
					minOffset = -minOffset;
				}
				break;
			default:
				throw new ASN1FormatException(new String(value));
			}
			Calendar cal = Calendar.getInstance(GMT_ZONE);
			cal.set(year, month - 1, day, hour, minute, second);
			cal.set(Calendar.ERA, GregorianCalendar.AD);
			cal.set(Calendar.MILLISECOND, 0);
			cal.add(Calendar.HOUR, hourOffset);
			cal.add(Calendar.MINUTE, minOffset);
			cachedDate = cal.getTime();
		}
		return cachedDate;
	}
}
