/*
 * Formats dates and times as display text, and converts between Gregorian years and ROC years,
 * which are the Gregorian year minus 1911. parseCalendar first turns an ROC "yyyMMdd" text into
 * ISO form through rocDateToIso, then parses it. The range helpers getLastWeekRange and
 * getDateRangeFromOffset pass both ends through normalizeDate, which reduces each Date to
 * midnight. The later alias methods only delegate to formatDate, formatDateTime or
 * formatSlashDate. There is no shared state: every method is static and creates its own
 * SimpleDateFormat on each call.
 */
package com.drateto.android.bk.tcb.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vc.android.security.component.diagnostics.Debuk;

public class DateFormatter {
	/**
	 * Takes a Calendar.DAY_OF_WEEK value, where 1 is Sunday and 7 is Saturday; any other number
	 * returns null.
	 */
	public static String toChineseWeekday(int dayOfWeek) {
		String day = null;
		switch (dayOfWeek) {
		case 1:
			day = "週日";
			break;
		case 2:
			day = "週一";
			break;
		case 3:
			day = "週二";
			break;
		case 4:
			day = "週三";
			break;
		case 5:
			day = "週四";
			break;
		case 6:
			day = "週五";
			break;
		case 7:
			day = "週六";
			break;
		}
		return day;
	}

	/**
	 * Expects at least six characters as yyyyMM: "202401" gives "2024年01月" in Chinese form, or
	 * "2024/01" otherwise.
	 */
	public static String formatYearMonth(String yyyyMM, boolean useChineseFormat) {
		StringBuffer bf = new StringBuffer();
		if (useChineseFormat) {
			bf.append(yyyyMM.substring(0, 4)).append("年").append(yyyyMM.substring(4, 6)).append("月");
		} else {
			bf.append(yyyyMM.substring(0, 4)).append("/").append(yyyyMM.substring(4, 6));
		}
		return bf.toString();
	}

	public static String formatSlashDate(Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(cal.getTimeInMillis());
		StringBuffer bf = new StringBuffer();
		bf.append(sdf.format(date));
		return bf.toString();
	}

