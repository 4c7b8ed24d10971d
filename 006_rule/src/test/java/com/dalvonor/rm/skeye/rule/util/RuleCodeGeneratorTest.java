/*
 * Points the static RuleCodeFactory settings at an H2 database loaded from /rule-data.sql plus two
 * template rows, then generates two enum sources under target/generated and checks their text. The
 * expected entries are a tab followed by name("code","label"), with CRLF line ends and a semicolon
 * after the last entry. Complex indexes and non-configurable templates are expected to be left
 * out. A system with no rows must still give an enum that compiles with no messages.
 */
package com.dalvonor.rm.skeye.rule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import com.dalvonor.rm.skeye.rule.RuleDb;
import com.dalvonor.rm.skeye.rule.engine.JavaCompile;

/**
 * Enum sources generated from the indexes and the index templates of a system.
 */
public class RuleCodeGeneratorTest {

	@Test
	public void generatesEnumsFromIndexesAndTemplates() throws Exception {
		RuleDb db = new RuleDb("ruleCodeGeneratorTest", "/rule-data.sql");
		// Row 52 has configurable 0 and is asserted absent from the template enum; row 51 is
		// expected as its only entry.
		db.execute("insert into rule_index_template (id, system_id, code, name, data_category, data_type, configurable)"
				+ " values (51, 40, 'cardInfo', '卡信息', 'Single', 'String', 1), (52, 40, 'hidden', '不可配', 'Single', 'Long', 0)");
		// These fields are static, so they must be set before getRuleCodeGenerator is called, and
		// they stay set for anything later in the same JVM.
		RuleCodeFactory.driverClass = "org.h2.Driver";
		RuleCodeFactory.jdbcUrl = db.url;
		RuleCodeFactory.userId = "sa";
		RuleCodeFactory.password = "";
		RuleCodeFactory.projectPath = new File("target/generated").getAbsolutePath();
		RuleCodeGenerator generator = RuleCodeFactory.getRuleCodeGenerator();
		generator.generateRuleClassCode("40", "com.example.rule", "RuleConstant");
		generator.generateIndexTemplateCode("40", "com.example.rule", "IndexTemplateEnum");

		// The generator writes under projectPath/src/main/java, in folders taken from the package
		// name.
		File dir = new File(RuleCodeFactory.projectPath, "src/main/java/com/example/rule");
		String indexes = FileUtils.readFileToString(new File(dir, "RuleConstant.java"), "UTF-8");
		// basic indexes only, the complex ones (type 3) are left out
		assertTrue(indexes, indexes.contains("\tamount(\"amount\",\"金额\"),\r\n\trefund(\"refund\",\"退款\"),"));
		// riskMcc ends with a semicolon, so it must be the last entry; avgAmt must not appear at
		// all.
		assertTrue(indexes.contains("\triskMcc(\"riskMcc\",\"高风险行业\");") && !indexes.contains("avgAmt"));
		String templates = FileUtils.readFileToString(new File(dir, "IndexTemplateEnum.java"), "UTF-8");
		assertTrue(templates, templates.contains("public enum IndexTemplateEnum {\r\n\r\n\tcardInfo(\"cardInfo\",\"卡信息\");")
				&& !templates.contains("hidden"));

		// a system without indexes gives an enum that still compiles
		generator.generateRuleClassCode("99", "com.example.rule", "EmptyConstant");
		StringWriter messages = new StringWriter();
		// An empty message writer means the compiler reported no errors or warnings for the empty
		// enum.
		JavaCompile.compileSourceFile(new File(dir, "EmptyConstant.java").getPath(), RuleCodeFactory.projectPath, null, messages);
		assertEquals("", messages.toString());
	}
}
