/*
 * Stamps rule-evaluation audit records with their group's keys and one shared creation time, then
 * writes them through three DAOs. One overload takes a single group with its detail and input
 * lists and returns early, writing nothing, if the group or its groupId, bizId or bizType is
 * missing. The other flattens a list of AuditLogItem bundles into three batches. Both write groups
 * first, then details, then inputs, and all three DAOs must be set before any save.
 */
package com.dalvonor.rm.skeye.rule.engine;

import com.dalvonor.rm.skeye.rule.dao.RuleLogDetailDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogGroupDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogInputDao;
import com.dalvonor.rm.skeye.rule.model.AuditLogItem;
import com.dalvonor.rm.skeye.rule.model.RuleLogDetail;
import com.dalvonor.rm.skeye.rule.model.RuleLogGroup;
import com.dalvonor.rm.skeye.rule.model.RuleLogInput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RuleLogService{
    private static Log log = LogFactory.getLog(RuleLogService.class);
    /**
     * Set only through the setters below; every save method calls all three DAOs, so one left
     * unset throws NullPointerException.
     */
    private RuleLogGroupDao ruleLogGroupDao;
    private RuleLogDetailDao ruleLogDetailDao;
    private RuleLogInputDao ruleLogInputDao;
    
    public void saveRuleGroupAuditLog(RuleLogGroup group,List<RuleLogDetail> detailList,List<RuleLogInput> inputList){
        if(group==null){
            log.error("saveRuleGroupAuditLog::group is null!!!!!!!!");
            return;
        }
        // A missing key ends the call before anything is written; whitespace-only text such as "
        // " counts as blank for StringUtils.isBlank.
        if(group.getGroupId()==null||StringUtils.isBlank(group.getBizId())||StringUtils.isBlank(group.getBizType())){
            log.error("saveRuleGroupAuditLog::groupId,bizType or bizId is null!!!!!!!!");
            return;
        }
        RuleLogDetail d;
        RuleLogInput in;
        // One Date for the group and all its children, so every row written by this call has the
        // same createTime.
        Date dt = new Date();
        group.setCreateTime(dt);
        // detailList and inputList must not be null; an empty list skips its loop and is still
        // handed to its batch DAO.
        for(int i=0;i<detailList.size();i++){
        	d = detailList.get(i);
        	d.setGroupId(group.getGroupId());
        	d.setBizId(group.getBizId());
        	d.setBizType(group.getBizType());
        	d.setCreateTime(dt);
        }
        for(int i=0;i<inputList.size();i++){
        	in = inputList.get(i);
        	in.setGroupId(group.getGroupId());
        	in.setBizId(group.getBizId());
        	in.setBizType(group.getBizType());
        	in.setCreateTime(dt);
        }
        // The children carry the caller-supplied groupId copied in the loops above, so the group
        // need not be written first to obtain it.
        ruleLogGroupDao.createRuleLogGroup(group);
        ruleLogDetailDao.createRuleLogDetailBatch(detailList);
        ruleLogInputDao.createRuleLogInputBatch(inputList);
    }
    
    /**
     * Items with a null group are dropped with their details and inputs: for three items where the
     * second has no group, two groups and the children of the first and third are saved. Group
     * keys are copied without the blank checks of the other overload.
     */
    public void saveRuleGroupAuditLog(List<AuditLogItem> list){
        List<RuleLogGroup> ltRG = new ArrayList<RuleLogGroup>();
        List<RuleLogDetail> ltDetail = new ArrayList<RuleLogDetail>();
        List<RuleLogInput> ltInput = new ArrayList<RuleLogInput>();
        Date dt = new Date();
        RuleLogDetail d;
        RuleLogInput in;
        for(int i=0;i<list.size();i++){
            AuditLogItem item = list.get(i);
            RuleLogGroup group = item.getRuleLogGroup();
            if(group!=null){
                item.getRuleLogGroup().setCreateTime(dt);
                ltRG.add(item.getRuleLogGroup());
                // Each kept item must have non-null detail and input lists, or these loops throw
                // NullPointerException.
                for(int k=0;k<item.getDetailList().size();k++){
                	d = item.getDetailList().get(k);
                	d.setGroupId(group.getGroupId());
                	d.setBizId(group.getBizId());
                	d.setBizType(group.getBizType());
                	d.setCreateTime(dt);
                    ltDetail.add(d);
                }
                for(int k=0;k<item.getInputList().size();k++){
                	in = item.getInputList().get(k);
                	in.setGroupId(group.getGroupId());
                	in.setBizId(group.getBizId());
                	in.setBizType(group.getBizType());
                	in.setCreateTime(dt);
                    ltInput.add(in);
                }
            }
        }
        // All three batch writes run even when every item was dropped, and then they receive empty
        // lists.
        ruleLogGroupDao.createRuleLogGroupBatch(ltRG);
        ruleLogDetailDao.createRuleLogDetailBatch(ltDetail);
        ruleLogInputDao.createRuleLogInputBatch(ltInput);
    }
    
    /**
     * These batch methods pass lists straight to the DAOs and set no keys or times on the records.
     */
    public void createRuleLogGroupBatch(List<RuleLogGroup> ruleLogGrouplist){
        ruleLogGroupDao.createRuleLogGroupBatch(ruleLogGrouplist);
    }
    
    public void createRuleLogDetailBatch(List<RuleLogDetail> ruleLogDetailList){
        ruleLogDetailDao.createRuleLogDetailBatch(ruleLogDetailList);
    }
    
    public void createRuleLogInputBatch(List<RuleLogInput> ruleLogInputList){
        ruleLogInputDao.createRuleLogInputBatch(ruleLogInputList);
    }
    
    public void setRuleLogGroupDao(RuleLogGroupDao ruleLogGroupDao) {
        this.ruleLogGroupDao = ruleLogGroupDao;
    }
    
    public void setRuleLogDetailDao(RuleLogDetailDao ruleLogDetailDao) {
        this.ruleLogDetailDao = ruleLogDetailDao;
    }
    
    public void setRuleLogInputDao(RuleLogInputDao ruleLogInputDao) {
        this.ruleLogInputDao = ruleLogInputDao;
    }
    
}
