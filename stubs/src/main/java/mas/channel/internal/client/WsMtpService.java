package mas.channel.internal.client;

import java.util.Map;

/**
 * Stand-in for the MAS (merchant acquiring system) client interface that MAS serves over
 * Hessian: PAN encryption and the risk results of transactions.
 */
public interface WsMtpService {

	String encryptTxnInfo(String pan);

	String decryptTxnInfo(String pan);

	void pass(Long idTxn, String comment);

	void suspend(Long idTxn, String comment);

	/**
	 * Whether MAS took the reject; userMap holds the operator's operId, authOperId and authPwd.
	 */
	boolean reject(Long idTxn, String comment, Map<String, String> userMap);
}
