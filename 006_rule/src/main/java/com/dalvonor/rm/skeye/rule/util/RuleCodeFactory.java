package com.dalvonor.rm.skeye.rule.util;

import java.io.File;

/**
 * 根据数据库中的规则指标
 * @description		<p>生成对应的枚举类代码</p>
 */
public class RuleCodeFactory {
	
	public static String driverClass = "oracle.jdbc.driver.OracleDriver";
	public static String jdbcUrl;
	public static String userId;
	public static String password;
	public static String projectPath;
	
	/**
	 * 源代码路径,一般在项目的根目录下
	 */
	public static String javaPath = "src" + File.separator + "main" + File.separator + "java";
	public static String charset = "UTF-8";
	
	/**
	 * Joins the path with the system's file separator. projectPath and the
	 * connection fields must be set first; these static fields are shared by every caller.
	 */
	public static RuleCodeGenerator getRuleCodeGenerator(){
		String srcPath = projectPath + File.separator + javaPath;
		return new RuleCodeGenerator(driverClass,jdbcUrl, userId, password, srcPath, charset);
	}

}