	public static String formatDashDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.TRADITIONAL_CHINESE);
		return sdf.format(date);
	}

	/**
	 * When parsing fails, including when rocDateToIso returns "" for a short input, the message
	 * goes to Debuk.WriteLine and the returned Calendar still holds the current time from
	 * getInstance.
	 */
	public static Calendar parseCalendar(String dateString) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(df.parse(rocDateToIso(dateString)));
		} catch (ParseException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		return cal;
	}

	public static Date[] getLastWeekRange() {
		// Dividing by 1000 drops the milliseconds before seven days of seconds are subtracted;
		// normalizeDate then cuts both ends to midnight anyway.
		long sVal = ((System.currentTimeMillis() / 1000) - 7 * 24 * 60 * 60) * 1000;
		Date startDate = new Date(sVal);
		startDate = normalizeDate(startDate);
		sVal = System.currentTimeMillis();
		Date endDate = new Date(sVal);
		endDate = normalizeDate(endDate);
		Date[] fromtoDates = new Date[2];
		fromtoDates[0] = startDate;
		fromtoDates[1] = endDate;
		return fromtoDates;
	}

	/**
	 * The start is today shifted by the given year and month offsets, plus one day; for example
	 * (0, -1) on 2024/03/15 gives 2024/02/16, and the end is today, both at midnight.
	 */
	public static Date[] getDateRangeFromOffset(int year, int month) {
		Date endDate;
		Date startDate;
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, year);
		cal.add(Calendar.MONTH, month);
		cal.add(Calendar.DATE, 1);
		startDate = cal.getTime();
		startDate = normalizeDate(startDate);
		endDate = new Date(System.currentTimeMillis());
		endDate = normalizeDate(endDate);
		Date[] fromtoDates = new Date[2];
		fromtoDates[0] = startDate;
		fromtoDates[1] = endDate;
		return fromtoDates;
	}

	/**
	 * "1130105" gives 113 + 1911 = 2024, so "2024-01-05". The day is taken as everything after
	 * index 5; inputs shorter than seven characters give "".
	 */
	public static String rocDateToIso(String dateString) {
		StringBuffer bf = new StringBuffer();
		if (dateString.length() >= 7) {
			bf.append(Integer.parseInt(dateString.substring(0, 3)) + 1911).append("-")
					.append(dateString.substring(3, 5)).append("-").append(dateString.substring(5));
		}
		return bf.toString();
	}

	public static String formatIsoDate(Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(cal.getTimeInMillis());
		StringBuffer bf = new StringBuffer();
		bf.append(sdf.format(date));
		return bf.toString();
	}

	/**
	 * "2024-01-05" becomes 20240105, and 20240105 - 19110000 = 1130105, returned as the text
	 * "1130105".
	 */
	public static String toRocDateNumber(Date date) {
		return "" + (Integer.parseInt(formatDashDate(date).replace("-", "").replace("/", "").replace(" ", ""))
				- 19110000L);
	}

	/**
	 * "1,15" gives "1日,15日"; an empty text splits into one empty element and gives "日".
	 */
	public static String toDayList(String days) {
		String[] dayArray = days.split(",");
		StringBuffer bf = new StringBuffer();
		for (int i = 0; i < dayArray.length; i++) {
			if (i == dayArray.length - 1) {
				bf.append(dayArray[i]).append("日");
			} else {
				bf.append(dayArray[i]).append("日,");
			}
		}
		return bf.toString();
	}

	public static String formatChineseDate(Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = new Date(cal.getTimeInMillis());
		StringBuffer bf = new StringBuffer();
		bf.append(sdf.format(date));
		return bf.toString();
	}

	/**
	 * Formatting to yyyy-MM-dd and parsing back drops the time of day, so the result is midnight
	 * of that day in the default time zone; if parsing fails, null is returned.
	 */
	public static Date normalizeDate(Date nonOriginDate) {
		String dateString;
		Date normalizedDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.TRADITIONAL_CHINESE);
		dateString = DateFormatter.formatDashDate(nonOriginDate);
		try {
			normalizedDate = sdf.parse(dateString);
		} catch (ParseException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		return normalizedDate;
	}

	/**
	 * "130405" gives "13:04:05"; anything after the fourth character becomes the seconds part, and
	 * texts shorter than six are returned unchanged.
	 */
	public static String formatTime(String timeString) {
		if (timeString.length() >= 6) {
			StringBuffer bf = new StringBuffer();
			bf.append(timeString.substring(0, 2)).append(":").append(timeString.substring(2, 4)).append(":")
					.append(timeString.substring(4));
			return bf.toString();
		} else {
			return timeString;
		}
	}

	public static String formatSlashDateWithWeekday(Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(cal.getTimeInMillis());
		StringBuffer bf = new StringBuffer();
		bf.append(sdf.format(date));
		bf.append(" ").append(DateFormatter.toChineseWeekday(cal.get(Calendar.DAY_OF_WEEK)));
		return bf.toString();
	}

	/**
	 * "0105" gives "01/05": the last two characters become the day, and everything before them
	 * becomes the month.
	 */
	public static String formatDayWithSlash(String day) {
		StringBuffer bf = new StringBuffer();
		bf.append(day.substring(0, day.length() - 2)).append("/").append(day.substring(day.length() - 2, day.length()));
		return bf.toString();
	}

	/**
	 * "1130105130405" gives "113/01/05 13:04:05", and "1130105" gives "113/01/05 " with a trailing
	 * space. Inputs longer than 8 characters need at least 13.
	 */
	public static String formatRocDateTime(String dateTime) {
		if (dateTime != null && dateTime.length() != 0) {
			StringBuffer bf = new StringBuffer();
			bf.append(dateTime.substring(0, 3)).append("/").append(dateTime.substring(3, 5)).append("/")
					.append(dateTime.substring(5, 7)).append(" ");
			if (dateTime.length() > 8)
				bf.append(dateTime.substring(7, 9)).append(":").append(dateTime.substring(9, 11)).append(":")
						.append(dateTime.substring(11, 13));
			return bf.toString();
		} else {
			return "";
		}
	}

	/**
	 * Unlike formatRocDateTime, the date part is only added when there are at least seven
	 * characters, so a shorter non-empty text gives "".
	 */
	public static String formatRocDateTimeSafe(String dateTime) {
		StringBuffer bf = new StringBuffer();
		if (dateTime != null && !dateTime.equals("")) {
			if (dateTime.length() >= 7)
				bf.append(dateTime.substring(0, 3)).append("/").append(dateTime.substring(3, 5)).append("/")
						.append(dateTime.substring(5, 7)).append(" ");
			if (dateTime.length() > 8)
				bf.append(dateTime.substring(7, 9)).append(":").append(dateTime.substring(9, 11)).append(":")
						.append(dateTime.substring(11, 13));
			return bf.toString();
		} else {
			return "";
		}
	}

	/**
	 * The separators and 年月日 are removed before subtracting: "2024年01月05日" gives 20240105 -
	 * 19110000 = 1130105.
	 */
	public static String toRocDigits(String dateString) {
		return "" + (Integer.parseInt(dateString.replace("-", "").replace("/", "").replace(" ", "").replace("年", "")
				.replace("月", "").replace("日", "")) - 19110000L);
	}

	public static String formatTimeColon(String timeString) {
		// The length check is made on the text before slashes and spaces are removed, so the
		// cleaned text must still have at least four characters.
		if (timeString != null && timeString.length() > 5) {
			String purified = timeString.replace("/", "").replace(" ", "");
			timeString = new StringBuilder(purified.substring(0, 2)).append(":").append(purified.substring(2, 4))
					.append(":").append(purified.substring(4, purified.length())).toString();
		}
		return timeString;
	}

	/**
	 * "20240105 1304" is cleaned to "202401051304" and gives "113/01/05  1304", with two spaces
	 * before the time remainder.
	 */
	public static String formatRocSlashDate(String rocDate) {
		String purified = rocDate.replace("/", "").replace(" ", "");
		rocDate = new StringBuilder().append(Integer.parseInt(purified.substring(0, 4)) - 1911).append("/")
				.append(purified.substring(4, 6)).append("/").append(purified.substring(6, 8)).append("  ")
				.append(purified.substring(8, purified.length())).toString();
		return rocDate;
	}

	public static String formatGregorianSlash(String date) {
		String purified = date.replace("/", "").replace(" ", "");
		String mainDate = new StringBuilder().append(purified.substring(0, 4)).append("/")
				.append(purified.substring(4, 6)).append("/").append(purified.substring(6)).toString();
		return mainDate;
	}

	/**
	 * "2024/01/05" is cleaned to "20240105", and the year 2024 - 1911 gives "1130105".
	 */
	public static String formatRocYearPrefix(String date) {
		String purified = date.replace("/", "").replace(" ", "");
		String mainDate = new StringBuilder()
				.append(Integer.parseInt(purified.substring(0, 4)) - 1911)
				.append(purified.substring(4, purified.length())).toString();
		return mainDate;
	}

	/**
	 * "113/01/05" is cleaned to "1130105" and reformatted to "113/01/05"; a cleaned text shorter
	 * than seven characters is returned without separators.
	 */
	public static String formatRocShortDate(String date) {
		String purified = date.replace("/", "").replace(" ", "");
		if (purified.length() >= 7) {
			purified = new StringBuilder().append(purified.substring(0, 3)).append("/").append(purified.substring(3, 5))
					.append("/").append(purified.substring(5, 7)).toString();
		}
		return purified;
	}

	public static String formatRocDateTimeNonEmpty(String dateTime) {
		if (dateTime != null && !dateTime.equals("")) {
			StringBuffer bf = new StringBuffer();
			bf.append(dateTime.substring(0, 3)).append("/").append(dateTime.substring(3, 5)).append("/")
					.append(dateTime.substring(5, 7)).append(" ");
			if (dateTime.length() > 8)
				bf.append(dateTime.substring(7, 9)).append(":").append(dateTime.substring(9, 11)).append(":")
						.append(dateTime.substring(11, 13));
			return bf.toString();
		} else {
			return "";
		}
	}

	/**
	 * The length test uses the original text, separators included. Colons are kept, so "2024/01/05
	 * 13:04:05" cleans to "2024010513:04:05" and gives "113/01/05 13:04:05"; shorter texts come
	 * back cleaned only.
	 */
	public static String formatRocDateWithTime(String date) {
		String purified = date.replace("/", "").replace(" ", "");
		if (date.length() > 12) {
			date = new StringBuilder()
					.append(Integer.parseInt(purified.substring(0, 4)) - 1911)
					.append("/")
					.append(purified.substring(4, 6))
					.append("/")
					.append(purified.substring(6, 8))
					.append(" ")
					.append(purified
							.substring(8, purified.length())).toString();
		} else {
			date = purified;
		}
		return date;
	}

	/**
	 * "2024/01/05" is longer than seven characters and gives "113/01/05 ", keeping only the date
	 * and a trailing space.
	 */
	public static String formatRocDateWithSpace(String dateString) {
		String purified = dateString.replace("/", "").replace(" ", "");
		if (dateString.length() > 7) {
			dateString = new StringBuilder()
					.append(Integer.parseInt(purified.substring(0, 4)) - 1911)
					.append("/")
					.append(purified.substring(4, 6))
					.append("/")
					.append(purified.substring(6, 8))
					.append(" ").toString();
		} else {
			dateString = purified;
		}
		return dateString;
	}

	public static String formatRocDateTimeAlt(String dateTime) {
		StringBuffer bf = new StringBuffer();
		if (dateTime == null || dateTime.equals("")) {
			return "";
		} else {
			bf.append(dateTime.substring(0, 3)).append("/").append(dateTime.substring(3, 5)).append("/")
					.append(dateTime.substring(5, 7)).append(" ");
			if (dateTime.length() > 8)
				bf.append(dateTime.substring(7, 9)).append(":").append(dateTime.substring(9, 11)).append(":")
						.append(dateTime.substring(11, 13));
			return bf.toString();
		}
	}

	public static String formatRocDateTimeBounded(String dateTime) {
		StringBuffer bf = new StringBuffer();
		if (dateTime == null || dateTime.equals("")) {
			return "";
		} else {
			bf.append(dateTime.substring(0, 3)).append("/").append(dateTime.substring(3, 5)).append("/")
					.append(dateTime.substring(5, 7)).append(" ");
			// The time is added only for lengths 9 to 14; longer texts keep just the date and a
			// trailing space.
			if (dateTime.length() > 8 && dateTime.length() < 15) {
				bf.append(dateTime.substring(7, 9)).append(":").append(dateTime.substring(9, 11)).append(":")
						.append(dateTime.substring(11, 13));
			}
			return bf.toString();
		}
	}

	/**
	 * Length 13 is read as ROC yyyMMddHHmmss and length 14 as Gregorian yyyyMMddHHmmss, so
	 * "20240105130405" gives "2024/01/05 13:04:05"; other lengths are returned unchanged.
	 */
	public static String formatRocDateFlexible(String dateTime) {
		StringBuffer bf = new StringBuffer();
		if (dateTime == null || dateTime.equals("")) {
			dateTime = "";
		} else if (dateTime.length() == 13) {
			dateTime = formatRocDateTimeBounded(dateTime);
		} else if (dateTime.length() == 14) {
			bf.append(dateTime.substring(0, 4)).append("/").append(dateTime.substring(4, 6)).append("/")
					.append(dateTime.substring(6, 8)).append(" ");
			if (dateTime.length() > 8 && dateTime.length() < 15) {
				bf.append(dateTime.substring(8, 10)).append(":").append(dateTime.substring(10, 12)).append(":")
						.append(dateTime.substring(12, 14));
			}
			dateTime = bf.toString();
		}
		return dateTime;
	}

	public static String convertRocYearSlash(String date) {
		String dateAppedString = date.trim();
		// Converts only when the first slash is at index 4: "2024/01/05" gives "113/01/05", while
		// "113/01/05" stays as it is.
		if (dateAppedString.contains("/") && dateAppedString.indexOf("/") == 4) {
			String rocYear = "" + (Integer.parseInt(dateAppedString.substring(0, 4)) - 1911);
			dateAppedString = String.format("%s%s", rocYear, dateAppedString.substring(4));
		}
		return dateAppedString;
	}

	/**
	 * "1130105" gives "113/01/05", and "0990105" gives "99/01/05" because one leading zero is
	 * dropped. Inputs shorter than five characters give "".
	 */
	public static String formatRocSlashTrimmed(String yyyyMMdd) {
		String formatted = "";
		if (yyyyMMdd.length() >= 5) {
			formatted = new StringBuilder()
					.append(yyyyMMdd.substring(0, 3)).append("/")
					.append(yyyyMMdd.substring(3, 5)).append("/")
					.append(yyyyMMdd.substring(5)).toString();
		}
		if (formatted.startsWith("0")) {
			formatted = formatted.substring(1);
		}
		return formatted;
	}

	/**
	 * "11301" gives "113/01", and "09912" gives "99/12" after the leading zero is dropped.
	 */
	public static String formatRocSlashNoDay(String date) {
		String formatted = "";
		if (date.length() >= 5) {
			formatted = new StringBuilder()
					.append(date.substring(0, 3)).append("/")
					.append(date.substring(3, date.length())).toString();
		}
		if (formatted.startsWith("0")) {
			formatted = formatted.substring(1);
		}
		return formatted;
	}

	/**
	 * A date text for display with slashes: "20240105" gives "2024/01/05", the ROC "1130105" gives
	 * "113/01/05", and "2024-01-05" or "2024-01-05T03:04:05" give "2024/01/05". Other texts are
	 * shown as they are; null gives "".
	 */
	public static String formatDate(String date) {
		if (date == null) {
			return "";
		}
		String trimmed = date.trim();
		// The eight-digit Gregorian pattern is checked before the seven-digit ROC one; an
		// exact-length match is needed, so the two cases never overlap.
		if (trimmed.matches("\\d{8}")) {
			return trimmed.substring(0, 4) + "/" + trimmed.substring(4, 6) + "/" + trimmed.substring(6);
		}
		if (trimmed.matches("\\d{7}")) {
			return trimmed.substring(0, 3) + "/" + trimmed.substring(3, 5) + "/" + trimmed.substring(5);
		}
		// Only the first ten characters are kept, so any time part after the date is dropped.
		if (trimmed.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
			return trimmed.substring(0, 10).replace("-", "/");
		}
		return trimmed;
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy/MM/dd").format(date);
	}

	public static String formatDate(Calendar cal) {
		return formatSlashDate(cal);
	}

	/**
	 * A date and time for display: "20240105130405" gives "2024/01/05 13:04:05", and
	 * "2024-01-05T13:04:05.000" gives "2024/01/05 13:04:05". Other texts are shown as they are.
	 */
	public static String formatDateTime(String dateTime) {
		if (dateTime == null) {
			return "";
		}
		String trimmed = dateTime.trim();
		if (trimmed.matches("\\d{14}")) {
			// The first eight digits reuse the eight-digit date case of formatDate, and the last
			// six are split into hours, minutes and seconds.
			return formatDate(trimmed.substring(0, 8)) + " " + trimmed.substring(8, 10) + ":" + trimmed.substring(10, 12) + ":" + trimmed.substring(12);
		}
		if (trimmed.matches("\\d{4}-\\d{2}-\\d{2}[T ]\\d{2}:\\d{2}:\\d{2}.*")) {
			// Index 10 holds the T or the space, and 11 to 19 is HH:mm:ss, so any fraction or zone
			// suffix is dropped.
			return formatDate(trimmed.substring(0, 10)) + " " + trimmed.substring(11, 19);
		}
		return trimmed;
	}

	/** "20240105" (or "2024/01/05") gives "2024年01月05日"; other texts are shown as they are. */
	public static String formatChineseDate(String date) {
		String formatted = formatDate(date);
		// Only a Gregorian result matches; an ROC "1130105" becomes "113/01/05" and is returned in
		// that form.
		if (formatted.matches("\\d{4}/\\d{2}/\\d{2}")) {
			return formatted.substring(0, 4) + "年" + formatted.substring(5, 7) + "月" + formatted.substring(8) + "日";
		}
		return formatted;
	}

	// The names the account, payment and hospital screens format their dates and times under.
	public static String formatDueDate(String date) {
		return formatDate(date);
	}

	public static String formatBillDate(String date) {
		return formatDate(date);
	}

	public static String formatDisplayDate(String date) {
		return formatDate(date);
	}

	public static String formatDateDisplay(String date) {
		return formatDate(date);
	}

	public static String formatDateOnly(String date) {
		return formatDate(date);
	}

	public static String formatDateWithSlashes(String date) {
		return formatDate(date);
	}

	public static String formatTransferDate(String date) {
		return formatDate(date);
	}

	public static String formatTransferDateDisplay(String date) {
		return formatDate(date);
	}

	/** The forward transfer's date ("20240105" gives "2024/01/05") and the session time, for display. */
	public static String formatDateChecked(String date) {
		return formatDate(date);
	}

	public static String formatForDisplay(String dateTime) {
		return formatDateTime(dateTime);
	}

	public static String formatSessionTime(String dateTime) {
		return formatDateTime(dateTime);
	}

	/** A date and time without its fraction of a second: "2024-01-05T13:04:05.000" gives "2024/01/05 13:04:05". */
	public static String truncateToInteger(String dateTime) {
		return formatDateTime(dateTime);
	}

	public static String formatCalendar(Calendar cal) {
		return formatSlashDate(cal);
	}

	public static String formatDisplayDate(Calendar cal) {
		return formatSlashDate(cal);
	}

	public static String formatDisplayTime(Calendar cal) {
		// Uses a 24-hour clock and formats in the default time zone, not in the Calendar's own
		// zone.
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(cal.getTime());
	}
}
