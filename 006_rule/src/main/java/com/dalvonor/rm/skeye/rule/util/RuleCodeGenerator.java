/*
 * Reads rule index rows, or configurable index template rows, for one system over JDBC and writes
 * a Java enum source file with one constant per row. Both public methods follow the same path:
 * load the driver, open a connection, run a query bound to the system id, copy each row into a
 * RuleIndex, close, then hand the list to generateRuleEnum, which builds the source text and
 * writes it under srcPath. Every failure is rethrown as a RuntimeException, and since the file is
 * written last, a failed query leaves any existing file untouched.
 */
package com.dalvonor.rm.skeye.rule.util;

import com.dalvonor.rm.skeye.rule.model.RuleIndex;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class RuleCodeGenerator {

    /**
     * Fixed at construction; each generate call opens and closes its own connection with these
     * settings, so one instance can be reused.
     */
    private String driverClass;
    private String jdbcUrl;
    private String userId;
    private String password;
    private String srcPath;
    private String charset;

    /**
     * 构造方法
     * 
     * @param driverClass 连接数据库的驱动类
     * @param jdbcUrl 数据库地址
     * @param userId 用户名
     * @param password 密码
     * @param srcPath 源代码路径
     * @param charset 源代码字符编码
     */
    RuleCodeGenerator(String driverClass, String jdbcUrl, String userId, String password, String srcPath, String charset) {
        this.driverClass = driverClass;
        this.jdbcUrl = jdbcUrl;
        this.userId = userId;
        this.password = password;
        this.srcPath = srcPath;
        this.charset = charset;
    }

    /**
     * 生成规则指标枚举类
     * @param packageName 包名：如：com.dalvonor.rm.skeye.rule.model
     * @param className 类名 如：RuleConstant
     */
    public void generateRuleClassCode(String systemId, String packageName, String className) {
        Connection con = null;

        try {
            // Loading the driver class registers it with DriverManager; a wrong class name fails
            // here with ClassNotFoundException.
            Class.forName(driverClass);
            con = DriverManager.getConnection(jdbcUrl, userId, password);
            // Only index_type 1 rows are selected, so rows come back in id order; the column
            // positions must match the getter indexes below.
            String sql = "select t.id,t.code,t.name, t.index_type, t.data_category,t.data_type,t.param1,t.param2,t.param3,t.param4   from rule_index t where t.index_type=1 and system_id = ? order by t.index_type,t.id";
            PreparedStatement st = con.prepareStatement(sql);
            st.setString(1, systemId);
            ResultSet rs = st.executeQuery();
            List<RuleIndex> lt = new ArrayList<RuleIndex>();
            while (rs.next()) {
                RuleIndex r = new RuleIndex();
                r.setId(rs.getLong(1));
                r.setCode(rs.getString(2));
                r.setName(rs.getString(3));
                // JDBC getLong returns 0 for a SQL NULL, so a missing type becomes 0 rather than
                // null.
                r.setIndexType(rs.getLong(4));
                r.setDataCategory(rs.getString(5));
                r.setDataType(rs.getString(6));
                r.setParam1(rs.getString(7));
                r.setParam2(rs.getString(8));
                r.setParam3(rs.getString(9));
                r.setParam4(rs.getString(10));
                lt.add(r);
            }

            rs.close();
            st.close();
            // Closed before the file is written so no connection is held during the write; the
            // finally block closes it on paths that throw earlier.
            con.close();

            generateRuleEnum(lt, packageName, className);

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try { if (con != null) con.close(); } catch (Exception e) { }
        }
    }

    /**
     * 生成规则指标输出模板枚举类
     * @param packageName 包名：如：com.dalvonor.rm.skeye.rule.model
     * @param className 类名 如：RuleIndexTemplateEnum
     */
    public void generateIndexTemplateCode(String systemId, String packageName, String className) {
        Connection con = null;

        try {
            Class.forName(driverClass);
            con = DriverManager.getConnection(jdbcUrl, userId, password);
            // Only configurable templates are read; indexType and the param fields are left unset
            // here, unlike the index query.
            String sql = " select t.id, t.code, t.name, t.data_category, t.data_type from rule_index_template t where t.configurable=1 and system_id = ?"
                + " order by t.id";
            PreparedStatement st = con.prepareStatement(sql);
            st.setString(1, systemId);
            ResultSet rs = st.executeQuery();
            List<RuleIndex> lt = new ArrayList<RuleIndex>();
            while (rs.next()) {
                RuleIndex r = new RuleIndex();
                r.setId(rs.getLong(1));
                r.setCode(rs.getString(2));
                r.setName(rs.getString(3));
                r.setDataCategory(rs.getString(4));
                r.setDataType(rs.getString(5));

                lt.add(r);
            }

            rs.close();
            st.close();
            con.close();

            generateRuleEnum(lt, packageName, className);

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try { if (con != null) con.close(); } catch (Exception e) { }
        }
    }

    /**
     * <P>
     * 生成枚举类
     * </p>
     * 
     */
    private void generateRuleEnum(List<RuleIndex> lt, String packageName, String className) {
        // Turns the package into a directory path, e.g. com.a.b becomes com/a/b on Unix; a package
        // without a dot, or starting with one, is used as is.
        String pt = packageName;
        if (packageName.indexOf(".") > 0) {
            pt = packageName.replace(".", File.separator);
        }

        StringBuffer sb = new StringBuffer();
        sb.append("package " + packageName + ";\r\n\r\n");
        sb.append("import java.util.LinkedHashMap;\r\n");
        sb.append("import java.util.Map;\r\n\r\n");

        sb.append("public enum " + className + " {\r\n\r\n");

        //定义枚举
        boolean flag = false;
        for (int i = 0; i < lt.size(); i++) {
            RuleIndex r = lt.get(i);
            // Each constant is named after its code and carries code and name as strings, e.g.
            // code AGE with name Age gives AGE("AGE","Age"); codes must be valid Java identifiers
            // and names are inserted unescaped.
            sb.append("\t" + r.getCode() + "(\"" + r.getCode() + "\",\"" + r.getName() + "\")");

            // Only the last constant ends with a semicolon; an empty list gets its own below.
            if (i < lt.size() - 1) {
                sb.append(",\r\n");
            } else {
                sb.append(";\r\n\r\n");
            }

            // After constant i, adds one blank gap if the next constant has indexType 2; flag
            // stops it repeating, and the check runs only for i from 1 to size-2.
            if (i > 0 && i < lt.size() - 1) {		                                                                    // 分割算法与非算法指标
                RuleIndex rn = lt.get(i + 1);
                if (rn.getIndexType() != null && rn.getIndexType().intValue() == 2 && !flag) {
                    flag = true;
                    sb.append("\r\n\r\n");
                }
            }
        }

        // With no rows the loop wrote nothing, so a lone semicolon is needed to end the empty
        // constant list before the fields.
        if (lt.isEmpty()) sb.append(";\r\n\r\n");

        //定义字段
        sb.append("\tpublic final static Map<String, " + className + "> enumMap;\r\n");
        // The generated static block fills enumMap in row order keyed by code; duplicate codes
        // would give duplicate constants and a file that does not compile.
        sb.append("\tstatic{\r\n");
        sb.append("\t\tenumMap = new LinkedHashMap<String, " + className + ">();\r\n");
        for (int i = 0; i < lt.size(); i++) {
            RuleIndex r = lt.get(i);
            sb.append("\t\tenumMap.put(" + r.getCode() + ".code," + r.getCode() + ");\r\n");
        }
        sb.append("\t}\r\n\r\n");

        sb.append("\tprivate String code;\r\n");
        sb.append("\tprivate String desc;\r\n\r\n");

        //构造方法
        sb.append("\tprivate " + className + "(String code, String desc) {\r\n");
        sb.append("\t\tthis.code = code;\r\n");
        sb.append("\t\tthis.desc = desc;\r\n");
        sb.append("\t}\r\n\r\n");

        //静态方法，根据code得到名称
        sb.append("\tpublic static String getName(String code) {\r\n");
        // The generated getName returns the desc for a known code and an empty string for an
        // unknown or null code.
        sb.append("\t\t" + className + " e = enumMap.get(code);\r\n");
        sb.append("\t\tif (e != null) {\r\n");
        sb.append("\t\t\treturn e.getDesc();\r\n");
        sb.append("\t\t}");
        sb.append("\t\treturn \"\";\r\n");
        sb.append("\t}\r\n\r\n");

        //方法
        sb.append("\tpublic String getCode() {return code;}\r\n\r\n");
        sb.append("\tpublic void setCode(String code) {this.code = code;}\r\n\r\n");
        sb.append("\tpublic String getDesc() {return desc;}\r\n\r\n");
        sb.append("\tpublic void setDesc(String desc) {this.desc = desc;}\r\n");

        sb.append("}\r\n");

        // Target is srcPath, then the package directories, then className.java; FileUtils creates
        // missing parent directories and replaces any existing file.
        File f = new File(srcPath + File.separator + pt + File.separator + className + ".java");
        try {
            FileUtils.writeStringToFile(f, sb.toString(), charset);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
