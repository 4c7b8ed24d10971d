package com.dalvonor.rm.skeye.rtms.parallel.service;

import com.dalvonor.rm.skeye.rtms.parallel.bo.QueryAmt;
import com.dalvonor.rm.skeye.rtms.parallel.bo.Response;

/**
 * 商户额度查询
 */
public interface RtmsQueryQuotaService {
	/**
	 * 根据商户号进行额度信息查询 <p>
	 * 
	 * @param queryAmt 查询条件
	 * @return 查询结果
	 */
	Response queryQuotaByMemberCode(QueryAmt queryAmt);

}
