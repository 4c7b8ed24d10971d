/*
 * Static helpers that turn loosely typed index values into numbers, text and formatted dates.
 * Every numeric conversion goes through toNumber, so they all treat null, blank and non-numeric
 * input alike. The object forms return null for these cases and the primitive forms return zero.
 */
package com.dalvonor.rm.skeye.rule.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 规则引擎的取值转换：指标值以逗号分隔的文本传入，比较时转成数字、文本或日期。
 */
public class RuleCM {

	private static Log log = LogFactory.getLog(RuleCM.class);

	/**
	 * 转成 Long；null、空白或不是数字时为 null，小数截去小数部分。
	 */
	public static Long toLongObj(Object obj) {
		Number d = toNumber(obj);
		return d == null ? null : Long.valueOf(d.longValue());
	}

	/**
	 * Null, blank and non-numeric input all give 0, so a 0 here can also mean the value was
	 * missing.
	 */
	public static long toLong(Object obj) {
		Long l = toLongObj(obj);
		return l == null ? 0 : l.longValue();
	}

	/**
	 * 转成 Double；null、空白或不是数字时为 null。
	 */
	public static Double toDoubleObj(Object obj) {
		Number d = toNumber(obj);
		return d == null ? null : Double.valueOf(d.doubleValue());
	}

	public static double toDouble(Object obj) {
		Double d = toDoubleObj(obj);
		return d == null ? 0 : d.doubleValue();
	}

	/**
	 * 转成 Integer；null、空白或不是数字时为 null。
	 */
	public static Integer toIntegerObj(Object obj) {
		Number d = toNumber(obj);
		// BigDecimal.intValue keeps only the low 32 bits, so the text 3000000000 wraps to a
		// negative number instead of failing.
		return d == null ? null : Integer.valueOf(d.intValue());
	}

	private static Number toNumber(Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof Number) {
			return (Number) obj;
		}
		// Text is trimmed and parsed as BigDecimal, so " 12.50 " gives exactly 12.50 and toLong
		// then truncates it to 12. A Number is returned as it is.
		String str = obj.toString().trim();
		if (str.length() == 0) {
			return null;
		}
		try {
			return new BigDecimal(str);
		} catch (NumberFormatException e) {
			log.error("not a number:" + str);
			return null;
		}
	}

	/**
	 * null 为空串。
	 */
	public static String toString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * Date 或 Calendar 按 pattern 格式化；null 为空串，其他值原样转成文本。
	 */
	public static String formatDate(Object obj, String pattern) {
		if (obj == null) {
			return "";
		}
		if (obj instanceof Calendar) {
			obj = ((Calendar) obj).getTime();
		}
		if (obj instanceof Date) {
			// A new formatter is made on each call, since a SimpleDateFormat instance holds
			// mutable state that threads must not share.
			return new SimpleDateFormat(pattern).format((Date) obj);
		}
		return obj.toString();
	}

	public static String formatNumber(double d, String pattern) {
		return new DecimalFormat(pattern).format(d);
	}

	/**
	 * 按逗号拆分并去掉各项两端空白；ignoreBlank 为 true 时丢弃空项。null 或空白文本得到空数组。
	 */
	public static String[] splitString(String str, boolean ignoreBlank) {
		if (StringUtils.isBlank(str)) {
			return new String[0];
		}
		List<String> list = new ArrayList<String>();
		// Limit -1 keeps trailing empty items. "1,,2," gives 1, empty, 2, empty when blanks are
		// kept, and 1, 2 when they are dropped. A kept item of only spaces is trimmed to empty.
		for (String s : str.split(",", -1)) {
			if (!ignoreBlank || StringUtils.isNotBlank(s)) {
				list.add(s.trim());
			}
		}
		return list.toArray(new String[list.size()]);
	}
}
