/*
 * Associates each payment type with an integer code and a description kept in a separate EnumMap,
 * converting between names, codes and descriptions.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

public enum PayType {
    BANKCARD(10),
    TELBANK(11),
    BILL99ACCOUNT( 12),
    OFFLINE(13),
    B2B(14),
    CREDITCARDPAY(15),
    CREDITCARDCNPPAY(16),
    SZX(20),
    INTERNATIONALCARD(30),
    COMPOSITE(0),
    FX2Bank(40),
    IVR(19),
    PREPAYCARD( 17);

    private int value;
    
    /**
     * An EnumMap iterates in constant declaration order, not put order, so getPAYMETHODMAPList
     * yields BANKCARD first and PREPAYCARD last although CREDITCARDPAY is put first.
     */
    public static final Map<PayType, String> PAYTYPEMAP = new EnumMap<PayType, String>(PayType.class);

    static{
        PAYTYPEMAP.put(PayType.CREDITCARDPAY, "信用卡支付");
        PAYTYPEMAP.put(PayType.BANKCARD, "银行卡支付");
        PAYTYPEMAP.put(PayType.TELBANK, "电话银行支付");
        PAYTYPEMAP.put(PayType.BILL99ACCOUNT, "快钱账户支付");
        PAYTYPEMAP.put(PayType.OFFLINE, "线下支付");
        PAYTYPEMAP.put(PayType.B2B, "B2B支付");
        PAYTYPEMAP.put(PayType.SZX, "神州行卡支付");
        PAYTYPEMAP.put(PayType.INTERNATIONALCARD, "国际卡支付");
        PAYTYPEMAP.put(PayType.COMPOSITE, "组合支付");
        PAYTYPEMAP.put(PayType.FX2Bank, "外汇付汇到银行");
        PAYTYPEMAP.put(PayType.IVR, "手机语音支付");
        PAYTYPEMAP.put(PayType.PREPAYCARD, "储值卡支付");
        PAYTYPEMAP.put(PayType.CREDITCARDCNPPAY, "信用卡网银支付");
    }
    
    public int getValue() {
		return value;
	}

	PayType(int value) {
		this.value = value;
	}

	public static int getValue(PayType key) {
        return key.getValue();
    }

    /**
     * Takes the constant name, not the numeric code; valueOf throws IllegalArgumentException for a
     * name such as "10".
     */
    public static int getPAYMETHODValue(String key) {
        return PayType.valueOf(key).getValue();
    }

    public static Iterator getPAYMETHODMAPList(){
        return PAYTYPEMAP.entrySet().iterator();
    }

    /**
     * Scans all constants and returns the first whose value matches, or null; e.g. 19 gives IVR.
     */
    public static PayType getPAYMETHODMAPKey(int value) {
        for (PayType tmpEnum : PayType.values()) {
            if(tmpEnum.value == value){
                return tmpEnum;
            }
        }
        return null;
    }

    /**
     * A code with no constant makes the key null, and EnumMap.get(null) returns null, so the
     * result is null rather than "".
     */
    public static String getPAYMETHODDesc(int value){
        return PAYTYPEMAP.get(PayType.getPAYMETHODMAPKey(value));
    }

}
