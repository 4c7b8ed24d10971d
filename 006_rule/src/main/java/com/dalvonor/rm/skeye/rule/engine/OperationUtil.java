/*
 * Evaluates one comparison from a rule: expression takes a left value, an operator code and a
 * right value, matches the code against ExpressionEnum and hands off to a private helper for
 * equality, ordering or containment. The negated and reversed operators reuse the same helpers by
 * negating the result or swapping the two values. Each helper picks its comparison from the
 * runtime types of the values and converts them with RuleCM, returning false when no type branch
 * applies. Nothing is shared between calls.
 */
package com.dalvonor.rm.skeye.rule.engine;

import com.dalvonor.rm.skeye.enumdata.ExpressionEnum;
import com.dalvonor.rm.skeye.rule.util.RuleCM;

import java.util.Collection;
import java.util.Date;

/**
 * logic operation
 */
public class OperationUtil {


    /**
     * 表达式逻辑运算
     */
    public static boolean expression(Object leftVal, String op, Object rightVal) {

        // 等于
        if (ExpressionEnum.EQ.getCode().equalsIgnoreCase(op)) {

            // Operator codes are matched ignoring case; a null op matches no code, since
            // equalsIgnoreCase(null) is false, and falls through to the final return false.
            return equal(leftVal, rightVal);
        }
        // 不等于
        else if (ExpressionEnum.NotEQ.getCode().equalsIgnoreCase(op)) {
            // Because equal returns false for pairs it cannot compare, NotEQ returns true for
            // them, e.g. two Boolean values or two nulls.
            return !equal(leftVal, rightVal);
        }
        // 大于
        else if (ExpressionEnum.GT.getCode().equalsIgnoreCase(op)) {
            return great(leftVal, rightVal);
        }
        // 大于等于
        else if (ExpressionEnum.GTE.getCode().equalsIgnoreCase(op)) {
            return greatEqual(leftVal, rightVal);
        }
        // 小于
        else if (ExpressionEnum.LT.getCode().equalsIgnoreCase(op)) {
            return less(leftVal, rightVal);
        }
        // 小于等于
        else if (ExpressionEnum.LTE.getCode().equalsIgnoreCase(op)) {
            return lessEqual(leftVal, rightVal);
        }

        // 包含
        else if (ExpressionEnum.CONTAINS.getCode().equalsIgnoreCase(op)) {
            return contains(leftVal, rightVal);
        }
        // 属于
        else if (ExpressionEnum.BELONG.getCode().equalsIgnoreCase(op)) {
            // BELONG swaps the arguments: the left value belongs to the right when the right
            // contains the left, so BELONG with 3 and a list [1, 2, 3] asks whether the list holds
            // 3.
            return contains(rightVal, leftVal);
        }

        // 不包含
        else if (ExpressionEnum.NotCONTAINS.getCode().equalsIgnoreCase(op)) {
            return !contains(leftVal, rightVal);
        }
        // 不属于
        else if (ExpressionEnum.NotBELONG.getCode().equalsIgnoreCase(op)) {
            // Negation also turns every false from contains into true, including null values and
            // unsupported types, so NotCONTAINS with a null left value is true.
            return !contains(rightVal, leftVal);
        }

        return false;

    }
    
