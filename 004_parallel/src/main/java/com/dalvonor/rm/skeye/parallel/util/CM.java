package com.dalvonor.rm.skeye.parallel.util;

import java.util.Calendar;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 公共方法
 */
public class CM {

    /**
     * The day of cal as yyyy-MM-dd, the form the matching statements compare transaction times with.
     */
    public static String formatDate(Calendar cal) {
        return DateFormatUtils.format(cal, "yyyy-MM-dd");
    }
}
