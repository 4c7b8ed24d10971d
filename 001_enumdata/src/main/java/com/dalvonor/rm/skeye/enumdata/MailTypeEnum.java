/*
 * Maps mail folder states to string codes and labels; the codes are not contiguous ("0", "1", "3",
 * "9"), so a code must be looked up rather than used as an index.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * mail type enum
 */
public enum MailTypeEnum {

    DRAFTS("0", "草稿"),
    OUTBOX("1", "发件"),
    INBOX("3", "收件"),
    TRASH("9", "已删除");

    private String code;

    private String desc;

    public static final Map<String, MailTypeEnum> MailTypeMap = new LinkedHashMap<String, MailTypeEnum>();

    static {
        MailTypeMap.put(DRAFTS.getCode(), DRAFTS);
        MailTypeMap.put(OUTBOX.getCode(), OUTBOX);
        MailTypeMap.put(INBOX.getCode(), INBOX);
        MailTypeMap.put(TRASH.getCode(), TRASH);
    }

    MailTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }


    /**
     * Returns "" for codes outside the four, such as "2", and for null.
     */
    public static String getName(String code) {
        MailTypeEnum mailTypeEnum = MailTypeMap.get(code);
        if (mailTypeEnum != null) {
            return mailTypeEnum.getDesc();
        }
        return "";
    }

}
