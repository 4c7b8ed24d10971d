/*
 * Accepts file names that end in a dot plus the given extension, case-sensitively: for ext txt,
 * a.txt passes and a.TXT does not.
 */
package com.dalvonor.rm.skeye.rule.engine;

import java.io.File;
import java.io.FilenameFilter;

class DefaultFilenameFilter implements FilenameFilter {
	public DefaultFilenameFilter(String ext) {
		this.ext = ext;
	}

	String ext;

	public boolean accept(File dir, String name) {

		if (name.endsWith("."+ext))
			return true;

		return false;
	}
}
