/*
 * Builds a query object from a TxnCond or a DeductTxnCond. It adds the id to search by and a
 * queryType saying which id applies. It also adds start and end day strings, formatted by
 * CM.formatDate, the second built by adding one day to txnTime. Both day getters return null while
 * txnTime is null.
 */
package com.dalvonor.rm.skeye.parallel.bo;

import com.dalvonor.rm.skeye.parallel.util.CM;

import java.util.Calendar;

public class InvestigateTxn extends TxnCond {

    public InvestigateTxn() {
    }

    /**
     * Copies only these fields, not uploadFileName; txnId and txnCtrlId stay null and queryType
     * stays 0.
     */
    public InvestigateTxn(TxnCond t) {
        this.fileId = t.fileId;
        this.uploadUserCode = t.uploadUserCode;
        this.uploadUserName = t.uploadUserName;
        this.idTxnInvest = t.idTxnInvest;
        this.pan = t.pan;
        this.authCode = t.authCode;
        this.receiveEmailId = t.receiveEmailId;
        this.txnAmt = t.txnAmt;
        this.txnTime = t.txnTime;
        this.bizType = t.bizType;
    }

    public InvestigateTxn(DeductTxnCond t) {
        this.fileId = t.fileId;
        this.idTxnInvest = t.idTxnDeduct;
        this.pan = t.pan;
        this.authCode = t.authCode;
        this.txnAmt = t.txnAmt;
        this.txnTime = t.txnTime;
        this.bizType = t.bizType;

        if (t.txnId != null && t.txnId > 0) {
            this.txnId = t.txnId;
            this.queryType = 1;
        } else {
            this.txnId = null;
        }
        // Runs after the txnId check, so a positive txnCtrlId wins: txnId 5 with txnCtrlId 9 keeps
        // both ids but sets queryType 2, and with neither id positive queryType stays 0.
        if (t.txnCtrlId != null && t.txnCtrlId > 0) {
            this.txnCtrlId = t.txnCtrlId;
            this.queryType = 2;
        } else {
            this.txnCtrlId = null;
        }
    }

    public String getStartDay() {
        if (getTxnTime() == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(getTxnTime());

        return CM.formatDate(cal);
    }

    public String getEndDay() {
        if (getTxnTime() == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(getTxnTime());
        cal.add(Calendar.DAY_OF_MONTH, 1);

        return CM.formatDate(cal);
    }

    private Long txnId;

    private Long txnCtrlId;

    private Integer queryType = 0;

    public Long getTxnId() {
        return txnId;
    }

    public Long getTxnCtrlId() {
        return txnCtrlId;
    }

    public Integer getQueryType() {
        return queryType;
    }

}
