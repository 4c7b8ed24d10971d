/*
 * Entry point that searches one stored email's content for a text and records the outcome.
 */
package com.dalvonor.rm.skeye.parallel.service;

import com.dalvonor.rm.skeye.parallel.bo.EmailSearch;

public interface SearchEmailService {

	public void searchEmail(EmailSearch item);
	
}
