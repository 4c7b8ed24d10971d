package com.dalvonor.rm.skeye.external;

import java.util.Map;

/**
 * The string constants are the map keys read by syncRiskResult, and the int constants are the
 * auditStatus values it switches on.
 */
public interface MasOptService {
    /**
     * Request idTxn
     */
    static final String MAS_REQUEST_IDTXN = "idTxn";
    /**
     * Request Comment
     */
    static final String MAS_REQUEST_COMMENT = "comment";
    /**
     * Request RiskStatus
     */
    static final String MAS_REQUEST_STATUS = "auditStatus";

    /**
     * Rejected
     */
    static final int RISK_STATUS_REJECT = 0;
    /**
     * Pass
     */
    static final int RISK_STATUS_PASS = 1;
    /**
     * Pending
     */
    static final int RISK_STATUS_SUSPEND = 2;

    /**
     * 将PAN加密
     * 
     * @param pan
     * @return
     */
    String encryptTxnInfo(String pan) throws Exception;

    /**
     * 将PAN解密
     * 
     * @param pan
     * @return
     */
    String decryptTxnInfo(String pan) throws Exception;

    /**
     * Risk处理结果通知Mas
     * 
     * @param requestParameters
     *            Map requestParameters
     * @return boolean isSuccess
     */
    boolean syncRiskResult(Map requestParameters) throws Exception;

}
