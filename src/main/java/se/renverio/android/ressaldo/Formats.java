/*
 * Formats numbers and dates for Swedish display through shared static formatters. formatDate tries
 * the shortest fitting form in order. Today or yesterday gives a word plus time, and within 330
 * days gives a day with suffix plus month and time. Anything older gets the full date and time.
 * The day checks share elapsed, which measures the absolute distance between two calendars.
 */
package se.renverio.android.ressaldo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Formats {
	private static Locale locale = new Locale("sv");
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
	private static SimpleDateFormat monthTimeFormat = new SimpleDateFormat("MMMM HH:mm", locale);
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", locale);
	/**
	 * Returns the absolute difference truncated to whole units, or 0 if either calendar is null;
	 * e.g. 36 hours in DAYS gives 1.
	 */
	private static long elapsed(Calendar starts, Calendar ends, TimeUnit unit) {
		if (starts==null || ends==null) {
			return 0;	
		}
		long diff = ends.getTimeInMillis() - starts.getTimeInMillis();
		if (diff < 0) diff*=-1;
		return unit.convert(diff, TimeUnit.MILLISECONDS);
	}
	
	/**
	 * Precision 2 builds "#0.00", so 3.14159 becomes "3.14"; zero or negative precision gives "#"
	 * with no decimals. Commas become dots so a locale decimal comma never shows.
	 */
	public static String formatDecimal(double d, int precision) {
		DecimalFormat df = new DecimalFormat();
		StringBuilder sb = new StringBuilder();
		if (precision > 0) {
			sb.append("#0.");
			for(int i=0; i < precision; i++) sb.append("0");
		} else {
			sb.append("#");
		}
		df.applyPattern(sb.toString());
		return df.format(d).replace(",", ".");
	}
	
	public static boolean isAfter(Date date, int year, int month, int day) {
		// month is zero-based as in GregorianCalendar, so 0 means January.
		return date.after((new GregorianCalendar(year, month, day)).getTime());
	}
	
	public static boolean isToday(Calendar date) {
		Calendar now = GregorianCalendar.getInstance();
		// Both tests are needed: under a day apart alone could cross midnight, and the same
		// day-of-month alone could be another month.
		return (elapsed(date,now,TimeUnit.DAYS)==0 && date.get(Calendar.DATE)==now.get(Calendar.DATE));
	}
	public static boolean isYesterday(Calendar date) {
		Calendar now = GregorianCalendar.getInstance();
		long elapsed = elapsed(date,now,TimeUnit.DAYS);
		now.add(Calendar.DATE, -1);
		// now has been moved back one day, so this matches yesterday's date; e.g. 23:00 yesterday
		// seen at 08:00 gives elapsed 0 and passes.
		return (date.get(Calendar.DATE)==now.get(Calendar.DATE) && (elapsed < 2));
	}
	public static boolean isWithinYear(Calendar date) {
		Calendar now = GregorianCalendar.getInstance();
		long elapsed = elapsed(date,now,TimeUnit.DAYS);
		return (elapsed < 330);
	}
	
	private static String dayWithSuffix(Calendar cal) {
		String str = "" + cal.get(Calendar.DATE);
		// Ordinal suffix: 1, 2, 21, 22 and 31 take ":a", the rest ":e", e.g. "3:e "; the trailing
		// space separates it from the month.
		switch (cal.get(Calendar.DATE)) {
		case 1:
		case 2:
		case 21:
		case 22:		
		case 31:
			return str + ":a ";
		default:
			return str + ":e ";
		}
	}
	
	public static String formatDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		if (isToday(cal))
			return "Idag " + timeFormat.format(date);
		if (isYesterday(cal))
			return "Igår " + timeFormat.format(date);
		if (isWithinYear(cal)) {
			return dayWithSuffix(cal) + monthTimeFormat.format(date);
		}
		return dateTimeFormat.format(date);
	}
}
