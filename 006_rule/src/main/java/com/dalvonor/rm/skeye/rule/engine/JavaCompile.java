/*
 * Compiles rule sources in-process with the JDK compiler. getLibStr turns a directory of jars into
 * a classpath string that compileSourceFile accepts as classPath, in place of the JVM's own class
 * path.
 */
package com.dalvonor.rm.skeye.rule.engine;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * 用 JDK 自带的编译器编译规则源文件。
 */
public class JavaCompile {

	/**
	 * 目录下所有 jar 文件，以路径分隔符连接；目录不存在或没有 jar 时为空串。
	 */
	public static String getLibStr(String dir) {
		// File.list returns null when dir is missing or is not a directory, and the check below
		// turns that into an empty string.
		String[] names = new File(dir).list(new DefaultFilenameFilter("jar"));
		if (names == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (String name : names) {
			// A separator goes before every entry except the first; for example, a.jar and b.jar
			// in lib give lib/a.jar:lib/b.jar on Unix.
			if (sb.length() > 0) {
				sb.append(File.pathSeparator);
			}
			sb.append(new File(dir, name).getPath());
		}
		return sb.toString();
	}

	/**
	 * 把 srcFile 编译到 outDir。classPath 为 null 时用 java.class.path；编译器的信息写入 out，
	 * 编译成功且没有信息时 out 为空。
	 */
	public static void compileSourceFile(String srcFile, String outDir, String classPath, Writer out)
			throws IOException {
		if (classPath == null) {
			classPath = System.getProperty("java.class.path");
		}
		// This needs a JDK at run time, because on a runtime without the compiler this call
		// returns null.
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		StandardJavaFileManager fm = compiler.getStandardFileManager(null, null, null);
		try {
			Iterable<? extends JavaFileObject> units = fm.getJavaFileObjects(new File(srcFile));
			List<String> options = Arrays.asList("-d", outDir, "-classpath", classPath, "-encoding", "UTF-8");
			// With no diagnostic listener, compiler messages go to out; call() returns only after
			// compilation has ended.
			compiler.getTask(out, fm, null, options, null, units).call();
		} finally {
			// Closing and flushing in finally means the messages reach out even when the
			// compilation throws.
			fm.close();
			out.flush();
		}
	}
}
