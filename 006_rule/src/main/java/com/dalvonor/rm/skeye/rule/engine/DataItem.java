/*
 * Holds the input values for one rule evaluation, keyed by index code, in a concurrent map whose
 * value type follows the data type that RuleDataFactory reports for each code. put parses raw text
 * into single values, arrays or collections and stores them. The typed getters check that reported
 * type before casting; on a missing value or a type mismatch they log and return a default.
 * Indexes bound to a dataset are never stored by put; their collection getters build values from
 * the dataset text and cache them in the map. get and getRuleLogInputList turn stored values into
 * strings for display and logging, and the getOp/getExp methods read values from rule
 * configurations.
 */
package com.dalvonor.rm.skeye.rule.engine;

import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;
import com.dalvonor.rm.skeye.rule.model.RuleIndexDataSet;
import com.dalvonor.rm.skeye.rule.model.RuleLogInput;
import com.dalvonor.rm.skeye.rule.util.RuleCM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataItem {

    private Log log = LogFactory.getLog(DataItem.class);
    /**
     * Values are String, Long, Double, String[], long[], double[] or a Collection, depending on
     * the index type; ConcurrentHashMap rejects null keys and values, so storing null here throws.
     */
    private Map<String,Object> dataMap = new ConcurrentHashMap<String, Object>();

    /**
     * Converts the raw text according to the index's data type and hands it to the matching typed
     * putter; a type matched by no branch stores nothing. splitString gets true for string arrays
     * and for all collection types, and false for numeric arrays.
     */
    public void put(String indexCode, String data) {
    	RuleIndex ri = RuleDataFactory.getIndex(indexCode);
    	// Dataset-backed indexes are skipped, because their collection getters load values from
    	// the dataset rather than from this input.
    	if(ri.getDatasetId()!=null&&ri.getDatasetId()>0)return;
    	String type = RuleDataFactory.getDataType(indexCode);
    	if (RuleDataFactory.singleString.equals(type)) {
            this.putSingleString(indexCode, data);
        } else if (RuleDataFactory.singleLong.equals(type)) {
            long d = RuleCM.toLong(data);
            this.putSingleLong(indexCode, d);
        } else if (RuleDataFactory.singleDouble.equals(type)) {
            double d = RuleCM.toDouble(data);
            this.putSingleDouble(indexCode, d);
        } else if (RuleDataFactory.arrayString.equals(type)) {
            this.putArrayString(indexCode, RuleCM.splitString(data, true));
        } else if (RuleDataFactory.arrayLong.equals(type)) {
            // Each piece is converted on its own, so the array keeps the split order and length.
            String[] t = RuleCM.splitString(data, false);
            long[] d = new long[t.length];
            for (int i = 0; i < d.length; i++) {
                d[i] = RuleCM.toLong(t[i]);
            }
            this.putArrayLong(indexCode, d);
        } else if (RuleDataFactory.arrayDouble.equals(type)) {
            String[] t = RuleCM.splitString(data, false);
            double[] d = new double[t.length];
            for (int i = 0; i < d.length; i++) {
                d[i] = RuleCM.toDouble(t[i]);
            }
            this.putArrayDouble(indexCode, d);
        } else if (RuleDataFactory.collectionString.equals(type)) {
            String[] t = RuleCM.splitString(data, true);
            Collection c = new ArrayList();

            for (int i = 0; i < t.length; i++) {
                c.add(t[i]);
            }
            this.putCollectionString(indexCode, c);
        } else if (RuleDataFactory.collectionLong.equals(type)) {
            String[] t = RuleCM.splitString(data, true);
            Collection c = new ArrayList();

            for (int i = 0; i < t.length; i++) {
                c.add(RuleCM.toLongObj(t[i]));
            }
            this.putCollectionLong(indexCode, c);
        } else if (RuleDataFactory.collectionDouble.equals(type)) {
            String[] t = RuleCM.splitString(data, true);
            Collection c = new ArrayList();

            for (int i = 0; i < t.length; i++) {
                c.add(RuleCM.toDoubleObj(t[i]));
            }
            this.putCollectionDouble(indexCode, c);
        }
    }

    /**
     * Builds one log record per stored code, in map iteration order, which ConcurrentHashMap does
     * not tie to insertion order. Codes with no RuleIndex are logged and skipped.
     */
    public List<RuleLogInput> getRuleLogInputList() {
        List<RuleLogInput> list = new ArrayList<RuleLogInput>();
        Iterator<String> itKey = dataMap.keySet().iterator();
        while (itKey.hasNext()) {
            String code = itKey.next();
            RuleIndex index = RuleDataFactory.getIndex(code);
            if (index == null) {
                log.info("not find ruleIdex:code=" + code);
                continue;
            }
            // The getters called below check RuleDataFactory.getDataType instead of this full
            // type, so a code whose two types differ gets the getter's default value.
            String type = index.getFullDataType();
            RuleLogInput ri = new RuleLogInput();
            ri.setDataCategory(index.getDataCategory());
            ri.setDataType(index.getDataType());
            ri.setIndexCode(code);
            ri.setIndexId(index.getId());
            // The record is added before its value is set, so it is listed with only its metadata
            // when no branch below matches the type.
            list.add(ri);
            if (RuleDataFactory.singleString.equals(type)) {
                ri.setDataLength(1L);
                String val = this.getSingleString(code);
                ri.setInputValue(val);
            } else if (RuleDataFactory.singleLong.equals(type)) {
                ri.setDataLength(1L);
                String val = this.getSingleLong(code) + "";
                ri.setInputValue(val);
            } else if (RuleDataFactory.singleDouble.equals(type)) {
                ri.setDataLength(1L);
                // The pattern keeps at least one integer digit and at most five fraction digits.
                String val = RuleCM.formatNumber(this.getSingleDouble(code), "#0.#####");
                ri.setInputValue(val);
            } else if (RuleDataFactory.arrayString.equals(type)) {
                String[] vals = this.getArrayString(code);
                ri.setDataLength(new Long(vals.length));
                String val = "";
                // Up to 30 elements are joined with commas; 31 or more are replaced by a message
                // giving only the count, while DataLength still records the full size.
                if (vals.length <= 30) {
                    for (int i = 0; i < vals.length; i++) {
                        if (i > 0) val += ",";
                        val += vals[i];
                    }
                } else {
                    val = "字符数组数据：共有" + vals.length + "个数据！";
                }
                ri.setInputValue(val);
            } else if (RuleDataFactory.arrayDouble.equals(type)) {
                double[] vals = this.getArrayDouble(code);
                ri.setDataLength(new Long(vals.length));
                String val = "";
                // Same 30-element cutoff as for string arrays.
                if (vals.length <= 30) {
                    for (int i = 0; i < vals.length; i++) {
                        if (i > 0) val += ",";
                        val += vals[i];
                    }

                } else {
                    val = "小数数组数据：共有" + vals.length + "个数据！";
                }
                ri.setInputValue(val);
            } else if (RuleDataFactory.arrayLong.equals(type)) {
                long[] vals = this.getArrayLong(code);
                ri.setDataLength(new Long(vals.length));
                String val = "";
                // Same 30-element cutoff as for string arrays.
                if (vals.length <= 30) {
                    for (int i = 0; i < vals.length; i++) {
                        if (i > 0) val += ",";
                        val += vals[i];
                    }
                } else
                    val = "整数数组数据：共有" + vals.length + "个数据！";
                ri.setInputValue(val);
            } else if (RuleDataFactory.collectionString.equals(type)) {
                // For a dataset-backed index this call reloads the values from the dataset and
                // caches them again.
                Collection<String> vals = this.getCollectionString(code);
                ri.setDataLength(new Long(vals.size()));
                String val = "";
                // Same 30-element cutoff, counted on the collection size.
                if (vals.size() <= 30) {
                    int i = 0;
                    for (String v : vals) {
                        if (i > 0) val += ",";
                        val += v;
                        i++;
                    }
                } else
                    val = "字符集合数据：共有" + vals.size() + "个数据！";
                ri.setInputValue(val);
            } else if (RuleDataFactory.collectionLong.equals(type)) {
                Collection<Long> vals = this.getCollectionLong(code);
                ri.setDataLength(new Long(vals.size()));
                String val = "";
                if (vals.size() <= 30) {
                    int i = 0;
                    for (Long v : vals) {
                        if (i > 0) val += ",";
                        val += v;
                        i++;
                    }
                } else
                    val = "整数集合数据：共有" + vals.size() + "个数据！";
                ri.setInputValue(val);
            } else if (RuleDataFactory.collectionDouble.equals(type)) {
                Collection<Double> vals = this.getCollectionDouble(code);
                ri.setDataLength(new Long(vals.size()));
                String val = "";
                if (vals.size() <= 30) {
                    int i = 0;
                    for (Double v : vals) {
                        if (i > 0) val += ",";
                        val += v;
                        i++;
                    }
                } else
                    val = "小数集合数据：共有" + vals.size() + "个数据！";
                ri.setInputValue(val);
            }
        }
        return list;
    }

    /**
     * Renders a stored value as a short string. A missing value for a dataset-backed collection
     * index is loaded through the collection getter, which also caches it; any other missing value
     * yields an empty string.
     */
    public String get(String indexCode) {
        Object obj = dataMap.get(indexCode);
        if (obj == null) {
            RuleIndex ri = RuleDataFactory.getIndex(indexCode);
            if (ri.getDatasetId() != null && ri.getDatasetId().intValue() > 0) {
                String type = RuleDataFactory.getDataType(indexCode);
                if (RuleDataFactory.collectionDouble.equals(type)) {
                    obj = this.getCollectionDouble(indexCode);
                } else if (RuleDataFactory.collectionLong.equals(type)) {
                    obj = this.getCollectionLong(indexCode);
                } else if (RuleDataFactory.collectionString.equals(type)) {
                    obj = this.getCollectionString(indexCode);
                }
            }
            if (obj == null) return "";
        }
        // Arrays show at most their first 10 elements and append "..." when more remain: a
        // 12-element array gives 10 values joined by commas, then "...".
        if (obj instanceof double[]) {
            double[] dd = (double[]) obj;
            String str = "";
            int i = 0;
            for (i = 0; i < dd.length && i < 10; i++) {
                if (i > 0) str += ",";
                str += dd[i];
            }
            if (i < dd.length) str += "...";
            return str;
        } else if (obj instanceof long[]) {
            long[] dd = (long[]) obj;
            String str = "";
            int i = 0;
            for (i = 0; i < dd.length && i < 10; i++) {
                if (i > 0) str += ",";
                str += dd[i];
            }
            if (i < dd.length) str += "...";
            return str;
        } else if (obj instanceof String[]) {
            String[] dd = (String[]) obj;
            String str = "";
            int i = 0;
            for (i = 0; i < dd.length && i < 10; i++) {
                if (i > 0) str += ",";
                str += dd[i];
            }
            if (i < dd.length) str += "...";
            return str;
        } else if (obj instanceof Collection) {
            Collection cc = (Collection) obj;
            int i = 0;
            String str = "";
            for (Object o : cc) {
                // The limit is checked before each element is added, so up to 11 are shown: a
                // 15-element collection gives 11 values then "...", while one of exactly 11 has no
                // ellipsis.
                if (i > 10) break;
                if (i > 0) str += ",";
                str += (o == null) ? "null" : o.toString();
                i++;
            }
            if (i < cc.size()) str += "...";
            return str;
        }
        // Single values use their own toString, so a stored Long 5 gives 5.
        return obj.toString();

    }

    //single
    public void putSingleString(String indexCode, String data) {
        dataMap.put(indexCode, data);
    }

    public void putSingleLong(String indexCode, Long data) {
        dataMap.put(indexCode, data);
    }

    /**
     * Truncates toward zero through longValue, so 3.9 is stored as 3 and -3.9 as -3; a null
     * argument is ignored and leaves any earlier value in place.
     */
    public void putSingleLong(String indexCode, Double data) {
    	if(data==null)return;
    	long l = data.longValue();
        dataMap.put(indexCode, new Long(l));
    }
    public void putSingleDouble(String indexCode, Double data) {
        dataMap.put(indexCode, data);
    }

    /**
     * Stores the long as a Double so that getSingleDouble can cast it; a null argument throws on
     * unboxing.
     */
    public void putSingleDouble(String indexCode, Long data) {
        dataMap.put(indexCode, new Double(data.longValue()));
    }

    //array
    public void putArrayString(String indexCode, String[] data) {
        // The array is stored by reference, so later changes to it show through getArrayString.
        dataMap.put(indexCode, data);

    }

    public void putArrayLong(String indexCode, long[] data) {
        dataMap.put(indexCode, data);
    }

    public void putArrayDouble(String indexCode, double[] data) {
        dataMap.put(indexCode, data);
    }

    //collection
    public void putCollectionString(String indexCode, Collection<String> data) {
        dataMap.put(indexCode, data);
    }

    public void putCollectionLong(String indexCode, Collection<Long> data) {
        dataMap.put(indexCode, data);
    }

    public void putCollectionDouble(String indexCode, Collection<Double> data) {
        dataMap.put(indexCode, data);
    }


    //single
    public String getSingleString(String indexCode) {
    	// A missing value is logged and gives an empty string before the type is checked; a type
    	// mismatch also gives an empty string. A stored value of another class makes the cast
    	// throw, and that exception is logged and rethrown.
    	if(dataMap.get(indexCode) == null){
    		log.error("getSingleString::not found value:indexCode="+indexCode);
    		return "";
    	}
        String type = RuleDataFactory.getDataType(indexCode);
        if (RuleDataFactory.singleString.equals(type))
            try {
                return (String) dataMap.get(indexCode);
            } catch (RuntimeException e) {
                log.error("getSingleString:indexCode=" + indexCode);
                throw e;
            }
        else {
            log.error("type not matched SingleString:indexCode=" + indexCode);
            return "";
        }
    }

    public long getSingleLong(String indexCode) {
    	// Missing and mismatched values both return 0, so a caller cannot tell them apart from a
    	// stored 0.
    	if(dataMap.get(indexCode) == null){
    		log.error("getSingleLong::not found value:indexCode="+indexCode);
    		return 0;
    	}
        String type = RuleDataFactory.getDataType(indexCode);
        if (RuleDataFactory.singleLong.equals(type))
            try {
                return (Long) dataMap.get(indexCode);
            } catch (RuntimeException e) {
                log.error("getSingleLong:indexCode=" + indexCode);
                throw e;
            }
        else {
            log.error("type not matched SingleLong:indexCode=" + indexCode);
            return 0;
        }
    }

    public double getSingleDouble(String indexCode) {
    	// Missing and mismatched values both return 0.0; a failed cast is logged and rethrown.
    	if(dataMap.get(indexCode) == null){
    		log.error("getSingleDouble::not found value:indexCode="+indexCode);
    		return 0.0;
    	}
        String type = RuleDataFactory.getDataType(indexCode);
        if (RuleDataFactory.singleDouble.equals(type))
            try {
                return (Double) dataMap.get(indexCode);
            } catch (RuntimeException e) {
                log.error("getSingleDouble:indexCode=" + indexCode);
                throw e;
            }
        else {
            log.error("type not matched SingleDouble:indexCode=" + indexCode);
            return 0;
        }
    }

    //array
    public String[] getArrayString(String indexCode) {
        // Array getters check only the type and return null on a mismatch; with a matching type
        // and nothing stored, the map lookup also gives null.
        String type = RuleDataFactory.getDataType(indexCode);
        if (RuleDataFactory.arrayString.equals(type))
            return (String[]) dataMap.get(indexCode);
        else {
            log.error("type not matched ArrayString:indexCode=" + indexCode);
            return null;
        }
    }

    public long[] getArrayLong(String indexCode) {
        String type = RuleDataFactory.getDataType(indexCode);
        if (RuleDataFactory.arrayLong.equals(type))
            return (long[]) dataMap.get(indexCode);
        else {
            log.error("type not matched ArrayLong:indexCode=" + indexCode);
            return null;
        }
    }

    public double[] getArrayDouble(String indexCode) {
        String type = RuleDataFactory.getDataType(indexCode);
        if (RuleDataFactory.arrayDouble.equals(type))
            return (double[]) dataMap.get(indexCode);
        else {
            log.error("type not matched ArrayDouble:indexCode=" + indexCode);
            return null;
        }
    }

    //collection
    public Collection<String> getCollectionString(String indexCode) {
        // Returns null on a type mismatch. For a dataset-backed index, the dataset text is parsed
        // on every call and replaces any earlier map entry; any other index gets whatever put
        // stored, or null.
        String type = RuleDataFactory.getDataType(indexCode);
        if(!RuleDataFactory.collectionString.equals(type)) {
        	log.error("type not matched CollectionString:indexCode=" + indexCode);
            return null;
        }
        RuleIndex ri = RuleDataFactory.getIndex(indexCode);
        if(ri.getDatasetId()!=null&&ri.getDatasetId()>0){ //数据集
        	RuleIndexDataSet ds = RuleDataFactory.getRuleIndexDataSet(ri.getDatasetId());
        	// The text is split on commas and blank pieces are dropped without trimming, so "a,
        	// b,,c" yields a, " b" and c.
        	if(StringUtils.isNotBlank(ds.getData())){
        		List<String> lt = new ArrayList<String>();
        		String[] tt = ds.getData().split(",");
        		for(int i=0;i<tt.length;i++){
        			if(StringUtils.isNotBlank(tt[i])){
        				lt.add(tt[i]);
        			}
        		}
        		dataMap.put(indexCode, lt);
        		return lt;
        	}else{
        		// Blank dataset text caches one empty HashSet and returns a second one, so the
        		// returned set and the cached set are separate objects.
        		dataMap.put(indexCode, new HashSet<String>());
        		return new HashSet<String>();
        	}
        }
            return (Collection<String>) dataMap.get(indexCode);
    }

    public Collection<Long> getCollectionLong(String indexCode) {
        String type = RuleDataFactory.getDataType(indexCode);
        if(!RuleDataFactory.collectionLong.equals(type)) {
            log.error("type not matched CollectionLong:indexCode=" + indexCode);
            return null;
        } 
        RuleIndex ri = RuleDataFactory.getIndex(indexCode);
        if(ri.getDatasetId()!=null&&ri.getDatasetId()>0){ //数据集
        	RuleIndexDataSet ds = RuleDataFactory.getRuleIndexDataSet(ri.getDatasetId());
        	if(StringUtils.isNotBlank(ds.getData())){
        		List<Long> lt = new ArrayList<Long>();
        		String[] tt = ds.getData().split(",");
        		for(int i=0;i<tt.length;i++){
        			if(StringUtils.isNotBlank(tt[i])){
        				// Pieces are trimmed before parsing, so "1, 2,,3" gives [1, 2, 3]; a piece
        				// that is not an integer throws NumberFormatException out of this method.
        				lt.add(new Long(tt[i].trim()));
        			}
        		}
        		dataMap.put(indexCode, lt);
        		return lt;
        	}else{
        		dataMap.put(indexCode, new HashSet<Long>());
        		return new HashSet<Long>();
        	}
        }
            return (Collection<Long>) dataMap.get(indexCode);

    }

    public Collection<Double> getCollectionDouble(String indexCode) {
        String type = RuleDataFactory.getDataType(indexCode);
        if(!RuleDataFactory.collectionDouble.equals(type)){
            log.error("type not matched CollectionDouble:indexCode=" + indexCode);
            return null;
        }
        RuleIndex ri = RuleDataFactory.getIndex(indexCode);
        if(ri.getDatasetId()!=null&&ri.getDatasetId()>0){ //数据集
        	RuleIndexDataSet ds = RuleDataFactory.getRuleIndexDataSet(ri.getDatasetId());
        	if(StringUtils.isNotBlank(ds.getData())){
        		List<Double> lt = new ArrayList<Double>();
        		String[] tt = ds.getData().split(",");
        		for(int i=0;i<tt.length;i++){
        			if(StringUtils.isNotBlank(tt[i])){
        				// Pieces are trimmed before parsing, so " 1.5,,2" gives [1.5, 2.0]; a
        				// piece that is not a number throws NumberFormatException.
        				lt.add(new Double(tt[i].trim()));
        			}
        		}
        		dataMap.put(indexCode, lt);
        		return lt;
        	}else{
        		dataMap.put(indexCode, new HashSet<Double>());
        		return new HashSet<Double>();
        	}
        }
            return (Collection<Double>) dataMap.get(indexCode);

    }

    public String toString() {
        return dataMap.toString();
    }

    /**
     * Returns the live map, not a copy; entries put through it skip the type conversion done by
     * put.
     */
    public Map<String,Object> getDataMap() {
        return dataMap;
    }

    /**
     * Looks up the rule configuration and parses its operand text. A missing configuration, or
     * text that is not a number, is logged and gives 0, the same result as a configured 0.
     */
    public double getOpSingleDouble(Long ruleCfgId) {
        RuleConfig rc = RuleDataFactory.getRuleConfigItem(ruleCfgId);
        if (rc == null) {
            log.error("getOpSingleDouble:ruleCfgId is null:ruleCfgId=" + ruleCfgId);
            return 0;
        }
        double d = 0;
        try {
            d = Double.parseDouble(rc.getOpValue());
        } catch (NumberFormatException e) {
            log.error("getOpSingleDouble:opvalue is not a double:ruleCfgId=" + ruleCfgId + " opValue=" + rc.getOpValue());
        }
        return d;
    }

    /**
     * Long.parseLong rejects decimals, so an operand of 2.5 logs an error and returns 0.
     */
    public long getOpSingleLong(Long ruleCfgId) {
        RuleConfig rc = RuleDataFactory.getRuleConfigItem(ruleCfgId);
        if (rc == null) {
            log.error("getOpSingleLong:ruleCfgId is null:ruleCfgId=" + ruleCfgId);
            return 0;
        }
        long d = 0;
        try {
            d = Long.parseLong(rc.getOpValue());
        } catch (NumberFormatException e) {
            log.error("getOpSingleLong:opvalue is not a long:ruleCfgId=" + ruleCfgId + " opValue=" + rc.getOpValue());
        }
        return d;
    }


    /**
     * Returns the raw operand text, or null when the configuration is missing.
     */
    public String getOpSingleString(Long ruleCfgId) {
        RuleConfig rc = RuleDataFactory.getRuleConfigItem(ruleCfgId);
        if (rc == null) {
            log.error("getOpSingleString:ruleCfgId is null:ruleCfgId=" + ruleCfgId);
            return null;
        }
        return rc.getOpValue();
    }


    /**
     * Works like getOpSingleDouble but parses the expected-value text; failures are logged and
     * give 0.
     */
    public double getExpSingleDouble(Long ruleCfgId) {
        RuleConfig rc = RuleDataFactory.getRuleConfigItem(ruleCfgId);
        if (rc == null) {
            log.error("getExpSingleDouble:ruleCfgId is null:ruleCfgId=" + ruleCfgId);
            return 0;
        }
        double d = 0;
        try {
            d = Double.parseDouble(rc.getExpValue());
        } catch (NumberFormatException e) {
            log.error("getExpSingleDouble:expvalue is not a double:ruleCfgId=" + ruleCfgId + " expValue=" + rc.getExpValue());
        }
        return d;
    }

    /**
     * Works like getOpSingleLong on the expected-value text, so 2.5 also gives 0 here.
     */
    public long getExpSingleLong(Long ruleCfgId) {
        RuleConfig rc = RuleDataFactory.getRuleConfigItem(ruleCfgId);
        if (rc == null) {
            log.error("getExpSingleLong:ruleCfgId is null:ruleCfgId=" + ruleCfgId);
            return 0;
        }
        long d = 0;
        try {
            d = Long.parseLong(rc.getExpValue());
        } catch (NumberFormatException e) {
            log.error("getExpSingleLong:expvalue is not a long:ruleCfgId=" + ruleCfgId + " expValue=" + rc.getExpValue());
        }
        return d;
    }


    /**
     * Returns the raw expected-value text, or null when the configuration is missing.
     */
    public String getExpSingleString(Long ruleCfgId) {
        RuleConfig rc = RuleDataFactory.getRuleConfigItem(ruleCfgId);
        if (rc == null) {
            log.error("getExpSingleString:ruleCfgId is null:ruleCfgId=" + ruleCfgId);
            return null;
        }
        return rc.getExpValue();
    }
}