	private static boolean contains(Object leftVal, Object rightVal) {

        if (leftVal == null || rightVal == null) {
            return false;
        }

        if (leftVal instanceof Collection<?>) {

            Collection c = (Collection) leftVal;

            if (c.isEmpty()) {
                return false;
            }

            // the first element decides which type the right value is converted to
            Object obj = c.iterator().next();

            // A first element of any other type, such as a Date, skips all four branches and ends
            // at the final false.
            if (obj instanceof Integer) {
                Integer n = RuleCM.toIntegerObj(rightVal);
                // Collection.contains uses equals, and boxed numbers are equal only within the
                // same class, so a match needs the converted value to share the elements' class:
                // an Integer 2 never equals a Long 2.
                return c.contains(n);
            }
            else if (obj instanceof Long) {
                Long n = RuleCM.toLongObj(rightVal);
                return c.contains(n);
            }
            else if (obj instanceof Double) {
                Double n = RuleCM.toDoubleObj(rightVal);
                return c.contains(n);
            }

            else if (obj instanceof String) {
                String n = RuleCM.toString(rightVal);
                return c.contains(n);
            }

        }
        else if (leftVal instanceof double[]) {
            double[] dd = (double[]) leftVal;
            double d = RuleCM.toDouble(rightVal);
            for (int i = 0; i < dd.length; i++) {
                // Doubles count as equal within 1e-6, so 0.1 + 0.2 is found in {0.3}.
                if (Math.abs(dd[i] - d) < 1e-6) {
                    return true;
                }
            }

            return false;

        }
        else if (leftVal instanceof long[]) {
            long[] dd = (long[]) leftVal;
            long d = RuleCM.toLong(rightVal);
            for (int i = 0; i < dd.length; i++) {
                // The difference is a long, so the 1e-6 test holds only when it is 0, i.e. exact
                // equality: 5 is found in {5, 6}, 7 is not.
                if (Math.abs(dd[i] - d) < 1e-6) {
                    return true;
                }
            }

            return false;

        }
        else if (leftVal instanceof String[]) {

            String[] dd = (String[]) leftVal;
            // The right value's own toString is matched exactly and case-sensitively; equals is
            // called on it, so null entries in the array simply do not match.
            String str = rightVal.toString();

            for (int i = 0; i < dd.length; i++) {
                if (str.equals(dd[i])) {
                    return true;
                }
            }

            return false;
        }
        else if (leftVal instanceof String) {
            String lv = (String) leftVal;
            String rv = RuleCM.toString(rightVal);
            // A String left value means a substring test, e.g. "kj32*4" contains "2*" is true, as
            // main prints.
            return lv.contains(rv);
        }

        return false;
    }

    private static boolean equal(Object leftVal, Object rightVal) {

        // The type checks run in a fixed order: a Double on either side wins, then Long or
        // Integer, then String, then Date, so 3 and "3" compare as longs and a Date against a
        // number takes a numeric branch.
        if (leftVal instanceof Double || rightVal instanceof Double) {
            double lv = RuleCM.toDouble(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            // Doubles within 1e-5 are equal, so 0.30000000000000004 equals 0.3; the ordering
            // helpers below compare doubles exactly, so lessEqual of that same pair is false.
            if (Math.abs(lv - rv) < 1e-5) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof Long || leftVal instanceof Integer
                || rightVal instanceof Long || rightVal instanceof Integer) {
            long lv = RuleCM.toLong(leftVal);
            long rv = RuleCM.toLong(rightVal);
            if (lv == rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof String || rightVal instanceof String) {
            String lv = RuleCM.toString(leftVal);
            String rv = RuleCM.toString(rightVal);
            return lv.equals(rv);
        }

        if (leftVal instanceof Date || rightVal instanceof Date) {
            String lv = "";
            if (leftVal instanceof Date) {
                // Dates are compared as text in the yyyy-MM-dd HH:mm:ss pattern, which has no
                // milliseconds, so two Dates within the same second are equal; a non-Date partner
                // must be text in that same form to match.
                lv = RuleCM.formatDate(leftVal, "yyyy-MM-dd HH:mm:ss");
            }
            else {
                lv = RuleCM.toString(leftVal);
            }

            String rv = "";
            if (rightVal instanceof Date) {
                rv = RuleCM.formatDate(rightVal, "yyyy-MM-dd HH:mm:ss");
            }
            else {
                rv = RuleCM.toString(rightVal);
            }
            return lv.equals(rv);
        }

        // Two nulls, or two values of types such as Boolean, reach here and are never equal.
        return false;

    }

    private static boolean great(Object leftVal, Object rightVal) {

        // Ordering depends on the left value's type only. The right value is converted to match
        // it, as a double for a whole-number left value, so 5 is less than 5.7.
        if (leftVal instanceof Long || leftVal instanceof Integer) {
            Long lv = RuleCM.toLongObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            // The Long is unboxed and widened to double for the comparison, so a left value of 6
            // against a right value of 5.7 is 6.0 > 5.7, true.
            if (lv > rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof Double) {
            Double lv = RuleCM.toDoubleObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv > rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof String) {
            String lv = RuleCM.toString(leftVal);
            String rv = RuleCM.toString(rightVal);
            // Strings order by String.compareTo, character by character, so "10" is less than "9"
            // because '1' sorts before '9'.
            return lv.compareTo(rv) > 0;

        }

        if (leftVal instanceof Date) {
            // The pattern is fixed-width and runs from year down to second, so for four-digit
            // years the text order of two formatted Dates matches their time order.
            String lv = RuleCM.formatDate(leftVal, "yyyy-MM-dd HH:mm:ss");
            String rv = "";
            if (rightVal instanceof Date) {
                rv = RuleCM.formatDate(rightVal, "yyyy-MM-dd HH:mm:ss");
            }
            else {
                rv = RuleCM.toString(rightVal);
            }
            return lv.compareTo(rv) > 0;

        }

        // A null left value, or any other type such as a Boolean, ends here; each of the four
        // ordering helpers returns false for it.
        return false;
    }

    private static boolean greatEqual(Object leftVal, Object rightVal) {
        // Same type branches as great with >= in place of >, so equal longs or equal strings give
        // true; doubles get no tolerance here.
        if (leftVal instanceof Long || leftVal instanceof Integer) {
            Long lv = RuleCM.toLongObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv >= rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof Double) {
            Double lv = RuleCM.toDoubleObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv >= rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof String) {
            String lv = RuleCM.toString(leftVal);
            String rv = RuleCM.toString(rightVal);
            return lv.compareTo(rv) >= 0;

        }

        if (leftVal instanceof Date) {
            String lv = RuleCM.formatDate(leftVal, "yyyy-MM-dd HH:mm:ss");
            String rv = "";
            if (rightVal instanceof Date) {
                rv = RuleCM.formatDate(rightVal, "yyyy-MM-dd HH:mm:ss");
            }
            else {
                rv = RuleCM.toString(rightVal);
            }
            return lv.compareTo(rv) >= 0;

        }

        return false;
    }

    private static boolean less(Object leftVal, Object rightVal) {
        // Mirror of great using <; the right value alone never picks the branch, so a String left
        // value against a number compares as text.
        if (leftVal instanceof Long || leftVal instanceof Integer) {
            Long lv = RuleCM.toLongObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv < rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof Double) {
            Double lv = RuleCM.toDoubleObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv < rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof String) {
            String lv = RuleCM.toString(leftVal);
            String rv = RuleCM.toString(rightVal);
            return lv.compareTo(rv) < 0;

        }

        if (leftVal instanceof Date) {
            String lv = RuleCM.formatDate(leftVal, "yyyy-MM-dd HH:mm:ss");
            String rv = "";
            if (rightVal instanceof Date) {
                rv = RuleCM.formatDate(rightVal, "yyyy-MM-dd HH:mm:ss");
            }
            else {
                rv = RuleCM.toString(rightVal);
            }
            return lv.compareTo(rv) < 0;

        }

        return false;
    }

    private static boolean lessEqual(Object leftVal, Object rightVal) {
        if (leftVal instanceof Long || leftVal instanceof Integer) {
            Long lv = RuleCM.toLongObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv <= rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof Double) {
            Double lv = RuleCM.toDoubleObj(leftVal);
            double rv = RuleCM.toDouble(rightVal);

            if (lv <= rv) {
                return true;
            }

            return false;
        }

        if (leftVal instanceof String) {
            String lv = RuleCM.toString(leftVal);
            String rv = RuleCM.toString(rightVal);
            return lv.compareTo(rv) <= 0;

        }

        // Date ordering reuses the same formatted text as great, so two Dates within one second
        // are both <= and >= each other.
        if (leftVal instanceof Date) {
            String lv = RuleCM.formatDate(leftVal, "yyyy-MM-dd HH:mm:ss");
            String rv = "";
            if (rightVal instanceof Date) {
                rv = RuleCM.formatDate(rightVal, "yyyy-MM-dd HH:mm:ss");
            }
            else {
                rv = RuleCM.toString(rightVal);
            }
            return lv.compareTo(rv) <= 0;

        }

        return false;
    }

    public static void main(String[] args) {

       System.out.println( "kj32*4".contains("2*"));
    }



}
